/*
 * Handles the camera option of the photo dialog: it dismisses the dialog, then calls
 * PhotoPickerHelper.takePhoto, which launches nothing if external storage is unmounted.
 */
package com.dalsaza.whds.model.account;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class TakePhotoClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;

    TakePhotoClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        PhotoPickerHelper.takePhoto(this.context);
    }
}

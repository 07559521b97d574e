/*
 * Handles the album option of the photo dialog: it dismisses the dialog, then calls
 * PhotoPickerHelper.pickFromGallery, whose result returns to the context Activity.
 */
package com.dalsaza.whds.model.account;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class PickGalleryClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;

    PickGalleryClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        PhotoPickerHelper.pickFromGallery(this.context);
    }
}

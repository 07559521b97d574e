/*
 * Closes its dialog on click; PhotoPickerHelper attaches it to the cancel option of the photo
 * source dialog.
 */
package com.dalsaza.whds.model.account;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

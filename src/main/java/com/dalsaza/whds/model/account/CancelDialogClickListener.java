/*
 * Closes the dialog it was built with; PayDialogHelper attaches it to the cancel option of the
 * payment dialog.
 */
package com.dalsaza.whds.model.account;

import android.app.Dialog;
import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {

    final Dialog dialog;

    CancelDialogClickListener(Dialog dialogView) {
        this.dialog = dialogView;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

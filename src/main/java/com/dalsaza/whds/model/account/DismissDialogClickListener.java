/*
 * Closes the fragment's choose dialog on a tap. The dialog must already exist, and
 * ShowDialogCallback builds it on its first event.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    DismissDialogClickListener(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.chooseDialog.dismiss();
    }
}

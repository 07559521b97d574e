/*
 * Answers a center bus event by showing the fragment's choose dialog, which
 * DismissDialogClickListener later closes.
 */
package com.dalsaza.whds.model.account;

import com.dalsaza.centerbus.BaseController;
import com.dalsaza.centerbus.CenterBus;

class ShowDialogCallback implements CenterBus.CenterEventListener<BaseController> {

    final UserCenterFragment fragment;

    ShowDialogCallback(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // com.dalsaza.centerbus.CenterBus.CenterEventListener
    public void onEvent(BaseController baseController) {
        // the dialog is built lazily on first use
        if (this.fragment.chooseDialog == null) {
            this.fragment.showChooseDialog();
        }
        // show is called on whichever dialog the field holds, either just built or kept from an
        // earlier event, so one dialog serves every event.
        this.fragment.chooseDialog.show();
    }
}

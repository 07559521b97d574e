/*
 * Click handler for the camera choice in UserCenterFragment's picture dialog; it reads
 * chooseDialog directly, so the dialog must exist when the click arrives.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

class DismissAndTakePhotoClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    DismissAndTakePhotoClickListener(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Same order as the gallery path: dismiss the dialog, then call takePhoto.
        this.fragment.chooseDialog.dismiss();
        this.fragment.takePhoto();
    }
}

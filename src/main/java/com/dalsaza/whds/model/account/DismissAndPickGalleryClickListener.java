/*
 * Click handler for the gallery choice in UserCenterFragment's picture dialog; it reads the
 * fragment's chooseDialog field, so that dialog must be set before the click.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

class DismissAndPickGalleryClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    DismissAndPickGalleryClickListener(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog is dismissed first, then the gallery pick starts.
        this.fragment.chooseDialog.dismiss();
        this.fragment.pickFromGallery();
    }
}

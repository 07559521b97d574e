/*
 * Click handler for the crop screen's confirm text, installed by ClipActivity.initView; it only
 * holds the activity and forwards to it.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

class ClipConfirmClickListener implements View.OnClickListener {

    final ClipActivity clipActivity;

    ClipConfirmClickListener(ClipActivity clipActivity) {
        this.clipActivity = clipActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Shows a loading that cannot be cancelled, then clips and uploads the picture.
        this.clipActivity.showLoading(false);
        this.clipActivity.clipAndUpload();
    }
}

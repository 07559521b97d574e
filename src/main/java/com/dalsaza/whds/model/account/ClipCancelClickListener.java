package com.dalsaza.whds.model.account;

import android.view.View;

class ClipCancelClickListener implements View.OnClickListener {

    final ClipActivity clipActivity;

    ClipCancelClickListener(ClipActivity clipActivity) {
        this.clipActivity = clipActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Hides loading first, then rebuilds the components from scratch.
        this.clipActivity.showLoading(false);
        this.clipActivity.initComponents();
    }
}

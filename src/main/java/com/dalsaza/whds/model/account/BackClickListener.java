/*
 * Sends a click to OrderDetailWebViewActivity.onBackPressed, so the click acts like the system
 * back key.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OrderDetailWebViewActivity activity;

    BackClickListener(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

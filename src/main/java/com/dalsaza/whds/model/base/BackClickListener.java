/*
 * Click listener that treats any click on its view as a Back press on the activity.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CommonWebViewActivity activity;

    BackClickListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Click handler for the discover error view: refreshes from page 0, then swaps the error view back
 * for the content.
 */
package com.dalsaza.whds.model.firstpage.fragments;

import android.view.View;

class DiscoverRetryListener implements View.OnClickListener {
    final DiscoverFragment target;

    DiscoverRetryListener(DiscoverFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onRefresh();
        target.showContent();
    }
}

/*
 * Click handler for the home error view: refreshes from page 0, then swaps the error view back for
 * the content.
 */
package com.dalsaza.whds.model.firstpage.fragments;

import android.view.View;

class HomeRetryListener implements View.OnClickListener {
    final HomeFragment target;

    HomeRetryListener(HomeFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onRefresh();
        target.showContent();
    }
}

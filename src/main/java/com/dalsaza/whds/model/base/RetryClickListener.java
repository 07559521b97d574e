/*
 * Click listener that switches the adapter's footer back to loading without changing the page, so
 * the same page is requested again.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;

    RetryClickListener(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.loadState = adapter.STATE_LOADING;
        adapter.notifyDataSetChanged();
    }
}

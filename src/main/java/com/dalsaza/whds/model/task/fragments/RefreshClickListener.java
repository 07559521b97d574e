/*
 * Retry handler for task fragments: it triggers the fragment's refresh, then shows its loading
 * indicator.
 */
package com.dalsaza.whds.model.task.fragments;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final BaseTaskFragment fragment;

    RefreshClickListener(BaseTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRefresh();
        fragment.showLoading(true);
    }
}

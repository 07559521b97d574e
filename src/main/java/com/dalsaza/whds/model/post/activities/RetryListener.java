/*
 * Click handler holding the PostDetailActivity and calling its initData, so a retry repeats that
 * whole load.
 */
package com.dalsaza.whds.model.post.activities;

import android.view.View;

/**
 * Retry tap on PostDetailActivity's exception view, which reloads the post.
 */
class RetryListener implements View.OnClickListener {
    final PostDetailActivity activity;

    RetryListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initData();
    }
}

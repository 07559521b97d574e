/*
 * Retry button on the error view; each click calls loadPostDetail again.
 */
package com.dalsaza.whds.model.post.activities;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final PostDetailH5Activity activity;

    RetryClickListener(PostDetailH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPostDetail();
    }
}

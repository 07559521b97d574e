/*
 * Opens the activity's goods tags dialog when run; onEventReceived hands it to runOnUiThread.
 */
package com.dalsaza.whds.model.post.activities;

class GoodsTagsRunnable implements Runnable {

    final PostDetailH5Activity activity;

    GoodsTagsRunnable(PostDetailH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showGoodsTagsDialog();
    }
}

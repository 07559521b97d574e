/*
 * Login callback for the collect button: it clears showDetailList and reloads the post detail, so
 * the new collect state shows without building the content list again.
 */
package com.dalsaza.whds.model.post.activities;

import com.dalsaza.centerbus.BaseController;
import com.dalsaza.centerbus.CenterBus;

class CollectLoginCallback implements CenterBus.CenterEventListener<BaseController> {

    final PostDetailH5Activity activity;

    CollectLoginCallback(PostDetailH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(BaseController controller) {
        activity.showDetailList = false;
        activity.loadPostDetail();
    }
}

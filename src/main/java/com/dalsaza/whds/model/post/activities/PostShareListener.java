/*
 * Receives the share result from the Umeng share SDK for a post and acts only when the share ends.
 */
package com.dalsaza.whds.model.post.activities;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Share result for PostDetailActivity: a completed share (200) is recorded on the server.
 */
class PostShareListener implements SocializeListeners.SnsPostListener {
    final PostDetailActivity activity;

    PostShareListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        // Any code other than 200 is ignored, so nothing is recorded and the user is not told.
        if (eCode == 200) {
            activity.requestShare();
        }
    }
}

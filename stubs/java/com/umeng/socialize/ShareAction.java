/*
 * Every setter overwrites one field of a single entity, which share() hands over as is, so two
 * share() calls record the same object twice.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the UMeng social SDK's share builder (com.umeng.socialize.ShareAction), which cannot
 * be had here. share() records the content in UMShareAPI.SHARED and answers the callback with
 * onResult; no platform app is opened.
 */
public class ShareAction {

    private final Activity activity;
    private final SocializeEntity entity = new SocializeEntity();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        entity.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        entity.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        entity.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        entity.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        entity.imageUrl = image.toUrl();
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        UMShareAPI.get(activity).share(entity, listener);
    }
}

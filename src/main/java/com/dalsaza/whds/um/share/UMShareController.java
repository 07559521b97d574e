/*
 * Wraps one Umeng social service for an activity: setShareContent loads text, target url and an
 * optional image into the service, and openShare then shows the board that shares them, so
 * setShareContent comes first.
 */
package com.dalsaza.whds.um.share;

import android.app.Activity;
import android.text.TextUtils;

import com.dalsaza.whds.entity.shareentity.ShareContentType;
import com.dalsaza.whds.entity.shareentity.ShareEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享: 设置分享内容, 打开分享面板
 */
public class UMShareController {

    private final Activity activity;

    public UMSocialService socialService;

    public UMShareController(Activity activity) {
        this.activity = activity;
        socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
    }

    /**
     * API_URL: 文字 + 图片 + 链接地址
     */
    public void setShareContent(ShareEntity shareEntity, ShareContentType contentType) {
        socialService.setShareContent(shareEntity.getShareContent());
        socialService.setAppWebSite(shareEntity.getShareTargetUrl());
        // TextUtils.isEmpty also covers null, so a missing image url skips the media instead of
        // building a UMImage from null.
        if (!TextUtils.isEmpty(shareEntity.getImageUrl())) {
            socialService.setShareMedia(new UMImage(activity, shareEntity.getImageUrl()));
        }
    }

    public void openShare(SocializeListeners.SnsPostListener listener) {
        socialService.openShare(activity, listener);
    }
}

/*
 * Each openShare builds a fresh entity from the latest values set and ignores the activity;
 * getConfig always returns the same SocializeConfig, whose cleanListeners does nothing.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the older UMeng social SDK's share service
 * (com.umeng.socialize.controller.UMSocialService), which cannot be had here. openShare shows no
 * platform board: it records the content in UMShareAPI.SHARED (platform null, none was chosen) and
 * answers the listener done (200) on the main thread.
 */
public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;
    private String appWebSite;
    private UMImage shareMedia;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setAppWebSite(String appWebSite) {
        this.appWebSite = appWebSite;
    }

    public void setShareMedia(UMImage shareMedia) {
        this.shareMedia = shareMedia;
    }

    public void openShare(Activity activity, final SocializeListeners.SnsPostListener listener) {
        final SocializeEntity entity = new SocializeEntity();
        entity.text = shareContent;
        entity.targetUrl = appWebSite;
        entity.imageUrl = shareMedia == null ? null : shareMedia.toUrl();
        UMShareAPI.SHARED.add(entity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                    listener.onComplete(entity.platform, 200, entity);
                }
            }
        });
    }
}

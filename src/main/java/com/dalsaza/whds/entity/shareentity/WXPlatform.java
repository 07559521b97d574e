/*
 * Registers a Umeng WeChat handler with the social SDK, tags this platform as WEIXIN and gives it
 * a WeiXinShareContent object. Unlike the timeline platform, this handler is never switched to
 * circle mode.
 */
package com.dalsaza.whds.entity.shareentity;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 微信分享
 */
public class WXPlatform extends SharePlatform {
    public WXPlatform(Activity mActivity, UMSocialService mController) {

        super(mActivity, mController);

        mTag = SHARE_MEDIA.WEIXIN;
        UMWXHandler wxHandler = new UMWXHandler(mActivity, "YOUR_WX_APP_ID");
        wxHandler.addToSocialSDK();

        mShareContent = new WeiXinShareContent();
    }

}

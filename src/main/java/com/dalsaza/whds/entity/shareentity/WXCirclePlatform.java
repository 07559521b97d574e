/*
 * Registers a Umeng WeChat handler switched to timeline mode with the social SDK, tags this
 * platform as WEIXIN_CIRCLE and gives it a CircleShareContent as its content object.
 */
package com.dalsaza.whds.entity.shareentity;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;

/**
 * 微信朋友圈
 */
public class WXCirclePlatform extends SharePlatform {


    public WXCirclePlatform(Activity mActivity, UMSocialService mController) {


        super(mActivity, mController);

        mTag = SHARE_MEDIA.WEIXIN_CIRCLE;
        UMWXHandler wxCircleHandler = new UMWXHandler(mActivity,
                "YOUR_WX_APP_ID");

        // Circle mode is set before the handler is added to the SDK, so the handler is registered
        // already in that mode.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        mShareContent = new CircleShareContent();

    }

}

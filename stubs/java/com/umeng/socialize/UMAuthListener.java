/*
 * UMShareAPI.doOauthVerify answers through onError with ACTION_AUTHORIZE.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the UMeng social SDK's sign-in callback (com.umeng.socialize.UMAuthListener), which
 * cannot be had here.
 */
public interface UMAuthListener {

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}

/*
 * ShareAction.setPlatform stores one of these in SocializeEntity.platform.
 */
package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng social SDK's platform enum (com.umeng.socialize.bean.SHARE_MEDIA), which
 * cannot be had here. Only the platforms the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}

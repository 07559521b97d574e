/*
 * Plain public fields, filled by ShareAction and UMSocialService.openShare.
 */
package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng social SDK's share entity (com.umeng.socialize.bean.SocializeEntity), which
 * cannot be had here. Here it is the record of one share: the platform (null when none was chosen)
 * and the content that would have been sent.
 */
public class SocializeEntity {

    public SHARE_MEDIA platform;
    public String title;
    public String text;
    public String targetUrl;
    public String imageUrl;
}

/*
 * Public fields for a share's title, text, link and image URL; only the text also has a getter.
 */
package com.dalsaza.whds.entity;

/**
 * 分享信息
 */
public class ArtShareModel {
    public String shareTittle;
    public String shareContent;
    public String shareUrl;
    public String sharePicUrl;

    public String getShareContent() {
        return shareContent;
    }
}

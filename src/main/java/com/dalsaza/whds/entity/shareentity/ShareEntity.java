/*
 * Holder for one share: title, text, target URL and image URL, each with a getter and setter.
 * Nothing is set at construction, so every field reads null until a caller fills it.
 */
package com.dalsaza.whds.entity.shareentity;

/**
 * 分享内容: 标题, 文字, 链接, 图片
 */
public class ShareEntity {

    private String shareTittle;
    private String shareContent;
    private String shareTargetUrl;
    private String imageUrl;

    public String getShareTittle() {
        return shareTittle;
    }

    public void setShareTittle(String shareTittle) {
        this.shareTittle = shareTittle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTargetUrl() {
        return shareTargetUrl;
    }

    public void setShareTargetUrl(String shareTargetUrl) {
        this.shareTargetUrl = shareTargetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

package com.dalsaza.whds.entity.shareentity;

/**
 * 分享内容的类型
 */
public enum ShareContentType {
    /** 网页链接: 标题, 文字, 图片和链接地址 */
    API_URL
}

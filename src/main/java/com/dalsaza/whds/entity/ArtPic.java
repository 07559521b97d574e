/*
 * Holds one public string, picUrl, for a single image.
 */
package com.dalsaza.whds.entity;

public class ArtPic {
    /** 图片url */
    public String picUrl;

}

/*
 * Public-field user profile record in which every value, including sex and level, is a String, so
 * numeric-looking values are compared as text. No field has an initialiser, so each may be null.
 */
package com.dalsaza.whds.entity;

public class UserinfoExtForApi {
    /** 北京*/
    public String location;
    /** 2*/
    public String sex;
    /** 2*/
    public String level;
    /** 视频url*/
    public String aboutVideo;
    public String nickName;
    /** dzsd3236100100160001*/
    public String userCode;
    /** 封面图片url*/
    public String aboutCover;
    /** 头像url*/
    public String aboutHead;
    /** 暂时还没有内容*/
    public String aboutDesc;
    public String domain;
    /** 55*/
    public String aboutTag;
}

/*
 * Public-field record of one content item's basic information. Every value is kept as a String,
 * including publishTime, location and category codes, so numbers arrive and compare as text. No
 * field has an initialiser, so any of them can be null until assigned.
 */
package com.dalsaza.whds.entity;

public class ContentBasicinfoForApi {

    public String aboutHead;
    /** surf10000005*/
    public String code;
    public String title;
    public String aboutDesc;
    /** dzsd4028100310000001*/
    public String location;
    /** 台州*/
    public String localtionName;
    /** dzsd550002*/
    public String categoryCode;
    public String status;
    /** 封面图片url*/
    public String cover;
    /** 70_1008*/
    public String tagCode;
    /** 1*/
    public String shareScope;
    /** 70*/
    public String busiType;
    /** 动态*/
    public String contentType;
    public String author;
    /** 1487579983*/
    public String publishTime;
    /** dzsd4028100310000001*/
    public String souce;
    /** 游客*/
    public String nickName;

}

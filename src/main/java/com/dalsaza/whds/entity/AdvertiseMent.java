/*
 * Plain holder for an advertisement's code and type, both public strings.
 */
package com.dalsaza.whds.entity;

public class AdvertiseMent {
    /** 动态商品，商品详情，，H5网页*/
    public String code;
    /** dzsd4028100310000003*/
    public String type;

}

/*
 * Serializable holder with getters only for a goods summary: picture URL, title, lowest price as a
 * string, and product detail URL. Being Serializable, it can travel whole in a Bundle or Intent.
 */
package com.dalsaza.whds.entity;

import java.io.Serializable;

/**
 * 简单商品信息
 */
public class ArtSimpleGoodsInfo implements Serializable {

    private String goodsPicUrl;
    private String goodsTittle;
    private String minGoodsPrice;
    private String productDetailUrl;

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public String getGoodsTittle() {
        return goodsTittle;
    }

    public String getMinGoodsPrice() {
        return minGoodsPrice;
    }

    public String getProductDetailUrl() {
        return productDetailUrl;
    }
}

/*
 * Public fields describe one SKU, with both prices kept as strings. Only the image URL is private.
 */
package com.dalsaza.whds.entity;

public class ArtSkuList {
    /** 30E50E772720BBEAF7A34F599BEFC8F4 */
    public String skuCode;
    /** 金色，L*/
    public String skuValue;
    /** 243  单个佣金 */
    public String rebatePrice;
    /** 2430 */
    public String skuPrice;
    /** 金色，L对应的图片url(为空，则使用商品的缩略图) */
    private String skuImageUrl;

    /**
     * Returns an empty string in place of null and stores it back, so a missing image reads as
     * empty rather than null.
     */
    public String getSkuImageUrl() {
        if (skuImageUrl == null) {
            skuImageUrl = "";
        }
        return skuImageUrl;
    }

    public void setSkuImageUrl(String skuImageUrl) {
        this.skuImageUrl = skuImageUrl;
    }
}

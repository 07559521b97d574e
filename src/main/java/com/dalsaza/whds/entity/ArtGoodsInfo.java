/*
 * Public-field holder for one goods item: title, cover image, lowest price, default rebate, its
 * SKU and property lists, and the default delivery address, with prices kept as strings.
 */
package com.dalsaza.whds.entity;

import java.util.List;

/**
 * 商品详情（购买弹层）
 */
public class ArtGoodsInfo {
    public String goodsTittle;
    public String goodsFacePic;
    /**
     * 最低价
     */
    public String minGoodsPrice;
    /**
     * 默认返利
     */
    public String defultRebatePrice;
    public List<ArtSkuList> skulist;
    public List<ArtgoodsPropertyInfoList> goodsPropertyInfoList;
    /**
     * 默认收货地址
     */
    public GoodsAddress defaultAddress;

    public String getGoodsFacePic() {
        return goodsFacePic;
    }
}

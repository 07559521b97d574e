/*
 * Represents one row of a product task list. The itemType given to the constructor is one of the
 * four constants 0 to 3, and it decides which group of fields marked by the divider comments
 * applies. Rows of type NO_POST_LIST have no field of their own.
 */
package com.dalsaza.whds.model.task;

import com.dalsaza.whds.entity.ArtSimpleGoodsInfo;
import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.customrecycleviewadapterentity.MultiItemEntity;

/**
 * @description 单品任务多类型实体
 */
public class ProductTaskMultiEntity extends MultiItemEntity {

    /**
     * 商品详情类型
     */
    public final static int PRODUCT_INFO_TYEP = 0;

    /**
     * 任务标题类型
     */
    public final static int TITLE_TYPE = 1;

    /**
     * 影谈信息类型
     */
    public final static int POST_INFO_TYPE = 2;

    /**
     * 无任务信息类型
     */
    public final static int NO_POST_LIST = 3;

    // ========================商品详情类型=================================
    /**
     *简单商品详情
     */
    public ArtSimpleGoodsInfo goodsSimpDetail = new ArtSimpleGoodsInfo();

    // ========================任务标题类型================================
    /**
     * 影谈总数
     */
    public int totalNum;

    // ========================影谈信息类型=================================
    /**
     * 影谈简单信息
     */
    public ArtSimplePost artSimplePost = new ArtSimplePost();

    /**
     * The payload fields are already built, so a new row of any type exposes non-null objects.
     */
    public ProductTaskMultiEntity(int itemType) {
        this.itemType = itemType;
    }

}

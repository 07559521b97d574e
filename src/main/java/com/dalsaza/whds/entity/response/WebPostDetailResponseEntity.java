/*
 * Post detail for the H5 page: author, time, collection and comment state, share data, goods and
 * default address. shareModel and goodsInfo start non-null; postUserInfo and defaultAdress start
 * null.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtGoodsInfo;
import com.dalsaza.whds.entity.ArtShareModel;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.GoodsAddress;

/**
 * H5 帖子详情返回
 */
public class WebPostDetailResponseEntity extends BaseResponse {
    /**
     * 0 未关注 1 已关注 2 不显示关注
     */
    public int attentionStatus;
    public ArtUserInfo postUserInfo;
    public long postTime;
    public boolean collected;
    public int commentNum;
    /**
     * 帖子内容页地址
     */
    public String postDetailUrl;
    public ArtShareModel shareModel = new ArtShareModel();
    public ArtGoodsInfo goodsInfo = new ArtGoodsInfo();
    /**
     * 默认收货地址
     */
    public GoodsAddress defaultAdress;
}

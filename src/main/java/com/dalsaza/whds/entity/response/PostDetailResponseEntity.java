/*
 * Post detail response: the poster and follow status, counts, collected flag, title, time, image,
 * article list, collectors, share and goods data.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtGoodsInfo;
import com.dalsaza.whds.entity.ArtShareModel;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.ArticleInfo;

import java.util.List;

/**
 * 帖子详情
 */
public class PostDetailResponseEntity extends BaseResponse {
    public int attentionStatus;
    public ArtUserInfo postUserInfo;
    public int commentNum;
    public boolean collected;
    public int saveNum;
    public String title;
    public long postTime;
    public String imageUrl;
    /**
     * Like postUserInfo and collecterList, starts null, whereas shareModel and goodsInfo are
     * created up front.
     */
    public List<ArticleInfo> articleList;
    public ArtShareModel shareModel = new ArtShareModel();
    public List<ArtUserInfo> collecterList;
    public ArtGoodsInfo goodsInfo = new ArtGoodsInfo();
}

/*
 * Post list response carrying posts, paging, share data and publisher details; object fields start
 * null and attentionStatus starts at 0, the not-followed value.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtShareModel;
import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.PageResults;

import java.util.List;

/**
 * 获取帖子列表的Entity类
 */
public class GetPostListResponseEntity extends BaseResponse {
    public List<ArtSimplePost> contentList; // 帖子列表
    public PageResults pageresults; // page对象
    public ArtShareModel shareModel; // 分享对象
    public int attentionStatus; // 1 已经关注 0未关注
    public ArtUserInfo userInfo; //当前帖子的发布人的对象
}

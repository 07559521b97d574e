/*
 * Posts for one goods item: the goods summary, the total post count, the post list and paging. The
 * object fields start non-null, and totalNum is 0 until filled.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtSimpleGoodsInfo;
import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品的内容列表返回
 */
public class ArtTaskForPostListResult extends BaseResponse {

    /**
     * 商品
     */
    public ArtSimpleGoodsInfo goodsSimpDetail = new ArtSimpleGoodsInfo();
    /**
     * 内容总数
     */
    public int totalNum;
    /**
     * 内容列表
     */
    public List<ArtSimplePost> postList = new ArrayList<ArtSimplePost>();

    public PageResults pageResults = new PageResults();
}

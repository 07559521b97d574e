/*
 * Discover page response: posts, categories and paging. Each field starts as an empty list or a
 * new PageResults, so it is non-null unless the payload overwrites it with null.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtPostTypeInfo;
import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页帖子列表返回
 */
public class ArtGetPostListOfDiscoverResult extends BaseResponse {

    public List<ArtSimplePost> homeContentList = new ArrayList<ArtSimplePost>();

    /**
     * 分类
     */
    public List<ArtPostTypeInfo> categoryList = new ArrayList<ArtPostTypeInfo>();

    public PageResults pageResults = new PageResults();
}

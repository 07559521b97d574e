/*
 * Paged response of collected posts; pageResults and collectePostList start non-null, so an empty
 * reply yields an empty list.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取我的收藏列表
 */
public class GetCollcetionListResponseEntity extends BaseResponse {
    public PageResults pageResults = new PageResults();
    public List<ArtSimplePost> collectePostList = new ArrayList<ArtSimplePost>();
}

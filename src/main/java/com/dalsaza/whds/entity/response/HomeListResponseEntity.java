/*
 * Paged home list response; homeContent and pageResults start non-null, so an empty reply gives an
 * empty list.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtHomeContent;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取首页列表返回结果
 */
public class HomeListResponseEntity extends BaseResponse {
    public List<ArtHomeContent> homeContent = new ArrayList<ArtHomeContent>();

    public PageResults pageResults = new PageResults();
}

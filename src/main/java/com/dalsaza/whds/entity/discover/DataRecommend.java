/*
 * Item data for the discover list that wraps one post; the constructor tags it with
 * RECOMMEND_POST_TYPE (1).
 */
package com.dalsaza.whds.entity.discover;

import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArtSimplePost;

/** 推荐Item对应的类 (需要使用gson进行转换) */
public class DataRecommend extends AbsDataItem {
	public ArtSimplePost artSimplePost = new ArtSimplePost();

	public DataRecommend() {
		this.type = DiscoverListItemType.RECOMMEND_POST_TYPE;
	}

}

package com.dalsaza.whds.entity.discover;

/** 发现首页 listview item类型 */
public class DiscoverListItemType {
	/** 达人 */
	public static final int EXPERT_TYPE = 0;
	/** 推荐 */
	public static final int RECOMMEND_POST_TYPE = 1;

}

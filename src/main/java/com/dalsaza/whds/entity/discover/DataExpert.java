/*
 * Item data for the discover list that carries a list of users; the constructor tags it with
 * EXPERT_TYPE (0).
 */
package com.dalsaza.whds.entity.discover;

import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArtUserInfo;

import java.util.ArrayList;
import java.util.List;

/** 达人Item对应的数据(需要使用gson进行转换) */
public class DataExpert extends AbsDataItem {
	/**
	 * Starts as an empty list rather than null.
	 */
	public List<ArtUserInfo> userList = new ArrayList<ArtUserInfo>();

	public DataExpert() {
		this.type = DiscoverListItemType.EXPERT_TYPE;
	}

}

/*
 * Item for the post detail list that holds a save count, a comment count and the users who
 * collected the post; the constructor sets type to COLLECTER_TYPE (4).
 */
package com.dalsaza.whds.entity.postdetail;

import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArtUserInfo;

import java.util.ArrayList;
import java.util.List;

/** 收藏Item对应的数据(需要使用gson进行转换) */
public class DataCollecter extends AbsDataItem {

	public int savaNum;
	public int commentNum;
	public List<ArtUserInfo> collecterList = new ArrayList<ArtUserInfo>();

	public DataCollecter() {
		this.type = PostDetailItemType.COLLECTER_TYPE;
	}

}

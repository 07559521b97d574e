/*
 * Head item for the post detail list: image URL, title, attentionStatus, the poster's user info
 * and post time; the constructor sets type to HEAD_TYPE (0).
 */
package com.dalsaza.whds.entity.postdetail;

import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArtUserInfo;

/** 头部信息Item对应的数据(需要使用gson进行转换) */
public class DataHead extends AbsDataItem {

	public String imageUrl;
	public String title;
	public int attentionStatus;
	public ArtUserInfo postUserInfo = new ArtUserInfo();
	public long postTime;

	public DataHead() {
		this.type = PostDetailItemType.HEAD_TYPE;
	}

}

/*
 * Item for the post detail list that wraps one Comment; the constructor does not assign type, so
 * it keeps AbsDataItem's default.
 */
package com.dalsaza.whds.entity.postdetail;

import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.Comment;

/** 评论Item对应的数据(需要使用gson进行转换) */
public class DataComment extends AbsDataItem {
	public Comment comment = new Comment();

	public DataComment() {
	}

}

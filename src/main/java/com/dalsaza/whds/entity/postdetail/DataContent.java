/*
 * Item for the post detail list that wraps one ArticleInfo; the constructor does not assign type,
 * so it keeps AbsDataItem's default.
 */
package com.dalsaza.whds.entity.postdetail;

import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArticleInfo;

/** 文本或图片实体(需要使用gson进行转换) */
public class DataContent extends AbsDataItem {
	public ArticleInfo articleInfo = new ArticleInfo();

	public DataContent() {
	}

}

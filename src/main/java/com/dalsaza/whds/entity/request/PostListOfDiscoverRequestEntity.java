/*
 * Paged post list request for the discover page; selectType defaults to 0 and lableID picks the
 * tag.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

/** 发现页面中的帖子列表请求实体 */
public class PostListOfDiscoverRequestEntity extends BaseRequest {

	public int selectType = 0;
	/** 标签编号*/
	public String lableID;
	
	public PageOption pageOption = new PageOption();

}

/*
 * Request for a page of comments on one post, identified by postID.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

/** 帖子详情的评论列表请求体 */
public class CommentListRequestEntity extends BaseRequest {

	public String postID;
	public PageOption pageOption = new PageOption();

}

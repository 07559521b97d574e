/*
 * Request body that posts one Comment to the post given by postID.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.Comment;

/** 帖子详情的发表评论请求体 */
public class SendCommentRequestEntity extends BaseRequest {

	public String postID;
	public Comment comment = new Comment();

}

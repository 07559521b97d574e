/*
 * Paged comment list response; both fields are created eagerly, so an empty reply still yields an
 * empty list.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.Comment;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表元信息
 *
 */
public class CommentListResponseEntity extends BaseResponse {
	
	public PageResults pageResults = new PageResults();
	
	public List<Comment> commentList = new ArrayList<Comment>();
	
}

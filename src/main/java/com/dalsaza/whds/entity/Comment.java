package com.dalsaza.whds.entity;

/**
 * 评论
 */
public class Comment{

	/**
	 * 评论内容
	 */
	public String commentContent;
	/**
	 * 评论时间
	 */
	public long commentTime;
	/**
	 * 发送者信息
	 */
	public ArtUserInfo senderInfo = new ArtUserInfo();
	
	/**
	 * 接受者信息
	 */
	public ArtUserInfo receiverInfo = new ArtUserInfo();
	
	/**
	 * 是否是评论帖子
	 * 是 dzsd4029100100110001
	 * 否 dzsd4029100100110002
	 */
	public String isCommentPost = "dzsd4029100100110001";
	
}

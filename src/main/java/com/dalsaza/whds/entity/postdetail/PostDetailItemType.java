package com.dalsaza.whds.entity.postdetail;

/** 帖子详情页 listview item类型 */
public class PostDetailItemType {
	/** 头部 */
	public static final int HEAD_TYPE = 0;
	/** 文字内容 */
	public static final int TEXT_CONTENT_TYPE = 1;
	/** 图片内容 */
	public static final int PIC_CONTENT_TYPE = 2;
	/** 视频内容 */
	public static final int VIDEO_CONTENT_TYPE = 3;
	/** 收藏者 */
	public static final int COLLECTER_TYPE = 4;
	/** 发表的评论*/
	public static final int COMMENT_POST_TYPE = 5;
	/** 用户*/
	public static final int COMMENT_USER_TYPE = 6;
	/** 商品信息 */
	public static final int GOODS_INFO_TYPE = 7;
	 
	
}

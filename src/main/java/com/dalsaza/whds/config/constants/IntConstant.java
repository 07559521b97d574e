/*
 * Groups integer codes for the two image crop kinds, the three web view display kinds and three
 * media source codes.
 */
package com.dalsaza.whds.config.constants;

public interface IntConstant {

	// 裁剪图片的基本类型
	/** 裁剪头像 */
	public final static int CLIPIMAGETYPE_ICON = 0;
	/** 裁剪个人资料的背景图片 */
	public final static int CLIPIMAGETYPE_USERMSGBG = 1;

	// 是否可以提现或者显示不回退的标题
	public final static int WEBVIEWURL_TYPE_NORMAL = 0;
	public final static int WEBVIEWURL_TYPE_WITHCASH = 1;
	public final static int WEBVIEWURL_TYPE_SHOWTITLE = 2;

	/**
	 * These three values are distinct from each other, so a comparison can always tell them apart.
	 */
	public final static int CAMERA = 10001;
	public final static int VIDEO = 10007;
	public final static int PICTURE = 10006;
}

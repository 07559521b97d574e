package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

public class RecommendPostRequestEntity extends BaseRequest {
	
	/** 推荐 0 视频1  唯美秀场2 创意DIY 3 你问我答4 周边杂侃5点点八卦6 */
	public int selectType;
	/** 标签编号*/
	public String lableID;

	public PageOption pageOption = new PageOption();
	
	/**
	 * Width as an int; if left unset, the request sends 0.
	 */
	public int deviceScreenWidth;
	
	/** 信息编号:首页为空字符串,和别的地方通用*/
	public String tabID;

}

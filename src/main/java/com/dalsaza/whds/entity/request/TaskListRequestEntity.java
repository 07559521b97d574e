package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

public class TaskListRequestEntity extends BaseRequest{

	/** 任务类型  "0":全部   "1":投稿  "2":广告  "3":收藏*/
	public String selectType;
	/** 筛选条件:（1：默认；2：最新）*/
	public String screeningConditions;
	
	/**
	 * Both filters above are Strings, so compare them with equals, not ==.
	 */
	public PageOption pageOption = new PageOption();
	
}

package com.dalsaza.whds.entity.request;

/** 任务首页分页请求 */
public class TaskHomePageRequestEntity extends OnlyPageRequestEntity {

	/** （2：广告；1：悬赏）*/
	public String taskType;
	
	/** 排序类型 0最新1热门  */
	public String sortType;

}

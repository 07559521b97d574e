/*
 * Joined task list response; artTasks starts null, so check it first.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtTask;

import java.util.List;

/**
 * 获取参与的任务列表接口返回实体类
 */
public class GetJoinTaskResponseEntity extends BaseResponse {
	public List<ArtTask> artTasks;
}

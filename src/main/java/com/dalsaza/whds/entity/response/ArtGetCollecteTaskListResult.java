/*
 * Paged response listing collected tasks; pageResults holds the paging data and collecteTaskList
 * the tasks, and both start non-null.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务相关，获取收藏的任务列表
 */
public class ArtGetCollecteTaskListResult extends BaseResponse {
    public PageResults pageResults = new PageResults();
    public List<ArtTask> collecteTaskList = new ArrayList<ArtTask>();
}

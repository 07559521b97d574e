package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取任务相关列表的model
 */
public class ArtGetTaskListResult extends BaseResponse {
    /**
     * 任务内容信息对象,进行二级列表展示
     */
    public List<ArtTask> artTaskInfo = new ArrayList<ArtTask>();
    /**
     * page参数
     */
    public com.dalsaza.whds.entity.PageResults pageResults = new PageResults();
}

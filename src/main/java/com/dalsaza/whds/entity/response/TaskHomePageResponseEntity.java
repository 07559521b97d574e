package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtPageResults;
import com.dalsaza.whds.entity.ArtPopTaskInfo;
import com.dalsaza.whds.entity.ArtTask;

import java.util.List;

/**
 * 任务频道主页面返回结构体
 */
public class TaskHomePageResponseEntity extends BaseResponse {
    /**
     * 标签列表
     */
    public List<ArtPopTaskInfo> artpopTaskList;

    /**
     * page对象
     */
    public ArtPageResults pageResults;

    /**
     * 任务内容列表
     */
    public List<ArtTask> artTaskList;

}

/*
 * Task detail response; artTask starts non-null, while commonQustion and relPostId stay null until
 * set.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtTask;

/**
 * 获取任务详情的model
 */
public class ArtTaskDetailsResult extends BaseResponse {

    public String commonQustion;
    /**
     * 返回数据帖子的ID
     */
    public String relPostId;
    /**
     * 任务对象内容结构体
     */
    public ArtTask artTask = new ArtTask();

}

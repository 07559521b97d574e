/*
 * Read-only holder with getters only: image URL, title, and gotoType, which decides whether
 * gotoUrl or taskCode applies when the entry is tapped.
 */
package com.dalsaza.whds.entity;

/**
 * 任务首页轮播
 */
public class ArtPopTaskInfo {

    private String imageUrl;

    private String title;

    /**
     * 点击后去向: "1" 网页(gotoUrl), "2" 任务详情(taskCode)
     */
    private String gotoType;

    private String gotoUrl;

    private String taskCode;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getGotoType() {
        return gotoType;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getTaskCode() {
        return taskCode;
    }
}

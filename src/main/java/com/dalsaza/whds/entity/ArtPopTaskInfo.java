package com.dalsaza.whds.entity;

/**
 * 任务首页轮播
 */
public class ArtPopTaskInfo {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}

/*
 * Represents one row of a multi-type list. The itemType set at construction, one of the constants
 * with values 1 to 4, decides which of the public payload fields applies.
 */
package com.dalsaza.whds.model.task;

import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.DiscoverTitle;
import com.dalsaza.whds.entity.customrecycleviewadapterentity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 影谈多Item实体类
 *
 */
public class DiscoverMultiItemEntity extends MultiItemEntity {

    public static final int KAKA = 2;

    public static final int AMBER_GAILUN = 3;

    /**
     * 标题
     */
    public static final int TITLE = 1;

    /**
     * 任务
     */
    public static final int TASK = 4;

    /**
     * Each payload field starts as an empty object or list, so any row type reads non-null values
     * unless a field is reassigned.
     */
    public List<ArtUserInfo> userList = new ArrayList<ArtUserInfo>();

    public ArtSimplePost artSimplePost = new ArtSimplePost();

    public DiscoverTitle titleInfo = new DiscoverTitle();

    public List<ArtTask> artTaskList = new ArrayList<ArtTask>();

    public DiscoverMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

}

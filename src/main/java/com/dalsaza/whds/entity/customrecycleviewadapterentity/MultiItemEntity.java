/*
 * Base row for multi-type lists; itemType is protected so subclasses set it, and it stays 0
 * otherwise.
 */
package com.dalsaza.whds.entity.customrecycleviewadapterentity;

import java.io.Serializable;

/**
 * 多类型列表的条目实体
 */
public class MultiItemEntity implements Serializable {

    protected int itemType;

    public int getItemType() {
        return itemType;
    }
}

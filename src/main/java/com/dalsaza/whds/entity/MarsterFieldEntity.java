/*
 * One field tag whose code and name have getters only. Two mutable flags, checked and addItem,
 * start false and are changed through their setters.
 */
package com.dalsaza.whds.entity;

/**
 * 领域标签
 */
public class MarsterFieldEntity {

    private String fieldCode;
    private String fieldName;
    private boolean checked;
    private boolean addItem;

    public String getFieldCode() {
        return fieldCode;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAddItem() {
        return addItem;
    }

    public void setAddItem(boolean addItem) {
        this.addItem = addItem;
    }
}

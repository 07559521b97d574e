/*
 * Event object passed on the otto bus: type says what happened, datas carries an untyped payload
 * that receivers must cast, and tag records the sender.
 */
package com.dalsaza.whds.entity;

/**
 * otto 通知实体
 */
public class OttoEventEntity {

    private OttoEventType type;

    private Object datas;

    /**
     * 来自哪个类
     */
    private String tag;

    public OttoEventType getType() {
        return type;
    }

    public void setType(OttoEventType type) {
        this.type = type;
    }

    public Object getDatas() {
        return datas;
    }

    public void setDatas(Object datas) {
        this.datas = datas;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

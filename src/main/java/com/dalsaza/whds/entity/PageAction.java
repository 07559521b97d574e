/*
 * Action sent by page script, split into a type string and an Obj of parameters; Obj holds
 * goodsCode, postID and taskCode, and any the script did not send stay null.
 */
package com.dalsaza.whds.entity;

/**
 * 页面脚本传来的动作：{"type":"post_detail","obj":{"postID":"..."}}
 */
public class PageAction {

    private String type;

    private Obj obj;

    public String getType() {
        return type;
    }

    public Obj getObj() {
        return obj;
    }

    /**
     * 动作参数
     */
    public static class Obj {

        private String goodsCode;

        private String postID;

        private String taskCode;

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getPostID() {
            return postID;
        }

        public String getTaskCode() {
            return taskCode;
        }
    }
}

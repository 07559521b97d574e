/*
 * One article paragraph with public content fields and a private selected flag. Only isSelected
 * and setSelected reach the flag, and it starts false.
 */
package com.dalsaza.whds.entity;

/**
 * 文章段落：文字、图片或视频
 */
public class ArticleInfo {
    /**
     * 段落类型
     */
    public String articleType;
    /**
     * 文字内容或图片地址
     */
    public String articleContent;
    public String videoUrl;
    /**
     * 视频封面
     */
    public String videoPic;
    /**
     * 视频时长
     */
    public String videoTime;

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

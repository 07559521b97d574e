/*
 * Public-field model of a post with text, image, counters, a long post time, and nested post-type
 * and sender objects. The nested objects are created when the post is constructed, so they start
 * non-null, but any field may later be overwritten with null.
 */
package com.dalsaza.whds.entity;

public class ArtSimplePost {
    /** 3233 */
    public String postID;
    
    /**
     * 图文／图片MIN
     */
    public String type;
    /** 标题 */
    public String title;

    /** 话题 */
    public String postInstroduce;

    /** 帖子 */
    public ArtPostTypeInfo postType = new ArtPostTypeInfo();

    /** 头像url */
    public String posterAvator;

    /** 发布时间 1487668098084 */
    public long postTime;

    /** 配图url */
    public String imageUrl;
    
    /** 配图描述 */
    public String imageDescription;

    /** 评论数 */
    public int commentNum;

    /** 保存数 */
    public int saveNum;

    /** 分享数 */
    public int shareCount;

    /** 用户信息 */
    public ArtUserInfo senderInfo = new ArtUserInfo();

}

/*
 * Turns server lists into list items for three screens: comment rows for post detail, discover
 * posts, and the product content list, which gets header items only on its first page. Each method
 * returns a new list with one item per input element plus any header items. The input lists are
 * read without null checks, so a null list throws.
 */
package com.dalsaza.whds.common.utils;

import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.Comment;
import com.dalsaza.whds.entity.customrecycleviewadapterentity.MultiItemEntity;
import com.dalsaza.whds.entity.postdetail.DataComment;
import com.dalsaza.whds.entity.postdetail.PostDetailItemType;
import com.dalsaza.whds.entity.response.ArtTaskForPostListResult;
import com.dalsaza.whds.model.task.DiscoverMultiItemEntity;
import com.dalsaza.whds.model.task.ProductTaskMultiEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口数据转成列表 item
 */
public class CommentConverter {

    /**
     * 评论列表: a comment on the post is type 5, a reply to a user type 6
     */
    public static List<AbsDataItem> convert(List<Comment> comments) {
        List<AbsDataItem> items = new ArrayList<AbsDataItem>();
        for (Comment comment : comments) {
            DataComment item = new DataComment();
            item.comment = comment;
            // Only this one code marks a comment on the post; any other value, including null,
            // makes a reply to a user.
            if ("dzsd4029100100110001".equals(comment.isCommentPost)) {
                item.type = PostDetailItemType.COMMENT_POST_TYPE;
            } else {
                item.type = PostDetailItemType.COMMENT_USER_TYPE;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * 发现页推文
     */
    public static List<DiscoverMultiItemEntity> convertPosts(List<ArtSimplePost> posts) {
        List<DiscoverMultiItemEntity> items = new ArrayList<DiscoverMultiItemEntity>();
        for (ArtSimplePost post : posts) {
            // Every discover post becomes the same item type, AMBER_GAILUN.
            DiscoverMultiItemEntity item = new DiscoverMultiItemEntity(DiscoverMultiItemEntity.AMBER_GAILUN);
            item.artSimplePost = post;
            items.add(item);
        }
        return items;
    }

    /**
     * 单品内容列表: page 0 starts with the product and the post count, then the posts (or the
     * no-data item when there are none); later pages hold posts only.
     */
    public static List<MultiItemEntity> convert(ArtTaskForPostListResult result, int pageNum) {
        List<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
        // With 3 posts, page 0 gives product, count and 3 posts (5 items). With no posts it gives
        // product, count and the no-data item. Page 1 with no posts gives an empty list.
        if (pageNum == 0) {
            ProductTaskMultiEntity product = new ProductTaskMultiEntity(ProductTaskMultiEntity.PRODUCT_INFO_TYEP);
            product.goodsSimpDetail = result.goodsSimpDetail;
            items.add(product);

            ProductTaskMultiEntity title = new ProductTaskMultiEntity(ProductTaskMultiEntity.TITLE_TYPE);
            // totalNum comes from the result, not from the size of postList, so it can exceed the
            // number of posts on this page.
            title.totalNum = result.totalNum;
            items.add(title);

            // result.postList must not be null, here or in the loop below.
            if (result.postList.isEmpty()) {
                ProductTaskMultiEntity empty = new ProductTaskMultiEntity(ProductTaskMultiEntity.NO_POST_LIST);
                items.add(empty);
            }
        }
        for (ArtSimplePost post : result.postList) {
            ProductTaskMultiEntity item = new ProductTaskMultiEntity(ProductTaskMultiEntity.POST_INFO_TYPE);
            item.artSimplePost = post;
            items.add(item);
        }
        return items;
    }
}

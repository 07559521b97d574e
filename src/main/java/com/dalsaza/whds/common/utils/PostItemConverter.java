/*
 * Flattens one post-detail response into the ordered item list a detail page renders. A head item
 * comes first, then one content item per article, then an optional goods item, and a collecter
 * item closes the list. Items hold references to the response's objects; nothing is copied. The
 * list always has at least the head and collecter items, even when articleList and goodsInfo are
 * null.
 */
package com.dalsaza.whds.common.utils;

import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArticleInfo;
import com.dalsaza.whds.entity.postdetail.DataCollecter;
import com.dalsaza.whds.entity.postdetail.DataContent;
import com.dalsaza.whds.entity.postdetail.DataGoodsInfo;
import com.dalsaza.whds.entity.postdetail.DataHead;
import com.dalsaza.whds.entity.postdetail.PostDetailItemType;
import com.dalsaza.whds.entity.response.PostDetailResponseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情转成列表 item: head, contents, goods, collecters (comments come from CommentConverter)
 */
public class PostItemConverter {

    /**
     * detail must not be null, since its fields are read directly.
     */
    public static List<AbsDataItem> fromPostDetail(PostDetailResponseEntity detail) {
        List<AbsDataItem> items = new ArrayList<AbsDataItem>();

        DataHead head = new DataHead();
        head.imageUrl = detail.imageUrl;
        head.title = detail.title;
        head.attentionStatus = detail.attentionStatus;
        head.postUserInfo = detail.postUserInfo;
        head.postTime = detail.postTime;
        items.add(head);

        if (detail.articleList != null) {
            for (ArticleInfo article : detail.articleList) {
                DataContent content = new DataContent();
                content.articleInfo = article;
                // Articles with the first type code become picture items and those with the second
                // become video items. Any other type, including null, becomes a text item.
                if ("dzsd4029100100080002".equals(article.articleType)) {
                    content.type = PostDetailItemType.PIC_CONTENT_TYPE;
                } else if ("dzsd4029100100080003".equals(article.articleType)) {
                    content.type = PostDetailItemType.VIDEO_CONTENT_TYPE;
                } else {
                    content.type = PostDetailItemType.TEXT_CONTENT_TYPE;
                }
                items.add(content);
            }
        }

        if (detail.goodsInfo != null) {
            DataGoodsInfo goods = new DataGoodsInfo();
            goods.artGoodsInfo = detail.goodsInfo;
            items.add(goods);
        }

        DataCollecter collecter = new DataCollecter();
        // The response's saveNum goes into the item's savaNum field.
        collecter.savaNum = detail.saveNum;
        collecter.commentNum = detail.commentNum;
        // With no collecter list in the response, the field keeps whatever value DataCollecter
        // gives it by default.
        if (detail.collecterList != null) {
            collecter.collecterList = detail.collecterList;
        }
        items.add(collecter);
        return items;
    }
}

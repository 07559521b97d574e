package com.dalsaza.whds.model.post.activities;

import android.text.TextUtils;
import android.view.View;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.postdetail.DataComment;
import com.dalsaza.whds.entity.postdetail.PostDetailItemType;
import com.dalsaza.whds.entity.request.SendCommentRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the text in PostDetailActivity's comment layer: to the post, or as a reply to the comment
 * the adapter is replying to. The comment is shown in the list at once.
 */
class CommentSendListener implements View.OnClickListener {
    final PostDetailActivity activity;

    CommentSendListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.cvCommentLayer.getCommentText();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(activity, "评论内容不能为空!");
        } else if (activity.checkNetwork()) {
            ArtUserInfo receiver = activity.adapter.getReplyReceiver();
            SendCommentRequestEntity request = new SendCommentRequestEntity();
            request.postID = activity.postId;
            request.comment.senderInfo = PrefsStore.loadUserInfo(activity);
            request.comment.commentContent = content;
            request.comment.commentTime = System.currentTimeMillis();
            request.comment.receiverInfo = receiver;
            if (receiver != null) {
                request.comment.isCommentPost = "dzsd4029100100110002";
            }
            RequestUtils.sendComment(activity.getRequestTag(), request, activity);

            DataComment item = new DataComment();
            item.type = receiver == null ? PostDetailItemType.COMMENT_POST_TYPE : PostDetailItemType.COMMENT_USER_TYPE;
            item.comment = request.comment;
            List<AbsDataItem> items = new ArrayList<AbsDataItem>();
            items.add(item);
            activity.adapter.addData(items);

            activity.cvCommentLayer.clear();
            activity.hideKeyboard();
        }
    }
}

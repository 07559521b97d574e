/*
 * Click handler that reads the comment layer, rejects empty text with a toast, and hands the text
 * to the adapter only when the network check passes.
 */
package com.dalsaza.whds.model.post.activities;

import android.text.TextUtils;
import android.view.View;

import com.dalsaza.whds.common.utils.ToastUtils;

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
            activity.adapter.sendComment(content, activity.postId);
            // The layer is cleared only after sendComment has taken the text.
            activity.cvCommentLayer.clear();
            activity.hideKeyboard();
        }
    }
}

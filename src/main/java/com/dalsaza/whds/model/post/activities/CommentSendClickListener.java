/*
 * Sends the typed comment for the activity's post, then resets the reply target, clears the box
 * and hides the keyboard.
 */
package com.dalsaza.whds.model.post.activities;

import android.text.TextUtils;
import android.view.View;

import com.dalsaza.whds.common.utils.ToastUtils;

class CommentSendClickListener implements View.OnClickListener {

    final CommentListActivity activity;

    CommentSendClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text only shows a toast and sends nothing.
        if (TextUtils.isEmpty(activity.cvCommentLayer.getCommentText())) {
            ToastUtils.show(activity, "回复内容不能为空!");
        } else {
            // With no network nothing is sent and the typed text stays in the box.
            if (activity.checkNetwork()) {
                activity.adapter.sendComment(activity.cvCommentLayer.getCommentText(),
                        activity.postId);
                // The next comment goes to the post again unless a reply is chosen anew.
                activity.adapter.clearReplyReceiver();
                activity.cvCommentLayer.clear();
                activity.hideKeyboard();
            }
        }
    }
}

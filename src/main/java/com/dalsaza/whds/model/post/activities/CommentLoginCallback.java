/*
 * Answers the login event posted by CommentLoginClickListener. It logs and tracks the click, sets
 * the reply hint on the comment box, opens the keyboard on its input and refreshes the adapter
 * header, all through the CommentListActivity held by that listener.
 */
package com.dalsaza.whds.model.post.activities;

import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.Logger;

class CommentLoginCallback implements CenterBus.CenterEventListener<PostActionEvent> {

    final CommentLoginClickListener clickListener;

    CommentLoginCallback(CommentLoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onEvent(PostActionEvent controller) {
        Logger.getMainLogger().error("------- topbar right button click --------" + Thread.currentThread().getName());
        EventTracker.onEvent(clickListener.activity.getActivity(), "1050007");
        clickListener.activity.cvCommentLayer.getEditText().setHint("请输入回复内容");
        // The input is cleared only while the adapter has a header; with no header, any typed text
        // stays in the box.
        if (clickListener.activity.adapter.getHeader() != null) {
            clickListener.activity.cvCommentLayer.clear();
        }
        clickListener.activity.showKeyBoard(clickListener.activity.cvCommentLayer.getEditText());
        clickListener.activity.adapter.refreshHeader();
    }
}

/*
 * On click, posts a "login_opertion" PostActionEvent on CenterBus with a CommentLoginCallback. The
 * callback reaches the CommentListActivity through this listener's activity field.
 */
package com.dalsaza.whds.model.post.activities;

import android.view.View;

import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;

class CommentLoginClickListener implements View.OnClickListener {

    final CommentListActivity activity;

    CommentLoginClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostActionEvent event = new PostActionEvent(activity.getActivity(), "login_opertion");
        CenterBus.getInstance().register(event, new CommentLoginCallback(this)).post(event);
    }
}

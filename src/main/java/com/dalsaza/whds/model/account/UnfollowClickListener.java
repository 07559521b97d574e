/*
 * Unfollow button handler on PersonalInfoActivity; apart from its name it matches
 * FollowClickListener step for step, gating on login and then disabling the view before
 * toggleAttention.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.TextView;

import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.UserStatus;

class UnfollowClickListener implements View.OnClickListener {

    final PersonalInfoActivity personalInfoActivity;

    final TextView attentionView;

    UnfollowClickListener(PersonalInfoActivity personalInfoActivity, TextView textView) {
        this.personalInfoActivity = personalInfoActivity;
        this.attentionView = textView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Logged-out users get the login flow instead, and the view stays enabled.
        if (!UserStatus.isLoggedIn(this.personalInfoActivity.getActivity())) {
            CenterBus.getInstance().post(new PostActionEvent(this.personalInfoActivity.getActivity(), "login_opertion"));
            return;
        }
        // Disabled before the toggle so further taps do nothing; nothing in this listener enables
        // it again.
        this.attentionView.setEnabled(false);
        // The same argument-free toggleAttention call as FollowClickListener, so which way
        // attention changes depends only on the activity.
        this.personalInfoActivity.toggleAttention();
    }
}

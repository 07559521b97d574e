/*
 * Follow button handler on PersonalInfoActivity: it holds the activity and the attention TextView,
 * and either starts login through CenterBus or disables the view and asks the activity to toggle
 * attention.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.TextView;

import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.UserStatus;

class FollowClickListener implements View.OnClickListener {

    final PersonalInfoActivity personalInfoActivity;

    final TextView attentionView;

    FollowClickListener(PersonalInfoActivity personalInfoActivity, TextView textView) {
        this.personalInfoActivity = personalInfoActivity;
        this.attentionView = textView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Without a login the login flow is dispatched and no attention change is attempted.
        if (!UserStatus.isLoggedIn(this.personalInfoActivity.getActivity())) {
            CenterBus.getInstance().post(new PostActionEvent(this.personalInfoActivity.getActivity(), "login_opertion"));
            return;
        }
        // The view is disabled first so repeat taps are ignored; this listener never turns it back
        // on.
        this.attentionView.setEnabled(false);
        // No direction is passed: the same toggleAttention call serves UnfollowClickListener too,
        // so the activity alone decides which way attention changes.
        this.personalInfoActivity.toggleAttention();
    }
}

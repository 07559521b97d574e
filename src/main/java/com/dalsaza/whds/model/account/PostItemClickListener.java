/*
 * On a tap on a post in a personal profile screen, logs tracking event 1130003 and posts an event
 * on the center bus that asks for that post's detail to open.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;

class PostItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final PersonalInfoActivity personalInfoActivity;

    PostItemClickListener(PersonalInfoActivity personalInfoActivity) {
        this.personalInfoActivity = personalInfoActivity;
    }

    @Override // com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(View view, int i) {
        EventTracker.onEvent(this.personalInfoActivity.activity, "1130003");
        // Position i indexes postAdapter's data directly, so the data must match the items shown.
        // The post ID is set on the event through a chained setter before posting.
        CenterBus.getInstance().post(new PostActionEvent(this.personalInfoActivity.getActivity(), "open_post_detail").setPostId(this.personalInfoActivity.postAdapter.getData().get(i).postID));
    }
}

/*
 * On a tap in the collections list, records an EventTracker event and posts an open_post_detail
 * PostActionEvent with the post's ID to the CenterBus singleton. Opening the detail screen is left
 * to whichever subscriber handles that event.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.entity.ArtSimplePost;

import app.postaction.PostActionEvent;

class MyCollectionsItemClickListener implements BaseItemAdapter.ItemClickListener {
    final MyCollectionsActivity activity;

    MyCollectionsItemClickListener(MyCollectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object data) {
        EventTracker.onEvent(this.activity.activity, "1110003");
        // The cast requires every item passed in to be an ArtSimplePost.
        CenterBus.getInstance().post(new PostActionEvent(this.activity.getActivity(), "open_post_detail").setPostId(((ArtSimplePost) data).postID));
    }
}

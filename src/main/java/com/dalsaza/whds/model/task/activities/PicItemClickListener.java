/*
 * Item click handler for CommitPicVideoTaskActivity's item list. Every tap, whatever its position,
 * records a tracking event and then hands off to the activity, branching on the activity's
 * isPicMode flag.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;

class PicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CommitPicVideoTaskActivity activity;

    PicItemClickListener(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        EventTracker.onEvent(activity.getActivity(), "1180002");
        // Picture mode calls showChooserDialog; video mode opens the video picker.
        if (activity.isPicMode) {
            activity.showChooserDialog();
        } else {
            activity.pickVideo();
        }
    }
}

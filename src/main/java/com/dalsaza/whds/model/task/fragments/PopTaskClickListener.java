/*
 * Banner click handler that logs a tracking event built from the fragment's page event id and the
 * one-based banner position, then has the task helper navigate according to the clicked banner
 * info.
 */
package com.dalsaza.whds.model.task.fragments;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.entity.ArtPopTaskInfo;

import app.branovio.ArtPopBannerAdapter;
import app.task.TaskHelper;

class PopTaskClickListener implements ArtPopBannerAdapter.OnBannerClickListener {
    final BaseTaskFragment fragment;

    PopTaskClickListener(BaseTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(ArtPopTaskInfo info, int position) {
        EventTracker.onEvent(fragment.getContext(), fragment.getPageEventId() + (position + 1));
        TaskHelper.handleGotoType(fragment.getActivity(), info);
    }
}

package com.dalsaza.whds.model.task.fragments;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.ArtTask;

import app.task.TaskHelper;

/**
 * 任务列表item点击
 */
class TaskItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final BaseTaskFragment fragment;

    TaskItemClickListener(BaseTaskFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position is used directly as an index into the adapter data. The tap event is recorded before
     * the detail page opens.
     */
    @Override
    public void onItemClick(View view, int position) {
        //统计-任务列表item
        EventTracker.onEvent(fragment.getContext(), fragment.getItemEventId());
        TaskHelper.openTaskDetail(fragment.getContext(), (ArtTask) fragment.adapter.getData().get(position));
    }
}

package com.dalsaza.whds.model.task.fragments;

import android.view.View;

import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.ArtTask;

import app.task.TaskHelper;

class JoinTaskItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MyJoinTaskFragment fragment;

    JoinTaskItemClickListener(MyJoinTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the adapter's data list directly, so rows and data must line up one to
        // one. Remembered so an upload started from the detail page updates this row.
        this.fragment.selectedPosition = position;
        TaskHelper.openTaskDetail(fragment.getContext(), (ArtTask) this.fragment.adapter.getData().get(position));
    }
}

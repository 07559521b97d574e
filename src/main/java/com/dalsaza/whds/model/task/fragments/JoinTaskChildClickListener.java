/*
 * Handles clicks on child views inside joined-task rows. It stores the clicked position on the
 * fragment. For the upload button, it logs a tracking event and opens the content upload flow for
 * the task at that position in the fragment's adapter data.
 */
package com.dalsaza.whds.model.task.fragments;

import android.view.View;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.ArtTask;

import app.task.TaskHelper;

/**
 * 内容任务 处理 内容上传点击事件
 */
class JoinTaskChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyJoinTaskFragment fragment;

    JoinTaskChildClickListener(MyJoinTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the id check, so a click on any child view updates it.
        this.fragment.selectedPosition = position;
        switch (view.getId()) {
            case R.id.tv_itemtasklist_collect:
                EventTracker.onEvent(this.fragment.getContext(), "1230003");
                TaskHelper.openContentUnloading(this.fragment.getContext(), (ArtTask) this.fragment.adapter.getData().get(position));
                break;
            default:
                break;
        }
    }
}

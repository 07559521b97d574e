/*
 * Click handler for the joined-task list that reloads the fragment's data and then shows its
 * loading indicator.
 */
package com.dalsaza.whds.model.task.fragments;

import android.view.View;

/**
 * 参与任务列表处理点击 刷新事件类
 */
class JoinRefreshClickListener implements View.OnClickListener {
    final MyJoinTaskFragment fragment;

    JoinRefreshClickListener(MyJoinTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onRefresh();
        this.fragment.showLoading(true);
    }
}

/*
 * Click handler for the collected-task list that asks the fragment to reload its data and then
 * shows the fragment's loading indicator.
 */
package com.dalsaza.whds.model.task.fragments;

import android.view.View;

/**
 * 收藏任务列表处理点击 刷新事件类
 */
class CollectedRefreshClickListener implements View.OnClickListener {
    final MyCollectedTaskFragment fragment;

    CollectedRefreshClickListener(MyCollectedTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onRefresh();
        this.fragment.showLoading(true);
    }
}

/*
 * Toggles the task list between sort type "1" and "0" on each tap, using the icon's selected state
 * as the current order. It records the matching event, marks the change for a one-time toast, and
 * reloads page 0.
 */
package com.dalsaza.whds.model.task.fragments;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

/**
 * 切换排序
 */
class SortClickListener implements View.OnClickListener {
    final BaseTaskFragment fragment;

    SortClickListener(BaseTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Read by the next successful page-0 reply, which shows the toast and clears it.
        fragment.sortChanged = true;
        if (fragment.mIvSort.isSelected()) {
            fragment.requestEntity.sortType = "0";
            //统计-切换按时间先后排序
            EventTracker.onEvent(fragment.getContext(), fragment.getSortTimeEventId());
        } else {
            fragment.requestEntity.sortType = "1";
            //统计-切换按咖币高低排序
            EventTracker.onEvent(fragment.getContext(), fragment.getSortCoinsEventId());
        }
        // Flipping after the branch means the next tap picks the other sort type.
        fragment.mIvSort.setSelected(fragment.mIvSort.isSelected() ? false : true);
        // onRefresh resets the page to 0, so the new order starts from the top.
        fragment.onRefresh();
    }
}

/*
 * Handles the result of toggling a task's collected state from TaskDetailActivity. It first
 * records a tracking event chosen by whether the task is a sale task, even when the request
 * failed. On success it stores the new state on the task, selects or deselects the title bar's
 * right view, shows a matching toast and broadcasts TASK_COLLECT_STATUS with the new flag.
 */
package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.OttoEventType;

import app.task.TaskHelper;

class CollectStatusListener implements TaskHelper.CollectCallback {
    final TaskDetailActivity activity;

    CollectStatusListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCollectResult(boolean isSuccess, boolean isCollected) {
        if (activity.isSaleTask) {
            EventTracker.onEvent(activity.getActivity(), "1200003");
        } else {
            EventTracker.onEvent(activity.getActivity(), "1170001");
        }
        if (!isSuccess) {
            return;
        }
        activity.task.setCollectStatus(isCollected);
        activity.getCustomTitleBar().getRightView().setSelected(isCollected);
        if (isCollected) {
            ToastUtils.show(activity.getActivity(), activity.getString(R.string.collect_success));
        } else {
            ToastUtils.show(activity.getActivity(), activity.getString(R.string.collect_cancel));
        }
        EventBusHelper.post(isCollected, OttoEventType.TASK_COLLECT_STATUS, "");
    }
}

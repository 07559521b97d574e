/*
 * Reacts to the result of applying for a task from TaskDetailActivity. On success it shows a toast
 * and switches the option button to a disabled state, with text from a string resource and new
 * colours. On failure it only shows a toast and leaves the button as it was.
 */
package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ToastUtils;

import app.task.TaskHelper;

class AcceptResultListener implements TaskHelper.ApplyCallback {
    final TaskDetailActivity activity;

    AcceptResultListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApplyResult(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.show(activity.getActivity(), "接单成功");
            activity.mBtnTaskOption.setText(activity.getString(R.string.task_daishenhezizhi));
            activity.mBtnTaskOption.setBackgroundColor(activity.getResources().getColor(R.color.color_standard_18));
            activity.mBtnTaskOption.setTextColor(activity.getResources().getColor(R.color.color_standard_4));
            activity.mBtnTaskOption.setEnabled(false);
        } else {
            ToastUtils.show(activity.getActivity(), "接单失败");
        }
    }
}

/*
 * Another apply callback for TaskDetailActivity. After a successful application it tags the option
 * button with 3 and posts an "open_post_detail" event on the shared CenterBus, carrying the
 * activity's postId with the guide flag set. A failed result does nothing.
 */
package com.dalsaza.whds.model.task.activities;

import app.postaction.PostActionEvent;
import app.task.TaskHelper;
import com.dalsaza.centerbus.CenterBus;

class AcceptResultOpenPostListener implements TaskHelper.ApplyCallback {
    final TaskDetailActivity activity;

    AcceptResultOpenPostListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApplyResult(boolean isSuccess) {
        if (isSuccess) {
            activity.mBtnTaskOption.setTag(3);
            PostActionEvent postActionEvent = new PostActionEvent(activity.activity, "open_post_detail");
            postActionEvent.setShowGuide(true);
            postActionEvent.setPostId(activity.postId);
            CenterBus.getInstance().post(postActionEvent);
        }
    }
}

package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.EventTracker;

import rx.functions.Action1;

/**
 * 提交图片或者视频
 */
class CommitPicVideoSubmitListener implements Action1<Void> {
    final CommitPicVideoTaskActivity activity;

    CommitPicVideoSubmitListener(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        // The network check runs only if validateInput returns true. The event is tracked only
        // when both pass.
        if (activity.validateInput() && activity.checkNetwork()) {
            EventTracker.onEvent(activity.getActivity(), "1180004");
            activity.showLoading(false);
            activity.submit();
        }
    }
}

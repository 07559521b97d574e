package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.EventTracker;

import functions.Action;

/**
 * 提交文字
 */
class CommitArticleSubmitListener implements Action<Void> {
    final CommitArticleTaskActivity activity;

    CommitArticleSubmitListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        // Tracked on every tap, even if validation or the network check stops the submit.
        EventTracker.onEvent(activity.getActivity(), "1190007");
        if (!activity.validateInput() || !activity.checkNetwork()) {
            return;
        }
        // Cleared before refilling, so a second submit does not resend the items from the first.
        activity.commitRequest.artArticleInfo.clear();
        activity.showLoading(false);

        activity.articleItems = activity.articleContent.getRichEditData();
        activity.initBaseViews();
    }
}

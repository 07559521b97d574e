package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.EventTracker;

import rx.functions.Action1;

/**
 * 提交文字
 */
class CommitArticleSubmitListener implements Action1<Void> {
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
        // Cleared and restarted at the first block, so a second submit does not resend the items
        // from the first.
        activity.commitRequest.artArticleInfo.clear();
        activity.uploadIndex = 0;
        activity.showLoading(false);

        activity.articleItems = activity.articleContent.getRichEditData();
        activity.uploadArticleBlocks();
    }
}

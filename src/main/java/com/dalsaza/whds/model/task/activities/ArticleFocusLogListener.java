package com.dalsaza.whds.model.task.activities;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

/**
 * Logs a tracking event only when the article field gains focus, never on losing it.
 */
class ArticleFocusLogListener implements View.OnFocusChangeListener {

    final CommitArticleTaskActivity activity;

    ArticleFocusLogListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            EventTracker.onEvent(activity.getActivity(), "1190001");
        }
    }

}

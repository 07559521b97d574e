/*
 * Focus listener that sends a fixed event id to EventTracker through the activity's getActivity();
 * the detail field's listener uses a different id.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

/**
 * Logs a tracking event only when the title field gains focus, never on losing it.
 */
class ArticleTitleFocusLogListener implements View.OnFocusChangeListener {

    final CommitArticleTaskActivity activity;

    ArticleTitleFocusLogListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Each later focus gain logs the event once more.
            EventTracker.onEvent(activity.getActivity(), "1190001");
        }
    }

}

/*
 * Retry click for TaskListActivity's error view. It starts a refresh from page 0 and then hides
 * the error view.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

class TaskListRefreshClickListener implements View.OnClickListener {
    final TaskListActivity activity;

    TaskListRefreshClickListener(TaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRefresh();
        activity.hideExceptionView();
    }
}

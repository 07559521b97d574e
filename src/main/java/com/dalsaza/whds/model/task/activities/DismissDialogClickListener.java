/*
 * Closes the activity's pick dialog on click; pickDialog must already exist when the click
 * arrives.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener{

    final CommitArticleTaskActivity activity;

    DismissDialogClickListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickDialog.dismiss();
    }

}

/*
 * Click handler that closes CommitPicVideoTaskActivity's chooser dialog, read from the activity's
 * field at click time.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final CommitPicVideoTaskActivity activity;

    DismissDialogListener(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooserDialog.dismiss();
    }
}

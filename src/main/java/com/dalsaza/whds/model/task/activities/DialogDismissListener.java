/*
 * Whenever a dialog attached to TaskDetailActivity is dismissed, by any means, this asks the
 * activity to show its arrow guide.
 */
package com.dalsaza.whds.model.task.activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final TaskDetailActivity activity;

    DialogDismissListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.showArrowGuide();
    }
}

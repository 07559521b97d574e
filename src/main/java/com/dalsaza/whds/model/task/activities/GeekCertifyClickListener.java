/*
 * Click handler for a button inside a CommonDialog shown by TaskDetailActivity. It dismisses the
 * dialog first and then launches GeekActivity from the task detail screen through
 * ActivityLauncher.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.model.account.GeekActivity;

class GeekCertifyClickListener implements View.OnClickListener {
    final TaskDetailActivity activity;
    final CommonDialog dialog;

    GeekCertifyClickListener(TaskDetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ActivityLauncher.startActivity(activity, GeekActivity.class);
    }
}

/*
 * Camera entry of CommitPicVideoTaskActivity's chooser dialog; it reads chooserDialog directly, so
 * the dialog must be created before any click reaches this listener.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

class PicVideoCameraClickListener implements View.OnClickListener {
    final CommitPicVideoTaskActivity activity;

    PicVideoCameraClickListener(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The chooser closes before the camera opens.
        activity.chooserDialog.dismiss();
        activity.openCamera();
    }
}

/*
 * Gallery entry of CommitPicVideoTaskActivity's chooser dialog, calling pickImage; chooserDialog
 * is read directly and must exist before the first click.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

class PicVideoGalleryClickListener implements View.OnClickListener {
    final CommitPicVideoTaskActivity activity;

    PicVideoGalleryClickListener(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The chooser closes before the image picker opens.
        activity.chooserDialog.dismiss();
        activity.pickImage();
    }
}

/*
 * Holds the CommitArticleTaskActivity and reads its pickDialog field directly, so that dialog must
 * be created before this listener receives a click.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

/**
 * Closes pickDialog first, then opens the camera so the dialog is not left behind it.
 */
class ArticleCameraClickListener implements View.OnClickListener{

    final CommitArticleTaskActivity activity;

    ArticleCameraClickListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickDialog.dismiss();
        activity.openCamera();
    }
}

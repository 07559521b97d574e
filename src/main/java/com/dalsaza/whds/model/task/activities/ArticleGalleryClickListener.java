/*
 * Holds the CommitArticleTaskActivity and uses its pickDialog field directly, so that dialog must
 * exist before this listener is clicked.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

/**
 * Closes pickDialog first, then opens the gallery so the dialog is not left behind it.
 */
class ArticleGalleryClickListener implements View.OnClickListener{

    final CommitArticleTaskActivity activity;

    ArticleGalleryClickListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickDialog.dismiss();
        activity.openGallery();
    }

}

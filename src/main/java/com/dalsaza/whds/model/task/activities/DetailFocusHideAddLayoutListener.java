/*
 * Focus listener on the detail field that turns off isVideoAllowed and hides addPicVideoLay at
 * once.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

/**
 * Gaining focus disables video for good, so SoftKeyboardListener stops showing the add layout.
 */
class DetailFocusHideAddLayoutListener implements View.OnFocusChangeListener{

    final CommitArticleTaskActivity activity;

    DetailFocusHideAddLayoutListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Nothing here sets it back to true, and losing focus does nothing.
            activity.isVideoAllowed = false;
            activity.addPicVideoLay.setVisibility(View.GONE);
        }
    }

}

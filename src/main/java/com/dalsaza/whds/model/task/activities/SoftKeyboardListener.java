package com.dalsaza.whds.model.task.activities;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听器
 */
class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final CommitArticleTaskActivity activity;

    SoftKeyboardListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        int heightDiff = activity.rootView.getRootView().getHeight() - activity.rootView.getHeight();

        // Checked after heightDiff is computed; when video is not allowed the layout is never
        // shown again.
        if (!activity.isVideoAllowed) {
            return;
        }

        // heightDiff is the part of the window the content view no longer covers, e.g. 1920 − 1100
        // = 820 px while the keyboard is up. Once the keyboard hides, isVideoAllowed stays false
        // and later layouts return early.
        if (heightDiff > activity.keyboardMinHeight) {
            activity.isKeyboardShown = true;
            activity.addPicVideoLay.setVisibility(View.VISIBLE);
        } else {
            if (activity.isKeyboardShown) {
                activity.isKeyboardShown = false;
                activity.isVideoAllowed = false;
                activity.addPicVideoLay.setVisibility(View.GONE);
            }
        }

    }
}

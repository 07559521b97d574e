/*
 * Reacts to a tap on the rich text editor's layout by allowing video again, showing the
 * add-picture/video bar and logging a tracking event; TitleFocusHideAddLayoutListener undoes the
 * first two.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.richeditorview.newview.RichTextEditor;

class RichEditorClickListener implements RichTextEditor.LayoutClickListener {
    /**
     * Held so the listener can write the activity's flag and bar directly.
     */
    final CommitArticleTaskActivity activity;

    RichEditorClickListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    /**
     * Tapping the editor enables video and shows the add-picture/video bar.
     */
    @Override
    public void onLayoutClick() {
        activity.isVideoAllowed = true;
        activity.addPicVideoLay.setVisibility(View.VISIBLE);
        EventTracker.onEvent(activity.getActivity(), "1190004");
    }
}

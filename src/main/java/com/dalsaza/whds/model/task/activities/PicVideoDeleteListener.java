/*
 * Called after the adapter deletes an item; it logs an event, then fixes the list tail, the item
 * count and the scroll position.
 */
package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.entity.ArticleInfo;

class PicVideoDeleteListener implements PicVideoAdapter.DeleteCallback {
    final CommitPicVideoTaskActivity activity;

    PicVideoDeleteListener(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleted() {
        EventTracker.onEvent(activity.getActivity(), "1180002");
        // In video mode, hasVideo is cleared, an unselected ArticleInfo is appended to
        // selectedItems, and the adapter is reloaded from that list.
        if (!activity.isPicMode) {
            activity.hasVideo = false;
            ArticleInfo info = new ArticleInfo();
            info.setSelected(false);
            activity.selectedItems.add(info);
            activity.adapter.setNewData(activity.selectedItems);
        }
        // The count passed is one less than the data size; in video mode, that last entry is the
        // unselected one just added.
        activity.updateItemCount(activity.adapter.getData().size() - 1);
        activity.picView.scrollToPosition(activity.adapter.getData().size() - 1);
    }
}

package com.dalsaza.whds.model.task.activities;

import android.support.v7.widget.RecyclerView;

import com.dalsaza.whds.model.task.ProductTaskMultiEntity;

class TaskProductScrollListener extends RecyclerView.OnScrollListener {
    final ProductTaskActivity activity;

    TaskProductScrollListener(ProductTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The size check guards get(2). guidePending is cleared once the guide shows, so scrolling
        // cannot trigger it again.
        if (activity.guidePending && activity.adapter.getData().size() >= 3) {
            if (activity.adapter.getData().get(2).getItemType() == ProductTaskMultiEntity.POST_INFO_TYPE) {
                // getChildAt(2) is the third attached child view, not adapter position 2.
                activity.showGuide(recyclerView.getChildAt(2));
                activity.guidePending = false;
            }
        }
    }
}

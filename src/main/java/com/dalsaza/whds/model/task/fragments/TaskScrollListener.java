package com.dalsaza.whds.model.task.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalsaza.whds.common.utils.Logger;

/**
 * Starts or stops the banner auto-play according to whether the list's first row is visible;
 * `newState` is not consulted.
 */
class TaskScrollListener extends RecyclerView.OnScrollListener {
    final BaseTaskFragment fragment;

    TaskScrollListener(BaseTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // There is no banner pager to control when this is null.
        if (fragment.bannerHolder.viewPager != null) {
            // Assumes the list uses a LinearLayoutManager; any other layout manager throws
            // ClassCastException here.
            int firstPostion = ((LinearLayoutManager) fragment.mRecyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            Logger.getMainLogger().error("-- firstPostion:" + firstPostion);
            // Banner only auto-plays while the list is scrolled to the top
            if (0 == firstPostion) {
                fragment.bannerHolder.viewPager.startAutoScroll();
            } else {

                fragment.bannerHolder.viewPager.stopAutoScroll();
            }
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

}

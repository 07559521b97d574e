/*
 * Click handler attached to each collected-task row's collect button; it holds the adapter that
 * bound that row.
 */
package com.dalsaza.whds.model.task.fragments;

import android.view.View;

/**
 * 收藏点击事件
 */
class CollectedTaskClickListener implements View.OnClickListener {
    final CollectedTaskAdapter adapter;

    CollectedTaskClickListener(CollectedTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}

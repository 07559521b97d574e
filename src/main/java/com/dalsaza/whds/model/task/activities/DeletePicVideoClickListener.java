/*
 * Deletes the tapped row from the adapter's list, redraws the whole list, and then calls the
 * adapter's delete callback if one is set.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;

class DeletePicVideoClickListener implements View.OnClickListener{

    final PicVideoAdapter adapter;
    final BaseViewHolder holder;

    DeletePicVideoClickListener(PicVideoAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(adapter.context, "1180003");
        // The holder's position is read at click time, so rows shifted by earlier deletions still
        // remove the item that was tapped.
        adapter.getData().remove(holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
        if (adapter.getListener() == null){
            return;
        }
        adapter.getListener().onDeleted();
    }

}

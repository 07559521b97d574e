/*
 * Handles a row tap: it logs the adapter's item event, remembers the tapped position and opens
 * that task's detail through TaskHelper.
 */
package app.branovio;

import android.view.View;

import app.task.TaskHelper;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.ArtTask;

class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TaskListAdapter adapter;

    ItemClickListener(TaskListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        EventTracker.onEvent(adapter.context, adapter.getItemEventName());
        // TaskListAdapter.onEventReceived later writes any received collect status into the row at
        // this position.
        adapter.currentPosition = position;
        TaskHelper.openTaskDetail(adapter.context, (ArtTask) adapter.getData().get(position));
    }
}

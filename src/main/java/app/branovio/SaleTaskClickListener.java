/*
 * Opens a sale task's product page: it logs the adapter's configurable sale event, then posts a
 * task_product_detail TaskController with the URL from the task's goods info to CenterBus.
 */
package app.branovio;

import android.view.View;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.model.task.TaskController;

class SaleTaskClickListener implements View.OnClickListener {
    final TaskListAdapter adapter;
    final ArtTask task;

    SaleTaskClickListener(TaskListAdapter adapter, ArtTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The event name comes from setSaleEventName and stays null until that is called.
        EventTracker.onEvent(adapter.context, adapter.getSaleEventName());
        TaskController event = new TaskController(adapter.context, "task_product_detail");
        event.setUrl(task.getGoodsInfo().getProductDetailUrl());
        CenterBus.getInstance().post(event);
    }
}

/*
 * Toggles a task's collected state on tap by asking TaskHelper.collectTask for the opposite of
 * task.isCollectStatus(), with this listener's toString() and the task code. The outcome goes to a
 * CollectResultCallback that updates the task and this TextView.
 */
package app.branovio;

import android.view.View;
import android.widget.TextView;

import app.task.TaskHelper;

import com.dalsaza.whds.entity.ArtTask;

class CollectClickListener implements View.OnClickListener {
    final TaskListAdapter adapter;
    final ArtTask task;
    final TextView view;

    CollectClickListener(TaskListAdapter adapter, ArtTask task, TextView view) {
        this.adapter = adapter;
        this.task = task;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        TaskHelper.collectTask(adapter.context, toString(), task.getTaskCode(), !task.isCollectStatus(), new CollectResultCallback(this));
    }
}

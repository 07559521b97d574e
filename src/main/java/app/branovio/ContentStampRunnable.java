/*
 * Shows or hides a stamp overlay on a task list row; it is posted so it runs after layout, when
 * the row's root view has a measured height. An ended task gets one stamp image, and a task with
 * the content type code and the checked apply-end flag gets another. Any other task has the
 * overlay hidden.
 */
package app.branovio;

import android.view.View;
import android.widget.RelativeLayout;

import app.task.TaskHelper;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.ArtTask;

class ContentStampRunnable implements Runnable {
    final TaskListAdapter adapter;
    final ArtTask task;
    final BaseViewHolder holder;
    final View view;

    ContentStampRunnable(TaskListAdapter adapter, ArtTask task, BaseViewHolder holder, View view) {
        this.adapter = adapter;
        this.task = task;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        // Checked first, so an ended content task shows the ended stamp even when its apply-end
        // flag also matches.
        if (TaskHelper.isTaskEnded(task.getStatus())) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    holder.getView(R.id.rl_rootview).getHeight() - DensityUtils.dipToPx(adapter.context, 8.0F));
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_task_list_stamp).setBackgroundResource(R.drawable.icon_renwujieshu);
        } else if ("dzsd4029100100230001".equals(task.getTaskType()) && "dzsd4029100100260002".equals(task.getApplyEndFlag())) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    holder.getView(R.id.rl_rootview).getHeight() - DensityUtils.dipToPx(adapter.context, 8.0F));
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_task_list_stamp).setBackgroundResource(R.drawable.icon_baomingjiezhi);
        } else {
            // Hiding is needed because rows are reused and may still show a stamp from an earlier
            // task.
            view.setVisibility(View.GONE);
        }
    }
}

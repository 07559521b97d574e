/*
 * Shows or hides the end-of-task stamp overlay on a home task row. HomeTaskAdapter posts one
 * instance per bind with the task, holder and overlay view. run() then sizes the overlay from the
 * row root's height minus the adapter's shared stampOffset, and either shows one of two stamp
 * images or hides the overlay.
 */
package app.branovio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.task.TaskHelper;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.ArtTask;

class ApplyEndStampRunnable implements Runnable {
    final HomeTaskAdapter adapter;
    final ArtTask task;
    final BaseViewHolder holder;
    final View view;

    ApplyEndStampRunnable(HomeTaskAdapter adapter, ArtTask task, BaseViewHolder holder, View view) {
        this.adapter = adapter;
        this.task = task;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        //任务结束或报名截止时显示图章
        if (TaskHelper.isTaskEnded(task.getStatus())) {
            // The overlay height is the root height less the offset. For example, a 300px root and
            // a stampOffset of 3 give 297px, and an offset of 0 covers the full height.
            int top = holder.getView(R.id.rl_rootview).getHeight() - adapter.stampOffset;

            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));
            view.setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_task_list_stamp).setBackgroundResource(R.drawable.icon_renwujieshu);
        } else if ("dzsd4029100100230001".equals(task.getTaskType())
                && "dzsd4029100100260002".equals(task.getApplyEndFlag())) {
            int top = holder.getView(R.id.rl_rootview).getHeight() - adapter.stampOffset;

            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));
            view.setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_task_list_stamp).setBackgroundResource(R.drawable.icon_baomingjiezhi);
        } else {
            // Hiding here resets a recycled row that showed a stamp for an earlier task.
            view.setVisibility(View.GONE);
        }
    }
}

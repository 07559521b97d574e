/*
 * Binds the footer of each joined-task row on top of the shared task list adapter. bindStatus
 * writes the status text and colour. For content tasks awaiting upload or rejected, it also stores
 * STATE_UPLOAD or STATE_REJECTED in the status view's tag. bindTaskFooter then reads that tag to
 * decide whether the upload button and the rejection reason appear. The tag is the only state
 * passed between the two, so bindStatus must run first on every bind.
 */
package com.dalsaza.whds.model.task.fragments;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.ArtTask;

import java.util.List;

import app.branovio.TaskListAdapter;
import app.task.TaskHelper;

public class JoinTaskAdapter extends TaskListAdapter {
    /**
     * Tag values written by bindStatus and read by bindTaskFooter; a null tag means the row has no
     * upload action.
     */
    public static final int STATE_UPLOAD = 1;
    public static final int STATE_REJECTED = 2;

    public JoinTaskAdapter(Context context, List<ArtTask> data) {
        super(context, data);
        setStampEnabled(false);
    }

    @Override
    protected void bindTaskFooter(BaseViewHolder holder, ArtTask item) {
        TextView tv_tasksfinishedtatus = holder.getView(R.id.tv_jointask_tasksfinishedtatus);
        bindStatus(item, tv_tasksfinishedtatus);

        TextView tvUpdloadBtn = holder.getView(R.id.tv_itemtasklist_collect);
        TextView tvFailedCause = holder.getView(R.id.tv_task_content_failed_cause);

        // Non-null only for a content task that has not ended and whose user status asks for an
        // upload or a re-upload.
        if (tv_tasksfinishedtatus.getTag() != null) {
            tvUpdloadBtn.setVisibility(View.VISIBLE);
            int state = (int) tv_tasksfinishedtatus.getTag();
            // A rejected row with an empty reason falls through to the last branch, so its cause
            // line is hidden.
            if (state == STATE_REJECTED && !TextUtils.isEmpty(item.getApprovalReson())) {
                tvFailedCause.setVisibility(View.VISIBLE);
                SpanTextBuilder.create().
                        append("拒绝理由: ", 14, ContextCompat.getColor(tvFailedCause.getContext(), R.color.color_standard_3)).
                        append(item.getApprovalReson(), 14, ContextCompat.getColor(tvFailedCause.getContext(), R.color.color_standard_2)).
                        into(tvFailedCause);
                tvUpdloadBtn.setText("重新上传");
            } else if (state == STATE_UPLOAD) {
                tvUpdloadBtn.setText("上传内容");
                tvFailedCause.setVisibility(View.GONE);
            } else {
                tvFailedCause.setVisibility(View.GONE);
            }

            //上传按钮固定宽度并靠右显示
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dipToPx(tvUpdloadBtn.getContext(), 130.0F), ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvUpdloadBtn.setGravity(Gravity.CENTER);
            tvUpdloadBtn.setLayoutParams(params);
            tvUpdloadBtn.setBackgroundColor(ContextCompat.getColor(tvUpdloadBtn.getContext(), R.color.color_standard_19));

            // The button's click goes to the adapter's child-click listener with this row's position.
            holder.setOnClickListener(R.id.tv_itemtasklist_collect, new BaseQuickAdapter.NoOpClickListener());
        } else {
            // Both views are hidden explicitly because rows are reused and may have shown them for
            // an earlier task.
            tvUpdloadBtn.setVisibility(View.GONE);
            tvFailedCause.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定状态
     */
    private void bindStatus(ArtTask data, TextView joinTaskStatus) {
        // Cleared first because the view is reused across rows; a stale upload tag would otherwise
        // show the button on a row with no upload action.
        joinTaskStatus.setTag(null);
        // Restored because the sales branch may have hidden this view on an earlier bind.
        joinTaskStatus.setVisibility(View.VISIBLE);

        boolean isContentTask = "dzsd4029100100230001".equals(data.getTaskType());

        // The ended check comes before the type check, so an ended content task never gets an
        // upload tag.
        if (TaskHelper.isTaskEnded(data.getStatus())) {
            joinTaskStatus.setText("已结束");
            //参与的任务如果已结束 无论是销售任务还是内容任务均 显示为 已结束
            joinTaskStatus.setTextColor(ContextCompat.getColor(joinTaskStatus.getContext(), R.color.color_standard_1));
        } else if (isContentTask) {
            joinTaskStatus.setTag(null);
            // Each user status code compared here maps to one string resource. Only the
            // awaiting-upload and re-upload cases set a tag, and they use color_standard_5 instead
            // of color_standard_1.
            if ("dzsd4029100100250002".equals(data.getUserStatus())) {
                joinTaskStatus.setText(joinTaskStatus.getResources().getString(R.string.task_daishenhezizhi));
                joinTaskStatus.setTextColor(ContextCompat.getColor(joinTaskStatus.getContext(), R.color.color_standard_1));
            } else if ("dzsd4029100100250003".equals(data.getUserStatus())) {
                joinTaskStatus.setText(joinTaskStatus.getResources().getString(R.string.task_zizhiweitongguo));
                joinTaskStatus.setTextColor(ContextCompat.getColor(joinTaskStatus.getContext(), R.color.color_standard_1));
            } else if ("dzsd4029100100250004".equals(data.getUserStatus())) {
                joinTaskStatus.setText(joinTaskStatus.getResources().getString(R.string.task_daishangchuanneirong));
                joinTaskStatus.setTextColor(ContextCompat.getColor(joinTaskStatus.getContext(), R.color.color_standard_5));
                joinTaskStatus.setTag(STATE_UPLOAD);
            } else if ("dzsd4029100100250005".equals(data.getUserStatus())) {
                joinTaskStatus.setText(joinTaskStatus.getResources().getString(R.string.task_daishenheneirong));
                joinTaskStatus.setTextColor(ContextCompat.getColor(joinTaskStatus.getContext(), R.color.color_standard_1));
            } else if ("dzsd4029100100250007".equals(data.getUserStatus())) {
                joinTaskStatus.setText(joinTaskStatus.getResources().getString(R.string.task_yiwancheng));
                joinTaskStatus.setTextColor(ContextCompat.getColor(joinTaskStatus.getContext(), R.color.color_standard_1));
            } else if ("dzsd4029100100250006".equals(data.getUserStatus())) {
                joinTaskStatus.setText(joinTaskStatus.getResources().getString(R.string.task_daichongxinshangchuan));
                joinTaskStatus.setTextColor(ContextCompat.getColor(joinTaskStatus.getContext(), R.color.color_standard_5));
                joinTaskStatus.setTag(STATE_REJECTED);
            }
        } else {
            // A sales task shows the accepted label only for this code and hides the status for
            // any other code.
            if ("dzsd4029100100250004".equals(data.getUserStatus())) {
                joinTaskStatus.setText("已接单");
                joinTaskStatus.setTextColor(ContextCompat.getColor(joinTaskStatus.getContext(), R.color.color_standard_5));
            } else {
                joinTaskStatus.setVisibility(View.GONE);
            }
        }
    }


}

/*
 * Configures the shared task list for task type "2": it sets its own title icon, requests that
 * type, and returns its own tracking event IDs.
 */
package com.dalsaza.whds.model.task.fragments;

import com.dalsaza.whds.R;
import com.dalsaza.whds.entity.request.TaskHomePageRequestEntity;

/**
 * 任务－销售
 */
public class SaleTaskFragment extends BaseTaskFragment {

    @Override
    public void initView() {
        // The base setup runs first, so the title icon is set once the list is built.
        super.initView();
        mIvTitleIcon.setImageResource(R.drawable.bg_title_xiaoshou);
    }

    @Override
    public TaskHomePageRequestEntity createRequestEntity() {
        TaskHomePageRequestEntity requestEntity = new TaskHomePageRequestEntity();
        // Only taskType differs from ContentTaskFragment. Sort and paging defaults come from
        // BaseTaskFragment.initView.
        requestEntity.taskType = "2";
        return requestEntity;
    }

    @Override
    protected String getPageEventId() {
        return "125000";
    }

    @Override
    protected String getItemEventId() {
        return "1250005";
    }

    @Override
    protected String getSortCoinsEventId() {
        return "1250006";
    }

    @Override
    protected String getSortTimeEventId() {
        return "1250007";
    }

    @Override
    protected String getRefreshEventId() {
        return "1250009";
    }

    @Override
    protected String getLoadMoreEventId() {
        return "1250008";
    }
}

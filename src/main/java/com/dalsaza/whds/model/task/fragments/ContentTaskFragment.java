/*
 * Configures the shared task list for task type "1": it sets its own title icon, requests that
 * type, and returns its own tracking event IDs.
 */
package com.dalsaza.whds.model.task.fragments;

import com.dalsaza.whds.R;
import com.dalsaza.whds.entity.request.TaskHomePageRequestEntity;

/**
 * 任务－内容创作
 */
public class ContentTaskFragment extends BaseTaskFragment {

    @Override
    public void initView() {
        // The base setup runs first, then the title icon is swapped.
        super.initView();
        mIvTitleIcon.setImageResource(R.drawable.bg_title_neirong);
    }

    @Override
    public TaskHomePageRequestEntity createRequestEntity() {
        TaskHomePageRequestEntity requestEntity = new TaskHomePageRequestEntity();
        // Only taskType is set here. Sort and paging defaults are filled in by
        // BaseTaskFragment.initView.
        requestEntity.taskType = "1";
        return requestEntity;
    }

    @Override
    protected String getPageEventId() {
        return "126000";
    }

    @Override
    protected String getItemEventId() {
        return "1260005";
    }

    @Override
    protected String getSortCoinsEventId() {
        return "1260006";
    }

    @Override
    protected String getSortTimeEventId() {
        return "1260007";
    }

    @Override
    protected String getRefreshEventId() {
        return "1260009";
    }

    @Override
    protected String getLoadMoreEventId() {
        return "1260008";
    }
}

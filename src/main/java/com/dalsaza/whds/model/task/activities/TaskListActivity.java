/*
 * Shows a paged task list with pull-to-refresh and load-more. One PageOption is shared by all
 * requests, with pageNum 0 meaning the first page: onRefresh resets it and onLoadMoreRequested
 * increments it, and both go through requestData, which builds the request and sends it with this
 * activity as the HTTP callback. The success callback replaces the adapter data on page 0 and
 * appends on later pages, while failed or unsent requests roll pageNum back. A LOGIN_SUCCESS event
 * from the event bus triggers a refresh from page 0.
 */
package com.dalsaza.whds.model.task.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.PageOption;
import com.dalsaza.whds.entity.request.TaskListRequestEntity;
import com.dalsaza.whds.entity.response.ArtGetTaskListResult;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import app.branovio.TaskListAdapter;
import pay.EventSubscriber;

/**
 * 任务列表
 */
public class TaskListActivity extends BaseActivity implements EventSubscriber, BaseQuickAdapter.OnLoadMoreListener, RefreshLay.OnRefreshListener {
    @Bind(R.id.srl_task_list_refresh)
    RefreshLay mRefreshLay;
    @Bind(R.id.rl_task_list_main)
    RecyclerView mRecyclerView;
    /**
     * Created in initView with an empty list. requestData, the HTTP callbacks and onDestroy all
     * read it, so they depend on initView having run first.
     */
    private TaskListAdapter adapter;
    /**
     * The same object is put on every request entity, so its pageNum at send time decides which
     * page is fetched.
     */
    private PageOption pageOption = new PageOption();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_task_list);
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy, and is what lets onEventReceived get
        // LOGIN_SUCCESS.
        EventBusHelper.register(this);
        setBackTitle("任务");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);

        // Starts empty; rows arrive only through setNewData or notifyDataChangedAfterLoadMore in
        // the success callback.
        adapter = new TaskListAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void bindListeners() {
        // Refresh listener is attached only after the adapter exists, because a pull calls requestData(),
        // which reads the adapter.
        mRefreshLay.setRefreshListener(this);
    }

    @Override
    public void requestData() {
        if (checkNetwork()) {
            TaskListRequestEntity requestEntity = new TaskListRequestEntity();
            requestEntity.pageOption = pageOption;
            // The product_code extra selects the mode. Without it, the request uses selectType 1
            // and one set of tracking names. With it, the request uses selectType 2, filters by
            // that code, and uses the other set.
            String code = getIntent().getStringExtra("product_code");
            if (TextUtils.isEmpty(code)) {
                enableTrackingWithName("120");
                adapter.setItemEventName("1220001");
                adapter.setSaleEventName("1220003");
                adapter.setCollectEventName("1220002");
                requestEntity.selectType = "1";
            } else {
                enableTrackingWithName("116");
                adapter.setItemEventName("1160001");
                adapter.setSaleEventName("1160002");
                adapter.setCollectEventName("1160003");
                requestEntity.selectType = "2";
                requestEntity.screeningConditions = code;
            }
            // Results come back to this activity's onHttpRequest callbacks under its request tag.
            RequestUtils.taskList(getRequestTag(), requestEntity, this);
        } else {
            mRefreshLay.finishRefresh();
            // A load-more that sent nothing goes back to the page it came from.
            if (pageOption.pageNum > 0) {
                pageOption.pageNum--;
            }
            // The no-network view appears only when nothing is listed, so a refresh without
            // network keeps an existing list on screen.
            if (adapter.getData().size() == 0) {
                showNoNetworkView(true);
            }
        }
    }

    @Override
    public void onHttpRequestBegin(String method) {
        showLoading(true);
    }

    @Override
    public void onHttpRequestSuccess(String method, HttpContext httpContext) {
        ArtGetTaskListResult responseEntity = (ArtGetTaskListResult) httpContext.getResponseObject();
        // Only status 1 is handled; any other status leaves the current list as it is, and a
        // load-more goes back to the page it came from.
        if (responseEntity != null && responseEntity.status == 1) {
            hideExceptionView();
            // Page 0 is a refresh or first load. An empty result shows the no-data text; otherwise
            // the list is replaced and load-more is opened only if the server reports more pages.
            if (pageOption.pageNum == 0) {
                if (responseEntity.artTaskInfo.size() == 0) {
                    showTextException("暂无数据");
                } else {
                    adapter.setNewData(responseEntity.artTaskInfo);
                    adapter.openLoadMore(responseEntity.pageResults.isMore);
                }

            } else {
                // Later pages are appended, and isMore decides whether load-more stays open.
                adapter.notifyDataChangedAfterLoadMore(responseEntity.artTaskInfo, responseEntity.pageResults.isMore);
            }
        } else if (pageOption.pageNum > 0) {
            pageOption.pageNum--;
        }
    }

    @Override
    public void onHttpRequestFailed(String method, HttpContext httpContext, Throwable throwable) {
        // The error view with its retry click appears only over an empty list. The retry calls
        // onRefresh, so it starts again from page 0.
        if (adapter.getData().size() == 0) {
            showExceptionView(R.drawable.icon_nonet, getString(R.string.string_netconnect_timeout), new TaskListRefreshClickListener(this));
        }
        // The failed page is asked for again by the next load-more.
        if (pageOption.pageNum > 0) {
            pageOption.pageNum--;
        }
    }

    @Override
    public void onHttpRequestComplete(String method, HttpContext httpContext) {
        // Clears the refresh spinner and the loading view shown in onHttpRequestBegin.
        mRefreshLay.finishRefresh();
        dismissLoading();
    }

    @Override
    public void initOthers() {
    }

    @Override
    public void onViewClick(int viewId) {
    }

    @Override
    public void onRefresh() {
        EventTracker.onEvent(getActivity(), "1160004");
        // Resetting to 0 makes the success path replace the list instead of appending to it.
        pageOption.pageNum = 0;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        EventTracker.onEvent(getActivity(), "1160005");
        // Advances to the next page before requesting, e.g. pageNum 2 fetches the third page; a
        // request that fails or is not sent steps it back.
        pageOption.pageNum++;
        requestData();
    }

    @Subscribe
    @Override
    public void onEventReceived(OttoEventEntity entity) {
        // Only LOGIN_SUCCESS is acted on; other event types are ignored.
        if (entity.getType() == OttoEventType.LOGIN_SUCCESS) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters both this activity and the adapter from their buses before the base teardown
        // runs.
        EventBusHelper.unregister(this);
        adapter.unregisterBus();
        super.onDestroy();
    }
}

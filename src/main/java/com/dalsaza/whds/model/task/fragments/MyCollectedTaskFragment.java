/*
 * Shows the user's collected tasks as a paged list with pull-to-refresh and load-more. initView
 * registers on the event bus and loads page 0 at once, and a login-success event reloads it. One
 * PageOption object is the page cursor. Refresh sets it to 0, load-more adds one, and an offline
 * call, a failed request or a non-1 status takes one back. onDestroy unregisters the fragment and
 * the adapter from the bus.
 */
package com.dalsaza.whds.model.task.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.branovio.TaskListAdapter;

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
import com.dalsaza.whds.entity.request.OnlyPageRequestEntity;
import com.dalsaza.whds.entity.response.ArtGetCollecteTaskListResult;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import pay.EventSubscriber;

import java.util.ArrayList;

public class MyCollectedTaskFragment extends BaseFragment implements EventSubscriber,
        BaseQuickAdapter.OnLoadMoreListener, RefreshLay.OnRefreshListener{
    @Bind(R.id.tv_fragmentcollectedtask_mainview)
    RecyclerView mMainView;
    @Bind(R.id.rl_fragmentcollectedtask_refreshlay)
    RefreshLay mRefreshLay;
    private TaskListAdapter adapter;
    /**
     * This same object is put into every request, so each request carries the current pageNum.
     */
    private PageOption pageOption = new PageOption();

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.fragment_mycollectedtask);
    }

    @Override
    public void initView() {
        // Registering here lets onEventReceived get the login event. onDestroy balances it.
        EventBusHelper.register(this);
        //统计-页面
        setPageId("122");
        initLoadingView();
        adapter = new TaskListAdapter(getContext(), new ArrayList<>());
        adapter.setCollectEventName("1230005");
        mMainView.setAdapter(adapter);
        mMainView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMainView.setHasFixedSize(true);
        // This fragment loads its first page itself, as soon as its views are ready.
        onRefresh();
    }

    @Override
    public void bindListeners() {
        // This runs after initView, which creates the adapter.
        adapter.setOnLoadMoreListener(this);
        mRefreshLay.setRefreshListener(this);
    }

    @Override
    public void requestData() {
        if (isNetworkAvailable()) {
            OnlyPageRequestEntity requestEntity = new OnlyPageRequestEntity();
            requestEntity.pageOption = pageOption;
            RequestUtils.taskCollected(getRequestTag(), requestEntity, this);
        } else {
            mRefreshLay.finishRefresh();
            // The no-network view replaces the screen only when there is nothing to show. Existing
            // rows stay visible.
            if (adapter.getData().size() == 0) {
                showNoNetworkView(true);
            }
            // A load-more that sent nothing goes back to the page it came from.
            if (pageOption.pageNum > 0) {
                pageOption.pageNum--;
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onViewClick(int v) {

    }

    @Override
    public void onHttpRequestBegin(String url) {
        // Unlike the home list, loading is shown for every page, load-more included.
        showLoading(true);
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContext) {
        ArtGetCollecteTaskListResult response = (ArtGetCollecteTaskListResult) httpContext.getResponseObject();
        // A null reply or any status other than 1 keeps the current list.
        if(response != null && response.status == 1) {
            showContent();
            if (pageOption.pageNum == 0) {
                // When page 0 is empty, load-more is never opened, so no further page is asked
                // for.
                if(response.collecteTaskList.size() == 0) {
                    showEmptyView("您还没有收藏任何任务", R.drawable.bg_wushoucangrenwu);
                } else {
                    adapter.setNewData(response.collecteTaskList);
                    adapter.openLoadMore(response.pageResults.isMore);
                }
            } else {
                // Later pages are appended, and isMore decides whether load-more stays on.
                adapter.notifyDataChangedAfterLoadMore(response.collecteTaskList, response.pageResults.isMore);
            }
        } else if (pageOption.pageNum > 0) {
            pageOption.pageNum--;
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable error) {
        // The error view appears only over an empty list. Otherwise the failure is silent apart
        // from the page step-back.
        if (adapter.getData().size() == 0) {
            showErrorView(R.drawable.icon_nonet, getString(R.string.string_netconnect_timeout), new CollectedRefreshClickListener(this));
        }
        if (pageOption.pageNum > 0) {
            pageOption.pageNum--;
        }
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext httpContext) {
        dismissLoading();
        mRefreshLay.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        pageOption.pageNum++;
        requestData();
    }

    @Override
    public void onRefresh() {
        //埋点-刷新
        EventTracker.onEvent(getContext(), "1230007");
        pageOption.pageNum = 0;
        requestData();
    }

    @Override
    @Subscribe
    public void onEventReceived(OttoEventEntity event) {
        // After a login, the list is reloaded from page 0 for the new user.
        if(event.getType() == OttoEventType.LOGIN_SUCCESS) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        // The adapter has its own bus registration, released here with the fragment's.
        adapter.unregisterBus();
        super.onDestroy();
    }
}

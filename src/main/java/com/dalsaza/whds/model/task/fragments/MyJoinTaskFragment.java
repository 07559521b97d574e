/*
 * Shows the tasks the user has joined as a paged list with pull-to-refresh, load-more and item and
 * child-view clicks. The page cursor is one PageOption object, reset by refresh, raised by
 * load-more, and stepped back when a request is not sent, fails or returns a status other than 1.
 * initView registers on the event bus, and onDestroy unregisters. An upload-success event edits
 * the item at selectedPosition in place instead of reloading the list. Unlike the collected list,
 * initView does not start a request itself.
 */
package com.dalsaza.whds.model.task.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.PageOption;
import com.dalsaza.whds.entity.request.OnlyPageRequestEntity;
import com.dalsaza.whds.entity.response.ArtParticipationTaskResult;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import pay.EventSubscriber;

import java.util.ArrayList;

public class MyJoinTaskFragment extends BaseFragment implements EventSubscriber,BaseQuickAdapter.OnLoadMoreListener, RefreshLay.OnRefreshListener {
    @Bind(R.id.tv_fragmentjointask_mainview)
    RecyclerView mMainView;
    @Bind(R.id.rl_fragmentjointask_refreshlay)
    RefreshLay mRefreshLay;
    /**
     * Package-visible so the click listeners given this fragment can reach it.
     */
    JoinTaskAdapter adapter;
    private PageOption pageOption = new PageOption();

    /**
     * The row that onEventReceived edits. It must be a valid index into the adapter data when an
     * upload-success event arrives, or the lookup throws.
     */
    int selectedPosition;

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.fragment_jointask);
    }

    @Override
    public void initView() {
        //统计-页面
        setPageId("121");
        EventBusHelper.register(this);
        initLoadingView();
        adapter = new JoinTaskAdapter(getContext(), new ArrayList<ArtTask>());
        // The item event name is handed to the adapter, which records it.
        adapter.setItemEventName("1230002");
        mMainView.setAdapter(adapter);
        mMainView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMainView.setHasFixedSize(true);
    }

    @Override
    public void bindListeners() {
        adapter.setOnLoadMoreListener(this);
        mRefreshLay.setRefreshListener(this);
        // Both click listeners take the fragment itself, so they can use its fields.
        adapter.setOnItemClickListener(new JoinTaskItemClickListener(this));
        adapter.setOnItemChildClickListener(new JoinTaskChildClickListener(this));
    }

    @Override
    public void requestData() {
        if(isNetworkAvailable()) {
            OnlyPageRequestEntity requestEntity = new OnlyPageRequestEntity();
            // The shared PageOption is put into the request, so it carries the current page.
            requestEntity.pageOption = pageOption;
            RequestUtils.taskParticipation(getRequestTag(), requestEntity, this);
        } else {
            mRefreshLay.finishRefresh();
            // The no-network view is shown only when there are no rows yet.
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
    public void onHttpRequestBegin(String url) {
        // Loading is shown for every page, load-more included.
        showLoading(true);
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContext) {
        ArtParticipationTaskResult response = (ArtParticipationTaskResult) httpContext.getResponseObject();
        if(response != null && response.status == 1) {
            showContent();
            if (pageOption.pageNum == 0) {
                // An empty first page shows the empty view and leaves load-more closed.
                if(response.artTasks.size() == 0) {
                    showEmptyView("您还没有参与任何任务", R.drawable.bg_wucanyurenwu);
                } else {
                    adapter.setNewData(response.artTasks);
                    adapter.openLoadMore(response.pageResults.isMore);
                }
            } else {
                adapter.notifyDataChangedAfterLoadMore(response.artTasks, response.pageResults.isMore);
            }
        } else if (pageOption.pageNum > 0) {
            pageOption.pageNum--;
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable error) {
        // The retry screen appears only over an empty list. With rows shown, the failure is
        // silent.
        if (adapter.getData().size() == 0) {
            showErrorView(R.drawable.icon_nonet, getString(R.string.string_netconnect_timeout), new JoinRefreshClickListener(this));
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
    public void onRetry() {

    }

    @Override
    public void onViewClick(int v) {

    }

    @Override
    public void onRefresh() {
        //埋点-刷新
        EventTracker.onEvent(getContext(), "1230006");
        pageOption.pageNum = 0;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and the offline and failure paths step it back.
        pageOption.pageNum++;
        requestData();
    }

    @Override
    @Subscribe
    public void onEventReceived(OttoEventEntity event) {
        // Only upload success is handled. The item's status is set to a fixed code and its
        // approval reason is cleared locally, with no new request.
        if(event.getType() == OttoEventType.UPLOAD_CONTENT_SUCCESS){
            ((ArtTask)adapter.getData().get(selectedPosition)).setUserStatus("dzsd4029100100250005");
            ((ArtTask)adapter.getData().get(selectedPosition)).setApprovalReson("");
            // A full data-set refresh redraws the edited row.
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onDestroy() {
        // The bus registration from initView is released here.
        super.onDestroy();
        EventBusHelper.unregister(this);
    }


}

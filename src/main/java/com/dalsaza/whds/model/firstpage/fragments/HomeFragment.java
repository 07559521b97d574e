/*
 * Shows a paged list of home posts from a single endpoint, with pull-to-refresh, load-more, and a
 * tap that opens a post's detail through CenterBus. pageOption is the state every callback shares:
 * onRefresh sets it to page 0, onLoadMore advances it, and a load-more that fails or cannot be
 * sent steps it back. On page 0 a result replaces the list, and the empty, no-network or error
 * views may appear. On later pages results are appended and failures show only a toast.
 */
package com.dalsaza.whds.model.firstpage.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import discover.HomeAdapter;

import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DeviceUtils;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.ScrollingPauseLoadImageRecyclerView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.entity.ArtHomeContent;
import com.dalsaza.whds.entity.PageOption;
import com.dalsaza.whds.entity.request.HomeListRequestEntity;
import com.dalsaza.whds.entity.response.HomeListResponseEntity;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.net.http.HttpContext;

import java.util.List;

public class HomeFragment extends BaseFragment implements RefreshLay.OnRefreshListener, BaseItemAdapter.CommentListener, BaseItemAdapter.ItemClickListener {
    /**
     * Created in initView and sent with each request; its pageNum decides both which page the
     * server returns and whether the result replaces or extends the list.
     */
    private PageOption pageOption;
    private HomeAdapter adapter;
    @Bind(R.id.rl_homefragment_main)
    ScrollingPauseLoadImageRecyclerView rlHomefragmentMain;
    @Bind(R.id.srl_homefragment_refresh)
    RefreshLay srlHomefragmentRefresh;
    /**
     * Set by onRefresh and cleared when any request completes; it keeps the full-screen loading
     * view away during a pull-to-refresh.
     */
    private boolean refreshing = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.home_fragment_vu);
    }

    @Override
    public void initView() {
        setPageId("101");
        pageOption = new PageOption();
        adapter = new HomeAdapter(getContext());
        rlHomefragmentMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rlHomefragmentMain.setHasFixedSize(true);
        rlHomefragmentMain.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        srlHomefragmentRefresh.setRefreshListener(this);
        adapter.setItemClickListener(this);
    }

    @Override
    public void requestData() {
        if (isNetworkAvailable()) {
            HomeListRequestEntity homeListRequestEntity = new HomeListRequestEntity();
            homeListRequestEntity.pageOption = pageOption;
            homeListRequestEntity.deviceScreenWidth = DeviceUtils.getScreenWidth(getContext());
            RequestUtils.getHomePageInfo(getRequestTag(), homeListRequestEntity, this);
        } else {
            // Offline nothing is sent, so the refresh indicator is stopped here; the no-network
            // view replaces the list only when it is empty.
            srlHomefragmentRefresh.finishRefresh();
            if (adapter.getData().size() == 0) {
                showNoNetworkView(true);
            }
            // A load-more that sent nothing asks the same page next time.
            if (pageOption.pageNum > 0) {
                pageOption.pageNum--;
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onViewClick(int i) {

    }

    private void showHomeContent(List<ArtHomeContent> artHomeContentList) {
        // A null or empty page is ignored, so an empty later page leaves the rows untouched.
        if (artHomeContentList != null && artHomeContentList.size() > 0) {
            dismissLoading();
            // Page 0 replaces the rows and later pages append; for example, after onLoadMore moves
            // to page 1, the new posts go below the first page.
            if (pageOption.pageNum == 0)
                adapter.setData(artHomeContentList);
            else
                adapter.addData(artHomeContentList);
        }
    }

    @Override
    public void onRefresh() {
        EventTracker.onEvent(getContext(), "1010002");
        refreshing = true;
        // Resetting to page 0 makes the next success replace the rows rather than append to them.
        pageOption.pageNum = 0;
        requestData();
    }

    /**
     * The page is incremented before requestData, which sends the current pageOption; a load-more
     * that fails or sends nothing steps it back.
     */
    @Override
    public void onLoadMore() {
        EventTracker.onEvent(getContext(), "1010001");
        pageOption.pageNum++;
        requestData();
    }

    @Override
    public void onItemClick(View view, Object data) {
        // Items are cast to ArtHomeContent, and the post ID from the simple detail is sent with
        // the open_post_detail action to whatever handles it on CenterBus.
        ArtHomeContent artHomeContent = (ArtHomeContent) data;
        EventTracker.onEvent(getContext(), "1010003");
        CenterBus.getInstance().post(new PostActionEvent(getContext(), "open_post_detail")
                .setPostId(artHomeContent.postSimpleDetail.postID));
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContext) {
        super.onHttpRequestSuccess(url, httpContext);
        // Only one request is made here, so the URL is not checked and the result is cast straight
        // to the home list type.
        HomeListResponseEntity homeListResponseEntity = (HomeListResponseEntity) httpContext.getResponseObject();
        if (homeListResponseEntity.status == 1) {
            if (pageOption.pageNum == 0) {//表示为第一页
                // An empty first page shows the empty view instead of rows and leaves the
                // load-more state unchanged.
                if (homeListResponseEntity.homeContent == null || homeListResponseEntity.homeContent.size() == 0) {
                    showEmptyView("暂无数据~");
                } else {
                    showHomeContent(homeListResponseEntity.homeContent);
                    // While more pages remain, load-more is shown and the adapter is attached to
                    // the list with this fragment again for each such page.
                    if (homeListResponseEntity.pageResults.isMore) {
                        adapter.showLoadMore();
                        adapter.attachTo(rlHomefragmentMain, this);
                    } else {
                        adapter.hideLoadMore();
                    }
                }
            } else {
                showHomeContent(homeListResponseEntity.homeContent);
                if (homeListResponseEntity.pageResults.isMore) {
                    adapter.showLoadMore();
                    adapter.attachTo(rlHomefragmentMain, this);
                } else {
                    adapter.hideLoadMore();
                }
            }
        } else {
            //如果请求逻辑错误，要显示空页面
            if (adapter.getData().size() == 0) {
                // A status other than 1 keeps the rows already shown and shows the empty view only
                // when there are none.
                showEmptyView("暂无数据~");
            }
        }
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext httpContext) {
        super.onHttpRequestComplete(url, httpContext);
        // The field is null after unbind, so a request that finishes after the view is gone skips
        // the indicator.
        if (srlHomefragmentRefresh != null) {
            srlHomefragmentRefresh.finishRefresh();
        }
        // The refreshing flag and the loading view are reset on every completion, whatever the
        // page or the outcome.
        refreshing = false;
        dismissLoading();
    }

    @Override
    public void onHttpRequestBegin(String url) {
        super.onHttpRequestBegin(url);
        // Only a first page that is not a pull-to-refresh shows the loading view; load-more pages
        // and refreshes rely on their own indicators.
        if (pageOption.pageNum == 0 && !refreshing) {
            showLoading(true);
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable throwable) {
        super.onHttpRequestFailed(url, httpContext, throwable);
        if (isAdded()) {
            // The error view with retry replaces only an empty first page; otherwise, as with a
            // failing page-2 load, the rows stay and a timeout toast is shown.
            if (pageOption.pageNum == 0 && adapter.getData().size() == 0) {
                showErrorView(R.drawable.icon_nonet, getString(R.string.string_netconnect_timeout), new HomeRetryListener(this));
            } else {
                ToastUtils.show(getContext(), getString(R.string.string_netconnect_timeout));
            }
        }
        // A failed load-more asks the same page next time.
        if (pageOption.pageNum > 0) {
            pageOption.pageNum--;
        }
    }
}

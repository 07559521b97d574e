/*
 * Shows a paged list of discover posts for one category, with pull-to-refresh and load-more. The
 * category comes from the "discover_top_tag" argument and is sent as lableID. While firstLoad is
 * true, loadData sends nothing, so the call from requestData is a no-op and the first real request
 * starts in onFirstVisible. The requestEntity's pageNum is the shared page cursor: page 0 replaces
 * the list, later pages append, and a failed or unsent load-more steps it back. The refreshing
 * flag marks a pull-to-refresh so that its first-page request does not show the full-screen
 * loading view.
 */
package com.dalsaza.whds.model.discover.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import app.discover.DiscoverRecommendPostAdapter;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DeviceUtils;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.ArtPostTypeInfo;
import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.request.RecommendPostRequestEntity;
import com.dalsaza.whds.entity.response.ArtGetPostListOfDiscoverResult;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.net.http.HttpContext;

import java.util.List;

public class ItemCategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnLoadMoreListener {

    @Bind(R.id.rl_discover_category_item)
    RecyclerView mRvCategoryItem;
    @Bind(R.id.srl_recommend_refresh)
    SwipeRefreshLayout mMainRefreshView;

    private DiscoverRecommendPostAdapter adapter;
    private RecommendPostRequestEntity requestEntity;
    //保证viewpager 预加载的时候不请求
    private boolean firstLoad = true;
    /**
     * Set by pull-to-refresh so its first-page request skips the full-screen loading view.
     */
    private boolean refreshing = false;

    @Override
    protected void onFirstVisible() {
        // firstLoad is cleared before loadData is called, because loadData only sends a request
        // once the flag is false.
        if (firstLoad) {
            firstLoad = false;
            loadData();
        }
    }

    @Override
    public void setLayout() {
        initLoadingView();
        setContentLayout(R.layout.fragment_cate_item);
        adapter = new DiscoverRecommendPostAdapter(getContext());
        mRvCategoryItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCategoryItem.setHasFixedSize(true);
        mRvCategoryItem.setAdapter(adapter);

    }

    @Override
    public void initView() {
        requestEntity = new RecommendPostRequestEntity();
        // The screen width is set once here and kept for every later request.
        requestEntity.deviceScreenWidth = DeviceUtils.getScreenWidth(getContext());
        mMainRefreshView.setOnRefreshListener(this);
    }

    @Override
    public void bindListeners() {
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void requestData() {
        loadData();
    }

    public void loadData() {
        if (isNetworkAvailable()) {
            if (!firstLoad) {
                // The arguments are read on each load. If the key is absent, lableID keeps
                // whatever value it already had.
                if(getArguments().getSerializable("discover_top_tag") != null){
                    ArtPostTypeInfo info = (ArtPostTypeInfo) getArguments().getSerializable("discover_top_tag");
                    requestEntity.lableID = info.postTypeID;
                }
                // Only lableID distinguishes one category page's request from another, since tab
                // "0" and selectType 1 are the same for all pages.
                requestEntity.selectType = 1;
                requestEntity.tabID = "0";
                RequestUtils.getPostListOfDiscover(getRequestTag(), requestEntity, this);
            }
        } else {
            // Offline, the no-network view replaces the list only when nothing is on screen yet.
            mMainRefreshView.setRefreshing(false);
            if (adapter.getData().size() == 0) {

                showNoNetworkView(true);
            }
            // A load-more that sent nothing asks the same page next time.
            if (requestEntity.pageOption.pageNum > 0) {
                requestEntity.pageOption.pageNum--;
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onViewClick(int position) {
    }

    @Override
    public void onHttpRequestBegin(String url) {
        super.onHttpRequestBegin(url);
        // Example: with pageNum 0 and refreshing false, as on first visibility, the loading view
        // is shown. A pull-to-refresh, also at page 0, sets refreshing to true and relies on the
        // spinner instead.
        if (requestEntity.pageOption.pageNum == 0 && !refreshing) {
            showLoading(true);
        }
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContent) {
        super.onHttpRequestSuccess(url, httpContent);
        ArtGetPostListOfDiscoverResult result = (ArtGetPostListOfDiscoverResult) httpContent.getResponseObject();
        if (result.status == 1) {
            showPosts(result.homeContentList);
            adapter.openLoadMore(result.pageResults.isMore);
        }
    }

    /**
     * An empty first page returns early, so showContent is not called and the empty view stays.
     * Every other path ends by showing the list.
     */
    private void showPosts(List<ArtSimplePost> result) {
        if (requestEntity.pageOption.pageNum == 0) {
            if (result.size() == 0) {
                //列表为空
                showEmptyView("暂无数据~");
                return;
            } else {
                adapter.setNewData(result);
            }
        } else {
            adapter.addData(result);
        }
        showContent();
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext httpContent) {
        super.onHttpRequestComplete(url, httpContent);
        dismissLoading();
        mMainRefreshView.setRefreshing(false);
        // Resetting refreshing lets later first-page loads, such as a retry from the error view,
        // show the loading view again.
        refreshing = false;

    }

    @Override
    public void onRefresh() {
        // refreshing is set before loadData so that onHttpRequestBegin sees it for this request.
        refreshing = true;
        requestEntity.pageOption.pageNum = 0;
        loadData();
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable throwable) {
        super.onHttpRequestFailed(url, httpContext, throwable);
        if (isAdded()) {
            // The error view, with a retry on click, is used only for a failed first page with an
            // empty list. Otherwise a toast keeps the current rows visible.
            if (requestEntity.pageOption.pageNum == 0 && adapter.getData().size() == 0) {
                //获取第一页失败 以及 当前列表无数据
                showErrorView(R.drawable.icon_nonet, getString(R.string.string_netconnect_timeout),
                        new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        loadData();
                        showContent();
                    }
                        });
            } else {
                ToastUtils.show(getContext(), getString(R.string.string_netconnect_timeout));
            }
        }
        // A failed load-more asks the same page next time.
        if (requestEntity.pageOption.pageNum > 0) {
            requestEntity.pageOption.pageNum--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A tracking event is recorded before the page cursor moves.
        EventTracker.onEvent(getContext(), "1040001");
        // Example: with pages 0 and 1 loaded, this asks for page 2. If that request fails, pageNum
        // returns to 1, so the next load-more asks for page 2 again.
        requestEntity.pageOption.pageNum++;
        loadData();
    }
}

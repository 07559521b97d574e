/*
 * Shows a paged list of discover posts for tab "1", with pull-to-refresh and load-more. setLayout
 * builds the adapter and recycler view, and initView creates the single request entity whose
 * pageOption.pageNum serves as the shared page cursor. requestData, onRefresh and
 * onLoadMoreRequested all send their request through loadData, so initView must run before any of
 * them. The network callbacks then act on pageNum: page 0 replaces the list and shows the
 * full-screen loading or error view, while later pages append rows, show a toast on failure, and
 * step pageNum back when a load-more fails or cannot be sent.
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
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.request.RecommendPostRequestEntity;
import com.dalsaza.whds.entity.response.ArtGetPostListOfDiscoverResult;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.net.http.HttpContext;

import java.util.List;

/**
 * The fragment is its own refresh and load-more listener, and both callbacks change pageNum before
 * calling loadData.
 */
public class AttentionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnLoadMoreListener {

    @Bind(R.id.rl_discover_attention)
    RecyclerView mRecyclerView;
    @Bind(R.id.srl_recommend_refresh)
    SwipeRefreshLayout mMainRefreshView;

    private DiscoverRecommendPostAdapter adapter;
    /**
     * onHttpRequestBegin, showPosts and onHttpRequestFailed read this entity's pageNum to tell a
     * first-page request from a load-more.
     */
    private RecommendPostRequestEntity requestEntity;

    public static AttentionFragment newInstance(){
        return new AttentionFragment();
    }
    /**
     * Does nothing here, because loading starts from requestData.
     */
    @Override
    protected void onFirstVisible() {
    }

    @Override
    public void setLayout() {
        initLoadingView();
        setContentLayout(R.layout.fragment_discover_attention);
        adapter = new DiscoverRecommendPostAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // Created once, so load-more keeps its pageNum from one call to the next.
        requestEntity = new RecommendPostRequestEntity();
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

    /**
     * Requests whatever page pageNum currently holds. The selector fields are rewritten on every
     * call, so each request asks for selectType 1 and tab "1".
     */
    public void loadData() {
        if (isNetworkAvailable()) {
            requestEntity.selectType        = 1;
            requestEntity.tabID             = "1";
            requestEntity.deviceScreenWidth = DeviceUtils.getScreenWidth(getContext());
            RequestUtils.getPostListOfDiscover(getRequestTag(), requestEntity, this);
        } else {
            // Offline, the refresh spinner is stopped, and the empty view appears only when no
            // rows are shown yet.
            mMainRefreshView.setRefreshing(false);
            if (adapter.getData().size() == 0) {
                showEmptyView("暂无数据~");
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
        // Only page-0 requests show the loading view, and that includes pull-to-refresh. Load-more
        // requests do not.
        if(requestEntity.pageOption.pageNum == 0){
            showLoading(true);
        }
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContent) {
        super.onHttpRequestSuccess(url, httpContent);
        ArtGetPostListOfDiscoverResult result = (ArtGetPostListOfDiscoverResult) httpContent.getResponseObject();
        // A null result or any status other than 1 leaves the list untouched. The loading state
        // still ends in onHttpRequestComplete.
        if(result != null && result.status == 1){
            showPosts(result.homeContentList);
            // After each successful page, the server's isMore flag is passed to the adapter's
            // load-more setting.
            adapter.openLoadMore(result.pageResults.isMore);
        }
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext httpContent) {
        super.onHttpRequestComplete(url, httpContent);
        // Clears both the full-screen loading view and the pull-to-refresh spinner when a request
        // finishes.
        dismissLoading();
        mMainRefreshView.setRefreshing(false);

    }

    /**
     * Page 0 replaces the adapter data, so a refresh drops pages loaded earlier. Any later page is
     * appended: for example, pageNum 2 with 10 posts adds 10 rows after the existing ones. An
     * empty page 0 shows the empty view without calling setNewData.
     */
    private void showPosts(List<ArtSimplePost> result) {
        if(requestEntity.pageOption.pageNum == 0){
            if(result.size() == 0){
                //列表为空
                showEmptyView("暂无数据~");
            }else{
                adapter.setNewData(result);
            }
        }else {
            adapter.addData(result);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the response replace the list instead of appending to it.
        requestEntity.pageOption.pageNum = 0;
        loadData();
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable throwable) {
        super.onHttpRequestFailed(url, httpContext, throwable);
        // getResources needs the fragment to be attached. The pageNum rollback below still runs
        // when it is detached.
        if (isAdded()) {
            // The error view is used only when nothing is on screen. Otherwise a toast is shown,
            // so the rows already loaded stay visible.
            if(requestEntity.pageOption.pageNum == 0 && adapter.getData().size() == 0){
                //获取第一页失败 以及 当前列表无数据
                showErrorView(R.drawable.icon_nonet,getResources().getString(R.string.string_netconnect_timeout),
                        new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        loadData();
                        showContent();
                    }
                 });
            }else{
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
        // Example: after page 0 loads, the first load-more asks for page 1. If that request fails,
        // pageNum drops back to 0, so the next load-more asks for page 1 again.
        requestEntity.pageOption.pageNum++;
        loadData();
    }
}

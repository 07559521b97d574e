/*
 * Screen that lists recommended experts in a three-column grid with pull-to-refresh and load-more.
 * pageOption holds the current page: a refresh sets it to 0, load-more adds 1, and requestData
 * sends it with the request. When a request succeeds, page 0 replaces the adapter's data and later
 * pages are appended. The response's isMore flag then decides whether load-more stays open.
 */
package com.dalsaza.whds.model.discover.activities;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import app.discover.ExpertAdapter;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.PageOption;
import com.dalsaza.whds.entity.request.PostListOfDiscoverRequestEntity;
import com.dalsaza.whds.entity.response.ArtGetExpertListOfDiscoverResult;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

/**
 * 推荐达人
 */
public class RecommendExpertActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnLoadMoreListener {

    @Bind(R.id.rl_discover_recommend_expert)
    RecyclerView mRvRecommendExpert;
    @Bind(R.id.srl_expert_refresh)
    SwipeRefreshLayout mMainRefreshLayout;
    /**
     * The same object is sent with every request, so the page set by onRefresh or
     * onLoadMoreRequested is the one the request carries.
     */
    PageOption pageOption = new PageOption();
    ExpertAdapter adapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_recommend_expert);
    }

    @Override
    public void initView() {
        enableTrackingWithName("103");
        setBackTitle("人物");
        setTitleBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_standard_1));
        setCenterTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
        setLeftIcon(R.drawable.icon_returnback);
        adapter = new ExpertAdapter(this);
        adapter.setTrackingCode("1030002");
        // The grid manager set two lines below replaces this one, so items are laid out three to a
        // row.
        mRvRecommendExpert.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvRecommendExpert.setHasFixedSize(true);
        mRvRecommendExpert.setLayoutManager(new GridLayoutManager(this, 3));
        mRvRecommendExpert.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        mMainRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void requestData() {
        if (checkNetwork()) {
            PostListOfDiscoverRequestEntity requestEntity = new PostListOfDiscoverRequestEntity();
            requestEntity.pageOption = pageOption;
            requestEntity.selectType = 1;
            // This activity is passed as the callback target for the response.
            RequestUtils.getExpertListOfDiscover(getRequestTag(), requestEntity, this);
        } else {
            // No request is sent, so the spinner is stopped here rather than in
            // onHttpRequestComplete.
            mMainRefreshLayout.setRefreshing(false);
            // The no-network view appears only over an empty list; items already loaded stay
            // visible.
            if (adapter.getData().size() == 0) {
                showNoNetworkView(true);
            }
            // A load-more that sent nothing asks the same page next time.
            if (pageOption.pageNum > 0) {
                pageOption.pageNum -= 1;
            }
        }
    }

    @Override
    public void initOthers() {
    }

    @Override
    public void onViewClick(int viewId) {
    }

    @Override
    public void onHttpRequestSuccess(String tag, HttpContext context) {
        super.onHttpRequestSuccess(tag, context);
        ArtGetExpertListOfDiscoverResult responseObject = (ArtGetExpertListOfDiscoverResult) context.getResponseObject();
        // Any other status leaves the list and the page unchanged.
        if (responseObject.status == 1) {
            // An empty first page shows the no-data message; an empty later page appends nothing
            // but still updates load-more.
            if (pageOption.pageNum == 0 && responseObject.userList.size() == 0) {
                showTextException("暂无数据~");
            } else {
                if (pageOption.pageNum == 0) {
                    adapter.setNewData(responseObject.userList);
                } else {
                    adapter.addData(responseObject.userList);
                }
                // Passes the server's more-data flag to the adapter's load-more switch.
                adapter.openLoadMore(responseObject.pageResults.isMore);
                hideExceptionView();
            }
        }
    }

    @Override
    public void onHttpRequestComplete(String tag, HttpContext context) {
        super.onHttpRequestComplete(tag, context);
        // Stops the refresh spinner once the request completes.
        mMainRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onHttpRequestFailed(String tag, HttpContext context, Throwable throwable) {
        super.onHttpRequestFailed(tag, context, throwable);
        // A failed load-more asks the same page next time.
        if (pageOption.pageNum > 0) {
            pageOption.pageNum -= 1;
        }
    }

    @Override
    public void onRefresh() {
        // Page 0 makes the next successful response replace the list instead of appending to it.
        pageOption.pageNum = 0;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request is sent; a failed request steps it back.
        pageOption.pageNum += 1;
        requestData();
    }
}

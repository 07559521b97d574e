/*
 * Shows a paged, pull-to-refresh list of content for the product whose code arrives in the
 * "product_code" extra. Refresh resets pageOption to page 0, load-more advances it, and both then
 * call loadData, which sends the request. Page 0's response replaces the adapter's data and later
 * pages are appended. Whenever a page is not obtained, because there is no network, the request
 * failed or the status is not 1, the page number steps back so the next load-more asks for it
 * again.
 */
package com.dalsaza.whds.model.task.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import app.branovio.ProductTaskAdapter;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.CommentConverter;
import com.dalsaza.whds.common.utils.DeviceUtils;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.PageOption;
import com.dalsaza.whds.entity.request.ProductTaskRequestEntity;
import com.dalsaza.whds.entity.response.ArtTaskForPostListResult;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.model.guide.GuideHelper;
import com.dalsaza.whds.net.http.HttpContext;

import java.util.ArrayList;

/**
 * 内容部分的列表页
 */
public class ProductTaskActivity extends BaseActivity implements BaseQuickAdapter.OnLoadMoreListener, RefreshLay.OnRefreshListener {

    @Bind(R.id.srl_product_task_refresh)
    RefreshLay mRefreshLay;
    @Bind(R.id.rl_product_task_main)
    RecyclerView mRecyclerView;

    ProductTaskAdapter adapter;

    /**
     * Shared by refresh, load-more and the response handlers; pageNum counts from 0, and the
     * step-backs here never take it below 0.
     */
    private PageOption pageOption = new PageOption();
    boolean guidePending = true;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_product_task);
    }

    @Override
    public void initView() {
        enableTrackingWithName("119");
        setBackTitle("内容列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        adapter = new ProductTaskAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void bindListeners() {
        mRefreshLay.setRefreshListener(this);
        mRecyclerView.addOnScrollListener(new TaskProductScrollListener(this));
    }

    @Override
    public void requestData() {
        loadData();
    }

    public void loadData() {
        // Without network nothing is sent, so the refresh spinner is stopped here rather than in
        // onHttpRequestComplete.
        if (checkNetwork()) {
            ProductTaskRequestEntity entity = new ProductTaskRequestEntity();
            entity.deviceScreenWidth = DeviceUtils.getScreenWidth(getActivity());
            entity.pageOption = pageOption;
            entity.productNo = getIntent().getStringExtra("product_code");
            RequestUtils.postForProduct(getRequestTag(), entity, this);
        } else {
            mRefreshLay.finishRefresh();
            // The no-network view appears only when nothing has been loaded yet; a list already on
            // screen stays visible.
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
    public void onHttpRequestBegin(String urlPath) {
        showLoading(true);
    }

    @Override
    public void onHttpRequestSuccess(String urlPath, HttpContext httpContext) {
        ArtTaskForPostListResult result = (ArtTaskForPostListResult) httpContext.getResponseObject();
        // A null result or a status other than 1 counts as a page that did not arrive.
        if (!(result == null || result.status != 1)) {
            if (pageOption.pageNum == 0) {
                adapter.setNewData(CommentConverter.convert(result, pageOption.pageNum));
                // isMore decides whether the adapter keeps asking for further pages after the
                // first one.
                adapter.openLoadMore(result.pageResults.isMore);
            } else {
                // For example, a load-more moved pageNum from 0 to 1, so page 1's items are
                // appended and isMore either keeps or ends load-more.
                adapter.notifyDataChangedAfterLoadMore(CommentConverter.convert(result, pageOption.pageNum), result.pageResults.isMore);
            }
            hideExceptionView();
        } else if (pageOption.pageNum > 0) {
            // For example, pageNum 2 came back with a bad status, so it returns to 1 and the next
            // load-more requests 2 again.
            pageOption.pageNum--;
        }
    }

    @Override
    public void onHttpRequestFailed(String urlPath, HttpContext httpContext, Throwable throwable) {
        super.onHttpRequestFailed(urlPath, httpContext, throwable);
        // The failed page is asked for again by the next load-more.
        if (pageOption.pageNum > 0) {
            pageOption.pageNum--;
        }
    }

    @Override
    public void onHttpRequestComplete(String urlPath, HttpContext httpContext) {
        // Stops both the pull-to-refresh spinner and the loading indicator shown in
        // onHttpRequestBegin.
        mRefreshLay.finishRefresh();
        dismissLoading();
    }

    void showGuide(View anchor) {
        // The guide for this key is shown only when GuideHelper.shouldShow allows it.
        if (GuideHelper.shouldShow(this, "guide_arrow_product_content_post")) {
            new GuideHelper(this, "guide_arrow_product_content_post").addTarget(anchor, 1).show();
        }
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request; loadData and the response handlers undo the
        // step if the page does not arrive.
        pageOption.pageNum++;
        loadData();
    }

    @Override
    public void onRefresh() {
        EventTracker.onEvent(getActivity(), "1210004");
        // Resetting to 0 makes the next success replace the list instead of appending to it.
        pageOption.pageNum = 0;
        loadData();
    }
}

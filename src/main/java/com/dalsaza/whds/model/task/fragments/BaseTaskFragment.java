/*
 * Shows a paged list of tasks for one task type, with an auto-scrolling banner header, and lets
 * the user refresh, load more pages and switch between two sort orders. Subclasses supply the
 * request entity through createRequestEntity and the tracking event IDs. initView builds the
 * request, adapter and banner holder, and bindListeners then uses that adapter.
 * requestEntity.pageOption.pageNum is the one page cursor every path shares: refresh and sort set
 * it to 0, load-more adds one, and offline calls, failures and non-1 statuses take one back. The
 * HTTP callbacks replace the list on page 0 and append to it on later pages.
 */
package com.dalsaza.whds.model.task.fragments;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.branovio.ArtPopBannerAdapter;
import app.branovio.HomeTaskAdapter;

import butterknife.Bind;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.ScrollingPauseLoadImageRecyclerView;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.ArtPopTaskInfo;
import com.dalsaza.whds.entity.request.TaskHomePageRequestEntity;
import com.dalsaza.whds.entity.response.TaskHomePageResponseEntity;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.net.http.HttpContext;

import java.util.List;

public abstract class BaseTaskFragment extends BaseFragment implements BaseQuickAdapter.OnLoadMoreListener, RefreshLay.OnRefreshListener {
    @Bind(R.id.rl_task_list)
    protected ScrollingPauseLoadImageRecyclerView mRecyclerView;
    @Bind(R.id.srl_task_list)
    protected RefreshLay mRefreshLay;
    @Bind(R.id.iv_title_icon)
    protected ImageView mIvTitleIcon;
    @Bind(R.id.iv_task_list_sort)
    protected ImageView mIvSort;

    /**
     * Package-visible so TaskItemClickListener can read the tapped item from its data.
     */
    protected BaseQuickAdapter adapter;
    /**
     * Built once in initView and then edited in place. SortClickListener writes sortType, and the
     * paging paths write pageOption.pageNum before each request.
     */
    protected TaskHomePageRequestEntity requestEntity;
    /**
     * One holder is kept for the fragment's life, so every refresh reuses the same banner view and
     * pager.
     */
    BannerHolder bannerHolder;
    int bannerIndex = 0;
    /**
     * Set by SortClickListener and read by the next successful page-0 response, which shows the
     * sort toast once and clears it.
     */
    boolean sortChanged = false;


    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.fragment_home_task);
    }

    @Override
    public void initView() {
        initLoadingView();

        bannerHolder = new BannerHolder();
        // Inflated without a parent, because it is attached later as the adapter's header view.
        bannerHolder.view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_task_viewpager, null, false);
        bannerHolder.viewPager = bannerHolder.view.findViewById(R.id.viewpager_banner);

        requestEntity = createRequestEntity();
        // The list starts in sort type "0", the order named by the time toast in
        // onHttpRequestSuccess, and asks for 5 tasks per page starting at page 0.
        requestEntity.sortType = "0";
        requestEntity.pageOption.pageNum = 0;
        requestEntity.pageOption.itemCount = 5;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        adapter = new HomeTaskAdapter(getContext());
        // The load-more listener is set here rather than in bindListeners, so the adapter has it
        // from the moment it is attached.
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        mRefreshLay.setRefreshListener(this);
    }

    @Override
    public void bindListeners() {
        // The sort icon is also given a SortClickListener below. onViewClick handles only a plain
        // refresh for this id.
        bindDebouncedIdClicks(new int[]{R.id.iv_task_list_sort});
        adapter.setOnItemClickListener(new TaskItemClickListener(this));
        mIvSort.setOnClickListener(new SortClickListener(this));
        // The scroll listener gets the fragment itself, like the other listeners, so it can reach
        // its fields.
        mRecyclerView.addOnScrollListener(new TaskScrollListener(this));
    }

    @Override
    public void requestData() {
        // Offline calls send nothing: the pull spinner stops here, as no request will reach
        // onHttpRequestComplete, and a load-more goes back to the page it came from.
        if (isNetworkAvailable()) {
            // The fragment is its own callback, so the onHttpRequest methods below handle the
            // reply.
            RequestUtils.getTaskHomePage(getRequestTag(), requestEntity, this);
        } else {
            mRefreshLay.finishRefresh();
            if (requestEntity.pageOption.pageNum > 0) {
                requestEntity.pageOption.pageNum--;
            }
        }
    }

    @Override
    public void onRetry() {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //统计-刷新
        EventTracker.onEvent(getContext(), getRefreshEventId());
        // A refresh always starts again from the first page with the current sort type.
        requestEntity.pageOption.pageNum = 0;
        requestData();
    }

    @Override
    public void onHttpRequestBegin(String url) {
        super.onHttpRequestBegin(url);
        // The loading view covers only first-page requests, so a load-more leaves the list
        // visible.
        if (requestEntity.pageOption.pageNum == 0) {
            showLoading(true);
        }

    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContext) {
        TaskHomePageResponseEntity response = (TaskHomePageResponseEntity) httpContext.getResponseObject();
        // A response with any other status is ignored, and the current list stays; a load-more
        // goes back to the page it came from.
        if (response.status == 1) {
            showContent();
            if (requestEntity.pageOption.pageNum == 0) {
                if (sortChanged) {
                    if ("0".equals(requestEntity.sortType)) {
                        ToastUtils.show(getContext(), "任务已按时间先后排序");
                    } else {
                        ToastUtils.show(getContext(), "任务已按咖币高低排序");
                    }
                    // sortChanged is always true here, so this sets it to false, and the toast
                    // shows once per sort switch.
                    sortChanged = !sortChanged;
                }
                // The old list is cleared first, so an empty task list in the reply leaves the
                // list empty rather than showing stale rows.
                adapter.getData().clear();
                // A null list and a list of size 0 both count as empty.
                boolean isTaskListEmpty = !(response.artTaskList != null && response.artTaskList.size() > 0);
                boolean isBannerEmpty = !(response.artpopTaskList != null && response.artpopTaskList.size() > 0);
                if (!isTaskListEmpty)
                    adapter.setNewData(response.artTaskList);
                if (!isBannerEmpty)
                    adapter.addHeaderView(createBannerView(response.artpopTaskList));
                // The empty view shows only when both lists are empty. A banner alone still counts
                // as content.
                if (isTaskListEmpty && isBannerEmpty) {
                    showEmptyView("暂无数据~");
                }
                // Load-more stays enabled only while the server says more pages exist.
                adapter.openLoadMore(response.pageResults.isMore);
            } else {
                // Later pages are appended, and isMore decides whether another load-more can fire.
                adapter.notifyDataChangedAfterLoadMore(response.artTaskList, response.pageResults.isMore);
            }
        } else if (requestEntity.pageOption.pageNum > 0) {
            requestEntity.pageOption.pageNum--;
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable error) {
        super.onHttpRequestFailed(url, httpContext, error);
        // The full-screen error, with a retry, appears only when the first page failed and nothing
        // is shown. Otherwise a toast keeps the current list on screen.
        if (requestEntity.pageOption.pageNum == 0 && adapter.getData().size() == 0) {
            showErrorView(R.drawable.icon_nonet, getString(R.string.string_netconnect_timeout), new RefreshClickListener(this));
        } else {
            ToastUtils.show(getContext(), getString(R.string.string_netconnect_timeout));
        }
        // The failed page is asked for again by the next load-more.
        if (requestEntity.pageOption.pageNum > 0) {
            requestEntity.pageOption.pageNum--;
        }
    }


    @Override
    public void onHttpRequestComplete(String url, HttpContext httpContext) {
        // This closes both the loading view opened in onHttpRequestBegin and the pull-to-refresh
        // spinner.
        dismissLoading();
        mRefreshLay.finishRefresh();
    }


    @Override
    public void onViewClick(int v) {
        switch (v) {
            case R.id.iv_task_list_sort:
                // A debounced tap on the sort icon reloads page 0 with the sort type unchanged.
                onRefresh();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //埋点-分页
        EventTracker.onEvent(getContext(), getLoadMoreEventId());
        // The page number is advanced before the request. For example, after page 0 the next
        // request asks for page 1. A request that fails or is not sent steps it back.
        requestEntity.pageOption.pageNum++;
        requestData();
    }

    /**
     * 推广活动轮播
     */
    private View createBannerView(List<ArtPopTaskInfo> popTasks) {
        //核心步骤一：取消viewpager的自动轮播
        if (bannerHolder.viewPager != null)
            bannerHolder.viewPager.stopAutoScroll();
        LinearLayout llPoints = bannerHolder.view.findViewById(R.id.ll_home_taak_banner_points);
        // The dot size is 5 dp converted to pixels. The margins below are raw pixel values.
        final int pointSize = DensityUtils.dipToPx(getContext(), 5.0F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pointSize, pointSize);
        lp.leftMargin = 15;
        lp.bottomMargin = 30;

        // The holder view is reused, so old dots are removed before new ones are added.
        llPoints.removeAllViews();
        for (int i = 0; i < popTasks.size(); i++) {
            ImageView point = new ImageView(AppApplication.context);
            point.setBackgroundResource(R.drawable.selecter_home_task_banner_point);
            // All dots share one LayoutParams object.
            point.setLayoutParams(lp);
            point.setSelected(false);
            llPoints.addView(point);
        }
        // The new adapter starts on page 0, so its dot is the selected one.
        bannerIndex = 0;
        // The null check covers an empty task list, which has no dot 0.
        if (llPoints.getChildAt(bannerIndex) != null)
            llPoints.getChildAt(bannerIndex).setSelected(true);

        final ArtPopBannerAdapter artPopBannerAdapter = new ArtPopBannerAdapter(getContext(), popTasks);
        //无限循环
        artPopBannerAdapter.setInfinite(true);
        bannerHolder.viewPager.setAdapter(artPopBannerAdapter);
        // The pager advances every 2000 ms and pauses while touched.
        bannerHolder.viewPager.setInterval(2000);
        bannerHolder.viewPager.setStopScrollWhenTouch(true);
        bannerHolder.viewPager.startAutoScroll();
        bannerHolder.viewPager.setOnTouchListener(new ScrollTouchListener(this));

        //核心步骤三：如果addOnPageChangeListener已初始化，则不用再添加，否则添加两个
        if (bannerHolder.pageChangeListener == null) {
            bannerHolder.pageChangeListener = new PageIndicatorListener(this, llPoints);
            bannerHolder.viewPager.addOnPageChangeListener(bannerHolder.pageChangeListener);
        }
        artPopBannerAdapter.setListener(new PopTaskClickListener(this));
        return bannerHolder.view;
    }

    /**
     * 核心步骤二：Fragment暂停时停止轮播，恢复时重新开始轮播
     */

    @Override
    public void onPause() {
        // The pager is null-checked before use.
        if (bannerHolder.viewPager != null)
            bannerHolder.viewPager.stopAutoScroll();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (bannerHolder.viewPager != null)
            bannerHolder.viewPager.startAutoScroll();
        super.onResume();
    }

    /**
     * Holds the banner's root view, its pager and the single page-change listener added to it.
     */
    class BannerHolder {
        View view;
        ViewPager.OnPageChangeListener pageChangeListener;
        AutoScrollViewPager viewPager;
    }

    //==========================================统计事件ID===========================================================

    protected String getPageEventId() {
        // Base event IDs. ContentTaskFragment and SaleTaskFragment override each of them.
        return "";
    }

    protected String getItemEventId() {
        return "";
    }

    protected String getSortCoinsEventId() {
        return "";
    }

    protected String getSortTimeEventId() {
        return "";
    }

    /**
     * Read by onRefresh. The load-more ID is read by onLoadMoreRequested, the item ID by
     * TaskItemClickListener, and the two sort IDs by SortClickListener.
     */
    protected String getRefreshEventId() {
        return "";
    }

    protected String getLoadMoreEventId() {
        return "";
    }

    /**
     * Called once from initView, which then writes to pageOption, so the entity returned must
     * already hold a pageOption.
     */
    public abstract TaskHomePageRequestEntity createRequestEntity();
}

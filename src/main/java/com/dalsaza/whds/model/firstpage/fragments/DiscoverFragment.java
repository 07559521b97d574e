/*
 * Builds the discover list from a chain of requests: the expert list, then the task list for users
 * that UserStatus.isGeek accepts, then a page of posts. Each step is started from the previous
 * one's completion callback, so the post result comes last. On page 0 that result clears the
 * adapter and rebuilds it from the stored expertEntity and taskList plus the posts.
 * Pull-to-refresh restarts the whole chain at page 0, while load-more only requests further post
 * pages. Login and logout events from the bus either refresh the list or strip the task rows from
 * it.
 */
package com.dalsaza.whds.model.firstpage.fragments;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.CommentConverter;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.DeviceUtils;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.DiscoverTitle;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.PageOption;
import com.dalsaza.whds.entity.request.PostListOfDiscoverRequestEntity;
import com.dalsaza.whds.entity.request.RecommendPostRequestEntity;
import com.dalsaza.whds.entity.request.TaskListRequestEntity;
import com.dalsaza.whds.entity.response.ArtGetExpertListOfDiscoverResult;
import com.dalsaza.whds.entity.response.ArtGetPostListOfDiscoverResult;
import com.dalsaza.whds.entity.response.ArtGetTaskListResult;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.model.task.DiscoverMultiItemEntity;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import discover.DiscoverAdapter;
import pay.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment implements EventSubscriber, BaseQuickAdapter.OnLoadMoreListener, RefreshLay.OnRefreshListener {

    @Bind(R.id.rl_discoverfragment_main)
    RecyclerView rlDiscoverfragmentMain;
    @Bind(R.id.srl_recommend_refresh)
    RefreshLay mMainRefreshView;
    /**
     * Holds headers, the expert row, the task row and post rows in display order; its data size
     * decides whether the empty, no-network and error views are shown.
     */
    private DiscoverAdapter adapter;
    /**
     * Paging state sent with every post request; pageNum 0 means the next post result rebuilds the
     * list from scratch instead of appending.
     */
    private PageOption pageOption = new PageOption();
    /**
     * Footer added under a non-empty list once the server reports that no further post pages
     * exist.
     */
    private View footerView;
    /**
     * Kept across refreshes so that a page-0 post result can re-add the expert row after clearing
     * the adapter.
     */
    private DiscoverMultiItemEntity expertEntity;//达人
    /**
     * Null when there are no tasks or the user does not fetch them; a page-0 rebuild adds the task
     * section only when it is non-null.
     */
    private List<ArtTask> taskList;//任务
    /**
     * True from a pull-to-refresh until the post request completes; it stops the expert request
     * from showing the full-screen loading view over the refresh indicator.
     */
    private boolean refreshing = false;

    public static DiscoverFragment newInstance() {

        return new DiscoverFragment();
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.discover_fragment_vu);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so login and logout events reach
        // onEventReceived for the fragment's whole lifetime.
        EventBusHelper.register(this);
        setPageId("102");
        setTitle("发现");
        footerView = View.inflate(getContext(), R.layout.adapter_loading_complate_layout, null);
        // Gives the footer full width and a fixed 45dp height, converted to pixels for this
        // device.
        footerView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(getContext(), 45.0F)));
        adapter = new DiscoverAdapter(getContext());
        rlDiscoverfragmentMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rlDiscoverfragmentMain.setHasFixedSize(true);
        rlDiscoverfragmentMain.setAdapter(adapter);
        // Load-more requests land in onLoadMoreRequested, which advances only the post page and
        // does not reload experts or tasks.
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void bindListeners() {
        mMainRefreshView.setRefreshListener(this);
    }

    @Override
    public void requestData() {
        // Offline nothing is sent and the chain never reaches its end, so the refresh indicator is
        // stopped here; the no-network view replaces the list only when nothing is shown yet.
        if (isNetworkAvailable()) {
            PostListOfDiscoverRequestEntity requestEntity = new PostListOfDiscoverRequestEntity();
            RequestUtils.getExpertListOfDiscover(getRequestTag(), requestEntity, this);
        } else {
            mMainRefreshView.finishRefresh();
            if (adapter.getData().size() == 0) {
               showNoNetworkView(true);
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onViewClick(int i) {

    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContext) {
        super.onHttpRequestSuccess(url, httpContext);
        // Each URL matches one step of the chain driven by onHttpRequestComplete; each branch
        // stores or shows only its own result.
        if ("/api/artContentController/getExpertListOfDiscover".equals(url)) {
            ArtGetExpertListOfDiscoverResult result = (ArtGetExpertListOfDiscoverResult) httpContext.getResponseObject();
            // An expert result with no users adds no row and leaves expertEntity as it was.
            if (result.status == 1 && result.userList.size() > 0) {
                adapter.addHeader("咖咖");
                expertEntity = new DiscoverMultiItemEntity(DiscoverMultiItemEntity.KAKA);
                expertEntity.userList.addAll(result.userList);
                // This row shows at once, but a page-0 post result clears the adapter and re-adds
                // it from expertEntity.
                adapter.addItem(expertEntity);
            }
        } else if ("/api/artContentController/getPostListOfDiscover".equals(url)) {
            ArtGetPostListOfDiscoverResult result = (ArtGetPostListOfDiscoverResult) httpContext.getResponseObject();
            if (result.status == 1) {
                // Page 0 means a first load or a refresh, so the adapter is cleared and the
                // section rows are rebuilt before posts are appended.
                if (pageOption.pageNum == 0) {
                    adapter.clear();
                    // With expertEntity and taskList both null and a null or empty post list, the
                    // empty view is shown and nothing is appended; any one of the three present
                    // keeps the list.
                    if (expertEntity != null || taskList != null || (result.homeContentList != null && result.homeContentList.size() != 0)) {
                        if (expertEntity != null) {
                            adapter.addHeader("咖咖");
                            adapter.addItem(expertEntity);
                        }
                        if (taskList != null) {
                            adapter.addHeader("任务", DiscoverTitle.TASK_MORE);
                            DiscoverMultiItemEntity taskEntity = new DiscoverMultiItemEntity(DiscoverMultiItemEntity.TASK);
                            taskEntity.artTaskList = taskList;
                            adapter.addItem(taskEntity);
                        }
                        // The post section header follows the optional expert and task sections,
                        // so the posts appended below fall under it.
                        adapter.addHeader("Amber学概论");
                        adapter.setNewData(adapter.getData());
                    } else {
                        showEmptyView("暂无数据~");//此时的请求即是第一次也是最后一次的请求，所以应该显示空页面
                        return;
                    }
                }
                // Every successful post page, page 0 included, is converted to list rows and
                // appended after the existing rows.
                adapter.addData(CommentConverter.convertPosts(result.homeContentList));
                dismissLoading();
            }
        } else if ("/api/artTaskController/taskList".equals(url)) {
            ArtGetTaskListResult result = (ArtGetTaskListResult) httpContext.getResponseObject();
            // A null result or one with no tasks sets taskList to null, so a refresh drops a task
            // section shown earlier.
            if (result != null && result.artTaskInfo.size() > 0) {
                taskList = result.artTaskInfo;
            } else {
                taskList = null;
            }
        }
    }

    /**
     * Reads the shared pageOption, so onRefresh and onLoadMoreRequested must set pageNum before calling
     * this.
     */
    private void requestPostList() {
        RecommendPostRequestEntity entity = new RecommendPostRequestEntity();
        entity.selectType = 0;
        entity.pageOption = pageOption;
        entity.deviceScreenWidth = DeviceUtils.getScreenWidth(getContext());
        RequestUtils.getPostListOfDiscover(getRequestTag(), entity, this);
    }

    private void requestTaskList() {
        // Only users accepted by isGeek fetch tasks; the task request's completion then requests
        // the posts, while other users go straight to the posts.
        if (UserStatus.isGeek(getContext())) {
            TaskListRequestEntity requestEntity = new TaskListRequestEntity();
            requestEntity.selectType = "0";
            RequestUtils.taskList(getRequestTag(), requestEntity, this);
        } else {//不是花匠就不需要去请求是否有任务，直接请求推文列表
            taskList = null;
            requestPostList();
        }

    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext httpContext) {
        super.onHttpRequestComplete(url, httpContext);
        if ("/api/artContentController/getExpertListOfDiscover".equals(url)) {
            // Moves the chain from the expert step on to the task step once the expert request has
            // ended.
            requestTaskList();
        }
        if ("/api/artContentController/getPostListOfDiscover".equals(url)) {
            // A failed request carries a plain BaseResponse, which is treated as no result.
            Object response = httpContext.getResponseObject();
            ArtGetPostListOfDiscoverResult result = response instanceof ArtGetPostListOfDiscoverResult ? (ArtGetPostListOfDiscoverResult) response : null;
            // While more pages remain, load-more stays open; otherwise it is closed and the end
            // footer is added, but only under a non-empty list.
            if (result != null && result.pageResults.isMore) {
                adapter.openLoadMore(true);
            } else {
                adapter.openLoadMore(false);
                if (adapter.getData().size() > 0)
                    adapter.addFooterView(footerView);
            }
            // The post request ends every chain, whether started by a first load, a refresh or a
            // load-more, so loading, the refresh indicator and the refreshing flag are reset here.
            dismissLoading();
            mMainRefreshView.finishRefresh();
            refreshing = false;
        }
        if ("/api/artTaskController/taskList".equals(url)) {
            // Posts are requested after the task step whether or not tasks were found.
            requestPostList();
        }
    }

    @Override
    public void onHttpRequestBegin(String url) {
        super.onHttpRequestBegin(url);
        if (url.equals("/api/artContentController/getExpertListOfDiscover")) {
            // Only the first request of a chain shows the loading view, and not during a
            // pull-to-refresh, which has its own indicator.
            if (!refreshing) {
                showLoading(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // pageNum is reset before requestData so that the post result at the end of the chain
        // rebuilds the list instead of appending a later page.
        refreshing = true;
        pageOption.pageNum = 0;
        requestData();
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable throwable) {
        super.onHttpRequestFailed(url, httpContext, throwable);
        if ("/api/artContentController/getExpertListOfDiscover".equals(url)) {
            // Only an expert failure shows the error view, and only while the fragment is attached
            // and the list is empty; its retry listener refreshes and shows the content again.
            if (isAdded() && adapter.getData().size() == 0) {
                showErrorView(R.drawable.icon_nonet, getResources().getString(R.string.string_netconnect_timeout), new DiscoverRetryListener(this));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request because requestPostList reads pageOption; for example,
        // pageNum goes from 0 to 1, and page 1's posts are appended under the existing rows.
        pageOption.pageNum++;
        requestPostList();
    }

    @Override
    @Subscribe
    public void onEventReceived(OttoEventEntity entity) {
        Logger.getMainLogger().error("----------OnReceiveEvent-----------" + entity.getType().toString() + "  " + entity.getTag());
        //只要是花匠用户登录，并且任务列表为空，即刷新列表,如果任务列表有了则不需要重新刷新
        if (taskList == null && entity.getType() == OttoEventType.LOGIN_SUCCESS) {
            if (UserStatus.isGeek(getContext())) {
                onRefresh();
            }
        }
        //用户登出，从任务列表中移除
        if (entity.getType() == OttoEventType.EXIT_LOGIN) {
            if (adapter != null && adapter.getData().size() > 0) {
                List<DiscoverMultiItemEntity> oldItems = adapter.getData();
                List<DiscoverMultiItemEntity> newItems = new ArrayList<>();
                for (DiscoverMultiItemEntity item : oldItems) {
                    // The task row and the task header, marked by TASK_MORE, are dropped; the
                    // expert section, the other headers and the post rows keep their order.
                    boolean isTask = item.getItemType() == DiscoverMultiItemEntity.TASK;
                    boolean isTitle = item.getItemType() == DiscoverMultiItemEntity.TITLE && item.titleInfo.eventID == DiscoverTitle.TASK_MORE;
                    if (!(isTask || isTitle)) {
                        newItems.add(item);
                    }
                }
                // taskList is cleared along with the rows so a later page-0 rebuild does not bring
                // the task section back; with an empty adapter it is left as it was.
                adapter.setNewData(newItems);
                taskList = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}

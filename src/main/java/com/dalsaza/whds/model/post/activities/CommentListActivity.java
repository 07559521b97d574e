/*
 * Shows a paged list of comments for one post, with pull-to-refresh, load-more and a comment input
 * layer. requestData sends the shared request entity. On success, page 0 replaces the adapter's
 * data and later pages are appended, and pageNum advances only when the server reports more pages.
 * onRefresh resets pageNum to 0. Layout changes of the root view are read as the soft keyboard
 * opening or closing, which shows or hides the CommentView and turns adapter commenting off or on.
 */
package com.dalsaza.whds.model.post.activities;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import app.comment.CommentListAdapter;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.CommentConverter;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.common.view.CommentView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.request.CommentListRequestEntity;
import com.dalsaza.whds.entity.response.CommentListResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

public class CommentListActivity extends BaseActivity implements View.OnLayoutChangeListener, RefreshLay.OnRefreshListener, BaseItemAdapter.CommentListener {

    @Bind(R.id.srl_comment_list)
    RefreshLay mSrlCommentList;
    @Bind(R.id.rv_comment_list)
    RecyclerView mRvCommentList;

    @Bind(R.id.cv_comment_layer)
    public CommentView cvCommentLayer;
    @Bind(R.id.rl_rootview)
    View mRootView;
    CommentListAdapter adapter;

    private boolean                  isRefreshing   = false;
    private CommentListRequestEntity requestEntity  = new CommentListRequestEntity();
    String                           postId;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_comment_list);
        // The extra must be present, because unboxing a missing value throws a
        // NullPointerException. With a count of 5 the center title becomes 回复 followed by (5条) in
        // a separate style; a count of 0 gives the plain title 回复.
        int commentCount = (Integer) getIntent().getSerializableExtra("post_comment_count");
        if (commentCount > 0) {
            setBackTitle("");
            SpanTextBuilder.create().append("回复 ", 18).append("(" + commentCount + "条)", 12, ContextCompat.getColor(getActivity(), R.color.color_standard_3)).into(getCenterView());
        } else
            setBackTitle("回复");
        getCustomTitleBar().setSideIcon(2, R.drawable.icon_bianji, 1);
    }

    @Override
    public void initView() {
        postId = getIntent().getStringExtra("post_id");

        mSrlCommentList.setRefreshListener(this);
        adapter = new CommentListAdapter(this);
        adapter.setRequestTag(getRequestTag());
        mRvCommentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCommentList.setHasFixedSize(true);
        mRvCommentList.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        mRootView.addOnLayoutChangeListener(this);
        cvCommentLayer.setOnSendCommentListener(new CommentSendClickListener(this));
        setRightClickListener(new CommentLoginClickListener(this));
    }

    @Override
    public void requestData() {
        if (checkNetwork()) {
            // postId is set on each request. The page to fetch comes from
            // requestEntity.pageOption.pageNum, which persists between calls.
            requestEntity.postID = postId;
            RequestUtils.getCommentList(getRequestTag(), requestEntity, this);
        } else
            showNoNetworkView(true);
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {

    }

    @Override
    public void onHttpRequestBegin(String apiRequestTag) {
        super.onHttpRequestBegin(apiRequestTag);
        // The full loading view appears only for a first-page load that is not a pull-to-refresh.
        // Later pages rely on the adapter's footer instead.
        if (requestEntity.pageOption.pageNum == 0 && !isRefreshing) {
            showLoading(true);
        }
    }

    @Override
    public void onHttpRequestSuccess(String apiRequestTag, HttpContext httpContext) {
        super.onHttpRequestSuccess(apiRequestTag, httpContext);
        CommentListResponseEntity commentList = (CommentListResponseEntity) httpContext.getResponseObject();
        if (commentList.status == 1) {
            if (commentList.commentList != null && commentList.commentList.size() > 0) {
                // pageNum still refers to the page just fetched, because it is incremented only
                // further below. Page 0 replaces the list and any later page appends to it.
                if (requestEntity.pageOption.pageNum == 0) {
                    adapter.setData(CommentConverter.convert(commentList.commentList));
                } else {
                    adapter.addData(CommentConverter.convert(commentList.commentList));
                }
            } else {
                // An empty first page shows the placeholder, while an empty later page leaves the
                // list as it is.
                if (requestEntity.pageOption.pageNum == 0)
                    showTextException("暂无回复");
            }
            // For example, after page 0 reports isMore, pageNum becomes 1, so the next onLoadMore
            // fetches page 1. Once isMore is false, pageNum stops advancing and the footer shows
            // no more.
            if (commentList.pageResults.isMore) {
                adapter.attachTo(mRvCommentList, this);
                adapter.showLoadMore();
                requestEntity.pageOption.pageNum++;
            } else {
                adapter.showNoMore();
            }
        }
    }

    @Override
    public void onHttpRequestComplete(String apiRequestTag, HttpContext httpContext) {
        super.onHttpRequestComplete(apiRequestTag, httpContext);
        // Clears both the blocking loading view and the pull-to-refresh indicator.
        dismissLoading();
        mSrlCommentList.finishRefresh();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 makes the response replace the list instead of appending to it.
        requestEntity.pageOption.pageNum = 0;
        isRefreshing = true;
        requestData();
    }

    @Override
    public void onHttpRequestFailed(String apiRequestTag, HttpContext httpContext, Throwable httpException) {
        super.onHttpRequestFailed(apiRequestTag, httpContext, httpException);
        adapter.showLoadFailed();
    }

    // 根据布局底部的变化判断软键盘的弹起与关闭
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom edge that moves up, such as 1920 to 1100, is taken as the keyboard opening.
        // Zero values are skipped because they occur before the first real layout.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > 0) {
            Logger.getMainLogger().error("监听到软键盘弹起...");
            hideExceptionView();
            cvCommentLayer.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setCommentDisabled(true);
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > 0) {
            // The placeholder hidden when the keyboard opened is shown again only if the list has
            // no comments.
            if (adapter.getData() != null && adapter.getData().size() == 0) {
                View view = showTextException("暂无回复");
                view.performClick();
            }
            // The layer is reset before it is hidden, so it starts from a fresh state the next
            // time the keyboard opens.
            cvCommentLayer.reset();
            cvCommentLayer.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setCommentDisabled(false);
            }
            Logger.getMainLogger().error("监听到软件盘关闭...");
        }
    }
}

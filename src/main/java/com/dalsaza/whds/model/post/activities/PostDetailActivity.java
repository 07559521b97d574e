/*
 * Shows one post's detail followed by its paged comments, with back, collect, share and comment
 * buttons. Loading is chained through HTTP callbacks. requestData sends the detail request, and
 * onHttpRequestSuccess stores the detail and adds it to the adapter. onHttpRequestComplete then
 * requests the first comment page, but only when the detail status is 1; any other status clears
 * postDetail. The collect state is held in postDetail.collected. A change in the root layout's
 * height is read as the keyboard opening or closing, which shows or hides the comment layer. A new
 * intent for a different post resets the list and page and reloads.
 */
package com.dalsaza.whds.model.post.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import callback.PostDetailCallback;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.CommentConverter;
import com.dalsaza.whds.common.utils.PostItemConverter;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.DeviceUtils;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.CommentView;
import com.dalsaza.whds.common.view.ListLoadCallback;
import com.dalsaza.whds.common.view.mcustomvideoview.VideoPlayer;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.CollectingRequestEntity;
import com.dalsaza.whds.entity.request.CommentListRequestEntity;
import com.dalsaza.whds.entity.request.PostDetailRequestEntity;
import com.dalsaza.whds.entity.request.ShareRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.CommentListResponseEntity;
import com.dalsaza.whds.entity.response.PostDetailResponseEntity;
import com.dalsaza.whds.entity.shareentity.ShareContentType;
import com.dalsaza.whds.entity.shareentity.ShareEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.um.share.UMShareController;
import com.umeng.socialize.controller.listener.SocializeListeners;

import adapter.PostDetailAdapter;

public class PostDetailActivity extends BaseActivity implements View.OnClickListener,
        View.OnLayoutChangeListener, PostDetailCallback, ListLoadCallback.ListScrollListener {
    @Bind(R.id.rl_rootview)
    View mRootView;
    @Bind(R.id.rl_post_detail)
    RecyclerView rlPostDetail;

    @Bind(R.id.cv_comment_layer)
    public CommentView cvCommentLayer;

    @Bind(R.id.btn_post_detail_save)
    Button mBtnSave;

    @Bind(R.id.btn_post_detail_back)
    Button mBtnBack;

    @Bind(R.id.btn_post_detail_share)
    Button mBtnShare;

    @Bind(R.id.btn_post_detail_comment)
    Button mBtnComment;

    /**
     * Kept for the life of the activity, and only onNewIntent resets its page number to 0.
     */
    private CommentListRequestEntity commentRequest = new CommentListRequestEntity();
    /**
     * One listener instance is reused for every share panel opened from this activity.
     */
    private SocializeListeners.SnsPostListener shareListener = new PostShareListener(this);

    private LinearLayoutManager layoutManager;

    /**
     * Null until a detail response arrives, and set back to null when that response's status is
     * not 1. The share, comment and collect buttons do nothing while it is null.
     */
    private PostDetailResponseEntity postDetail;
    /**
     * Read from the "post_id" extra in initView and replaced in onNewIntent. The detail, comment,
     * collect and share requests all use it as their ID.
     */
    String postId;

    PostDetailAdapter adapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_post_detail);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy.
        EventBusHelper.register(this);
        enableTrackingWithName("105");
        hideTitleBar();
        postId = getIntent().getStringExtra("post_id");
        adapter = new PostDetailAdapter(this);
        layoutManager = new LinearLayoutManager(getActivity());
        rlPostDetail.setLayoutManager(layoutManager);
        rlPostDetail.setHasFixedSize(true);
        rlPostDetail.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        mBtnBack.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        mBtnComment.setOnClickListener(this);
        // Load-more in the list calls this activity's loadMore, which requests the next comment
        // page.
        adapter.attachLoadMore(rlPostDetail, this);
        adapter.setCallback(this);
        mRootView.addOnLayoutChangeListener(this);
        cvCommentLayer.setOnSendCommentListener(new CommentSendListener(this));
    }

    @Override
    public void requestData() {
        initData();
    }

    /**
     * 加载稿件详情
     */
    public void initData() {
        // Without a network, no request is sent and the no-network view is shown. Otherwise the
        // loading view stays up until onHttpRequestComplete dismisses it.
        if (checkNetwork()) {
            PostDetailRequestEntity request = new PostDetailRequestEntity();
            request.postID = postId;
            request.deviceScreenWidth = DeviceUtils.getScreenWidth(getActivity());
            RequestUtils.getPostDetial(getRequestTag(), request, this);
            showLoading(true);
        } else {
            showNoNetworkView(true);
        }
    }

    @Override
    public void initOthers() {

    }

    /**
     * 加载评论列表
     */
    private void requestComments() {
        // The same request object is reused, so its pageNum carries over between loads of one post.
        commentRequest.postID = postId;
        RequestUtils.getCommentList(getRequestTag(), commentRequest, this);
    }

    @Override
    public void loadMore() {
        requestComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.getMainLogger().error("PostDetailActivity onDestory");

        EventBusHelper.unregister(this);
        if (adapter != null) {
            adapter.release();
        }

        /**
         * 稿件详情页销毁时 释放视频播放器对象
         */
        VideoPlayer.release();

    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContext) {
        // Responses are told apart by request path. Each branch casts the response object to that
        // endpoint's entity type and acts only on status 1.
        if ("/api/artContentController/getPostDetial".equals(url)) {
            postDetail = (PostDetailResponseEntity) httpContext.getResponseObject();
            if (postDetail.status == 1) {
                adapter.addData(PostItemConverter.fromPostDetail(postDetail));
                //更新收藏是
                updateCollectButton(postDetail.collected);
            }
        } else if ("/api/artArticleCommentController/getCommentList".equals(url)) {
            CommentListResponseEntity response = (CommentListResponseEntity) httpContext.getResponseObject();
            if (response.status == 1) {
                // The page number advances only when the server reports more pages. For example, a
                // response to a request with pageNum 2 that says isMore moves the next loadMore
                // request to pageNum 3.
                if (response.pageResults.isMore) {
                    //有更多
                    adapter.showLoadMore();
                    commentRequest.pageOption.pageNum++;
                } else {
                    adapter.showNoMore();
                }
                // A null or empty comment list adds nothing, but the footer state has already been
                // set above.
                if (response.commentList != null && response.commentList.size() > 0) {
                    adapter.addData(CommentConverter.convert(response.commentList));
                }
            }
        } else if ("/api/artUserController/operationOfCollecting".equals(url)) {
            BaseResponse responseEntity = (BaseResponse) httpContext.getResponseObject();
            if (responseEntity.status == 1) {
                // collected still holds the state from before the request, so true means the post
                // was just uncollected. In that case the icon reverts and an event carrying the
                // post ID announces the cancellation. The flag is flipped only after the icon has
                // been set.
                if (postDetail.collected) {
                    mBtnSave.setBackgroundResource(R.drawable.icon_shoucang);
                    EventBusHelper.post(postId, OttoEventType.CANCLE_COLLECTION, null);
                } else {
                    mBtnSave.setBackgroundResource(R.drawable.icon_yishoucang);
                }
                postDetail.collected = !postDetail.collected;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_post_detail_back:
                finish();
                break;
            case R.id.btn_post_detail_save://收藏
                EventTracker.onEvent(getActivity(), "1050008");
                toggleCollect();
                break;
            case R.id.btn_post_detail_share://分享

                // Sharing reads postDetail.shareModel, so the button does nothing until a detail
                // with status 1 has loaded.
                if (null != postDetail) {
                    EventTracker.onEvent(getActivity(), "1050001");
                    UMShareController shareController = new UMShareController(getActivity());
                    shareController.setShareContent(buildShareEntity(), ShareContentType.API_URL);
                    // Listeners on the service's config are cleared before the panel opens with
                    // shareListener.
                    shareController.socialService.getConfig().cleanListeners();
                    shareController.openShare(shareListener);

                }
                break;
            case R.id.btn_post_detail_comment://评论
                if (null != postDetail) {
                    EventTracker.onEvent(getActivity(), "1050007");
                    cvCommentLayer.getEditText().setHint("请输入评论内容");
                    showKeyBoard(cvCommentLayer.getEditText());
                }
                break;
        }
    }


    /**
     * Sends operationType "0" when the post is currently collected and "1" when it is not, always
     * with selectedType "0". The icon and the flag change only in the success handler, so a failed
     * request leaves both as they were.
     */
    private void toggleCollect() {
        if (null != postDetail) {
            CollectingRequestEntity collectRequest = new CollectingRequestEntity();
            collectRequest.collectionID = postId;
            collectRequest.selectedType = "0";
            if (postDetail.collected) {
                collectRequest.operationType = "0";
            } else {
                collectRequest.operationType = "1";
            }
            RequestUtils.operationOfCollecting(getRequestTag(), collectRequest, PostDetailActivity.this);
        }
    }

    private void updateCollectButton(boolean collected) {
        if (collected) {
            mBtnSave.setBackgroundResource(R.drawable.icon_yishoucang);
        } else {
            mBtnSave.setBackgroundResource(R.drawable.icon_shoucang);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        // A drop in the root view's bottom edge counts as the keyboard opening, for example
        // oldBottom 1920 to bottom 1100 gives 820 > 0. A rise counts as the keyboard closing.
        // Layouts where either bottom is 0 are skipped, and equal bottoms change nothing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > 0)) {
            Logger.getMainLogger().error("监听到软键盘弹起...");
            cvCommentLayer.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 0)) {
            cvCommentLayer.setVisibility(View.GONE);
            // The adapter is told the keyboard closed only after the comment layer has been
            // hidden.
            adapter.onKeyboardHidden();
            Logger.getMainLogger().error("监听到软件盘关闭...");
        }
    }

    /**
     * @Title: 构造一个 分享的实体
     */
    public ShareEntity buildShareEntity() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity
                .setShareTittle(postDetail.shareModel.shareTittle);
        shareEntity
                .setShareContent(postDetail.shareModel.shareContent);
        shareEntity
                .setShareTargetUrl(postDetail.shareModel.shareUrl);
        shareEntity.setImageUrl(postDetail.shareModel.sharePicUrl);
        return shareEntity;
    }


    @Override
    public void onHttpRequestComplete(String requestAddress, HttpContext httpContext) {
        super.onHttpRequestComplete(requestAddress, httpContext);
        dismissLoading();
        // Loading is dismissed for every completed request. For the detail request, status 1
        // starts the comment load, and any other status clears postDetail so the buttons that
        // depend on it stay idle.
        if (null != postDetail && "/api/artContentController/getPostDetial".equals(requestAddress)) {
            if (postDetail.status == 1) {
                /**
                 * 获取稿件详情 成功 去获取评论数据
                 */
                requestComments();
            } else {
                postDetail = null;
            }
        }
    }

    /**
     * Sends a share request for the current post with a null callback, so this activity handles no
     * response to it.
     */
    final void requestShare() {
        ShareRequestEntity request = new ShareRequestEntity();
        request.postId = postId;
        RequestUtils.getShare(getRequestTag(), request, null);
    }


    @Override
    public void onHttpRequestFailed(String requestAddress, HttpContext httpContext, Throwable throwable) {
        super.onHttpRequestFailed(requestAddress, httpContext, throwable);
        // A failed comment page shows the adapter's failure footer and leaves pageNum unchanged,
        // so the next load asks for the same page.
        if ("/api/artArticleCommentController/getCommentList".equals(requestAddress)) {
            adapter.showLoadFailed();
        }
        if ("/api/artContentController/getPostDetial".equals(requestAddress)) {
            //稿件详情请求失败,初始化网络异常...
            showExceptionView(R.drawable.icon_nonet,
                    getResources().getString(R.string.string_netconnect_timeout),
                    new RetryListener(this));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Nothing reloads when the new intent carries the same post ID as the post on screen.
        if (!postId.equals(intent.getStringExtra("post_id"))) {
            /**
             * 两个ID 不相等时 才更新页面
             */
            setIntent(intent);
            postId = intent.getStringExtra("post_id");
            // Old items are cleared before the new load adds the detail, and the list then scrolls
            // to the top; the new post's comments start at the first page.
            adapter.clear();
            commentRequest.pageOption.pageNum = 0;
            initData();
            rlPostDetail.scrollToPosition(0);
        }
    }

}

/*
 * Shows one post, loaded by the "post_id" intent extra. loadPostDetail requests the detail. When
 * the reply has status 1 and a sender, onHttpRequestSuccess stores it and onPostLoaded fills the
 * header, counters, content list, optional goods dialog and share guide. Follow, collect, share
 * and comment clicks act only once such a reply is stored. Actions that need a login post a
 * "login_opertion" event on CenterBus with a callback that reloads the detail. Buying goes from
 * the goods dialog to submitOrder, then PayInfoRequestListener, then createPayOrder and
 * PayResultListener.
 */
package com.dalsaza.whds.model.post.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.DeviceUtils;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.common.view.AvatorView;
import com.dalsaza.whds.common.view.goodstags.SkuDialog;
import com.dalsaza.whds.entity.ArtSkuList;
import com.dalsaza.whds.entity.GoodsAddress;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.CollectingRequestEntity;
import com.dalsaza.whds.entity.request.MarkAttentionRequestEntity;
import com.dalsaza.whds.entity.request.OrderPayRequestEntity;
import com.dalsaza.whds.entity.request.PayInfoRequestEntity;
import com.dalsaza.whds.entity.request.PostDetailRequestEntity;
import com.dalsaza.whds.entity.request.ShareRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.WebPostDetailResponseEntity;
import com.dalsaza.whds.entity.shareentity.CopyPlateForm;
import com.dalsaza.whds.entity.shareentity.ShareEntity;
import com.dalsaza.whds.model.account.PayHelper;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.model.guide.GuideHelper;
import com.dalsaza.whds.model.guide.GuideTarget;
import com.dalsaza.whds.model.guide.SingleGuideDialog;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.pay.PayUtils.PayType;
import com.dalsaza.centerbus.BaseController;
import com.dalsaza.centerbus.CenterBus;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;

import app.comment.CommentHeaderAdapter;
import app.postaction.PostActionEvent;
import share.ShareHelper;
import pay.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

public class PostDetailH5Activity extends BaseActivity implements
        EventSubscriber {

    /**
     * Id of the shown post; read in initView, replaced in onNewIntent, and sent with the detail,
     * collect and share requests.
     */
    private String postId;

    /**
     * Last detail reply; null until a detail request succeeds. Its collected flag is flipped
     * locally after a successful collect request rather than reloaded.
     */
    WebPostDetailResponseEntity postDetailResponse;

    /**
     * Rebuilt on each logged-in follow toggle, then handed to the request together with its
     * listener.
     */
    MarkAttentionRequestEntity markAttentionRequest;

    @Bind(R.id.sdv_post_detail_senduser_avator)
    AvatorView mSdvSenderUserAvator;

    @Bind(R.id.tv_post_detail_sender_name)
    TextView mTvSenderName;

    @Bind(R.id.tv_send_post_time)
    TextView mTvCreateTime;

    @Bind(R.id.tv_post_detail_attention)
    TextView mTvAttention;

    @Bind(R.id.btn_post_detail_save)
    Button mBtnSave;

    @Bind(R.id.btn_post_detail_share)
    Button mBtnShare;

    @Bind(R.id.rl_user_info)
    View mUserInfoView;

    @Bind(R.id.rl_post_option)
    View mPostOptionView;

    @Bind(R.id.tv_post_detail_comment_count)
    TextView mTvCommentCount;

    @Bind(R.id.recyclerView)
    RecyclerView mPostDetailRecyclerView;
    /**
     * showDetailList starts true so the first load builds the list; reloads after a login set it
     * false so the adapter and scroll listener are not set up again. showGoodsTags makes
     * onPostLoaded open the goods dialog.
     */
    boolean showDetailList = true, showGoodsTags = false;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_post_detail_h5);
    }

    @Override
    public void initView() {
        hideTitleBar();
        postId = getIntent().getStringExtra("post_id");
        // Needed for onEventReceived to get bus events; onDestroy unregisters it.
        EventBusHelper.register(this);
    }

    @Override
    public void bindListeners() {
        // Each id listed here is routed to onViewClick.
        bindDebouncedIdClicks(new int[]{R.id.tv_post_detail_attention, R.id.btn_post_detail_back,
                R.id.btn_post_detail_save, R.id.btn_post_detail_share,
                R.id.btn_post_detail_comment});
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int id) {
        switch (id) {
            case R.id.tv_post_detail_attention:
                // status 1 is the same success value onHttpRequestSuccess checks, so a failed or
                // unloaded detail makes this button do nothing.
                if (postDetailResponse != null && postDetailResponse.status == 1) {
                    toggleAttention();
                }
                break;

            case R.id.btn_post_detail_back:
                finish();
                break;

            case R.id.btn_post_detail_share:
                if (postDetailResponse != null && postDetailResponse.status == 1) {
                    EventTracker.onEvent(getActivity(), "1050001");
                    // The share target URL is also put on a copy platform, so copying the link is
                    // offered next to the share targets.
                    ShareHelper shareHelper = new ShareHelper(getActivity());
                    ShareEntity shareEntity = buildShareEntity();
                    shareHelper.shareEntity(shareEntity);
                    CopyPlateForm copyPlateForm = new CopyPlateForm();
                    copyPlateForm.setShareContent(shareEntity.getShareTargetUrl());
                    shareHelper.addPlatform(copyPlateForm);
                    shareHelper.openBoardWithCallback(new ShareResultListener(this));
                }
                break;

            case R.id.btn_post_detail_save:
                if (postDetailResponse != null && postDetailResponse.status == 1) {
                    EventTracker.onEvent(getActivity(), "1050008");
                    collectPost();
                }
                break;

            case R.id.btn_post_detail_comment:
                if (postDetailResponse != null && postDetailResponse.status == 1) {
                    // Passes on this activity's own extras, post id included, with the comment
                    // count added, so the comment list opens for the same post.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putSerializable("post_comment_count", postDetailResponse.commentNum);
                    ActivityLauncher.startActivityWithBundle(this, CommentListActivity.class, bundle);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 加载UI
     */
    private void populateSenderInfo() {
        // postUserInfo is non-null here, because onPostLoaded runs only after onHttpRequestSuccess
        // has checked it.
        mTvSenderName.setText(postDetailResponse.postUserInfo.getUserName());
        mSdvSenderUserAvator.setUserInfo(postDetailResponse.postUserInfo);
        mSdvSenderUserAvator.setEventID("1050003");
        mTvCreateTime.setText(TimeFormatUtils.formatTimestamp(postDetailResponse.postTime, "MM-dd HH:mm"));
        // Status 2 hides the button but keeps its space, 1 marks it selected, 0 unselected; any
        // other value leaves it as it was.
        if (postDetailResponse.attentionStatus == 2) {//隐藏关注按钮
            mTvAttention.setVisibility(View.INVISIBLE);
        } else if (postDetailResponse.attentionStatus == 1) {
            mTvAttention.setVisibility(View.VISIBLE);
            mTvAttention.setSelected(true);
        } else if (postDetailResponse.attentionStatus == 0) {
            mTvAttention.setVisibility(View.VISIBLE);
            mTvAttention.setSelected(false);
        }
    }

    public ShareEntity buildShareEntity() {
        ShareEntity entity = new ShareEntity();
        // Expects shareModel to be set; it is read only after a status-1 detail.
        entity.setShareTittle(postDetailResponse.shareModel.shareTittle);
        entity.setShareContent(postDetailResponse.shareModel.getShareContent());
        entity.setShareTargetUrl(postDetailResponse.shareModel.shareUrl);
        entity.setImageUrl(postDetailResponse.shareModel.sharePicUrl);
        return entity;
    }

    /**
     * 收藏文章
     */
    private void collectPost() {
        if (postDetailResponse != null) {
            // Logged out, the collect callback reloads the detail instead of collecting, so the
            // user taps again after logging in.
            if (!UserStatus.isLoggedIn(getActivity())) {
                PostActionEvent event = new PostActionEvent(getActivity(), "login_opertion");
                CenterBus.getInstance()
                        .register(event, new CollectLoginCallback(this))
                        .post(event);
            } else {
                CollectingRequestEntity entity = new CollectingRequestEntity();
                entity.collectionID = postId;
                entity.selectedType = "0";
                // Already collected sends operation "0", otherwise "1"; the result comes back in
                // the collecting branch of onHttpRequestSuccess.
                if (postDetailResponse.collected)
                    entity.operationType = "0";
                else
                    entity.operationType = "1";
                RequestUtils.operationOfCollecting(getRequestTag(), entity, this);
            }
        }
    }

    @Override
    public void onHttpRequestSuccess(String apiUrl, HttpContext context) {
        super.onHttpRequestSuccess(apiUrl, context);
        // Replies are told apart by API path; the share request passes no listener and the follow
        // requests use their own listeners, so only these two paths arrive here.
        if ("/api/artContentController/getWebPostDetial".equals(apiUrl)) {
            postDetailResponse = (WebPostDetailResponseEntity) context.getResponseObject();
            // Both checks matter because populateSenderInfo reads postUserInfo; any other reply is
            // still stored, which keeps the click handlers blocked.
            if (postDetailResponse.status == 1 && postDetailResponse.postUserInfo != null) {
                onPostLoaded();
            }
        } else if ("/api/artUserController/operationOfCollecting".equals(apiUrl)) {
            BaseResponse response = (BaseResponse) context.getResponseObject();
            if (response.status == 1) {
                // collected still holds the state before the request, so true means a cancellation
                // just went through; only then is CANCLE_COLLECTION posted with the post id.
                if (postDetailResponse.collected) {
                    EventBusHelper.post(postId, OttoEventType.CANCLE_COLLECTION, null);
                    ToastUtils.show(getActivity(), "取消收藏");
                } else {
                    ToastUtils.show(getActivity(), "已收藏");
                }
                // Flipped only after a status-1 reply; a failed request leaves the flag and button
                // as they were.
                postDetailResponse.collected = !postDetailResponse.collected;
                mBtnSave.setSelected(postDetailResponse.collected);
            }
        }
    }

    @Override
    public void onHttpRequestComplete(String apiUrl, HttpContext context) {
        super.onHttpRequestComplete(apiUrl, context);
        // Runs after success and failure alike, closing the loading view shown by loadPostDetail.
        dismissLoading();
    }

    @Override
    public void onHttpRequestFailed(String apiUrl, HttpContext context, Throwable error) {
        super.onHttpRequestFailed(apiUrl, context, error);
        // Any failed request, not only the detail load, shows this view; its retry button calls
        // loadPostDetail.
        showExceptionView(R.drawable.icon_nonet, getResources().getString(R.string.string_netconnect_timeout), new RetryClickListener(this));
    }

    @Override
    public void requestData() {
        loadPostDetail();
    }

    /**
     * 加载帖子详情
     */
    public void loadPostDetail() {
        // Offline, only the no-network view shows and no request is sent.
        if (checkNetwork()) {
            PostDetailRequestEntity entity = new PostDetailRequestEntity();
            entity.postID = postId;
            entity.deviceScreenWidth = DeviceUtils.getScreenWidth(getActivity());
            RequestUtils.getWebPostDetial(getRequestTag(), entity, this);
            // The exception view is hidden here so a retry clears the earlier error screen.
            showLoading(true);
            hideExceptionView();
        } else {
            showNoNetworkView(true);
        }
    }

    /**
     * 开始文章加载完成后的其余准备工作
     */
    private void onPostLoaded() {
        // Sender info and counters are filled on every load; the list and goods dialog only when
        // their flags ask for them.
        populateSenderInfo();
        updateCollectAndCommentState();
        if (showDetailList) {
            // show content list if needed
            setupDetailList();
        }
        if (showGoodsTags) {
            showGoodsTagsDialog();
        }
        showShareGuide();
    }

    private void updateCollectAndCommentState() {
        mBtnSave.setSelected(postDetailResponse.collected);
        // A count of 0 leaves the label's visibility unchanged; 42 shows "42" and 150 shows "99+".
        if (postDetailResponse.commentNum > 0) {
            mTvCommentCount.setVisibility(View.VISIBLE);
            if (postDetailResponse.commentNum > 99) {
                mTvCommentCount.setText("99+");
            } else {
                mTvCommentCount.setText(postDetailResponse.commentNum + "");
            }
        }
    }

    //真正的分享动作
    final void sendShareRecord() {
        ShareRequestEntity entity = new ShareRequestEntity();
        entity.postId = postId;
        // Passing null as listener means the result of this request is never read.
        RequestUtils.getShare(getRequestTag(), entity, null);
    }

    /**
     * 关注与取消关注
     */
    private void toggleAttention() {
        // Logged out, AttentionLoginCallback reloads the detail after login instead of toggling.
        if (!UserStatus.isLoggedIn(getActivity())) {
            PostActionEvent event = new PostActionEvent(getActivity(), "login_opertion");
            CenterBus.getInstance()
                    .register(event, new AttentionLoginCallback(this))
                    .post(event);
        } else {
            markAttentionRequest = new MarkAttentionRequestEntity();
            markAttentionRequest.userID = postDetailResponse.postUserInfo.getUserCode();
            // Status 1 sends operation 0 with CancelAttentionListener, status 0 sends 1 with
            // AttentionListener; status 2, a hidden button, sends nothing.
            if (postDetailResponse.attentionStatus == 1) {
                EventTracker.onEvent(getActivity(), "1050002");
                markAttentionRequest.operationType = 0;
                RequestUtils.operationOfMarkAttention(getRequestTag(), markAttentionRequest,
                        new CancelAttentionListener(this));
            } else if (postDetailResponse.attentionStatus == 0) {
                markAttentionRequest.operationType = 1;
                RequestUtils.operationOfMarkAttention(getRequestTag(), markAttentionRequest,
                        new AttentionListener(this));
            }
        }
    }

    private void setupDetailList() {
        // Each call adds another scroll listener, so this runs only while showDetailList is true.
        mPostDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> urlList = new ArrayList<String>();
        // The adapter gets a single item: the post's detail URL.
        urlList.add(postDetailResponse.postDetailUrl);
        CommentHeaderAdapter adapter = new CommentHeaderAdapter(urlList);
        mPostDetailRecyclerView.setAdapter(adapter);
        mPostDetailRecyclerView.addOnScrollListener(new ViewVisibilityCallback(this));
    }

    final void hideOptionBars() {
        // Slides the header up by its own height. The option bar moves down by its height plus its
        // bottom margin so it fully leaves the screen: height 120 and margin 20 move it 140
        // pixels.
        mUserInfoView.animate().translationY(-mUserInfoView.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
        RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) mPostOptionView.getLayoutParams();
        int bottomMargin = layoutParams.bottomMargin;
        mPostOptionView.animate().translationY(bottomMargin + mPostOptionView.getHeight())
                .setInterpolator(new AccelerateInterpolator(2)).start();
    }

    final void showOptionBars() {
        // Both bars move back to translation 0, their layout positions.
        mUserInfoView.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
        mPostOptionView.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    /**
     * 显示标签弹窗
     */
    public void showGoodsTagsDialog() {
        // Logged out, this callback reloads without clearing showDetailList, unlike the follow and
        // collect callbacks.
        if (!UserStatus.isLoggedIn(getActivity())) {
            PostActionEvent event = new PostActionEvent(getActivity(), "login_opertion");
            CenterBus.getInstance()
                    .register(event, new CenterBus.CenterEventListener<BaseController>() {
                        @Override
                        public void onEvent(BaseController controller) {
                            loadPostDetail();
                        }
                    })
                    .post(event);
        } else {
            // The default address goes into goodsInfo only when it has a non-empty addressId.
            if (postDetailResponse.defaultAdress != null && !TextUtils.isEmpty(postDetailResponse.defaultAdress.addressId)) {
                postDetailResponse.goodsInfo.defaultAddress = postDetailResponse.defaultAdress;
            }
            SkuDialog.create(getActivity()).show(postDetailResponse.goodsInfo, new OrderSubmitCallback(this));
        }
    }

    /**
     * 发送请求，获取支付地址
     */
    void submitOrder(ArtSkuList sku, GoodsAddress address, int goodsCount, PayType payType) {
        PayInfoRequestEntity entity = new PayInfoRequestEntity();
        entity.goodsaddressCode = address.addressId;
        entity.goodsCount = goodsCount;
        entity.goodsSKUCode = sku.skuCode;
        // Total price is count times the parsed SKU price: 3 items at "19.9" give about 59.7.
        // Double.parseDouble throws for a null or non-numeric price.
        entity.orderMoney = goodsCount * Double.parseDouble(sku.skuPrice);
        // ALIPAY_TYPE maps to "1"; any other type maps to "2".
        entity.payType = payType == PayType.ALIPAY_TYPE ? "1" : "2";
        RequestUtils.getPayUrl(getRequestTag(), entity, new PayInfoRequestListener(this, payType));
    }

    void createPayOrder(String orderCode, PayType payType) {
        OrderPayRequestEntity entity = new OrderPayRequestEntity();
        entity.orderCode = orderCode;
        PayHelper.pay(getActivity(), getRequestTag(), entity, new PayResultListener(this), payType);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The same id does nothing. A new id replaces the intent so later getIntent reads, such as
        // the comment bundle and guide flag, match the new post.
        if (!postId.equals(intent.getStringExtra("post_id"))) {
            setIntent(intent);
            postId = intent.getStringExtra("post_id");
            loadPostDetail();
        }
    }

    @Subscribe
    @Override
    public void onEventReceived(OttoEventEntity eventEntity) {
        if (eventEntity.getType() == OttoEventType.BUGING_LAYER) {
            // Posted to the UI thread because the dialog touches views.
            runOnUiThread(new GoodsTagsRunnable(this));
        } else if (eventEntity.getType() == OttoEventType.LOGIN_SUCCESS) {
            // A login from elsewhere reloads the detail without building the list again.
            showDetailList = false;
            loadPostDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the share SDK can finish the share it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    final void showSalesGuide() {
        // Only an intent with the "entity_post_show_guide" flag gets the sales dialog built.
        boolean isSales = getIntent().getBooleanExtra("entity_post_show_guide", false);
        if (isSales) {
            SingleGuideDialog dialog = new SingleGuideDialog(this, "guide_card_geek");
            dialog.setPicBackground(R.drawable.pic_yanhua).setTitleText("恭喜您").setContentText(
                    "恭喜您完成了销售任务，当有人通过您的链接进行购买后，"
                            + "您即可获得咖币奖励");
        }
    }

    private void showShareGuide() {
        // All three must hold: logged in, the "guide_post_share" guide is allowed, and the intent
        // has the sales flag.
        if (UserStatus.isLoggedIn(getActivity())
                && GuideHelper.shouldShow(this, "guide_post_share")) {
            boolean isSales = getIntent().getBooleanExtra("entity_post_show_guide", false);
            if (isSales) {
                new GuideHelper(this, "guide_post_share").addTarget(mBtnShare, GuideTarget.SHAPE_CIRCLE)
                        .show();
            }
        }
    }
}

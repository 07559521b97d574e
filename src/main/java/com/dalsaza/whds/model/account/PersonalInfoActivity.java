/*
 * Shows a user's profile in a header row above that user's posts as a paged list, and lets the
 * viewer follow or unfollow them. The profile comes from the "userinfo" intent extra. Its user
 * code drives every post request through the shared postRequestEntity, whose pageNum is 0 for
 * refresh, rises by one for load-more and steps back when a later page fails. Post responses carry
 * the follow status, which sets the button and attentionOperation. A follow request sends that
 * operation and rebinds the button from it, and onDestroy posts the final follow state on the bus.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.DeviceUtils;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.NumberFormatUtil;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ScreenUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.GetPostListRequestEntity;
import com.dalsaza.whds.entity.request.MarkAttentionRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetPostListResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import pay.EventSubscriber;

public class PersonalInfoActivity extends BaseActivity implements EventSubscriber,
		BaseQuickAdapter.OnLoadMoreListener, RefreshLay.OnRefreshListener {

	/**
	 * The header is added before any data, so every page of posts shows under it.
	 */
	PersonalInfoPostAdapter postAdapter;

	private TextView nameView;
	private TextView introView;
	private TextView attentionCountView;
	private TextView fansCountView;
	private TextView markAttentionView;
	private ImageView avatarView;
	private View headerView;
	/**
	 * Added as the adapter footer when the first page has no posts. Its text is copied from
	 * emptyText.
	 */
	private CommonExceptionView emptyView;
	private String emptyText;
	private View footerView;

	@Bind(R.id.rv_activityotherpersonal_mainview)
	RecyclerView mMianView;

	@Bind(R.id.srl_activityotherpersonal_refreshly)
	RefreshLay mRefreshLay;

	private GetPostListRequestEntity postRequestEntity;
	/** 关注操作，1为关注，0为取消关注，-1为尚无（未取得关注状态或看的是自己） */
	private int attentionOperation = -1;
	/**
	 * Never null once initHeaderView has run, because a missing extra is replaced by an empty
	 * ArtUserInfo.
	 */
	ArtUserInfo userInfo;

	/** 是否是刚登陆 */
	private boolean fromLogin = false;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_otherpersonal_info);
	}

	@Override
	public void initView() {
		EventBusHelper.register(this);

		hideTitleBar();
		// initHeaderView must run first. It reads userInfo and sets emptyText, and initEmptyView
		// copies that text into the empty view.
		initHeaderView();
		initEmptyView();
		enableTrackingWithName("113");

		footerView = View.inflate(getActivity(), R.layout.adapter_loading_complate_layout, null);
		LinearLayoutCompat.LayoutParams parms = new LinearLayoutCompat.LayoutParams(
				LinearLayoutCompat.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(getActivity(), 45.0F));
		footerView.setLayoutParams(parms);

		postAdapter = new PersonalInfoPostAdapter(getActivity(), new ArrayList<>());
		postAdapter.addHeaderView(headerView);
		mRefreshLay.setRefreshListener(this);
		// Load-more starts on. Each first page then opens or closes it from pageresults.isMore.
		postAdapter.openLoadMore(true);
		mMianView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mMianView.setHasFixedSize(true);
		mMianView.setAdapter(postAdapter);
		postAdapter.setOnLoadMoreListener(this);

		postRequestEntity = new GetPostListRequestEntity();
		postRequestEntity.pageOption.pageNum = 0;
		postRequestEntity.pageOption.itemCount = 10;
		postRequestEntity.deviceScreenWidth = DeviceUtils.getScreenWidth(getActivity());
		// Taken from the userInfo read in initHeaderView. With no extra, this is the code of an
		// empty ArtUserInfo.
		postRequestEntity.userCode = userInfo.getUserCode();

		// Loads page 0 straight away when online, which is why requestData is left empty.
		onRefresh();
	}

	@Override
	public void bindListeners() {
		headerView.findViewById(R.id.ll_itemuserinfo_fanslay).setOnClickListener(new FansOpenClickListener(this));
		headerView.findViewById(R.id.ll_itemuserinfo_attentionlay)
				.setOnClickListener(new AttentionOpenClickListener(this));
		postAdapter.setOnItemClickListener(new PostItemClickListener(this));
		bindDebouncedIdClicks(new int[] { R.id.btn_activityotherpersonal_back });
		bindDebouncedViewClicks(new View[] { avatarView });
	}

	@Override
	public void requestData() {
	}

	@Override
	public void initOthers() {
	}

	/**
	 * Receives the ids bound in bindListeners. The avatar uses sdv_itemuserinfo_icon.
	 */
	@Override
	public void onViewClick(int resId) {
		switch (resId) {
		case R.id.btn_activityotherpersonal_back:
			finish();
			break;

		case R.id.sdv_itemuserinfo_icon:
			Bundle bundle = new Bundle();
			// Passes the full-size icon URL, while the header itself loads the thumbnail URL.
			bundle.putString("headiconurl", userInfo.getUserIconurl());
			ActivityLauncher.startActivityWithBundle(getActivity(), HeadIconActivity.class, bundle);
			break;

		}
	}

	private void initHeaderView() {
		headerView = View.inflate(getActivity(), R.layout.item_userinfolay, null);
		avatarView = headerView.findViewById(R.id.sdv_itemuserinfo_icon);
		nameView = headerView.findViewById(R.id.tv_itemuserinfo_username);
		attentionCountView = headerView.findViewById(R.id.tv_itemuserinfo_attention);
		fansCountView = headerView.findViewById(R.id.tv_itemuserinfo_fanscount);
		markAttentionView = headerView.findViewById(R.id.tv_itemuserinfo_markattention);
		introView = headerView.findViewById(R.id.tv_itemuserinfo_userinstroduce);

		if (getIntent() != null) {
			userInfo = (ArtUserInfo) getIntent().getSerializableExtra("userinfo");
		}

		// Compares the viewer's stored user code with the profile's. A missing profile counts as
		// someone else's.
		if (userInfo != null && PrefsStore.loadUserInfo(getActivity()).getUserCode().equals(userInfo.getUserCode())) {
			emptyText = "你没有发布的图文";
		} else {
			emptyText = "Ta没有发布的图文";
		}

		if (userInfo != null) {
			nameView.setText(userInfo.getUserName());
			fansCountView.setText(NumberFormatUtil.formatCount(userInfo.getFansNum()));
			attentionCountView.setText(NumberFormatUtil.formatCount(userInfo.getAttentionNum()));
			ImageLoader.loadImage(getActivity(), avatarView, userInfo.getUserIconThumburl(), R.drawable.bg_touxiangcircledefault,
					ImageStyleType.CropCircle);
			introView.setText(userInfo.getUserIntroduction());
		} else {
			userInfo = new ArtUserInfo();
		}

		DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getActivity());
		// The header is the full screen width and 274 dp tall.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dm.widthPixels,
				DensityUtils.dipToPx(getActivity(), 274.0F));
		headerView.setLayoutParams(params);
	}

	private void initEmptyView() {
		emptyView = new CommonExceptionView(getActivity());
		emptyView.getExctptionButton().setVisibility(View.INVISIBLE);
		emptyView.getExceptionIcon().setVisibility(View.INVISIBLE);
		emptyView.getExceptionTextView().setText(emptyText);

		DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getActivity());
		// For example, a 1920 px tall screen at 3x density gives 1920 - 900 = 1020 px.
		int height = dm.heightPixels - DensityUtils.dipToPx(getActivity(), 300.0f);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
		emptyView.setLayoutParams(p);
	}

	/**
	 * 绑定标记关注按钮
	 * 
	 * @param status
	 *            关注状态： 0 没有关注,1 已经关注,2 隐藏按钮
	 */
	private void bindAttentionButton(final TextView button, int status) {
		// Status 0 sets attentionOperation to 1 with a follow listener, and status 1 sets it to 0
		// with an unfollow listener. Status 2 hides the button and leaves attentionOperation
		// unchanged. Any other value only re-enables the button.
		button.setEnabled(true);
		switch (status) {
		case 0:
			attentionOperation = 1;
			button.setVisibility(View.VISIBLE);
			button.setText("关注Ta");
			button.setOnClickListener(new FollowClickListener(PersonalInfoActivity.this, button));
			break;
		case 1:
			attentionOperation = 0;
			button.setVisibility(View.VISIBLE);
			button.setText("取消关注");
			button.setOnClickListener(new UnfollowClickListener(PersonalInfoActivity.this, button));
			break;
		case 2:
			button.setVisibility(View.INVISIBLE);
			button.setOnClickListener(null);
			break;
		}
	}

	/**
	 * Sends the pending operation for the profile's user. While the button reads 关注Ta this
	 * operation is 1. Offline, nothing is sent.
	 */
	final void toggleAttention() {
		if (checkNetwork()) {
			showLoading(true);
			MarkAttentionRequestEntity entity = new MarkAttentionRequestEntity();
			entity.userID = userInfo.getUserCode();
			entity.operationType = attentionOperation;
			RequestUtils.operationOfMarkAttention(getRequestTag(), entity, PersonalInfoActivity.this);
		}
	}

	@Override
	public void onHttpRequestSuccess(String url, HttpContext httpContext) {
		super.onHttpRequestSuccess(url, httpContext);

		BaseResponse baseResponse = (BaseResponse) httpContext.getResponseObject();
		if (baseResponse.status == 1) {
			if ("/api/artUserController/getPersonalInfo".equals(url)) {
				GetPostListResponseEntity responseEntity = (GetPostListResponseEntity) httpContext.getResponseObject();
				// 登录后相关关系
				if (fromLogin) {
					fromLogin = !fromLogin;
					bindAttentionButton(markAttentionView, responseEntity.attentionStatus);
				} else {
					bindAttentionButton(markAttentionView, responseEntity.attentionStatus);

					if (responseEntity.contentList != null) {
						// Page 0 replaces all posts. An empty result calls setAllowPrt(false) and
						// shows emptyView as the footer.
						if (postRequestEntity.pageOption.pageNum == 0) {
							postAdapter.setNewData(responseEntity.contentList);
							if (postAdapter.getData().size() == 0) {
								mRefreshLay.setAllowPrt(false);
								postAdapter.addFooterView(emptyView);
							} else {
								if (responseEntity.pageresults != null) {
									postAdapter.openLoadMore(responseEntity.pageresults.isMore);
									if (!responseEntity.pageresults.isMore) {
										postAdapter.addFooterView(footerView);
									}
								} else {
									// A missing pageresults is treated as no further pages, so
									// load-more closes and the end footer is added.
									postAdapter.openLoadMore(false);
									postAdapter.addFooterView(footerView);
								}
							}
						} else {
							// Later pages are appended, and the end footer is added once isMore is
							// false or pageresults is missing.
							if (responseEntity.pageresults != null) {
								postAdapter.notifyDataChangedAfterLoadMore(responseEntity.contentList, responseEntity.pageresults.isMore);
								if (!responseEntity.pageresults.isMore) {
									postAdapter.addFooterView(footerView);
								}
							} else {
								postAdapter.notifyDataChangedAfterLoadMore(responseEntity.contentList, false);
								postAdapter.addFooterView(footerView);
							}
						}
					}
				}
			} else if ("/api/artUserController/operationOfMarkAttention".equals(url)) {
				// Rebinds from the operation just sent. After 1 (follow) the button shows 取消关注 and
				// attentionOperation becomes 0. After 0 it returns to 关注Ta with 1.
				if (postAdapter.getData().size() == 0) {
					bindAttentionButton(markAttentionView, attentionOperation);
				} else {
					bindAttentionButton(markAttentionView, attentionOperation);
				}
			}
		}
	}

	@Override
	public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable throwable) {
		super.onHttpRequestFailed(url, httpContext, throwable);
		// A failed load-more steps its page back, so the next one asks for the same page again.
		if ("/api/artUserController/getPersonalInfo".equals(url) && postRequestEntity.pageOption.pageNum > 0) {
			postRequestEntity.pageOption.pageNum -= 1;
		}
	}

	@Override
	public void onHttpRequestComplete(String url, HttpContext httpContext) {
		super.onHttpRequestComplete(url, httpContext);
		dismissLoading();
		// a refused or failed follow request leaves the button usable again
		markAttentionView.setEnabled(true);
		// Only a first-page request stops the pull-to-refresh spinner. A load-more leaves it
		// alone.
		if (postRequestEntity.pageOption.pageNum == 0) {
			mRefreshLay.finishRefresh();
		}
	}

	@Override
	protected void onDestroy() {
		// attentionOperation 1 means the button currently offers follow, so the user is not
		// following. CANCLE_MARKATTENTION is posted in that case and MARK_ATTENTION for 0; -1 (no
		// follow state: own page or no answer) posts neither. This is done before unregistering.
		if (attentionOperation == 1) {
			EventBusHelper.post(userInfo.getUserCode(), OttoEventType.CANCLE_MARKATTENTION, "");
		} else if (attentionOperation == 0) {
			EventBusHelper.post(userInfo.getUserCode(), OttoEventType.MARK_ATTENTION, "");
		}

		EventBusHelper.unregister(this);
		super.onDestroy();
	}

	@Override
	public void onLoadMoreRequested() {
		if (checkNetwork()) {
			// From page 0 this asks for page 1. If that request fails, onHttpRequestFailed steps
			// it back to 0.
			postRequestEntity.pageOption.pageNum += 1;
			RequestUtils.getPostList(getRequestTag(), postRequestEntity, PersonalInfoActivity.this);
		}
	}

	@Override
	public void onRefresh() {
		if (checkNetwork()) {
			// Every refresh restarts at page 0, so the response replaces the posts instead of
			// appending them.
			postRequestEntity.pageOption.pageNum = 0;
			RequestUtils.getPostList(getRequestTag(), postRequestEntity, PersonalInfoActivity.this);
		}
	}

	@Override
	@Subscribe
	public void onEventReceived(OttoEventEntity entity) {
		if (entity.getType() == OttoEventType.LOGIN_SUCCESS) {
			// 登录成功后加载第一页数据
			fromLogin = true;
			// Copies the stored token into the request before reloading page 0.
			postRequestEntity.zoo.token = PrefsStore.loadUserInfo(getActivity()).getUserToken();
			onRefresh();
		}
	}
}

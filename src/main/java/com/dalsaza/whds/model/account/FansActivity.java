/*
 * Shows a paged list of the users who follow the user named by the intent extra "userID". initView
 * sets up the RecyclerView and one shared request entity, then calls onRefresh, which resets the
 * page number to 0 and sends the request; onLoadMore raises the page number and sends the same
 * entity again. The HTTP callbacks replace or append list data according to that page number, and
 * show or hide the load-more footer by the server's isMore flag. They also swap between the list
 * and an exception view in mEVRefreshLay for the empty, timeout and no-network states.
 */
package com.dalsaza.whds.model.account;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.request.GetFansOrAttentionRequestEntiy;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetFansOrAttentionResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

import java.util.ArrayList;

/**
 * 粉丝列表-Activity
 * 
 */
public class FansActivity extends BaseActivity implements RefreshLay.OnRefreshListener, BaseItemAdapter.CommentListener {

	/** 主视图容器 **/
	@Bind(R.id.srl_activityfans_refreshlay)
	RefreshLay mRefreshLay;

	/** 主视图 **/
	@Bind(R.id.rv_activitfans_mainview)
	RecyclerView mMianView;

	/** 主视图适配器 **/
	private ArtFansAdapter adapter;

	/** 异常界面 */
	@Bind(R.id.cev_fans_exception)
	CommonExceptionView exceptionView;

	/**
	 * Pull-to-refresh layout holding the exception view; it is made visible in place of an empty
	 * list and hidden again by hideException.
	 */
	@Bind(R.id.srl_fans_evrefreshly)
	RefreshLay mEVRefreshLay;

	/** 请求实体 */
	private GetFansOrAttentionRequestEntiy requestEntity;

	/** 是否显示了异常界面 */
	private boolean exceptionShown;

	/** 空数据的字样 */
	private String emptyTip;
	
	private String userId;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_fans);
	}

	@Override
	public void initView() {
		setBackTitle("粉丝");
		enableTrackingWithName("114");

		if (getIntent() != null) {
			userId = getIntent().getStringExtra("userID");
		}

		ArtUserInfo user = PrefsStore.loadUserInfo(getActivity());
		// When the viewed user's code matches the stored user's code, the empty text addresses the
		// viewer directly.
		if (user.getUserCode().equals(userId)) {
			emptyTip = "你没有任何粉丝";
		} else {
			emptyTip = "Ta没有任何粉丝";
		}

		adapter = new ArtFansAdapter(getActivity());
		mMianView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mMianView.setHasFixedSize(true);
		mMianView.setAdapter(adapter);
		adapter.setData(new ArrayList());

		requestEntity = new GetFansOrAttentionRequestEntiy();
		// Pages hold 10 users each and are counted from 0; every later request reuses this entity,
		// so its pageNum is the only paging state.
		requestEntity.operationType = 0;
		requestEntity.pageOption.pageNum = 0;
		requestEntity.pageOption.itemCount = 10;

		requestEntity.userCode = userId;
		onRefresh();
	}

	@Override
	public void bindListeners() {
		// Needs the adapter created in initView(), or attachTo fails on a null adapter.
		mRefreshLay.setRefreshListener(this);
		mEVRefreshLay.setRefreshListener(this);
		adapter.attachTo(mMianView, this);
	}

	@Override
	public void requestData() {

	}

	@Override
	public void initOthers() {

	}

	@Override
	public void onViewClick(int viewId) {

	}

	@Override
	public void onLoadMore() {
		EventTracker.onEvent(activity, "1140001");
		if (checkNetwork()) {
			// The first load-more moves from page 0 to 1; onHttpRequestFailed steps the number
			// back if the request fails.
			requestEntity.pageOption.pageNum++;

			RequestUtils.getFansOrAttentionList(getRequestTag(), requestEntity, this);
		}
	}

	@Override
	public void onHttpRequestSuccess(String api, HttpContext http) {
		super.onHttpRequestSuccess(api, http);

		if ("/api/artUserController/getFansOrAttentionList".equals(api)) {

			// Only a status of 1 is read as a fans response; any other status leaves the list
			// unchanged.
			if (((BaseResponse) http.getResponseObject()).status == 1) {

				GetFansOrAttentionResponseEntity res = (GetFansOrAttentionResponseEntity) http
						.getResponseObject();

				if (res.userList != null) {
					// Page 0 means a refresh, so the list is replaced and checked for emptiness;
					// any later page is appended.
					if (requestEntity.pageOption.pageNum == 0) {
						adapter.setData(res.userList);

						if (adapter.getData().size() == 0) {
							showEmptyView();
						} else {
							hideException();
						}
					} else {
						adapter.addData(res.userList);
					}

					// A missing pageResults is treated like isMore being false, so the footer is
					// hidden.
					if (res.pageResults != null) {
						if (res.pageResults.isMore) {
							adapter.showLoadMore();
						} else {
							adapter.hideLoadMore();
						}
					} else {
						adapter.hideLoadMore();
					}
				}

			}
		}
	}

	@Override
	public void onHttpRequestFailed(String api, HttpContext http, Throwable error) {
		super.onHttpRequestFailed(api, http, error);
		// A failed load-more steps its page back, so the next one asks for the same page again.
		if (requestEntity.pageOption.pageNum > 0) {
			requestEntity.pageOption.pageNum--;
		}
		// With rows already shown, the error is only a toast and the list stays visible; an empty
		// list gets the full timeout view.
		if (adapter.getData().size() > 0) {
			ToastUtils.show(getActivity(), R.string.string_netconnect_timeout);
		} else {
			showTimeoutView();
		}
	}

	@Override
	public void onHttpRequestComplete(String api, HttpContext http) {
		super.onHttpRequestComplete(api, http);

		// Both refresh layouts are finished because either one may have started this request.
		dismissLoading();
		mRefreshLay.finishRefresh();
		mEVRefreshLay.finishRefresh();
	}

	/**
	 * 请求超时时显示的异常界面
	 */
	public void showTimeoutView() {
		exceptionShown = true;

		mEVRefreshLay.setVisibility(View.VISIBLE);
		mEVRefreshLay.setRefreshListener(this);
		exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
		exceptionView.getExctptionButton().setVisibility(View.INVISIBLE);
		exceptionView.getExceptionTextView().setText(R.string.string_netconnect_timeout);
	}

	/**
	 * 当列表中没有数据时显示的异常界面
	 */
	public void showEmptyView() {
		exceptionShown = true;

		mEVRefreshLay.setVisibility(View.VISIBLE);
		// Unlike the timeout and no-network views, the empty view does not register the refresh
		// listener again and calls setAllowPrt(false).
		mEVRefreshLay.setAllowPrt(false);
		exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.bg_wutiezi);
		exceptionView.getExctptionButton().setVisibility(View.INVISIBLE);
		exceptionView.getExceptionTextView().setText(emptyTip);
	}

	public void showNoNetView() {
		exceptionShown = true;

		mEVRefreshLay.setVisibility(View.VISIBLE);
		mEVRefreshLay.setRefreshListener(this);
		exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
		exceptionView.getExctptionButton().setVisibility(View.VISIBLE);
		exceptionView.getExceptionTextView().setText(R.string.string_netconnect_nonet);
	}

	public void hideException() {
		exceptionShown = false;
		mEVRefreshLay.finishRefresh();
		mEVRefreshLay.setAllowPrt(false);
		mEVRefreshLay.setVisibility(View.GONE);
	}

	@Override
	public void onRefresh() {
		EventTracker.onEvent(activity, "1140002");
		if (checkNetwork()) {
			showLoading(true);

			// Resetting to page 0 makes the success handler replace the list rather than append to
			// it.
			requestEntity.pageOption.pageNum = 0;
			RequestUtils.getFansOrAttentionList(getRequestTag(), requestEntity, this);
		} else {
			// Without a network, only the layout the user could have pulled is finished: the
			// exception layout while it is showing, otherwise the list's.
			if (exceptionShown) {
				mEVRefreshLay.finishRefresh();
			} else {
				mRefreshLay.finishRefresh();
			}

			// The no-network view appears only over an empty list; rows already loaded stay on
			// screen.
			if (adapter.getData().size() == 0) {
				showNoNetView();
			}
		}
	}

}

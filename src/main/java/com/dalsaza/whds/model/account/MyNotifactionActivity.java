/*
 * Shows the user's messages in a paged list of 10 per page, with the page cursor held in
 * requestEntity. A refresh shows a loading indicator, asks for page 0 and replaces the list; a
 * load-more asks for the next page and appends. Each successful page sets the no-more footer from
 * isMore. A failure steps a load-more page back, then shows a timeout view if the list is empty or
 * a toast otherwise. exceptionShown records whether the exception layout or the list layout is on
 * screen.
 */
package com.dalsaza.whds.model.account;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.request.GetNotifactionListRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetNotifactionResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

import java.util.ArrayList;

/**
 * 我的消息列表
 */
public class MyNotifactionActivity extends BaseActivity implements RefreshLay.OnRefreshListener, BaseItemAdapter.CommentListener {

	@Bind(R.id.srl_notifactionlist_refreshly)
	RefreshLay mRefreshLay;
	@Bind(R.id.srl_notifactionlist_evrefreshly)
	RefreshLay mEVRefreshLay;
	@Bind(R.id.rv_notifactionlist_mainview)
	RecyclerView mMianView;
	@Bind(R.id.cev_notifaction_exception)
	CommonExceptionView exceptionView;

	private NotifactionAdapter adapter;
	/**
	 * True while an empty, timeout or no-network state is on screen; onRefresh reads it when
	 * offline to pick the layout to finish.
	 */
	private boolean exceptionShown;
	/**
	 * pageNum is the page last asked for: 0 on refresh, one higher on each load-more, and one
	 * lower after a failed load-more.
	 */
	private GetNotifactionListRequestEntity requestEntity;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_notifactionlist);
	}

	@Override
	public void initView() {
		setBackTitle("我的消息");
		enableTrackingWithName("109");

		adapter = new NotifactionAdapter(getActivity());
		mMianView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mMianView.setHasFixedSize(true);
		mMianView.setAdapter(adapter);
		// An empty starting list makes the size checks in onRefresh and in failure handling see 0.
		adapter.setData(new ArrayList<>());

		requestEntity = new GetNotifactionListRequestEntity();
		requestEntity.pageOption.pageNum = 0;
		requestEntity.pageOption.itemCount = 10;
		// Sends the first request, or shows the no-network view when checkNetwork fails.
		onRefresh();
	}

	@Override
	public void bindListeners() {
		mEVRefreshLay.setRefreshListener(this);
		mRefreshLay.setRefreshListener(this);
		adapter.attachTo(mMianView, this);
		adapter.setItemClickListener(new NotifactionItemClickListener(this));
	}

	@Override
	public void requestData() {

	}

	@Override
	public void initOthers() {

	}

	@Override
	public void onViewClick(int id) {

	}

	@Override
	public void onLoadMore() {
		EventTracker.onEvent(activity, "1090001");
		// When checkNetwork fails, no request is sent and pageNum is unchanged.
		if (checkNetwork()) {
			requestEntity.pageOption.pageNum++;
			RequestUtils.getNotifactionList(getRequestTag(), requestEntity, this);
		}
	}

	@Override
	public void onRefresh() {
		EventTracker.onEvent(activity, "1090002");
		if (checkNetwork()) {
			// The loading indicator appears only for first-page requests and is dismissed in
			// onHttpRequestComplete.
			showLoading(true);
			requestEntity.pageOption.pageNum = 0;
			RequestUtils.getNotifactionList(getRequestTag(), requestEntity, this);
		} else {
			if (exceptionShown) {
				mEVRefreshLay.finishRefresh();
			} else {
				mRefreshLay.finishRefresh();
			}
			// Offline with items loaded, the items stay and no exception view is shown.
			if (adapter.getData().size() == 0) {
				showNoNetwork();
			}
		}
	}

	@Override
	public void onHttpRequestSuccess(String threadTag, HttpContext content) {
		super.onHttpRequestSuccess(threadTag, content);
		// Only this tag with status 1 is used; a null message list leaves the adapter and footer
		// unchanged.
		if ("/api/artUserController/getNotifactionMessageNum".equals(threadTag) && ((BaseResponse) content.getResponseObject()).status == 1) {
			GetNotifactionResponseEntity retEntity = (GetNotifactionResponseEntity) content.getResponseObject();
			if (retEntity.notifactionMessageList != null) {
				if (requestEntity.pageOption.pageNum == 0) {
					adapter.setData(retEntity.notifactionMessageList);
					if (adapter.getData().size() == 0) {
						showEmptyView();
					} else {
						hideException();
					}
				} else {// 根据请求的页码 进行绑定数据 0为默认初次加载
					adapter.addData(retEntity.notifactionMessageList);
				}
				// isMore sets the footer both ways, so a refresh that has more pages again clears
				// an earlier no-more footer.
				if (!retEntity.pageResults.isMore) {
					adapter.showNoMore();
				} else {
					adapter.hideNoMore();
				}
			}
		}
	}

	@Override
	public void onHttpRequestFailed(String threadTag, HttpContext content, Throwable error) {
		super.onHttpRequestFailed(threadTag, content, error);
		if ("/api/artUserController/getNotifactionMessageNum".equals(threadTag)) {
			// A failed load-more steps its page back, so the next one asks for the same page again.
			if (requestEntity.pageOption.pageNum > 0) {
				requestEntity.pageOption.pageNum--;
			}
			// With nothing listed the timeout view fills the screen; otherwise the items stay and
			// only a toast appears.
			if (adapter.getData().size() == 0) {
				showTimeoutView();
			} else {
				ToastUtils.show(getActivity(), R.string.string_netconnect_timeout);
			}
		}
	}

	@Override
	public void onHttpRequestComplete(String threadTag, HttpContext content) {
		super.onHttpRequestComplete(threadTag, content);
		// Matches showLoading in onRefresh. A first-page request may also come from a pull on the
		// exception view, so mEVRefreshLay is finished then too.
		dismissLoading();
		mRefreshLay.finishRefresh();
		if (requestEntity.pageOption.pageNum == 0) {
			mEVRefreshLay.finishRefresh();
		}
	}

	/***
	 * 显示异常
	 */
	public void showTimeoutView() {
		// Re-registers the refresh listener on mEVRefreshLay so the user can pull to retry; the
		// exception button stays hidden.
		exceptionShown = true;
		mEVRefreshLay.setVisibility(View.VISIBLE);
		mEVRefreshLay.setRefreshListener(this);
		exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
		exceptionView.getExctptionButton().setVisibility(View.INVISIBLE);
		exceptionView.getExceptionTextView().setText(R.string.string_netconnect_timeout);
	}

	public void showEmptyView() {
		exceptionShown = true;
		mEVRefreshLay.setVisibility(View.VISIBLE);
		mEVRefreshLay.setAllowPrt(false);
		exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.bg_wuxinxi);
		exceptionView.getExctptionButton().setVisibility(View.INVISIBLE);
		exceptionView.getExceptionTextView().setText("你没有收到来自AMBer的消息");
	}

	public void showNoNetwork() {
		exceptionShown = true;
		mEVRefreshLay.setVisibility(View.VISIBLE);
		mEVRefreshLay.setRefreshListener(this);
		exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
		// Of the three exception states, only this one makes the exception button visible.
		exceptionView.getExctptionButton().setVisibility(View.VISIBLE);
		exceptionView.getExceptionTextView().setText(R.string.string_netconnect_nonet);
	}

	public void hideException() {
		// Clearing the flag makes a later onRefresh finish mRefreshLay.
		exceptionShown = false;
		mEVRefreshLay.setAllowPrt(false);
		mEVRefreshLay.setVisibility(View.GONE);
	}

}

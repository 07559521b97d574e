/*
 * Shows the user's liked posts in a paged list of 10 per page, holding the page cursor in
 * requestEntity: a refresh asks for page 0 and replaces the list, and a load-more asks for the
 * next page and appends to it. A failed request steps a load-more page back, then shows a timeout
 * view if the list is empty or a toast if it is not. Two refresh layouts are used, one around the
 * list and one over the exception view, and exceptionShown records which one is on screen.
 * Cancel-collection events from the event bus remove a post, either refreshing at once or
 * deferring the refresh to onResume through pendingRefresh.
 */
package com.dalsaza.whds.model.account;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.NetworkUtils;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.OnlyPageRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetCollcetionListResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pay.EventSubscriber;

/**
 * 我喜欢  页面
 */
public class MyCollectionsActivity extends BaseActivity implements EventSubscriber, RefreshLay.OnRefreshListener, BaseItemAdapter.CommentListener {

	/**
	 * Pull-to-refresh layout around the list; this activity becomes its listener in bindListeners.
	 */
	@Bind(R.id.srl_collectionpostlist_refreshly)
	RefreshLay mRefreshLay;
	/**
	 * Second refresh layout over exceptionView, made visible by the show methods and hidden by
	 * hideException.
	 */
	@Bind(R.id.srl_collectionpostlist_evrefreshly)
	RefreshLay mEVRefreshLay;
	@Bind(R.id.rv_collectionpostlist_mainview)
	RecyclerView mMianView;

	@Bind(R.id.cev_collectionactivity_exception)
	CommonExceptionView exceptionView;

	/**
	 * pageNum is the page last asked for: 0 after a refresh, one higher after each load-more, and
	 * one lower again after a failed load-more. The success handler reads it to choose between
	 * replacing and appending.
	 */
	private OnlyPageRequestEntity requestEntity;
	private CollectionItemAdapter adapter;
	/**
	 * True while an empty, timeout or no-network state is on screen; onRefresh reads it to decide
	 * which layout to finish when offline.
	 */
	private boolean exceptionShown;
	private boolean pendingRefresh;// 有取消喜欢商品时 将此值设为true

	@Override
	public void setLayout() {
		// Only the layout is set here. Adapter and request setup happen in initView.
		setContentView(R.layout.activity_collectionlist);
	}

	@Override
	public void initView() {
		setBackTitle("喜欢");
		enableTrackingWithName("111");
		adapter = new CollectionItemAdapter(getActivity());
		mMianView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mMianView.setHasFixedSize(true);
		mMianView.setAdapter(adapter);
		// Start with an empty list so getData().size() is 0, not null, when onRefresh or a
		// failed request checks it.
		adapter.setData(new ArrayList<ArtSimplePost>());

		// Pages of 10 starting at page 0; onRefresh then sends the first request, or shows the
		// no-network view because the list is still empty.
		requestEntity = new OnlyPageRequestEntity();
		requestEntity.pageOption.itemCount = 10;
		requestEntity.pageOption.pageNum = 0;
		onRefresh();
		EventBusHelper.register(this);
	}

	@Override
	public void bindListeners() {
		mEVRefreshLay.setRefreshListener(this);
		mRefreshLay.setRefreshListener(this);
		// Uses the adapter created in initView, so initView must run before this.
		adapter.attachTo(mMianView, this);
		adapter.setItemClickListener(new MyCollectionsItemClickListener(this));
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
		EventTracker.onEvent(activity, "1110001");
		// With no network only a toast is shown and pageNum is unchanged. Example: with pages 0
		// and 1 loaded, pageNum is 1 and this asks for page 2.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			requestEntity.pageOption.pageNum++;
			RequestUtils.getCollectionList(getRequestTag(), requestEntity, this);
		} else {
			ToastUtils.show(getActivity(), R.string.string_netconnect_nonet);
		}
	}

	@Override
	public void onRefresh() {
		EventTracker.onEvent(activity, "1110002");
		// When offline, the layout that was pulled is finished, as judged by exceptionShown. The
		// no-network view appears only when nothing is listed, so items already loaded stay
		// visible.
		if (checkNetwork()) {
			requestEntity.pageOption.pageNum = 0;
			RequestUtils.getCollectionList(getRequestTag(), requestEntity, this);
		} else {
			if (exceptionShown) {
				mEVRefreshLay.finishRefresh();
			} else {
				mRefreshLay.finishRefresh();
			}
			if (adapter.getData().size() == 0) {
				showNoNetwork();
			}
		}
	}

	@Override
	public void onHttpRequestSuccess(String threadTag, HttpContext content) {
		super.onHttpRequestSuccess(threadTag, content);
		// Only the collection-list tag with status 1 changes the list; any other status leaves it
		// as it was.
		if ("/api/artUserController/getCollectePostList".equals(threadTag) && ((BaseResponse) content.getResponseObject()).status == 1) {
			GetCollcetionListResponseEntity retEntity = (GetCollcetionListResponseEntity) content.getResponseObject();
			// /根据请求的页码 进行绑定数据 0为默认初次加载
			if (requestEntity.pageOption.pageNum == 0) {
				adapter.setData(retEntity.collectePostList);// 绑定
				// An empty first page shows the empty view; otherwise any exception view left from
				// an earlier failure or offline refresh is hidden.
				if (adapter.getData().size() == 0) {
					showEmptyView();
				} else {
					hideException();
				}
			} else {
				// Later pages are appended. Example: with 20 items shown and pageNum 2, the page's
				// items follow them as items 21 to 30.
				adapter.addData(retEntity.collectePostList);// 绑定
			}
			// When pageResults is null the no-more footer is left as it was.
			if (retEntity.pageResults != null) {
				if (!retEntity.pageResults.isMore) {
					adapter.showNoMore();
				}
			}
		}
	}

	@Override
	public void onHttpRequestFailed(String threadTag, HttpContext content, Throwable error) {
		super.onHttpRequestFailed(threadTag, content, error);
		if ("/api/artUserController/getCollectePostList".equals(threadTag)) {
			// A failed load-more steps its page back, so the next one asks for the same page again.
			if (requestEntity.pageOption.pageNum > 0) {
				requestEntity.pageOption.pageNum--;
			}
			// With nothing listed the timeout view fills the screen; otherwise the loaded items
			// stay and only a toast appears.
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
		// Both layouts are finished, so the indicator stops whichever one started the request.
		mRefreshLay.finishRefresh();
		mEVRefreshLay.finishRefresh();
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
		exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.bg_wutiezi);
		exceptionView.getExctptionButton().setVisibility(View.INVISIBLE);
		exceptionView.getExceptionTextView().setText("你还没有找到喜欢的商品");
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
		// Clearing the flag makes a later onRefresh finish mRefreshLay instead of mEVRefreshLay.
		exceptionShown = false;
		mEVRefreshLay.setAllowPrt(false);
		mEVRefreshLay.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the event bus subscription made in initView.
		EventBusHelper.unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applies a removal made while another activity was on top: refreshes the list, shows the
		// empty view if the last item went, then clears the flag.
		if (pendingRefresh) {
			adapter.notifyDataSetChanged();
			if (adapter.getData().size() == 0) {
				showEmptyView();
			}
			pendingRefresh = false;
		}
	}

	@Override
	@Subscribe
	public void onEventReceived(OttoEventEntity event) {
		// Only cancel-collection events are handled; their data is read as the post id String.
		if (OttoEventType.CANCLE_COLLECTION == event.getType()) {
			String postId = (String) event.getDatas();
			removePost(postId);
		}
	}

	/**
	 * 取消喜欢 某条商品，刷新列表
	 * 
	 * @param postId
	 */
	private void removePost(String postId) {
		// Removes only the first item whose postID equals postId, then stops; an id not in the
		// list changes nothing. postId must not be null, since equals is called on it.
		List<ArtSimplePost> realPostList = adapter.getData();

		if (realPostList != null) {
			for (int i = 0; i < realPostList.size(); i++) {
				if (postId.equals(realPostList.get(i).postID)) {
					adapter.getData().remove(i);

					/**
					 * 判断当前界面的顶层activity 是否是当前界面 若果是 直接刷新数据 否则延迟刷新
					 */
					if (isTopActivity(getActivity(), MyCollectionsActivity.this.getComponentName().getClassName())) {
						adapter.notifyDataSetChanged();
						if (adapter.getData().size() == 0) {
							showEmptyView();
						}
					} else {
						pendingRefresh = true;
					}

					break;
				}
			}
		}
	}

}

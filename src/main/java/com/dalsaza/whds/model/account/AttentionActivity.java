/*
 * Lists the users that a given user follows, page by page, and lets the viewer remove entries from
 * their own list through a swipe menu. One request entity carries the page number: onPageLoad and
 * onRefresh send it, and onHttpRequestSuccess advances it. Two pull-to-refresh layouts exist, one
 * around the list and one around the exception view, and emptyMode records which one is showing.
 * CANCLE_MARKATTENTION events from the bus remove the matching row. When the screen is not on top,
 * the redraw waits for onResume.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.common.view.swiplistview.ItemCanSwipeInterface;
import com.dalsaza.whds.common.view.swiplistview.OnMenuItemClickListener;
import com.dalsaza.whds.common.view.swiplistview.SwipeMenuListView;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.GetFansOrAttentionRequestEntiy;
import com.dalsaza.whds.entity.request.MarkAttentionRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetFansOrAttentionResponseEntity;
import com.dalsaza.whds.entity.viewentity.SwipeMenu;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.model.base.LoadMoreAdapter;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pay.EventSubscriber;

/**
 * 功能：关注
 */
public class AttentionActivity extends BaseActivity implements EventSubscriber, RefreshLay.OnRefreshListener, ItemCanSwipeInterface, OnMenuItemClickListener, LoadMoreAdapter.PageLoadListener {
    @Bind(R.id.srl_attentionactivity_refreshlay)
    RefreshLay mRefreshLay;

    @Bind(R.id.srl_attentionactivity_evrefreshlay)
    RefreshLay mEVRefreshLay;

    @Bind(R.id.smlv_attentionactivity_mainview)
    SwipeMenuListView mMianView;

    @Bind(R.id.cev_attention_exception)
    CommonExceptionView exceptionView;

    /**
     * Empty-state text, picked in initView by comparing the logged-in user's code with the user id
     * being viewed.
     */
    private String emptyTip;
    private String userId;
    /**
     * Row whose removal request is in flight; the success handler deletes this index from the
     * list.
     */
    private int pendingPosition = -1;
    FansListAdapter adapter;
    /**
     * True while the exception layout is visible; tells the offline paths whether to finish
     * mEVRefreshLay or mRefreshLay.
     */
    private boolean emptyMode;
    private GetFansOrAttentionRequestEntiy requestEntity;
    private boolean isSelf;
    /**
     * Set when a row was removed while another activity was on top, so onResume redraws the list
     * then.
     */
    private boolean needRefreshOnResume;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_attention);
    }

    @Override
    public void initView() {
        setBackTitle("关注");
        enableTrackingWithName("115");
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userID");
        }
        // A missing intent leaves userId null, which equals() rejects, so the other-user text is
        // chosen.
        if (PrefsStore.loadUserInfo(getActivity()).getUserCode().equals(userId)) {
            emptyTip = "你没有关注任何人";
        } else {
            emptyTip = "Ta没有关注任何人";
        }
        initMenu();
        adapter = new FansListAdapter(getActivity(), new ArrayList<ArtUserInfo>());
        adapter.setOnPageLoadListener(this);
        mMianView.setAdapter(adapter);
        // Paging starts at page 0 with 10 users per request. The same entity, with operationType
        // 1, is reused for every later page.
        adapter.setStartPage(0);
        requestEntity = new GetFansOrAttentionRequestEntiy();
        requestEntity.operationType = 1;
        requestEntity.pageOption.pageNum = 0;
        requestEntity.pageOption.itemCount = 10;
        requestEntity.userCode = userId;
        EventBusHelper.register(this);
    }

    @Override
    public void bindListeners() {
        mEVRefreshLay.setRefreshListener(this);
        mRefreshLay.setRefreshListener(this);
        mMianView.setItemCanSwipInterface(this);
        mMianView.setOnMenuItemClickListener(this);
        mMianView.setOnItemClickListener(new AttentionItemClickListener(this));
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(int viewId) {

    }

    @Override
    public void onPageLoad(LoadMoreAdapter loadMoreAdapter, int page) {
        // Paging follows requestEntity's pageNum rather than the page argument.
        EventTracker.onEvent(activity, "1150001");
        if (checkNetwork()) {
            RequestUtils.getFansOrAttentionList(getRequestTag(), requestEntity, this);
        } else {
            // Offline, an empty list gets the no-network view, and whichever refresh layout is
            // active is finished.
            if (adapter.getList().size() == 0) {
                showNoNetView();
            }
            if (emptyMode) {
                mEVRefreshLay.finishRefresh();
            } else {
                mRefreshLay.finishRefresh();
            }
        }
    }

    private void initMenu() {
        mMianView.setOnMenuItemClickListener(this);
        AttentionSwipeMenuCreator menuCreator = new AttentionSwipeMenuCreator(this);
        mMianView.setMenuCreator(menuCreator);
        // isSelf must be known before any row is swiped, because canSwipe returns it.
        checkIsSelf();
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (checkNetwork()) {
            showLoading(false);
            // The response handler removes this index, so it is stored before the request goes
            // out.
            pendingPosition = position;
            MarkAttentionRequestEntity entity = new MarkAttentionRequestEntity();
            entity.operationType = 0;
            entity.userID = adapter.getList().get(position).getUserCode();
            RequestUtils.operationOfMarkAttention(getRequestTag(), entity, this);
        }
        return false;
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext context) {
        super.onHttpRequestSuccess(url, context);
        // A non-success status ends handling for both paths with no message, and the page number
        // is not advanced.
        if (((BaseResponse) context.getResponseObject()).status != 1)
            return;

        if ("/api/artUserController/getFansOrAttentionList".equals(url)) {
            GetFansOrAttentionResponseEntity responseObject = (GetFansOrAttentionResponseEntity) context.getResponseObject();
            if (responseObject.userList != null) {
                // Page 0 replaces the rows and chooses between the empty and list views; later
                // pages are appended.
                if (requestEntity.pageOption.pageNum == 0) {
                    adapter.replaceData(responseObject.userList);
                    if (responseObject.userList.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                } else {
                    adapter.appendItems(responseObject.userList);
                }
                // The page number moves on unless the server reports no more; a missing
                // pageResults counts as more. For example, page 0 returns 10 users with isMore
                // true, so pageNum becomes 1 and the next load appends page 1. If page 1 then
                // reports isMore false, onLoadFinished is called and pageNum stays 1.
                if (responseObject.pageResults != null && !responseObject.pageResults.isMore) {
                    adapter.onLoadFinished();
                } else {
                    requestEntity.pageOption.pageNum++;
                    adapter.onRetry();
                }
            } else {
                showEmptyView();
            }

        } else if ("/api/artUserController/operationOfMarkAttention".equals(url)) {
            // Removes the row saved in onMenuItemClick, so the list must not change between the
            // swipe and this response.
            adapter.getList().remove(pendingPosition);
            adapter.notifyDataSetChanged();
            if (adapter.getList().size() == 0) {
                showEmptyView();
            }
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext context, Throwable throwable) {
        super.onHttpRequestFailed(url, context, throwable);

        // Only list-load failures are handled. With no rows the timeout view offers
        // pull-to-refresh; otherwise a toast leaves the existing rows on screen.
        if ("/api/artUserController/getFansOrAttentionList".equals(url)) {
            if (adapter.getList().size() == 0) {
                showTimeoutView();
            } else {
                ToastUtils.show(getActivity(), R.string.string_netconnect_timeout);
            }
        }
    }

    /**
     * Runs for both outcomes. It dismisses loading and calls finishRefresh() on both refresh layouts.
     */
    @Override
    public void onHttpRequestComplete(String url, HttpContext context) {
        super.onHttpRequestComplete(url, context);
        dismissLoading();
        mRefreshLay.finishRefresh();
        mEVRefreshLay.finishRefresh();
    }

    public void showTimeoutView() {
        emptyMode = true;
        // A timeout allows pulling to refresh so the user can retry. The listener is reattached
        // because hideEmptyView removes it.
        mEVRefreshLay.setVisibility(View.VISIBLE);
        mEVRefreshLay.setRefreshListener(this);
        mEVRefreshLay.setAllowPrt(true);
        exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
        exceptionView.getExctptionButton().setVisibility(View.INVISIBLE);
        exceptionView.getExceptionTextView().setText(R.string.string_netconnect_timeout);
    }

    public void showEmptyView() {
        emptyMode = true;
        mEVRefreshLay.setVisibility(View.VISIBLE);
        // An empty list cannot be pulled to refresh from the exception view.
        mEVRefreshLay.setAllowPrt(false);
        exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.bg_wufensi);
        exceptionView.getExctptionButton().setVisibility(View.INVISIBLE);
        exceptionView.getExceptionTextView().setText(emptyTip);
    }

    public void showNoNetView() {
        emptyMode = true;
        mEVRefreshLay.setVisibility(View.VISIBLE);
        mEVRefreshLay.setRefreshListener(this);
        mEVRefreshLay.setAllowPrt(false);
        exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
        exceptionView.getExctptionButton().setVisibility(View.GONE);
        exceptionView.getExceptionTextView().setText(R.string.string_netconnect_nonet);
    }

    public void hideEmptyView() {
        emptyMode = false;
        mEVRefreshLay.finishRefresh();
        mEVRefreshLay.setAllowPrt(false);
        // With no listener the hidden layout cannot start a refresh; showTimeoutView and
        // showNoNetView reattach it.
        mEVRefreshLay.setRefreshListener(null);
        mEVRefreshLay.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies a removal that happened while this screen was in the background.
        if (needRefreshOnResume) {
            adapter.notifyDataSetChanged();
            if (adapter.getList().size() == 0) {
                showEmptyView();
            }
            needRefreshOnResume = false;
        }
    }

    @Override
    @Subscribe
    public void onEventReceived(OttoEventEntity entity) {
        if (OttoEventType.CANCLE_MARKATTENTION == entity.getType()) {
            removeCanceledUser((String) entity.getDatas());
        } else if (OttoEventType.LOGIN_SUCCESS == entity.getType()) {
            checkIsSelf();
        }
    }

    private void checkIsSelf() {
        // Rechecked after login, since the stored user may change while the screen is open.
        if (PrefsStore.loadUserInfo(getActivity()).getUserCode().equals(userId)) {
            isSelf = true;
        } else {
            isSelf = false;
        }
    }

    private void removeCanceledUser(String userCode) {
        List<ArtUserInfo> list = adapter.getList();
        if (list == null) {
            return;
        }
        // Only the first row with the matching code is removed before returning.
        for (int i = 0; i < list.size(); i++) {
            if (userCode.equals(list.get(i).getUserCode())) {
                adapter.getList().remove(i);
                // Redraws at once when this activity is on top; otherwise the redraw and the empty
                // check wait for onResume.
                if (isTopActivity(getActivity(), getComponentName().getClassName())) {
                    adapter.notifyDataSetChanged();
                    if (adapter.getList().size() == 0) {
                        showEmptyView();
                    }
                } else {
                    needRefreshOnResume = true;
                }
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean canSwipe(int position) {
        // Rows can be swiped, and so removed, only when the viewer is the user whose list is
        // shown.
        return isSelf;
    }

    @Override
    public void onRefresh() {
        Logger.getMainLogger().error("onRefreshBegin");
        EventTracker.onEvent(activity, "1150002");
        if (checkNetwork()) {
            showLoading(true);
            // A refresh restarts from page 0, so the response replaces the list rather than
            // appending.
            requestEntity.pageOption.pageNum = 0;
            RequestUtils.getFansOrAttentionList(getRequestTag(), requestEntity, this);
        } else {
            if (adapter.getList().size() == 0) {
                showNoNetView();
            }
            if (emptyMode) {
                mEVRefreshLay.finishRefresh();
            } else {
                mRefreshLay.finishRefresh();
            }
        }
    }
}

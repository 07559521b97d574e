/*
 * Shows the user's orders as a paged list with pull-to-refresh, and swaps in an exception view for
 * no network, a failed load or no orders. Every list load calls RequestUtils.getOrderList with the
 * shared requestEntity. Its pageNum is reset to 0 for a first page or refresh, raised by one for
 * load-more, and stepped back when a later page is refused or fails. Responses are dispatched by
 * URL, and handleOrderList replaces or appends rows. Status changes come from the adapter's
 * selected position, the pay callback and bus events, and each one edits a single row before
 * redrawing.
 */
package com.dalsaza.whds.model.account;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.OrderInfoEntity;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.GetOrderListRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetOrderListResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import pay.EventSubscriber;
import pay.PayCallback;

/**
 * 我的订单
 */
public class OrderListActivity extends BaseActivity implements EventSubscriber,
        PayCallback, BaseQuickAdapter.OnLoadMoreListener, RefreshLay.OnRefreshListener {

    @Bind(R.id.srl_orderlist_refreshly)
    RefreshLay mRefreshLay;

    @Bind(R.id.rv_orderlist_mainview)
    RecyclerView mMianView;

    @Bind(R.id.srl_orderlist_evrefreshly)
    RefreshLay mEVRefreshLay;

    @Bind(R.id.cev_orderlist_exception)
    CommonExceptionView exceptionView;

    /**
     * Created in initView with an empty list. Its data list is what the empty checks and the
     * status updates read from.
     */
    OrderListAdapter adapter;
    /**
     * Shared by first-page, refresh and load-more requests. After initView only pageNum changes,
     * and orderStatus stays "0".
     */
    private GetOrderListRequestEntity requestEntity;
    /** 是否显示异常视图 */
    private boolean emptyShown;
    /**
     * Set once any request completes. onResume uses it so the loading indicator is dismissed only
     * after the first answer has arrived.
     */
    private boolean loaded = false;
    /**
     * End-of-list row added under the orders once the server reports no further pages.
     */
    private View footerView;
    /**
     * This is only read in this class, never assigned. It must hold a valid row index before an
     * ORDER_PAY_FINISHED or ORDER_CONFIRM event arrives, because onEventReceived indexes the item list
     * with it.
     */
    int selectedIndex = -1;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_orderlist);
    }

    @Override
    public void initView() {
        setBackTitle("订单");
        enableTrackingWithName("108");

        footerView = View.inflate(getActivity(), R.layout.adapter_loading_complate_layout, null);
        // Full width and 45 dp high, converted to pixels for the current screen density.
        LinearLayoutCompat.LayoutParams parms = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(getActivity(), 45.0F));
        footerView.setLayoutParams(parms);

        adapter = new OrderListAdapter(getActivity(), this, this, new ArrayList<OrderInfoEntity>());
        mMianView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMianView.setHasFixedSize(true);
        mMianView.setAdapter(adapter);

        // Starts at page 0 with 10 orders per page.
        requestEntity = new GetOrderListRequestEntity();
        requestEntity.orderStatus = "0";
        requestEntity.pageOption.pageNum = 0;
        requestEntity.pageOption.itemCount = 10;
        adapter.setRequestTag(getRequestTag());

        // Registered here and unregistered in onDestroy, so onEventReceived only runs while the
        // adapter exists.
        EventBusHelper.register(this);
    }

    @Override
    public void bindListeners() {
        // These listeners rely on the adapter and layouts created in initView.
        mRefreshLay.setRefreshListener(OrderListActivity.this);
        mEVRefreshLay.setRefreshListener(OrderListActivity.this);
        adapter.setOnLoadMoreListener(OrderListActivity.this);
        adapter.setOnItemClickListener(new OrderItemClickListener(OrderListActivity.this));

    }

    @Override
    public void requestData() {
        // When offline with rows already shown, nothing changes. Only an empty list switches to
        // the no-network view.
        if (checkNetwork()) {
            showLoading(true);
            // Always reloads from the first page, so handleOrderList replaces the rows instead of
            // appending them.
            requestEntity.pageOption.pageNum = 0;
            RequestUtils.getOrderList(getRequestTag(), requestEntity, this);
        } else {
            if (adapter.getData().size() == 0) {
                showNoNetwork();
            }
        }
    }

    @Override
    public void initOthers() {
    }

    @Override
    public void onViewClick(int resId) {
    }

    @Override
    public void onRefresh() {
        EventTracker.onEvent(getActivity(), "1080002");

        if (checkNetwork()) {
            requestEntity.pageOption.pageNum = 0;
            RequestUtils.getOrderList(getRequestTag(), requestEntity, this);
        } else {
            // Stops the spinner of whichever layout is on screen: the exception layout after a
            // show call, otherwise the list layout.
            if (emptyShown) {
                mEVRefreshLay.finishRefresh();
            } else {
                mRefreshLay.finishRefresh();
            }

            // Offline with rows present, those rows stay visible and only the spinner stops.
            if (adapter.getData().size() == 0) {
                showNoNetwork();
            }
        }
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContext) {
        super.onHttpRequestSuccess(url, httpContext);
        // isResponseOk has already toasted the server's error text, so nothing more is shown here.
        if (!isResponseOk(httpContext)) {
            // A refused load-more steps its page back, as a failed one does.
            if ("/api/artGoodsController/getOrderList".equals(url) && requestEntity.pageOption.pageNum > 0) {
                requestEntity.pageOption.pageNum -= 1;
            }
            return;
        }

        // Any other successful URL is ignored by this switch.
        switch (url) {
        case "/api/artGoodsController/getOrderList":
            GetOrderListResponseEntity responseEntity = (GetOrderListResponseEntity) httpContext.getResponseObject();
            handleOrderList(responseEntity);
            break;
        case "/api/artGoodsController/setOrderStatusFinished":
            // The confirmed row is found from the adapter's selected position, not from
            // selectedIndex.
            markOrderFinished(adapter.getSelectedPosition());
            break;
        }

    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable throwable) {
        super.onHttpRequestFailed(url, httpContext, throwable);

        if ("/api/artGoodsController/getOrderList".equals(url)) {
            // A failed load-more steps its page back, so the next one asks for the same page again.
            if (requestEntity.pageOption.pageNum > 0) {
                requestEntity.pageOption.pageNum -= 1;
            }
            // With an empty list the failure takes over the screen. When rows are present they
            // stay, and only a toast appears.
            if (adapter.getData().size() == 0) {
                showNetError();
            } else {
                ToastUtils.show(getActivity(), R.string.string_netconnect_timeout);
            }
        }
    }

    /**
     * Page 0 replaces all rows and then chooses between the empty view and the list. Any later
     * page is appended. A missing pageResults counts as no more pages: for example, page 2
     * arriving with pageResults null appends its rows, stops load-more and adds the footer.
     */
    private void handleOrderList(GetOrderListResponseEntity responseEntity) {
        if (requestEntity.pageOption.pageNum == 0) {
            adapter.setNewData(responseEntity.orderInfoList);
            if (adapter.getData().size() == 0) {
                showNoOrders();
            } else {
                hideEmptyView();
            }
            return;
        }

        if (responseEntity.pageResults != null) {
            // isMore tells the adapter whether load-more stays active. When it is false, the
            // end-of-list footer is added.
            adapter.notifyDataChangedAfterLoadMore(responseEntity.orderInfoList, responseEntity.pageResults.isMore);
            if (!responseEntity.pageResults.isMore) {
                adapter.addFooterView(footerView);
            }
        } else {
            adapter.addFooterView(footerView);
            adapter.notifyDataChangedAfterLoadMore(responseEntity.orderInfoList, false);
        }
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext httpContext) {
        super.onHttpRequestComplete(url, httpContext);
        // Ends loading and stops the spinners of both refresh layouts for every URL.
        dismissLoading();
        mRefreshLay.finishRefresh();
        mEVRefreshLay.finishRefresh();

        loaded = true;
    }

    /**
     * Sets the row at position to status 4 and redraws the whole list. position must be a valid
     * index into the adapter's data.
     */
    private void markOrderFinished(int position) {
        OrderInfoEntity orderInfo = adapter.getData().get(position);
        orderInfo.setOrderStatus(4);
        adapter.notifyDataSetChanged();
    }

    /**
     * Status 1 is the only success value. Any other status toasts the server's error and returns
     * false.
     */
    private boolean isResponseOk(HttpContext httpContext) {
        boolean responseOk = false;
        BaseResponse baseResponse = (BaseResponse) httpContext.getResponseObject();
        if (baseResponse.status == 1) {
            responseOk = true;
        } else {
            ToastUtils.show(getActivity(), baseResponse.getError());
            responseOk = false;
        }
        return responseOk;
    }

    /**
     * Setting emptyShown makes an offline onRefresh stop this layout's spinner. The exception
     * button stays invisible.
     */
    public void showNetError() {
        emptyShown = true;
        mEVRefreshLay.setVisibility(View.VISIBLE);
        mEVRefreshLay.setRefreshListener(this);
        exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
        exceptionView.getExctptionButton().setVisibility(View.INVISIBLE);
        exceptionView.getExceptionTextView().setText(R.string.string_netconnect_timeout);
    }

    /**
     * Calls setAllowPrt(false) on the exception layout instead of attaching a refresh listener,
     * and sets the hint text directly.
     */
    public void showNoOrders() {
        emptyShown = true;
        mEVRefreshLay.setVisibility(View.VISIBLE);
        mEVRefreshLay.setAllowPrt(false);
        exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.bg_order);
        exceptionView.getExctptionButton().setVisibility(View.INVISIBLE);
        exceptionView.getExceptionTextView().setText("你没有在AMBer购买过商品");
    }

    /**
     * Differs from showNetError only in showing the exception button and using the no-network
     * string.
     */
    public void showNoNetwork() {
        emptyShown = true;
        mEVRefreshLay.setVisibility(View.VISIBLE);
        mEVRefreshLay.setRefreshListener(this);
        exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
        exceptionView.getExctptionButton().setVisibility(View.VISIBLE);
        exceptionView.getExceptionTextView().setText(R.string.string_netconnect_nonet);
    }

    /**
     * Clearing emptyShown sends later offline refreshes back to stopping the list layout's
     * spinner.
     */
    public void hideEmptyView() {
        emptyShown = false;
        mEVRefreshLay.finishRefresh();
        mEVRefreshLay.setVisibility(View.GONE);
    }

    @Override
    public void onReady() {
        // Loading is shown only when online.
        if (checkNetwork()) {
            showLoading(false);
        }
    }

    @Override
    public void onPayFailed(String errString, int errCode) {
        dismissLoading();
        ToastUtils.show(getActivity(), errString);
        // Error code 801 opens the account-abnormal dialog in addition to the toast.
        if (801 == errCode) {
            showAccountAbnormalDialog();
        }
    }

    @Override
    public void onFinish() {
        dismissLoading();
        // Sets the selected row to status 2, the same status that the ORDER_PAY_FINISHED event
        // sets.
        OrderInfoEntity orderInfo = adapter.getData().get(adapter.getSelectedPosition());
        orderInfo.setOrderStatus(2);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loaded) {
            dismissLoading();
        }
    }

    @Override
    @Subscribe
    public void onEventReceived(OttoEventEntity entity) {
        // 支付完成
        if (OttoEventType.ORDER_PAY_FINISHED == entity.getType()) {
            OrderInfoEntity orderInfo = adapter.getData().get(selectedIndex);
            orderInfo.setOrderStatus(2);
            adapter.notifyDataSetChanged();
        } else if (OttoEventType.ORDER_CONFIRM == entity.getType()) {
            // 确认收货
            markOrderFinished(selectedIndex);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        EventTracker.onEvent(getActivity(), "1080001");
        if (checkNetwork()) {
            // The page is raised before the request: from page 2 this asks for page 3, and a
            // refusal or failure steps it back to 2.
            requestEntity.pageOption.pageNum += 1;
            showLoading(true);
            RequestUtils.getOrderList(getRequestTag(), requestEntity, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBusHelper.unregister(this);
    }
}

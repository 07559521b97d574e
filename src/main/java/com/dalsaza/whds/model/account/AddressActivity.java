/*
 * Shows the user's delivery addresses in a swipe-menu list, loads them from the server and deletes
 * one through the swipe menu. It also keeps the list in step with add and edit events posted on
 * the event bus. onHttpRequestSuccess routes each response by its request path. The rows and their
 * default flags live in the adapter, which the response and event handlers change before notifying
 * it. updateAddButton then hides the add button once five addresses exist.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.swiplistview.OnMenuItemClickListener;
import com.dalsaza.whds.common.view.swiplistview.SwipeMenuListView;
import com.dalsaza.whds.entity.GoodsAddress;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.DeleteGoodsAdressRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetGoodsAdressResponseEntiy;
import com.dalsaza.whds.entity.viewentity.SwipeMenu;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pay.EventSubscriber;

/**
 * 功能：收货地址界面
 */
public class AddressActivity extends BaseActivity implements EventSubscriber, OnMenuItemClickListener {


    @Bind(R.id.smlv_addressactivity_mainview)
    SwipeMenuListView addressListView;

    @Bind(R.id.tv_activityaddress_addadress)
    TextView addAdressTV;

    @Bind(R.id.cev_adresss_ev)
    CommonExceptionView exceptionView;

    AddressListAdapter adapter;

    /**
     * Row whose deletion awaits a response. It is set on every swipe-menu click, even when no
     * request goes out for lack of network, and reset to -1 when the delete response arrives.
     */
    private int selectedPosition;

    boolean selectMode;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_address);
    }

    @Override
    public void initView() {
        EventBusHelper.register(this);
        setBackTitle("收货地址");
        enableTrackingWithName("112");
        initSwipeMenu();
        adapter = new AddressListAdapter(getActivity(), new ArrayList<GoodsAddress>());
        addressListView.setAdapter(adapter);

        if (getIntent() != null) {
            selectMode = getIntent().getBooleanExtra("selectGoodsAddress", false);
        }

    }

    private void initSwipeMenu() {
        addressListView.setOnMenuItemClickListener(this);
        AddressDeleteMenuCreator menuCreator = new AddressDeleteMenuCreator(this);
        addressListView.setMenuCreator(menuCreator);
    }

    @Override
    public void bindListeners() {
        addAdressTV.setOnClickListener(new AddressClickListener(this));
        addressListView.setOnItemClickListener(new AddressItemClickListener(this));
    }


    @Override
    public void requestData() {
        if (checkNetwork()) {
            RequestUtils.getGoodsAdress(getRequestTag(), this);
        } else {
            // Offline with an empty list shows the no-network view; rows already shown are left as
            // they are.
            if (adapter.getList() != null && adapter.getList().size() == 0) {
                showNoNetworkView(true);
            }
        }
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {

    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        EventTracker.onEvent(activity, "1120002");
        selectedPosition = position;
        if (checkNetwork()) {
            DeleteGoodsAdressRequestEntity entity = new DeleteGoodsAdressRequestEntity();
            // The server identifies the address by the addressId of the row at the swiped
            // position.
            entity.goodsAddressCode = adapter.getList().get(position).addressId;
            RequestUtils.deleteGoodsAdress(getRequestTag(), entity, this);
        }
        return false;
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext context) {
        super.onHttpRequestSuccess(url, context);
        switch (url) {
            // Responses are told apart by request path; any other path is ignored here.
            case "/api/artUserController/getGoodsAddressList":
                if (((BaseResponse) context.getResponseObject()).status == 1) {
                    List<GoodsAddress> goodsAddressList = ((GetGoodsAdressResponseEntiy) context.getResponseObject()).goodsAddressList;
                    // A null list keeps the current rows, and a non-success status shows the
                    // server's error text instead.
                    if (goodsAddressList != null)
                        adapter.replaceData(goodsAddressList);

                } else {
                    ToastUtils.show(getActivity(), ((BaseResponse) context.getResponseObject()).getError());
                }
                // These run after either outcome, so the exception view and add button are
                // rechecked against whatever the adapter now holds.
                hideExceptionView();
                updateAddButton();
                break;
            case "/api/artUserController/deleteGoodsAddress":
                if (((BaseResponse) context.getResponseObject()).status == 1) {
                    // Removes by the stored index, so the list must not be reordered between the
                    // swipe and this response.
                    adapter.getList().remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getActivity(), ((BaseResponse) context.getResponseObject()).getError());
                }
                selectedPosition = -1;
                updateAddButton();
                break;
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext context, Throwable throwable) {
        super.onHttpRequestFailed(url, context, throwable);

    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext context) {
        super.onHttpRequestComplete(url, context);
    }

    private void updateAddButton() {
        // Five addresses is the limit. With 4 rows the add button shows and the exception view
        // hides, and with 0 the empty view appears. With 5 or more the add button hides and the
        // exception view is left as it was.
        if (adapter.getList().size() < 5) {
            addAdressTV.setVisibility(View.VISIBLE);
            if (adapter.getList().size() == 0) {
                showEmptyView();
            } else {
                exceptionView.setVisibility(View.GONE);
            }
        } else {
            addAdressTV.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe
    public void onEventReceived(OttoEventEntity entity) {

        // The new address is appended at the end, after resetDefaultAddress has cleared any older
        // default.
        if (entity.getType() == OttoEventType.USERIFNO_MODIFY_ADDADDRESS) {
            Logger.getMainLogger().error("USERIFNO_MODIFY_ADDADDRESS");
            GoodsAddress datas = (GoodsAddress) entity.getDatas();
            resetDefaultAddress(datas, entity.getType());
            adapter.getList().add(datas);
            updateAddButton();
            adapter.notifyDataSetChanged();

        } else if (entity.getType() == OttoEventType.USERIFNO_MODIFY_ADDRESS) {
            // An edit only applies when the adapter remembers a clicked row; with -1 or below the
            // event is dropped.
            if (adapter == null || adapter.getClickedPosition() <= -1)
                return;

            GoodsAddress datas = (GoodsAddress) entity.getDatas();
            //如果当前地址更改为了默认地址，那么将之前默认的地址的状态置为非默认
            resetDefaultAddress(datas, entity.getType());

            //更改用户点击的地址
            adapter.getList().remove(adapter.getClickedPosition());
            // Removing and reinserting at the same index replaces the edited row in place and
            // keeps the other rows in order. Clearing the clicked position afterwards stops a
            // later edit event from landing on the same row.
            adapter.getList().add(adapter.getClickedPosition(), datas);

            adapter.clearClickedPosition();
            adapter.notifyDataSetChanged();
        }
    }

    private void resetDefaultAddress(GoodsAddress address, OttoEventType type) {
        // Only an address marked "1" as default changes other rows; any other value leaves the
        // existing default alone.
        if ("1".equals(address.addressDefault)) {
            if (type == OttoEventType.USERIFNO_MODIFY_ADDADDRESS) {
                if (adapter.getDefaultPosition() != -1)
                    adapter.getList().get(adapter.getDefaultPosition()).addressDefault = "0";
            } else if (type == OttoEventType.USERIFNO_MODIFY_ADDRESS) {
                // For an edit, the old default is left alone when it is the clicked row itself,
                // because that row is about to be replaced.
                if (adapter.getDefaultPosition() != -1 && adapter.getClickedPosition() != adapter.getDefaultPosition()) {
                    adapter.getList().get(adapter.getDefaultPosition()).addressDefault = "0";
                }
            }
        }
        // This call is made whether or not any default flag changed.
        adapter.postPageLoad(-1);
    }

    private void showEmptyView() {
        exceptionView.getExceptionTextView().setText("暂无收货地址");
        exceptionView.getExctptionButton().setVisibility(View.GONE);
        exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.bg_wudizhi);
        exceptionView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps the destroyed activity registered and keeps delivering events
        // that touch its views.
        EventBusHelper.unregister(this);
    }
}

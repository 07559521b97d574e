/*
 * Opens OrderDetailWebViewActivity for a tapped order row, after recording the row position in the
 * activity's selectedIndex.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;
import android.view.View;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.OrderInfoEntity;

class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final OrderListActivity activity;

    OrderItemClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position also indexes adapter.getData() below, so selectedIndex always matches the
        // entity whose details are launched.
        this.activity.selectedIndex = position;
        OrderInfoEntity entity = this.activity.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The detail screen receives the page URL under url and the order ID under orderCode.
        bundle.putString("url", entity.getOrderDetailUrl());
        bundle.putString("orderCode", entity.getOrderId());
        ActivityLauncher.startActivityWithBundle(this.activity.getActivity(), OrderDetailWebViewActivity.class, bundle);
    }
}

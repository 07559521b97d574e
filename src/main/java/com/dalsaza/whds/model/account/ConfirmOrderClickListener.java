/*
 * Handles the action button of an order row from OrderListAdapter. It first records which row was
 * tapped. For status 1 (awaiting payment) it opens the payment dialog. For any other status it
 * sends a confirm-finished request, and the result goes to the adapter's requestListener.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.OrderInfoEntity;
import com.dalsaza.whds.entity.request.ConfirmOrderFinishedEntity;
import com.dalsaza.whds.entity.request.OrderPayRequestEntity;

class ConfirmOrderClickListener implements View.OnClickListener {
    final BaseViewHolder holder;

    final OrderListAdapter adapter;

    final OrderInfoEntity entity;

    ConfirmOrderClickListener(OrderListAdapter adapter, BaseViewHolder viewHolder, OrderInfoEntity entity) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Stored before either branch so the code handling the pay or confirm result can find the
        // row through the adapter's getSelectedPosition.
        this.adapter.selectedPosition = this.holder.getLayoutPosition();
        if (this.entity.getOrderStatus() == 1) {
            EventTracker.onEvent(this.adapter.context, "1080003");
            OrderPayRequestEntity entity = new OrderPayRequestEntity();
            entity.orderCode = this.entity.getOrderId();
            OrderListAdapter.openPayDialog(this.adapter, entity);
            return;
        }
        // Reached for every status other than 1. The adapter shows this button only for statuses 1
        // and 3, so in practice this is the status 3 confirm-receipt path.
        EventTracker.onEvent(this.adapter.context, "1080004");
        ConfirmOrderFinishedEntity finishedEntity = new ConfirmOrderFinishedEntity();
        finishedEntity.orderID = this.entity.getOrderId();
        RequestUtils.confirmOrderFinished(this.adapter.requestTag, finishedEntity, this.adapter.requestListener);
    }
}

/*
 * Records an EventTracker event when the goods name in an order row is tapped; it neither
 * navigates nor changes any state.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

class GoodsNameClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    GoodsNameClickListener(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        EventTracker.onEvent(this.adapter.context, "1080005");
    }
}

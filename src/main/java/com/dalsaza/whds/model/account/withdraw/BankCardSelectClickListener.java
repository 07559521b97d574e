/*
 * Handles a tap on a card row: posts the row's card on the event bus with the SELECTE_BANKCARD
 * type, then finishes the hosting activity. WithdrawActivity's subscriber picks the card up as the
 * new payout account.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.app.Activity;
import android.view.View;

import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.entity.OttoEventType;

class BankCardSelectClickListener implements View.OnClickListener {
    final BankCardListAdapter adapter;
    final int position;

    BankCardSelectClickListener(BankCardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBusHelper.post(adapter.getList().get(position), OttoEventType.SELECTE_BANKCARD, "");
        ((Activity) adapter.context).finish();
    }
}

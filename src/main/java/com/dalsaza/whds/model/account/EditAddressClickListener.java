/*
 * Edit action for one row of AddressListAdapter: it captures the row position and its GoodsAddress
 * when built, then on click logs an event, marks the row as clicked and opens
 * ModifyAddressActivity with the address.
 */
package com.dalsaza.whds.model.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.entity.GoodsAddress;

class EditAddressClickListener implements View.OnClickListener {

    final AddressListAdapter adapter;

    final int position;
    final GoodsAddress address;

    EditAddressClickListener(AddressListAdapter addressListAdapter, int i, GoodsAddress goodsAddress) {
        this.adapter = addressListAdapter;
        this.position = i;
        this.address = goodsAddress;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EventTracker.onEvent(this.adapter.getContext(), "1120003");
        // Recorded before launching the editor, so getClickedPosition reports this row afterwards.
        this.adapter.clickedPosition = this.position;
        Bundle bundle = new Bundle();
        // Two extras go to the editor: 0 under "modifyAddress" and the row's address under
        // "modifyaddressData".
        bundle.putInt("modifyAddress", 0);
        bundle.putSerializable("modifyaddressData", this.address);
        // The adapter's context must be an Activity, or this cast throws.
        ActivityLauncher.startActivityWithBundle((Activity) this.adapter.getContext(), ModifyAddressActivity.class, bundle);
    }
}

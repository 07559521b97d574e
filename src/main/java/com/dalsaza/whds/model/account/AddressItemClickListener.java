/*
 * Turns a tap on an address row into the choice of a shipping address, but only while the address
 * screen is in select mode; otherwise the tap does nothing.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.AdapterView;

import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.entity.OttoEventType;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final AddressActivity addressActivity;

    AddressItemClickListener(AddressActivity addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.addressActivity.selectMode) {
            // The row index i reads the adapter's list directly, so that list must still match the
            // rows on screen. The screen closes right after the address is posted.
            EventBusHelper.post(this.addressActivity.adapter.getList().get(i), OttoEventType.SHOPPING_GET_GOODSADRESS, null);
            this.addressActivity.finish();
        }
    }
}

/*
 * Opens ModifyAddressActivity from the address screen after recording an EventTracker event, and
 * asks it to force a default address when the adapter's list is empty.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;
import android.view.View;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;

class AddressClickListener implements View.OnClickListener {
    final AddressActivity activity;

    AddressClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EventTracker.onEvent(this.activity.activity, "1120001");
        Bundle bundle = new Bundle();
        bundle.putInt("modifyAddress", 1);
        // With no addresses listed yet, the editor also receives isForceDefaultAdress; otherwise
        // the bundle carries only modifyAddress.
        if (this.activity.adapter.getList().size() == 0) {
            bundle.putBoolean("isForceDefaultAdress", true);
        }
        ActivityLauncher.startActivityWithBundle(this.activity.getActivity(), ModifyAddressActivity.class, bundle);
    }
}

/*
 * Records a tracking event each time the view it is attached to is clicked. It reaches the tracker
 * through the bank-card binding activity it holds, and does nothing else.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

class BandBankCardClickListener implements View.OnClickListener {
    final BandBankCardActivity activity;

    BandBankCardClickListener(BandBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(activity.getActivity(), "1310001");
    }
}

/*
 * Records a tracking event only when the attached view gains focus, through the binding activity
 * it holds. Losing focus does nothing, so each focus gain records one event.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

class BandBankCardFocusListener implements View.OnFocusChangeListener {
    final BandBankCardActivity activity;

    BandBankCardFocusListener(BandBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            EventTracker.onEvent(activity.getActivity(), "1310003");
        }
    }
}

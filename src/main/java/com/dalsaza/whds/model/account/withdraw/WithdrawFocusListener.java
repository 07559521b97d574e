/*
 * Logs a tracking event each time a withdraw-screen field gains focus; losing focus, where the
 * flag is false, logs nothing.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

class WithdrawFocusListener implements View.OnFocusChangeListener {
    final WithdrawActivity activity;

    WithdrawFocusListener(WithdrawActivity withdrawactivity) {
        activity = withdrawactivity;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        if (flag)
            EventTracker.onEvent(activity.getActivity(), "1280001");
    }
}

package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

class BankCardListEditClickListener implements View.OnClickListener {
    final BankCardListActivity activity;

    BankCardListEditClickListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // loadedOnce acts as an edit-mode toggle. Entering edit mode records an event and calls
        // initComponents. Leaving it cancels requests, and each switch flips the right button
        // label.
        if (activity.loadedOnce) {
            activity.loadedOnce = false;
            activity.cancelRequests();
            activity.getRightView2().setText("解绑");
        } else {
            EventTracker.onEvent(activity.getActivity(), "1320001");
            activity.loadedOnce = true;
            activity.initComponents();
            activity.getRightView2().setText("完成");
        }
    }
}

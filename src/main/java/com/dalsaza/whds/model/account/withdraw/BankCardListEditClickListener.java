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

        // editMode is the edit-mode toggle. Entering edit mode records an event and calls
        // openEditMode. Leaving it calls closeEditMode, and each switch flips the right button
        // label.
        if (activity.editMode) {
            activity.editMode = false;
            activity.closeEditMode();
            activity.getRightView().setText("解绑");
        } else {
            EventTracker.onEvent(activity.getActivity(), "1320001");
            activity.editMode = true;
            activity.openEditMode();
            activity.getRightView().setText("完成");
        }
    }
}

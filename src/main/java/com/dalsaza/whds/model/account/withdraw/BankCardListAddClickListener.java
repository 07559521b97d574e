package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

class BankCardListAddClickListener implements View.OnClickListener {
    final BankCardListActivity activity;

    BankCardListAddClickListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only calls finishSelection on the list activity.
        activity.finishSelection();
    }
}

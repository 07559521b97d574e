/*
 * Back button handler for BankCardListActivity that holds the activity and routes the click to it.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

class BankCardListBackClickListener implements View.OnClickListener {
    final BankCardListActivity activity;

    BankCardListBackClickListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only calls finishSelection on the list activity.
        activity.finishSelection();
    }
}

/*
 * Click listener that closes the withdraw screen by finishing the WithdrawActivity it was
 * constructed with.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

class WithdrawCloseClickListener implements android.view.View.OnClickListener {
    final WithdrawActivity activity;

    WithdrawCloseClickListener(WithdrawActivity withdrawactivity) {
        activity = withdrawactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

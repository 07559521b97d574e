/*
 * Handles the confirm button of the unbind dialog: it dismisses the dialog first and then asks the
 * list activity to unbind the card.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

class BankCardListDeleteConfirmListener implements View.OnClickListener {
    final BankCardListActivity activity;

    BankCardListDeleteConfirmListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unbindDialog.dismiss();
        activity.unbindBankCard();
    }
}

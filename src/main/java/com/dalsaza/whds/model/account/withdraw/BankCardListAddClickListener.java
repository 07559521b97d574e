/*
 * Handles the "add card" button on the card list. If the list activity reports an identity
 * document already bound, it records an event and opens the card-binding screen with the
 * cardholder name. Otherwise it first sends the user to the identity screen, with a flag asking
 * that screen to continue on to card binding.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.os.Bundle;
import android.view.View;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;

class BankCardListAddClickListener implements View.OnClickListener {
    final BankCardListActivity activity;

    BankCardListAddClickListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isBandedIdentifyCard) {
            EventTracker.onEvent(activity.getActivity(), "1320002");
            Bundle bundle = new Bundle();
            bundle.putString("TO_BANDBANKCARD_CARDUSERNAME", activity.cardUserName);
            ActivityLauncher.startActivityWithBundle(activity.getActivity(), BandBankCardActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isToBandBankCard", true);
            ActivityLauncher.startActivityWithBundle(activity.getActivity(), IdentifyCardInfoActivity.class, bundle);
        }
    }
}

package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.ToastUtils;

class BandBankCardNumberFocusListener implements View.OnFocusChangeListener {
    final BandBankCardActivity activity;

    BandBankCardNumberFocusListener(BandBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On losing focus, a trimmed number longer than 15 characters proceeds to queryBankCardInfo;
        // 16 digits pass, 15 show the format toast.
        if (!hasFocus) {
            if (activity.cardNumET.getText().toString().trim().length() > 15) {
                activity.queryBankCardInfo();
            } else {
                ToastUtils.show(activity.getActivity(), "卡号格式不正确");
            }
        } else {
            EventTracker.onEvent(activity.getActivity(), "1310002");
        }
    }
}

/*
 * Turns the message a payment provider sends back into a call on the PayResultListener's
 * PayCallback: a what of 1 reports success through onFinish.
 */
package com.dalsaza.whds.model.account;

import android.os.Handler;
import android.os.Message;

class PayResultHandler extends Handler {

    final PayResultListener payResultListener;

    PayResultHandler(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // 1 means the payment succeeded
            case 1:
                if (this.payResultListener.callback != null) {
                    this.payResultListener.callback.onFinish();
                    return;
                }
                return;
            // Every other what value ends in onPayFailed with a fixed failure message and code -1.
            // When the callback is null, the result is dropped.
            default:
                if (this.payResultListener.callback != null) {
                    this.payResultListener.callback.onPayFailed("支付失败", -1);
                    return;
                }
                return;
        }
    }
}

/*
 * Handles the WeChat Pay option of the payment dialog built by PayDialogHelper. It closes the
 * dialog, then passes the stored order code, request entity and callback to PayHelper.pay with the
 * WXPAY pay type.
 */
package com.dalsaza.whds.model.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dalsaza.whds.entity.request.OrderPayRequestEntity;
import com.dalsaza.whds.pay.PayUtils;

import pay.PayCallback;

final class WxPayClickListener implements View.OnClickListener {

    final Dialog dialog;

    final Activity activity;

    final String orderCode;

    final OrderPayRequestEntity payRequest;

    final PayCallback payCallback;

    WxPayClickListener(Dialog dialogView, Activity activity, String orderCode, OrderPayRequestEntity entity, PayCallback callback) {
        this.dialog = dialogView;
        this.activity = activity;
        this.orderCode = orderCode;
        this.payRequest = entity;
        this.payCallback = callback;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the request starts, so a second tap on it cannot start
        // another payment.
        this.dialog.dismiss();
        PayHelper.pay(this.activity, this.orderCode, this.payRequest, this.payCallback, PayUtils.PayType.WXPAY_TYPE);
    }
}

/*
 * Payment callback that createPayOrder hands to PayHelper.pay: a fixed failure toast on
 * onPayFailed, a success toast on onFinish, and nothing on onReady.
 */
package com.dalsaza.whds.model.post.activities;

import com.dalsaza.whds.common.utils.ToastUtils;

import pay.PayCallback;

class PayResultListener implements PayCallback {

    final PostDetailH5Activity activity;

    PayResultListener(PostDetailH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onPayFailed(String message, int code) {
        // The message and code are not shown, so every failure gets the same toast.
        ToastUtils.show(activity.getActivity(), "支付失败!");
    }

    @Override
    public void onFinish() {
        ToastUtils.show(activity.getActivity(), "支付成功!");
    }
}

/*
 * Handles the reply to the pay-info request made by submitOrder. On status 1 it shows an
 * order-created toast and passes the returned order code, with the payment type chosen at submit
 * time, to createPayOrder, which starts the payment.
 */
package com.dalsaza.whds.model.post.activities;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.response.PayInfoResponse;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.SimpleRequestListener;
import com.dalsaza.whds.pay.PayUtils.PayType;

class PayInfoRequestListener extends SimpleRequestListener {

    final PostDetailH5Activity activity;

    /**
     * Payment type picked in submitOrder, kept so that the created order is paid with the same
     * type.
     */
    final PayType payType;

    PayInfoRequestListener(PostDetailH5Activity activity, PayType payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onHttpRequestSuccess(String apiUrl, HttpContext context) {
        // The base listener runs first, before the response object is read.
        super.onHttpRequestSuccess(apiUrl, context);
        PayInfoResponse response = (PayInfoResponse) context.getResponseObject();
        // Status 1 carries the order code that createPayOrder pays. Any other status shows the
        // server error text; no response shows nothing.
        if (response != null && response.status == 1) {
            ToastUtils.show(activity.getActivity(), "订单创建成功");
            activity.createPayOrder(response.orderCode, payType);
        } else {
            if (response != null)
                ToastUtils.show(activity.getActivity(), response.getError());
        }
    }
}

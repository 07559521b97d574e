package com.dalsaza.whds.model.account;

import android.app.Activity;
import android.text.TextUtils;

import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ScreenUtils;
import com.dalsaza.whds.entity.request.OrderPayRequestEntity;
import com.dalsaza.whds.pay.PayUtils;
import com.dalsaza.whds.pay.bean.PayParams;

import pay.PayCallback;

/**
 * Starts payment for an order. It fills the request entity's pay type and client IP, then hands it
 * to RequestUtils.getOrderPay with a PayResultListener that carries the callback, pay type,
 * activity and a PayParams holding entity.orderCode.
 */
public class PayHelper {
    public static void pay(Activity activity, String orderCode, OrderPayRequestEntity entity, PayCallback callback, PayUtils.PayType payType) {
        PayParams params = new PayParams();
        params.orderCode = entity.orderCode;
        // ALIPAY_TYPE maps to "1" and every other type, WXPAY_TYPE included, maps to "2". The
        // entity is changed in place.
        entity.payType = payType == PayUtils.PayType.ALIPAY_TYPE ? "1" : "2";
        entity.ip = TextUtils.isEmpty(ScreenUtils.getIpAddress()) ? "192.168.1.1" : ScreenUtils.getIpAddress();
        RequestUtils.getOrderPay(orderCode, entity, new PayResultListener(callback, payType, params, activity));
    }
}

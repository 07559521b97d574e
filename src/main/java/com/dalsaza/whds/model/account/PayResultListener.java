/*
 * Drives one payment from the pay-info request through to the payment provider. When the
 * getOrderPay request succeeds with status 1, it copies the Alipay URL or the WeChat app params
 * from the response into the shared PayParams for the chosen type. It then starts the payment with
 * a PayResultHandler, which reports the provider's outcome through the same PayCallback. Request
 * start, request failure and response-code errors also go to that callback, which may be null, and
 * every call on it is guarded by a null check.
 */
package com.dalsaza.whds.model.account;

import android.app.Activity;

import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.PayInfoResponse;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.RequestListener;
import com.dalsaza.whds.pay.PayUtils;
import com.dalsaza.whds.pay.bean.PayParams;

import pay.PayCallback;

final class PayResultListener implements RequestListener {

    /**
     * Receives every outcome of this payment, including the provider's, since PayResultHandler
     * reads it through this listener.
     */
    final PayCallback callback;

    final PayUtils.PayType payType;
    final PayParams payParams;
    final Activity activity;

    PayResultListener(PayCallback payCallback, PayUtils.PayType payType, PayParams payParams, Activity activity) {
        this.callback = payCallback;
        this.payType = payType;
        this.payParams = payParams;
        this.activity = activity;
    }

    @Override // com.dalsaza.whds.net.http.RequestListener
    public void onHttpRequestBegin(String str) {
        // Lets the caller show a waiting state as soon as the pay-info request starts.
        if (this.callback != null) {
            this.callback.onReady();
        }
    }

    @Override // com.dalsaza.whds.net.http.RequestListener
    public void onHttpRequestComplete(String str, HttpContext httpContext) {
    }

    @Override // com.dalsaza.whds.net.http.RequestListener
    public void onHttpRequestSuccess(String str, HttpContext httpContext) {
        // Only the getOrderPay path is handled, so success on any other path is ignored.
        if ("/api/artGoodsController/getOrderPay".equals(str)) {
            PayInfoResponse payInfoResponse = (PayInfoResponse) httpContext.getResponseObject();
            // Status 1 means the pay info is ready. For a pay type other than Alipay or WeChat,
            // nothing is copied, and PayParams reaches the payment as it came in.
            if (payInfoResponse.status == 1) {
                if (PayUtils.PayType.ALIPAY_TYPE == this.payType) {
                    this.payParams.alipayUrl = payInfoResponse.alipayUrl;
                } else if (PayUtils.PayType.WXPAY_TYPE == this.payType) {
                    this.payParams.weChatPayAppParams = payInfoResponse.weChatPayAppParams;
                }
                // PayParams is changed in place, so the caller's object holds the provider data
                // after this call.
                PayUtils.getPayment(this.payType).pay(this.payParams, this.activity, new PayResultHandler(this));
            } else if (this.callback != null && payInfoResponse.status != 801) {
                // 801 was reported already by onHttpResponseCodeException
                this.callback.onPayFailed(payInfoResponse.getError(), payInfoResponse.status);
            }
        }
    }

    @Override // com.dalsaza.whds.net.http.RequestListener
    public void onHttpRequestCancel(String str, HttpContext httpContext) {
    }

    @Override // com.dalsaza.whds.net.http.RequestListener
    public void onHttpRequestFailed(String str, HttpContext httpContext, Throwable th) {
        if (this.callback != null) {
            // The error text and status are read from the response object, so httpContext must
            // hold a BaseResponse even on failure. A null response object would throw here.
            this.callback.onPayFailed(((BaseResponse) httpContext.getResponseObject()).getError(), ((BaseResponse) httpContext.getResponseObject()).status);
        }
    }

    @Override // com.dalsaza.whds.net.http.RequestListener
    public void onHttpResponseCodeException(String str, HttpContext httpContext, int i) {
        if (this.callback != null) {
            // The code reported is the int given to this method, not the response's status field.
            this.callback.onPayFailed(((BaseResponse) httpContext.getResponseObject()).getError(), i);
        }
    }
}

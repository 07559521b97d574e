/*
 * Picks a Payment for the pay type and runs the pay SDK call with the order's parameters,
 * reporting only paid or not as an empty Handler message.
 */
package com.dalsaza.whds.pay;

import android.app.Activity;
import android.os.Handler;

import com.dalsaza.whds.pay.bean.PayParams;

import paysdk.PaySdk;

/**
 * 支付: 把订单的支付参数交给支付宝/微信 SDK, 结果发给调用方的 Handler (what 1 支付成功, 0 未支付)
 */
public class PayUtils {

    public enum PayType {
        ALIPAY_TYPE, WXPAY_TYPE
    }

    public interface Payment {
        void pay(PayParams params, Activity activity, Handler handler);
    }

    public static Payment getPayment(PayType payType) {
        // Any value other than ALIPAY_TYPE, null included, yields the WeChat payment.
        return payType == PayType.ALIPAY_TYPE ? new AliPayment() : new WxPayment();
    }

    /**
     * 支付宝: SDK 的支付调用要等用户操作完才返回, 不能在主线程调用
     */
    static class AliPayment implements Payment {

        @Override
        public void pay(final PayParams params, final Activity activity, final Handler handler) {
            // The Handler delivers the message on its own looper, so the caller still gets the
            // result on the thread that owns the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String resultStatus = PaySdk.alipay(activity, params.alipayUrl);
                    // Only a status of exactly "9000" sends what 1; null or any other status sends
                    // 0.
                    handler.sendEmptyMessage("9000".equals(resultStatus) ? 1 : 0);
                }
            }).start();
        }
    }

    static class WxPayment implements Payment {

        @Override
        public void pay(PayParams params, Activity activity, Handler handler) {
            int errCode = PaySdk.wxpay(activity, params.weChatPayAppParams);
            handler.sendEmptyMessage(errCode == 0 ? 1 : 0);
        }
    }
}

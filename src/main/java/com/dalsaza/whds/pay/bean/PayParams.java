/*
 * Plain public fields with no checks, so a field the chosen payment needs may be null.
 */
package com.dalsaza.whds.pay.bean;

/**
 * 交给支付 SDK 的订单支付参数: 支付宝用 alipayUrl, 微信用 weChatPayAppParams
 */
public class PayParams {

    public String orderCode;
    public String alipayUrl;
    public WeChatpaymentResult weChatPayAppParams;
}

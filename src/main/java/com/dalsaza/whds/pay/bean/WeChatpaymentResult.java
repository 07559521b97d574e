package com.dalsaza.whds.pay.bean;

/**
 * 微信支付参数（服务端下发，交给微信支付 SDK；本工程内无字段被读取）
 */
public class WeChatpaymentResult {
}

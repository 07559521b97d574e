/*
 * Payment response: order code, Alipay URL defaulting to empty, and non-null WeChat app
 * parameters.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.pay.bean.WeChatpaymentResult;

/**
 * 微信，支付宝支付信息
 */
public class PayInfoResponse extends BaseResponse {
	public String orderCode;
	public String alipayUrl="";
	public WeChatpaymentResult weChatPayAppParams=new WeChatpaymentResult();
	
}

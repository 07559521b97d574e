/*
 * Request body carrying an order code, a pay type and a client IP.
 */
package com.dalsaza.whds.entity.request;

/** 订单支付请求 */
public class OrderPayRequestEntity extends BaseRequest {

	public String orderCode;
	public String payType;
	public String ip;
}

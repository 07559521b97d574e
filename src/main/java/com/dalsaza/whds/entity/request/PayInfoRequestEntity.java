/*
 * Request body with payment details; orderChannel defaults to "1", while address, money, pay type,
 * SKU and count are set by the caller.
 */
package com.dalsaza.whds.entity.request;

/**支付信息请求 */
public class PayInfoRequestEntity extends BaseRequest {

	public String orderChannel = "1";// 默认1

	public String goodsaddressCode; // 收货地址编号
	public double orderMoney;
	// 支付方式代号
	// 001：支付宝
	// 002；微信支付
	public String payType;
	public String goodsSKUCode;
	public int goodsCount;

}

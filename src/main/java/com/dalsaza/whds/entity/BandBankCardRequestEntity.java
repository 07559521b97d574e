/*
 * Request body for binding a bank card; it extends BaseRequest with five public strings for the
 * card holder, card number, phone, bank and card type.
 */
package com.dalsaza.whds.entity;

import com.dalsaza.whds.entity.request.BaseRequest;

/**
 * 绑银行卡请求数据
 */
public class BandBankCardRequestEntity extends BaseRequest {
	
	public String userName;
	public String cardNumber;
	public String userPhone;
	public String bankNmae;
	public String cardType;

}

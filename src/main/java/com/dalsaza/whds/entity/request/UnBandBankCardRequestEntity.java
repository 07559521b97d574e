/*
 * Request body that carries the card number to unbind.
 */
package com.dalsaza.whds.entity.request;

public class UnBandBankCardRequestEntity extends BaseRequest {

	public String cardNumber;

}

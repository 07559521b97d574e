/*
 * Request body that carries one bank card number for lookup.
 */
package com.dalsaza.whds.entity.request;

public class GetBankCardMsgRequestEntity extends BaseRequest {

	public String bankCardNumber;

}

/*
 * Request body that carries the orderID of the order being confirmed.
 */
package com.dalsaza.whds.entity.request;

public class ConfirmOrderFinishedEntity extends BaseRequest {

	public String orderID;

}

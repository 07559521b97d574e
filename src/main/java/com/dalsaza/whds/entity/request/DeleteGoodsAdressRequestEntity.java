/*
 * Request body that identifies one goods address by its code.
 */
package com.dalsaza.whds.entity.request;

public class DeleteGoodsAdressRequestEntity extends BaseRequest {

	public String goodsAddressCode;

}

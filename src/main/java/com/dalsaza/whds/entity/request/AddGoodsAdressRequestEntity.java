/*
 * Request body that sends one GoodsAddress along with the inherited zoo field.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.GoodsAddress;

public class AddGoodsAdressRequestEntity extends BaseRequest {

	public GoodsAddress goodsAddress = new GoodsAddress();

}

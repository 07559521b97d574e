/*
 * Response body for adding a goods address, carrying the created address.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.GoodsAddress;

/**
 * 新增一个地址
 *
 */
public class AddGoodsAdressResponseEntity extends BaseResponse {
	public GoodsAddress goodsAddress = new GoodsAddress();
	
	
}

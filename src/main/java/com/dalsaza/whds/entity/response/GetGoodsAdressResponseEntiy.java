/*
 * Response holding a list of goods addresses, initialised empty so readers need no null check.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.GoodsAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取地址属性的返回实体类
 */
public class GetGoodsAdressResponseEntiy extends BaseResponse {
	public List<GoodsAddress> goodsAddressList = new ArrayList<GoodsAddress>();

}

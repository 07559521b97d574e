/*
 * Paged order list request; orderStatus defaults to "0" unless the caller changes it.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

/** 订单列表 */
public class GetOrderListRequestEntity extends BaseRequest {

	public String orderStatus = "0";
	public PageOption pageOption = new PageOption();

}

/*
 * One page of orders: orderInfoList starts empty, but pageResults has no default and is null until
 * set.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.OrderInfoEntity;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表返回
 */
public class GetOrderListResponseEntity extends BaseResponse {

    public List<OrderInfoEntity> orderInfoList = new ArrayList<OrderInfoEntity>();

    public PageResults pageResults;
}

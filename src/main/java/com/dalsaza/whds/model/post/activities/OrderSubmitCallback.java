/*
 * Validates the buy layer's choices before placing an order: sku, address and pay type are checked
 * in that order, the first null one stops with a toast, and submitOrder runs only when all three
 * are set.
 */
package com.dalsaza.whds.model.post.activities;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.goodstags.SkuBuyLayer;

class OrderSubmitCallback implements SkuBuyLayer.OnBuyListener {
  final PostDetailH5Activity activity;
  
  OrderSubmitCallback(PostDetailH5Activity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onBuy(SkuBuyLayer.BuyParams params) {
    // With both sku and address missing, only the sku prompt shows, so each tap reports one
    // missing choice.
    if (params.sku == null) {
      ToastUtils.show(activity.getActivity(), "请选择商品");
    } else if (params.address == null) {
      ToastUtils.show(activity.getActivity(), "请选择收货地址");
    } else if (params.payType == null) {
      ToastUtils.show(activity.getActivity(), "请选择支付方式");
    } else {
      activity.submitOrder(params.sku, params.address, params.count, params.payType);
    }
  }
}

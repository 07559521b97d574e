package com.dalsaza.whds.model.post.activities;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.goodstags.SkuBuyLayer;

/**
 * Checks the purchase choices in order and reports only the first one missing.
 */
class OrderSubmitCallback implements SkuBuyLayer.OnBuyListener {
  final PostDetailH5Activity activity;
  
  OrderSubmitCallback(PostDetailH5Activity postdetailh5activity) {
    activity = postdetailh5activity;
  }
  
  @Override
  public void onBuy(SkuBuyLayer.BuyParams buyparams) {
    // Count is passed on unchecked; only sku, address and pay type are required.
    if (buyparams.sku == null) {
      ToastUtils.show(activity.getActivity(), "请选择商品");
    } else if (buyparams.address == null) {
      ToastUtils.show(activity.getActivity(), "请选择收货地址");
    } else if (buyparams.payType == null) {
      ToastUtils.show(activity.getActivity(), "请选择支付方式");
    } else {
      // Reached only when sku, address and payType are all non-null.
      activity.submitOrder(buyparams.sku, buyparams.address, buyparams.count, buyparams.payType);
    }
  }
}

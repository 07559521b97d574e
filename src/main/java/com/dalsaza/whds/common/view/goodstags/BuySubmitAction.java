/*
 * Forwards each click that survives the buy button's throttle to the layer's purchase submission.
 */
package com.dalsaza.whds.common.view.goodstags;

import rx.functions.Action1;

class BuySubmitAction implements Action1<Void> {
    final SkuBuyLayer layer;

    BuySubmitAction(SkuBuyLayer layer) {
        this.layer = layer;
    }

    @Override
    public void call(Void aVoid) {
        layer.submitBuy();
    }
}

/*
 * Dims the layer's popup background with translucent black while the anchored popup is showing,
 * and makes it fully transparent again when the popup is dismissed.
 */
package com.dalsaza.whds.common.view.goodstags;

import com.dalsaza.whds.common.view.AnchoredPopup;

class PopupBackgroundListener implements AnchoredPopup.AnchoredPopupListener {

    final SkuBuyLayer layer;

    PopupBackgroundListener(SkuBuyLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onShow() {
        layer.views.popupBg.setBackgroundColor(0x30000000);
    }

    @Override
    public void onDismiss() {
        layer.views.popupBg.setBackgroundColor(0x00000000);
    }

}

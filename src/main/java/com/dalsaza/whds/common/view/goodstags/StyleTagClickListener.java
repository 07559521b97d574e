/*
 * Makes the buy layer recompute tag availability, price and image whenever a tag in the style list
 * is clicked.
 */
package com.dalsaza.whds.common.view.goodstags;

class StyleTagClickListener implements TagListView.TagClickListener {

    final SkuBuyLayer layer;

    StyleTagClickListener(SkuBuyLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onTagClick(TagView button, Tag data) {
        layer.refreshSelection();
    }
}

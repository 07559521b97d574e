/*
 * Makes the buy layer recompute tag availability, price and image whenever a tag in the property
 * list is clicked.
 */
package com.dalsaza.whds.common.view.goodstags;

class PropertyTagClickListener implements TagListView.TagClickListener {

    final SkuBuyLayer layer;

    PropertyTagClickListener(SkuBuyLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onTagClick(TagView button, Tag data) {
        layer.refreshSelection();
    }
}

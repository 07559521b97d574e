/*
 * Binds saved shipping addresses to list rows, showing the joined address, the contact name and a
 * default tag, and gives each row's edit icon its own listener that holds the row index and
 * address. It also keeps two row positions. One is the row last bound with the default flag. The
 * other is the row whose edit button was tapped, which EditAddressClickListener sets and
 * clearClickedPosition resets.
 */
package com.dalsaza.whds.model.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ViewFinder;
import com.dalsaza.whds.entity.GoodsAddress;
import com.dalsaza.whds.model.base.LoadMoreAdapter;

import java.util.List;

public class AddressListAdapter extends LoadMoreAdapter<GoodsAddress> {

    /**
     * -1 means no row's edit button has been tapped; EditAddressClickListener sets it and
     * clearClickedPosition resets it.
     */
    int clickedPosition = -1;

    /**
     * Row index of the address last bound with the default flag, or -1 until such a row is bound
     * or postPageLoad sets it. A later bind overwrites it, so with two default rows the last one
     * bound wins.
     */
    private int defaultPosition = -1;

    public AddressListAdapter(Context context, List<GoodsAddress> list) {
        super(context, list);
    }

    @Override // com.dalsaza.whds.model.base.LoadMoreAdapter
    protected View createItemView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.item_goodsaddress, viewGroup, false);
    }

    @Override // com.dalsaza.whds.model.base.LoadMoreAdapter
    protected void bindItemView(int i, GoodsAddress goodsAddress, View view) {
        super.bindItemView(i, goodsAddress, view);
        ((TextView) ViewFinder.findView(view, R.id.tv_itemgoodsaddress_addressname)).setText(goodsAddress.addressProvince + goodsAddress.addressCity + goodsAddress.addressDistrict + goodsAddress.addressDetail);
        ((TextView) ViewFinder.findView(view, R.id.tv_itemgoodsaddress_addressusername)).setText(goodsAddress.addressName);
        // Only the string "1" marks the default; any other value, null included, hides the tag.
        if (!"1".equals(goodsAddress.addressDefault)) {
            ViewFinder.findView(view, R.id.tv_itemgoodsaddress_addressdefault).setVisibility(View.GONE);
        } else {
            ViewFinder.findView(view, R.id.tv_itemgoodsaddress_addressdefault).setVisibility(View.VISIBLE);
            this.defaultPosition = i;
        }
        // A new listener is made on each bind, so a recycled row view always carries the index and
        // address of the row it now shows.
        ViewFinder.findView(view, R.id.iv_itemgoodsadress_modifyaddress).setOnClickListener(new EditAddressClickListener(this, i, goodsAddress));
    }

    /**
     * Returns the row whose edit button was tapped, or -1 when none is pending.
     */
    public int getClickedPosition() {
        return this.clickedPosition;
    }

    public int getDefaultPosition() {
        return this.defaultPosition;
    }

    /**
     * Overwrites the default position with the caller's value, apart from the scan done while rows
     * are bound.
     */
    public void postPageLoad(int i) {
        this.defaultPosition = i;
    }

    public void clearClickedPosition() {
        this.clickedPosition = -1;
    }
}

package com.dalsaza.whds.model.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.view.swiplistview.SwipeMenuCreator;
import com.dalsaza.whds.entity.viewentity.SwipeMenu;
import com.dalsaza.whds.entity.viewentity.SwipeMenuItem;

/**
 * Adds a single red "删除" item to each address row's swipe menu.
 */
class AddressDeleteMenuCreator implements SwipeMenuCreator {

	private final AddressActivity activity;

	AddressDeleteMenuCreator(AddressActivity addressActivity) {
		activity = addressActivity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem item = new SwipeMenuItem(activity.getActivity());
		item.setBackground(new ColorDrawable(Color.rgb(0xFB, 0x41, 0x48)));// 背景颜色
		// Width and text size are given in dp and passed through DensityUtils.dipToPx for this
		// activity.
		item.setWidth(DensityUtils.dipToPx(activity.getActivity(), 90));// 宽度(px)
		item.setTitle("删除");// 文字
		item.setTitleColor(Color.WHITE);// 文字颜色
		item.setTitleSize(DensityUtils.dipToPx(activity.getActivity(), 6));// 文字大小
		menu.addMenuItem(item);
	}
}

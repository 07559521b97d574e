/*
 * Builds the swipe menu for each card-list row: a single delete/unbind item with its icon as
 * background. The 63 dp width is converted to pixels for the current screen density.
 */
package com.dalsaza.whds.model.account.withdraw;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.view.swiplistview.SwipeMenuCreator;
import com.dalsaza.whds.entity.viewentity.SwipeMenu;
import com.dalsaza.whds.entity.viewentity.SwipeMenuItem;

class BankCardListSwipeMenuCreator implements SwipeMenuCreator {
    final BankCardListActivity activity;

    BankCardListSwipeMenuCreator(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getActivity());
        deleteItem.setBackground(R.drawable.icon_shanchujiebang);
        deleteItem.setWidth(DensityUtils.dipToPx(activity.getActivity(), 63.0F));
        menu.addMenuItem(deleteItem);
    }
}

/*
 * Builds the swipe menu for each row of the follow list: one red item, 70 dip wide, with a white
 * title that offers to stop following.
 */
package com.dalsaza.whds.model.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.view.swiplistview.SwipeMenuCreator;
import com.dalsaza.whds.entity.viewentity.SwipeMenu;
import com.dalsaza.whds.entity.viewentity.SwipeMenuItem;

class AttentionSwipeMenuCreator implements SwipeMenuCreator {

    final AttentionActivity attentionActivity;

    AttentionSwipeMenuCreator(AttentionActivity attentionActivity) {
        this.attentionActivity = attentionActivity;
    }

    @Override // com.dalsaza.whds.common.view.swiplistview.SwipeMenuCreator
    public void create(SwipeMenu swipeMenu) {
        SwipeMenuItem swipeMenuItem = new SwipeMenuItem(this.attentionActivity.getActivity());
        swipeMenuItem.setBackground(new ColorDrawable(Color.rgb(251, 65, 72)));
        // The 70 dip width is converted to pixels for the current screen density.
        swipeMenuItem.setWidth(DensityUtils.dipToPx(this.attentionActivity.getActivity(), 70.0f));
        // The spaces and the blank line stack the two-part label vertically inside the narrow
        // item.
        swipeMenuItem.setTitle("取 消\n\n关 注");
        swipeMenuItem.setTitleColor(Color.WHITE);
        swipeMenuItem.setTitleSize(DensityUtils.sp2px(this.attentionActivity.getActivity(), 4.0f));
        swipeMenu.addMenuItem(swipeMenuItem);
    }
}

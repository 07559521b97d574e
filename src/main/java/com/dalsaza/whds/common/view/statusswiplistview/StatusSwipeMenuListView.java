/*
 * Overrides the two hooks SwipeMenuListView asks when binding and touching rows. isMenuOpen
 * returns one flag for every row, and canSwipe always returns false. openStatus and closeStatus
 * set the flag and call refreshMenus so rows already on screen follow at once. Rows bound later
 * read the flag through the adapter.
 */
package com.dalsaza.whds.common.view.statusswiplistview;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaza.whds.common.view.swiplistview.SwipeMenuListView;

/**
 * 按状态展开菜单的列表: openStatus 后每一行都露出菜单, closeStatus 后全部收起; 不能用手指滑开
 */
public class StatusSwipeMenuListView extends SwipeMenuListView {

    private boolean status;

    public StatusSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openStatus() {
        status = true;
        refreshMenus();
    }

    public void closeStatus() {
        status = false;
        refreshMenus();
    }

    @Override
    protected boolean isMenuOpen(int position) {
        return status;
    }

    @Override
    protected boolean canSwipe(int position) {
        return false;
    }
}

/*
 * Receives the row position, its menu and the tapped item index. Returning true keeps the menu
 * open.
 */
package com.dalsaza.whds.common.view.swiplistview;

import com.dalsaza.whds.entity.viewentity.SwipeMenu;

/**
 * 菜单项点击; 返回 false 时菜单收起
 */
public interface OnMenuItemClickListener {
    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}

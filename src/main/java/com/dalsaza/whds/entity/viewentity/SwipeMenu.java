/*
 * List of menu items for one row. getMenuItems returns the live list, so changes made through it
 * reach the menu.
 */
package com.dalsaza.whds.entity.viewentity;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑菜单: 一行的菜单项, 由 SwipeMenuCreator 填充
 */
public class SwipeMenu {

    private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}

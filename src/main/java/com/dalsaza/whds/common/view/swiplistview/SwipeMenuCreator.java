/*
 * Callback interface whose only method is handed a SwipeMenu to work on.
 */
package com.dalsaza.whds.common.view.swiplistview;

import com.dalsaza.whds.entity.viewentity.SwipeMenu;

/**
 * 为每一行创建侧滑菜单
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}

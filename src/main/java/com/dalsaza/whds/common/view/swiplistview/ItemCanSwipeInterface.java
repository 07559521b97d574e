/*
 * Asked by SwipeMenuListView with an adapter position before a horizontal drag may open that row.
 */
package com.dalsaza.whds.common.view.swiplistview;

/**
 * 决定某一行能否侧滑
 */
public interface ItemCanSwipeInterface {
    boolean canSwipe(int position);
}

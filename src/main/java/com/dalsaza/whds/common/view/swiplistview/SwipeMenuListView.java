/*
 * Gives a ListView rows that slide left to reveal a menu. setAdapter wraps the given adapter in
 * SwipeMenuAdapter, which builds each row's SwipeMenuLayout from menuCreator and asks isMenuOpen
 * when binding. Touch handling records the row under the press and treats a horizontal drag past
 * touchSlop as a swipe when canSwipe allows it. It then scrolls that row with the finger and
 * settles it open or closed on release. openPosition holds the one open row. Touching another row,
 * or a menu click not answered with true, clears it, and refreshMenus reapplies the state to
 * visible rows.
 */
package com.dalsaza.whds.common.view.swiplistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可侧滑出菜单的列表: 向左滑动一行露出 SwipeMenuCreator 创建的菜单, 同时只展开一行
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private ItemCanSwipeInterface itemCanSwipInterface;

    /** 展开菜单的行, -1 为没有 */
    private int openPosition = -1;
    private SwipeMenuLayout touchView;
    private float downX;
    private float downY;
    private int startScrollX;
    private boolean swiping;
    private int touchSlop;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // touchSlop is the system's scaled minimum movement, in pixels, before a touch counts as a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // ListView only ever sees the wrapper; null is passed through to clear the adapter.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    SwipeMenuCreator getMenuCreator() {
        return menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setItemCanSwipInterface(ItemCanSwipeInterface itemCanSwipInterface) {
        this.itemCanSwipInterface = itemCanSwipInterface;
    }

    /** 绑定某行时它的菜单是否展开 */
    protected boolean isMenuOpen(int position) {
        return position == openPosition;
    }

    /** 手指能否滑开这一行 */
    protected boolean canSwipe(int position) {
        return itemCanSwipInterface == null || itemCanSwipInterface.canSwipe(position);
    }

    /** 点击了菜单项; 监听返回 false 时收起菜单 */
    final void onMenuClick(SwipeMenuLayout layout, int index) {
        // A missing listener counts the same as a false result.
        if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(layout.position, layout.getMenu(), index)) {
            openPosition = -1;
            refreshMenus();
        }
    }

    /** 按 isMenuOpen 重新展开或收起可见的行 */
    protected final void refreshMenus() {
        // Only rows currently on screen are updated. Rows bound later get their state in
        // SwipeMenuAdapter.getView.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout) {
                SwipeMenuLayout layout = (SwipeMenuLayout) child;
                if (isMenuOpen(layout.position)) {
                    layout.open();
                } else {
                    layout.close();
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition returns an adapter position; subtracting the first visible
                // position turns it into a child index. A press outside any row gives a negative
                // index, so getChildAt returns null and touchView stays null.
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchView = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
                if (touchView != null && touchView.position != openPosition && openPosition != -1) {
                    // 点到别的行, 收起已展开的菜单
                    openPosition = -1;
                    refreshMenus();
                }
                // A drag starts from the row's current scroll, so dragging an open row right
                // closes it from where it is.
                startScrollX = touchView == null ? 0 : touchView.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSwipeMove(ev)) {
                    swiping = true;
                    // Returning true takes the event stream away from the row's children, so later
                    // moves and the release go to onTouchEvent.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** 横向移动超过 touchSlop 且这一行可以滑开 */
    private boolean isSwipeMove(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Horizontal movement must beat vertical, so a mostly vertical move stays a list scroll.
        // With slop 8, dx 20 and dy 5 is a swipe, while dx 20 and dy 25 is not.
        return touchView != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && canSwipe(touchView.position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 行里没有控件接住按下时, 之后的移动不再经过 onInterceptTouchEvent, 在这里开始侧滑
        if (!swiping && ev.getAction() == MotionEvent.ACTION_MOVE && isSwipeMove(ev)) {
            swiping = true;
            // A copy marked ACTION_CANCEL makes ListView drop its own press or scroll handling.
            // The copy is recycled right after.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left makes downX minus x positive and reveals more menu.
                // Starting from 0, a move of 80px left gives scroll 80.
                touchView.swipeTo(startScrollX + (int) (downX - ev.getX()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                touchView.settle();
                // openPosition follows the settled state, so at most one row is recorded as open.
                openPosition = touchView.isOpen() ? touchView.position : -1;
                break;
        }
        return true;
    }
}

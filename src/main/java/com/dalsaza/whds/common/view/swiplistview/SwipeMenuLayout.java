/*
 * Holds one list row as a ViewGroup with two children. The row content is laid out from x 0 to its
 * own width, and a horizontal LinearLayout of menu TextViews is placed right after it, beyond the
 * visible edge. Opening and closing only change the scroll x, between 0 and the sum of the item
 * widths, so the content slides left and the menu slides in. Each menu item gets a
 * MenuClickListener that reports its index to SwipeMenuListView.
 */
package com.dalsaza.whds.common.view.swiplistview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaza.whds.entity.viewentity.SwipeMenu;
import com.dalsaza.whds.entity.viewentity.SwipeMenuItem;

/**
 * 列表的一行: 内容在左, 菜单排在内容右侧(屏幕外), 横向滚动露出菜单
 */
class SwipeMenuLayout extends ViewGroup {

    private View contentView;
    private LinearLayout menuView;
    private SwipeMenu menu;
    /**
     * Sum of the item widths, built up in the constructor. It is both the largest scroll x and the
     * menu's measured width.
     */
    private int menuWidth;
    /**
     * Adapter position this layout is bound to. SwipeMenuAdapter sets it on every bind.
     */
    int position;

    SwipeMenuLayout(View contentView, SwipeMenu menu, SwipeMenuListView listView) {
        super(contentView.getContext());
        this.menu = menu;
        setContentView(contentView);
        menuView = new LinearLayout(getContext());
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView itemView = new TextView(getContext());
            itemView.setGravity(Gravity.CENTER);
            // Each item keeps its own width and fills the row height. A title size of 0 or less
            // keeps the TextView's default size.
            itemView.setBackgroundDrawable(item.getBackground());
            itemView.setText(item.getTitle());
            itemView.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) {
                itemView.setTextSize(item.getTitleSize());
            }
            itemView.setOnClickListener(new MenuClickListener(listView, this, i));
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            menuWidth += item.getWidth();
        }
        addView(menuView);
    }

    View getContentView() {
        return contentView;
    }

    void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        // The old content is removed first so only one content child exists. Index 0 keeps the
        // content ahead of the menu in child order.
        addView(view, 0);
    }

    SwipeMenu getMenu() {
        return menu;
    }

    /** 露出菜单的宽度, 限定在 0 到菜单宽度之间 */
    void swipeTo(int x) {
        // For a menu 200px wide, swipeTo(250) scrolls to 200 and swipeTo(-30) scrolls to 0.
        scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
    }

    boolean isOpen() {
        // Any partial reveal counts as open.
        return getScrollX() > 0;
    }

    void open() {
        swipeTo(menuWidth);
    }

    void close() {
        swipeTo(0);
    }

    /** 松手后: 露出一半以上则展开, 否则收起 */
    void settle() {
        // Doubling the revealed width avoids a fraction. For a 200px menu, 120px revealed opens
        // and 100px closes.
        if (getScrollX() * 2 > menuWidth) {
            open();
        } else {
            close();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content decides the row size. The menu is then forced to exactly menuWidth by the
        // content height, so its items fill the row height.
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The row reports only the content width, so the menu lies past the right edge until the
        // row is scrolled.
        setMeasuredDimension(contentView.getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        // The menu starts at the content's right edge.
        menuView.layout(width, 0, width + menuWidth, height);
    }

    /**
     * Static, so it holds only the list, layout and index it is given.
     */
    private static class MenuClickListener implements OnClickListener {
        final SwipeMenuListView listView;
        final SwipeMenuLayout layout;
        final int index;

        MenuClickListener(SwipeMenuListView listView, SwipeMenuLayout layout, int index) {
            this.listView = listView;
            this.layout = layout;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // The list reads the row position from layout at click time, so a recycled layout
            // reports the row it is currently bound to.
            listView.onMenuClick(layout, index);
        }
    }
}

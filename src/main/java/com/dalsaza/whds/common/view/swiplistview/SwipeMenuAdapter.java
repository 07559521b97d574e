/*
 * Sits between SwipeMenuListView and the caller's adapter. Every data and observer call passes
 * straight through; only getView changes. Enabled rows are wrapped in a SwipeMenuLayout whose menu
 * comes from the list's SwipeMenuCreator. Each bound row takes its position and its open or closed
 * state from the list's isMenuOpen. Recycled wrappers keep their menu and only reuse or swap the
 * inner content view.
 */
package com.dalsaza.whds.common.view.swiplistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.dalsaza.whds.entity.viewentity.SwipeMenu;

/**
 * 包装列表的 adapter: 可点击的行包进 SwipeMenuLayout, 菜单由 SwipeMenuCreator 生成
 */
class SwipeMenuAdapter implements WrapperListAdapter {

    private final ListAdapter adapter;
    private final SwipeMenuListView listView;

    SwipeMenuAdapter(ListAdapter adapter, SwipeMenuListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 不可点击的行(如加载更多的底部)不带菜单
        if (!adapter.isEnabled(position)) {
            // A recycled SwipeMenuLayout is not one of the wrapped adapter's own views, so null is
            // passed instead and the wrapped adapter builds a fresh row.
            return adapter.getView(position, convertView instanceof SwipeMenuLayout ? null : convertView, parent);
        }
        SwipeMenuLayout layout;
        if (convertView instanceof SwipeMenuLayout) {
            layout = (SwipeMenuLayout) convertView;
            // The wrapped adapter gets the old inner view to reuse. If it returns a different
            // view, that view replaces the old one inside the wrapper.
            View content = adapter.getView(position, layout.getContentView(), parent);
            if (content != layout.getContentView()) {
                layout.setContentView(content);
            }
        } else {
            // A new wrapper builds its own menu. With no creator the menu stays empty and the row
            // has nothing to reveal.
            SwipeMenu menu = new SwipeMenu();
            if (listView.getMenuCreator() != null) {
                listView.getMenuCreator().create(menu);
            }
            layout = new SwipeMenuLayout(adapter.getView(position, null, parent), menu, listView);
        }
        // position must be set on every bind, because recycled wrappers move between rows and both
        // swipes and menu clicks read it.
        layout.position = position;
        // Reapplying open or close here keeps a recycled row from showing the menu state of the
        // row it held before.
        if (listView.isMenuOpen(position)) {
            layout.open();
        } else {
            layout.close();
        }
        return layout;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}

/*
 * Wraps one list row and finds its child views by id through getView. Each view is found once with
 * findViewById, then kept in a SparseArray keyed by id, so later binds of the same row skip the
 * tree search. Every setter goes through getView and returns the holder, so setter calls can be
 * chained.
 */
package com.dalsaza.whds.common.view.customrecycleviewadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 列表行的 ViewHolder：按 id 缓存子 view，set 方法可链式调用。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked and happens at the call site. Asking for the wrong type, such as
     * setText on an id that is not a TextView, throws ClassCastException there.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id not found in this row stores null, which reads back as a miss, so the row is
        // searched again on every call for that id.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE rather than INVISIBLE, so they also give up their space in the row
        // layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setClickable(int viewId, boolean clickable) {
        getView(viewId).setClickable(clickable);
        return this;
    }

    /**
     * 子 view 点击；传入 BaseQuickAdapter.NoOpClickListener 时记下本行，点击时转给 OnItemChildClickListener
     */
    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        if (listener instanceof BaseQuickAdapter.NoOpClickListener) {
            ((BaseQuickAdapter.NoOpClickListener) listener).holder = this;
        }
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}

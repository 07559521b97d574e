/*
 * Ties BaseQuickAdapter to Object items with one row layout, starting it from a new empty
 * ArrayList so rows are added later through the base adapter.
 */
package com.dalsaza.whds.common.view.customrecycleviewadapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 单一布局、数据类型不限的适配器，开始时没有数据。
 */
public abstract class SimpleRecyclerAdapter extends BaseQuickAdapter<Object> {

    public SimpleRecyclerAdapter(Context context, int layoutResId) {
        super(context, layoutResId, new ArrayList<Object>());
    }
}

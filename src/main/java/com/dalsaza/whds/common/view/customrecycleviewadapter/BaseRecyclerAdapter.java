/*
 * Adapter subclass that picks each data row's layout by its item type, from a table that
 * subclasses fill through addItemType, so one list can mix several row layouts.
 */
package com.dalsaza.whds.common.view.customrecycleviewadapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaza.whds.entity.customrecycleviewadapterentity.MultiItemEntity;

import java.util.List;

/**
 * 多种行布局的适配器：行类型取 MultiItemEntity.getItemType()，每种类型用 addItemType 登记布局。
 */
public abstract class BaseRecyclerAdapter extends BaseQuickAdapter<MultiItemEntity> {

    private SparseIntArray layouts = new SparseIntArray();

    @SuppressWarnings("unchecked")
    public BaseRecyclerAdapter(Context context, List data) {
        // The single layout 0 is never used, because onCreateDefViewHolder is overridden.
        super(context, 0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int index) {
        return data.get(index).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // An unregistered type yields 0 from SparseIntArray, so every type must be registered
        // before rows are created, and none may equal the reserved header, loading or footer
        // values.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layouts.get(viewType), parent, false));
    }
}

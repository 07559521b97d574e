/*
 * Gives every RecyclerView row the same gap on all four sides by filling its offset rect with
 * space pixels. Two neighbouring rows therefore sit 2 × space apart, e.g. 20px for space 10.
 */
package com.dalsaza.whds.common.view.customrecycleviewadapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每一行四周留出 space 像素的间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}

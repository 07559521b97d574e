/*
 * Abstract base for list items: an int type tag plus a RecyclerView adapter reference.
 */
package com.dalsaza.whds.entity;

import android.support.v7.widget.RecyclerView;

public abstract class AbsDataItem {

    public int type;

    public RecyclerView.Adapter adapter;
}

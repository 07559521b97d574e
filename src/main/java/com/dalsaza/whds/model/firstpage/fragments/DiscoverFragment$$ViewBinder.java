/*
 * Binds the discover fragment's recycler view and refresh layout from the inflated layout, and
 * sets both fields back to null on unbind.
 */
package com.dalsaza.whds.model.firstpage.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;

public class DiscoverFragment$$ViewBinder<T extends com.dalsaza.whds.model.firstpage.fragments.DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, with the quoted field name in
    // its message; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_discoverfragment_main, "field 'rlDiscoverfragmentMain'");
    target.rlDiscoverfragmentMain = finder.castView(view, R.id.rl_discoverfragment_main, "field 'rlDiscoverfragmentMain'");
    view = finder.findRequiredView(source, R.id.srl_recommend_refresh, "field 'mMainRefreshView'");
    target.mMainRefreshView = finder.castView(view, R.id.srl_recommend_refresh, "field 'mMainRefreshView'");
  }

  @Override public void unbind(T target) {
    // After unbind these fields are null, so any later code that touches them must check for null.
    target.rlDiscoverfragmentMain = null;
    target.mMainRefreshView = null;
  }
}

/*
 * Binds the AttentionFragment's recycler view and swipe-refresh layout by resource id through
 * ButterKnife's Finder, and sets both fields back to null on unbind.
 */
package com.dalsaza.whds.model.discover.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class AttentionFragment$$ViewBinder<T extends com.dalsaza.whds.model.discover.fragments.AttentionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the source, and
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_discover_attention, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rl_discover_attention, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.srl_recommend_refresh, "field 'mMainRefreshView'");
    target.mMainRefreshView = finder.castView(view, R.id.srl_recommend_refresh, "field 'mMainRefreshView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mMainRefreshView = null;
  }
}

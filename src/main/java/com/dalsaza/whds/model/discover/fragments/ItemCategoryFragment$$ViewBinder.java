/*
 * Binds ItemCategoryFragment's recycler view and swipe-refresh layout by resource id through
 * ButterKnife's Finder. findRequiredView fails with the quoted field description if an id is
 * missing, and unbind clears both fields.
 */
package com.dalsaza.whds.model.discover.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class ItemCategoryFragment$$ViewBinder<T extends com.dalsaza.whds.model.discover.fragments.ItemCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_discover_category_item, "field 'mRvCategoryItem'");
    target.mRvCategoryItem = finder.castView(view, R.id.rl_discover_category_item, "field 'mRvCategoryItem'");
    view = finder.findRequiredView(source, R.id.srl_recommend_refresh, "field 'mMainRefreshView'");
    target.mMainRefreshView = finder.castView(view, R.id.srl_recommend_refresh, "field 'mMainRefreshView'");
  }

  @Override
  public void unbind(T target) {
    target.mRvCategoryItem = null;
    target.mMainRefreshView = null;
  }
}

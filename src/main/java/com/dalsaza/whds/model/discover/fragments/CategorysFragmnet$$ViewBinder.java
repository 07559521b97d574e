/*
 * Binds CategorysFragmnet's tab indicator and view pager by resource id, failing with the field
 * description if either id is absent, and clears both references on unbind.
 */
package com.dalsaza.whds.model.discover.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class CategorysFragmnet$$ViewBinder<T extends com.dalsaza.whds.model.discover.fragments.CategorysFragmnet> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mTabPageIndicator'");
    target.mTabPageIndicator = finder.castView(view, R.id.indicator, "field 'mTabPageIndicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabPageIndicator = null;
    target.mViewPager = null;
  }
}

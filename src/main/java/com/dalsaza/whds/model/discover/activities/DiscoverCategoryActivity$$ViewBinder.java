/*
 * Binds and releases DiscoverCategoryActivity's view field. bind looks up rg_select_group in the
 * layout and stores it in mRadioGroup, and fails if the layout has no such view; unbind clears the
 * field.
 */
package com.dalsaza.whds.model.discover.activities;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class DiscoverCategoryActivity$$ViewBinder<T extends com.dalsaza.whds.model.discover.activities.DiscoverCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_select_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.rg_select_group, "field 'mRadioGroup'");
  }

  @Override
  public void unbind(T target) {
    target.mRadioGroup = null;
  }
}

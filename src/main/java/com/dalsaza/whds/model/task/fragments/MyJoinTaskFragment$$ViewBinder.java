/*
 * Fills the joined-task fragment's list and refresh-layout fields from the layout by id, failing
 * if either view is missing, and nulls both fields on unbind.
 */
package com.dalsaza.whds.model.task.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class MyJoinTaskFragment$$ViewBinder<T extends MyJoinTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fragmentjointask_mainview, "field 'mMainView'");
    // castView checks the view's type against the field.
    target.mMainView = finder.castView(view, R.id.tv_fragmentjointask_mainview, "field 'mMainView'");
    view = finder.findRequiredView(source, R.id.rl_fragmentjointask_refreshlay, "field 'mRefreshLay'");
    target.mRefreshLay = finder.castView(view, R.id.rl_fragmentjointask_refreshlay, "field 'mRefreshLay'");
  }

  @Override public void unbind(T target) {
    target.mMainView = null;
    target.mRefreshLay = null;
  }
}

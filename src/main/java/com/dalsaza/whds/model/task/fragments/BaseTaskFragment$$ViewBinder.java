/*
 * Fills the list fragment's four view fields from the layout by id, failing if any id is missing
 * or has the wrong type, and clears them again on unbind.
 */
package com.dalsaza.whds.model.task.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class BaseTaskFragment$$ViewBinder<T extends BaseTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only labels the field in the message raised when the view is missing or
    // cannot be cast.
    view = finder.findRequiredView(source, R.id.srl_task_list, "field 'mRefreshLay'");
    target.mRefreshLay = finder.castView(view, R.id.srl_task_list, "field 'mRefreshLay'");
    view = finder.findRequiredView(source, R.id.rl_task_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rl_task_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_title_icon, "field 'mIvTitleIcon'");
    target.mIvTitleIcon = finder.castView(view, R.id.iv_title_icon, "field 'mIvTitleIcon'");
    view = finder.findRequiredView(source, R.id.iv_task_list_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_task_list_sort, "field 'mIvSort'");
  }

  /**
   * Setting the fields to null lets the fragment drop its views once its layout goes away.
   */
  @Override public void unbind(T target) {
    target.mRefreshLay = null;
    target.mRecyclerView = null;
    target.mIvTitleIcon = null;
    target.mIvSort = null;
  }
}

/*
 * Binds ProductTaskActivity's list and pull-to-refresh container: bind finds both required views
 * by id and casts each one to its field type, and unbind clears both fields so the activity keeps
 * no view references.
 */
package com.dalsaza.whds.model.task.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;

public class ProductTaskActivity$$ViewBinder<T extends ProductTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup raises an error when the id is missing, naming the field from the quoted label.
    view = finder.findRequiredView(source, R.id.rl_product_task_main, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rl_product_task_main, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.srl_product_task_refresh, "field 'mRefreshLay'");
    target.mRefreshLay = finder.castView(view, R.id.srl_product_task_refresh, "field 'mRefreshLay'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLay = null;
  }
}

/*
 * ButterKnife view binder for TaskListActivity. bind looks up the refresh layout and the recycler
 * view by id in the source and casts them into the activity's fields; unbind clears both fields.
 */
package com.dalsaza.whds.model.task.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;

public class TaskListActivity$$ViewBinder<T extends com.dalsaza.whds.model.task.activities.TaskListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id, so the
    // layout ids and the bound fields must stay in step.
    view = finder.findRequiredView(source, R.id.srl_task_list_refresh, "field 'mRefreshLay'");
    target.mRefreshLay = finder.castView(view, R.id.srl_task_list_refresh, "field 'mRefreshLay'");
    view = finder.findRequiredView(source, R.id.rl_task_list_main, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rl_task_list_main, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLay = null;
    target.mRecyclerView = null;
  }
}

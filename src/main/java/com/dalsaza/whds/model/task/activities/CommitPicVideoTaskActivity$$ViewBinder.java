/*
 * Connects CommitPicVideoTaskActivity's three view fields to their layout views: bind finds each
 * required view by id in the source and casts it to the field's type, and unbind sets the same
 * fields back to null so the activity stops holding the views.
 */
package com.dalsaza.whds.model.task.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class CommitPicVideoTaskActivity$$ViewBinder<T extends CommitPicVideoTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when no view with this id is found.
    view = finder.findRequiredView(source, R.id.et_commitpicvid_derail, "field 'detail'");
    target.detail = finder.castView(view, R.id.et_commitpicvid_derail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.gv_commitpicvid_content, "field 'picView'");
    target.picView = finder.castView(view, R.id.gv_commitpicvid_content, "field 'picView'");
    view = finder.findRequiredView(source, R.id.tv_commitarticlevieo_itemcount, "field 'itemCount'");
    target.itemCount = finder.castView(view, R.id.tv_commitarticlevieo_itemcount, "field 'itemCount'");
  }

  @Override public void unbind(T target) {
    target.detail = null;
    target.picView = null;
    target.itemCount = null;
  }
}

/*
 * ButterKnife binder that finds CommentListActivity's four annotated views in the given source by
 * id, assigns them to the activity's fields, and sets those fields back to null on unbind.
 */
package com.dalsaza.whds.model.post.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.CommentView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // checks that the view has the declared type.
    view = finder.findRequiredView(source, R.id.srl_comment_list, "field 'mSrlCommentList'");
    target.mSrlCommentList = (RefreshLay) finder.castView(view, R.id.srl_comment_list, "field 'mSrlCommentList'");
    view = finder.findRequiredView(source, R.id.rv_comment_list, "field 'mRvCommentList'");
    target.mRvCommentList = (RecyclerView) finder.castView(view, R.id.rv_comment_list, "field 'mRvCommentList'");
    view = finder.findRequiredView(source, R.id.cv_comment_layer, "field 'cvCommentLayer'");
    target.cvCommentLayer = (CommentView) finder.castView(view, R.id.cv_comment_layer, "field 'cvCommentLayer'");
    view = finder.findRequiredView(source, R.id.rl_rootview, "field 'mRootView'");
    // mRootView is declared as a plain View, so no cast is needed.
    target.mRootView = view;
  }

  /**
   * Clearing the fields stops the activity from holding on to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mSrlCommentList = null;
    target.mRvCommentList = null;
    target.cvCommentLayer = null;
    target.mRootView = null;
  }
}

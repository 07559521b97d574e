/*
 * Connects CommitArticleTaskActivity's seven annotated view fields to the inflated layout, one
 * field per resource id, and clears them again on unbind. bind looks up each id in source through
 * the Finder and casts the view to the field's declared type, so it must run after the activity's
 * content view has been set. unbind nulls exactly the fields that bind assigned, so the activity
 * keeps no view references afterwards.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class CommitArticleTaskActivity$$ViewBinder<T extends CommitArticleTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source,
    // instead of leaving the field null. The quoted field string is used only in that message.
    view = finder.findRequiredView(source, R.id.iv_commitarticletask_facepic, "field 'faceImage'");
    target.faceImage = finder.castView(view, R.id.iv_commitarticletask_facepic, "field 'faceImage'");
    view = finder.findRequiredView(source, R.id.rl_commitarticletask_facedefalutlay, "field 'facedefaultLay'");
    target.facedefaultLay = finder.castView(view, R.id.rl_commitarticletask_facedefalutlay, "field 'facedefaultLay'");
    view = finder.findRequiredView(source, R.id.ll_commitarticletask_addImglay, "field 'addPicVideoLay'");
    target.addPicVideoLay = finder.castView(view, R.id.ll_commitarticletask_addImglay, "field 'addPicVideoLay'");
    view = finder.findRequiredView(source, R.id.et_commitarticletask_tittle, "field 'tittle'");
    target.tittle = finder.castView(view, R.id.et_commitarticletask_tittle, "field 'tittle'");
    view = finder.findRequiredView(source, R.id.et_commitarticletask_detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.et_commitarticletask_detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.commitarticletask_rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.commitarticletask_rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.rte_commitarticle_content, "field 'articleContent'");
    target.articleContent = finder.castView(view, R.id.rte_commitarticle_content, "field 'articleContent'");
  }

  @Override public void unbind(T target) {
    target.faceImage = null;
    target.facedefaultLay = null;
    target.addPicVideoLay = null;
    target.tittle = null;
    target.detail = null;
    target.rootView = null;
    target.articleContent = null;
  }
}

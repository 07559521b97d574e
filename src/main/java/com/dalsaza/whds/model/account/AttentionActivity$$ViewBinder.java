/*
 * Connects AttentionActivity's four view fields to its layout through ButterKnife. bind looks up
 * each view by resource id, requires it to exist, casts it to the field's type and assigns it.
 * unbind sets the same four fields back to null.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.common.view.swiplistview.SwipeMenuListView;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mRefreshLay = (RefreshLay) finder.castView((View) finder.findRequiredView(source, R.id.srl_attentionactivity_refreshlay, "field 'mRefreshLay'"), R.id.srl_attentionactivity_refreshlay, "field 'mRefreshLay'");
    // Two RefreshLay views are bound, one around the list and one around the exception view, and
    // the activity switches between them by its empty state.
    target.mEVRefreshLay = (RefreshLay) finder.castView((View) finder.findRequiredView(source, R.id.srl_attentionactivity_evrefreshlay, "field 'mEVRefreshLay'"), R.id.srl_attentionactivity_evrefreshlay, "field 'mEVRefreshLay'");
    target.mMianView = (SwipeMenuListView) finder.castView((View) finder.findRequiredView(source, R.id.smlv_attentionactivity_mainview, "field 'mMianView'"), R.id.smlv_attentionactivity_mainview, "field 'mMianView'");
    target.exceptionView = (CommonExceptionView) finder.castView((View) finder.findRequiredView(source, R.id.cev_attention_exception, "field 'exceptionView'"), R.id.cev_attention_exception, "field 'exceptionView'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLay = null;
    target.mEVRefreshLay = null;
    target.mMianView = null;
    target.exceptionView = null;
  }
}

/*
 * Binds the two view fields PersonalInfoActivity marks with @Bind, the refresh layout and the post
 * list. Each id is found in the source and cast to the field's type, and unbind sets both back to
 * null.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_activityotherpersonal_refreshly, "field 'mRefreshLay'");
    target.mRefreshLay = finder.castView(view, R.id.srl_activityotherpersonal_refreshly, "field 'mRefreshLay'");
    view = finder.findRequiredView(source, R.id.rv_activityotherpersonal_mainview, "field 'mMianView'");
    target.mMianView = finder.castView(view, R.id.rv_activityotherpersonal_mainview, "field 'mMianView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLay = null;
    target.mMianView = null;
  }
}

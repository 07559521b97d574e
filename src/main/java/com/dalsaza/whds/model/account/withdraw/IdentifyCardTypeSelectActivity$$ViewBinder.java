/*
 * Connects the single RecyclerView of IdentifyCardTypeSelectActivity. bind looks it up by id,
 * casts it and stores it in mainView, and unbind sets mainView back to null.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class IdentifyCardTypeSelectActivity$$ViewBinder<T extends com.dalsaza.whds.model.account.withdraw.IdentifyCardTypeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_activity_selecteidentifycard_mainview, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.rv_activity_selecteidentifycard_mainview, "field 'mainView'");
  }

  @Override public void unbind(T target) {
    target.mainView = null;
  }
}

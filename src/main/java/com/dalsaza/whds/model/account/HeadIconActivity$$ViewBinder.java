/*
 * Binds HeadIconActivity's head icon ImageView by id on bind, failing if the view is missing or of
 * another type, and clears that field again on unbind.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import com.dalsaza.whds.R;

public class HeadIconActivity$$ViewBinder<T extends HeadIconActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_headacitivity_icon, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.iv_headacitivity_icon, "field 'headIcon'");
  }

  @Override public void unbind(T target) {
    target.headIcon = null;
  }
}

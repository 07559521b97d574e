/*
 * Binds ProductDetailWebViewActivity's web view field: bind looks up the required view by id and
 * casts it to BaseWebView, and unbind clears the field.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.BaseWebView;

public class ProductDetailWebViewActivity$$ViewBinder<T extends ProductDetailWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bwv_commowebviewacvivity, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.bwv_commowebviewacvivity, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    // Clears the only field this binder set, so the activity holds no view after unbinding.
    target.mWebView = null;
  }
}

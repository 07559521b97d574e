/*
 * ButterKnife binder for CommonWebViewActivity: bind looks up the required view with id
 * bwv_commowebviewacvivity, names the field in the failure message, casts it and assigns mWebView;
 * unbind clears that reference again.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.BaseWebView;

public class CommonWebViewActivity$$ViewBinder<T extends CommonWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bwv_commowebviewacvivity, "field 'mWebView'");
    target.mWebView = (BaseWebView) finder.castView(view, R.id.bwv_commowebviewacvivity, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}

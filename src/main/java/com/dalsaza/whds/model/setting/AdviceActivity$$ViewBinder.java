/*
 * Binds AdviceActivity's two views from the layout by id, the advice edit text into mEditText and
 * the limit text view into limit, with findRequiredView failing if either id is absent; unbind
 * nulls both fields again.
 */
package com.dalsaza.whds.model.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class AdviceActivity$$ViewBinder<T extends AdviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_advice_edittext, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.et_advice_edittext, "field 'mEditText'");
    view = (View) finder.findRequiredView(source, R.id.tv_advice_limit, "field 'limit'");
    target.limit = finder.castView(view, R.id.tv_advice_limit, "field 'limit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these drops the activity's references to the views, so nothing that reads mEditText
    // or limit should run after unbind.
    target.mEditText = null;
    target.limit = null;
  }
}

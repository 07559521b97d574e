/*
 * Binds the mNameET field of ModifyNickActivity to the required EditText with that id, casting it
 * and passing the field name for error messages, and sets the field back to null in unbind.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class ModifyNickActivity$$ViewBinder<T extends ModifyNickActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_modifynickactiviyt_et, "field 'mNameET'");
    target.mNameET = (EditText) finder.castView(view, R.id.et_modifynickactiviyt_et, "field 'mNameET'");
  }

  @Override public void unbind(T target) {
    target.mNameET = null;
  }
}

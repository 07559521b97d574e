/*
 * Updates the advice counter to the field's current length over 200, reading the length from
 * mEditText directly and ignoring the emitted text.
 */
package com.dalsaza.whds.model.setting;

import rx.functions.Action1;

class TextLimitAction implements Action1 {
  final AdviceActivity activity;
  
  TextLimitAction(AdviceActivity activity) {
    this.activity = activity;
  }
  
  public void updateLimitText(CharSequence text) {
    // For example, 12 characters in the field shows "12/200".
    activity.limit.setText(activity.mEditText.getText().toString().length() + "/200");
  }
  
  @Override
  public void call(Object obj) {
    updateLimitText((CharSequence)obj);
  }
}

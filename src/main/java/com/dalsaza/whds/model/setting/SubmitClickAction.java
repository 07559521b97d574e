/*
 * Adapts each emitted click to submitAdvice; the raw Action1 receives the click stream's value,
 * cast to Void and unused.
 */
package com.dalsaza.whds.model.setting;

import rx.functions.Action1;

class SubmitClickAction implements Action1 {
  final AdviceActivity activity;
  
  SubmitClickAction(AdviceActivity activity) {
    this.activity = activity;
  }
  
  public void submit(Void void1) {
    activity.submitAdvice();
  }
  
  @Override
  public void call(Object obj) {
    submit((Void)obj);
  }
}

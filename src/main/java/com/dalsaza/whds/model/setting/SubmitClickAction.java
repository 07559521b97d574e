package com.dalsaza.whds.model.setting;

import dj.c_2;

/**
 * Passes title-bar clicks to the activity's submit check.
 */
class SubmitClickAction implements c_2 {
  final AdviceActivity activity;
  
  SubmitClickAction(AdviceActivity adviceactivity) {
    activity = adviceactivity;
  }
  
  public void submit(Void void1) {
    activity.initBaseViews();
  }
  
  @Override
  public void call(Object obj) {
    submit((Void)obj);
  }
}

/*
 * Bridges scroll visibility events to the post detail screen: onHide hides its option bars and
 * onShow brings them back, each first writing a log line at error level.
 */
package com.dalsaza.whds.model.post.activities;

import com.dalsaza.whds.common.utils.Logger;

import app.postaction.ScrollVisibilityListener;

class ViewVisibilityCallback extends ScrollVisibilityListener {
  final PostDetailH5Activity activity;
  
  ViewVisibilityCallback(PostDetailH5Activity activity) {
    super();
    this.activity = activity;
  }
  
  @Override
  public void onHide() {
    Logger.getMainLogger().error("-- hideViews");
    activity.hideOptionBars();
  }
  
  @Override
  public void onShow() {
    Logger.getMainLogger().error("-- showViews");
    activity.showOptionBars();
  }
}

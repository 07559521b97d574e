/*
 * When the center bus delivers its event, switches the post detail screen from showing the detail
 * list to showing goods tags; the controller argument is not read.
 */
package com.dalsaza.whds.model.post.activities;

import com.dalsaza.centerbus.BaseController;
import com.dalsaza.centerbus.CenterBus;

class DataReadyCallback implements CenterBus.CenterEventListener<BaseController> {
  final PostDetailH5Activity activity;
  
  DataReadyCallback(PostDetailH5Activity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onEvent(BaseController controller) {
    activity.showDetailList = false;
    activity.showGoodsTags = true;
  }
}

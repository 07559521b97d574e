/*
 * Handles a successful unfollow request: clears the follow view's selected state, sets the cached
 * follow status to 0, shows a toast, then posts an event so other listeners learn this user was
 * unfollowed.
 */
package com.dalsaza.whds.model.post.activities;

import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.SimpleRequestListener;

class CancelAttentionListener extends SimpleRequestListener {
  final PostDetailH5Activity activity;
  
  CancelAttentionListener(PostDetailH5Activity activity) {
    super();
    this.activity = activity;
  }
  
  @Override
  public void onHttpRequestSuccess(String url, HttpContext httpContext) {
    super.onHttpRequestSuccess(url, httpContext);
    activity.mTvAttention.setSelected(false);
    activity.postDetailResponse.attentionStatus = 0;
    ToastUtils.show(activity.getActivity(), "取消关注");
    // The event is keyed by the user ID held on the activity's follow request, so that request
    // must still name the unfollowed user when this callback runs.
    EventBusHelper.post(activity.markAttentionRequest.userID, OttoEventType.CANCLE_MARKATTENTION, null);
  }
}

/*
 * Handles a successful follow request for the post detail screen: marks the follow view selected,
 * records follow status 1 on the cached post response, and shows a confirmation toast.
 */
package com.dalsaza.whds.model.post.activities;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.SimpleRequestListener;

class AttentionListener extends SimpleRequestListener {
  final PostDetailH5Activity activity;
  
  AttentionListener(PostDetailH5Activity activity) {
    super();
    this.activity = activity;
  }
  
  @Override
  public void onHttpRequestSuccess(String url, HttpContext httpContext) {
    super.onHttpRequestSuccess(url, httpContext);
    activity.mTvAttention.setSelected(true);
    activity.postDetailResponse.attentionStatus = 1;
    ToastUtils.show(activity.getActivity(), "已关注");
  }
}

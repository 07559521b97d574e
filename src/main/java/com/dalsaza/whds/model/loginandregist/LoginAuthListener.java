/*
 * Handles the outcome of a social-platform authorization: each callback shows a short toast, and
 * only a completed authorization hands the returned data map to the activity's WeChat login.
 */
package com.dalsaza.whds.model.loginandregist;

import android.widget.Toast;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {

	final LoginActivity activity;

	LoginAuthListener(LoginActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		Toast.makeText(activity.context, "授权完成", Toast.LENGTH_SHORT).show();

		// Passes the map returned by the platform on to loginWithWeChat.
		activity. loginWithWeChat(data);
	}


	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		// Errors go through ToastUtils with the current activity, while complete and cancel toast
		// directly on the activity's context.
		ToastUtils.show(activity.getCurrentActivity(), "授权错误");
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
		Toast.makeText(activity.context, "授权取消", Toast.LENGTH_SHORT).show();

	}
}

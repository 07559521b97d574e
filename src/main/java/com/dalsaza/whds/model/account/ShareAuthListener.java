package com.dalsaza.whds.model.account;

import android.widget.Toast;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ShareAuthListener implements UMAuthListener {

	final GeekActivity activity;

	ShareAuthListener(GeekActivity geekActivity) {
		activity = geekActivity;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
		Toast.makeText(activity.activity, "授权取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		// Only a completed authorization passes the returned data to submitSinaAuth; cancel and error just
		// show a toast.
		activity.submitSinaAuth(data);
	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable error) {
		ToastUtils.show(activity.getActivity(), "授权错误");
	}

}

/*
 * Upload callback for a clipped image. On success it passes the returned server path to the clip
 * activity, choosing addHead or addLableOk by clipType. On failure it hides the loading indicator
 * and shows a toast. Both outcomes then delete the local file at imagePath; onStart and onProgress
 * do nothing.
 */
package com.dalsaza.whds.model.account;

import android.text.TextUtils;

import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.config.constants.IntConstant;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

class ClipUploadListener implements UploadListener {

	final ClipUploadSubscriber host;
	final String imagePath;

	ClipUploadListener(ClipUploadSubscriber subscriber, String path) {
		host = subscriber;
		imagePath = path;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onProgress(long currentBytes, long totalBytes, String contentName) {
	}

	@Override
	public void onSuccess(String path) {
		// An empty returned path is treated as a failed upload.
		if (TextUtils.isEmpty(path)) {
			ToastUtils.show(host.clipActivity.getActivity(), "图片上传失败");
		} else {
			// CLIPIMAGETYPE_ICON goes to addHead and CLIPIMAGETYPE_USERMSGBG to addLableOk; any other
			// type drops the uploaded path.
			switch (host.clipActivity.clipType) {
				case IntConstant.CLIPIMAGETYPE_ICON:
					host.clipActivity.addHead(path);
					break;
				case IntConstant.CLIPIMAGETYPE_USERMSGBG:
					host.clipActivity
							.addLableOk(path);
					break;
				default:
					break;
			}
		}
		// This runs after either branch, including the empty-path one, so the local clip file is
		// removed whatever the result.
		FileUtils.deleteRecursively(imagePath);
	}

	@Override
	public void onFailure(Exception e) {
		host.clipActivity.dismissLoading();
		ToastUtils.show(host.clipActivity.getActivity(), "图片上传失败");
		FileUtils.deleteRecursively(imagePath);
	}

}

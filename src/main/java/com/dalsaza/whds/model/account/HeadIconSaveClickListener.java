/*
 * Click handler that closes the selection dialog, saves the head icon's current drawable as a PNG
 * under savePath and shows a toast with the outcome.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.utils.ToastUtils;

class HeadIconSaveClickListener implements View.OnClickListener {
	final HeadIconActivity activity;
	final String savePath;

	HeadIconSaveClickListener(HeadIconActivity headIconActivity, String savePath) {
		activity = headIconActivity;
		this.savePath = savePath;
	}

	@Override
	public void onClick(View v) {
		activity.selectDialog.dismiss();

		// The file name is the current epoch milliseconds plus ".png", so each save gets a new
		// name.
		if (FileUtils.saveDrawableAsPng(activity.headIcon.getDrawable(), savePath, System.currentTimeMillis() + ".png")) {
			ToastUtils.show(activity.getActivity(), "已保存到：" + savePath);
		} else {
			ToastUtils.show(activity.getActivity(), "保存失败~");
		}

	}
}

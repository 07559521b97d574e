/*
 * Drives the progress view of the single-button update flow while the APK downloads, then hands
 * the file to the installer or, on failure, records the check and may continue to the next page.
 */
package com.dalsaza.whds.model.splash;

import android.view.View;

import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

class ForceUpdateDownloadListener implements UploadListener {
    final ForceUpdateClickListener parent;

    ForceUpdateDownloadListener(ForceUpdateClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onStart() {
        // Made visible only once the download starts, and reset to 0 so the bar starts empty.
        parent.progressView.setVisibility(View.VISIBLE);
        parent.progressView.setProgress(0);
    }

    @Override
    public void onProgress(long progress, long size, String content) {
        // Percentage computed in float and truncated by the cast: 512 of 2048 bytes gives 25, and
        // 1023 of 2048 gives 49.95, which becomes 49.
        int progressNew = (int) (progress * 100.0F / size);
        Logger.getMainLogger().error("progress:" + progressNew);
        parent.progressView.setProgress(progressNew);
    }

    @Override
    public void onSuccess(String apkPath) {
        UpdateHelper.installApk(parent.activity, apkPath);
    }

    @Override
    public void onFailure(Exception e) {
        UpdateHelper.recordUpgradeCheck(parent.activity);
        if (parent.openNextPage)
            UpdateHelper.enterNextPage(parent.activity);
    }


}

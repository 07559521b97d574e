/*
 * Receives the outcome of a background APK download started by BackgroundDownloadClickListener:
 * progress is not shown, a finished file goes to the installer, and a failure resets the stored
 * update info and may move on.
 */
package com.dalsaza.whds.model.splash;

import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

class BackgroundDownloadListener implements UploadListener {
    final BackgroundDownloadClickListener parent;

    BackgroundDownloadListener(BackgroundDownloadClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long progress, long size, String content) {

    }

    @Override
    public void onSuccess(String apkPath) {
        UpdateHelper.installApk(parent.activity, apkPath);
    }

    @Override
    public void onFailure(Exception e) {
        // Replaces the stored update info with the fixed type from recordUpgradeCheck; the splash
        // is left only when the dialog was built with openNextPage set.
        UpdateHelper.recordUpgradeCheck(parent.activity);
        if (parent.openNextPage)
            UpdateHelper.enterNextPage(parent.activity);
    }


}

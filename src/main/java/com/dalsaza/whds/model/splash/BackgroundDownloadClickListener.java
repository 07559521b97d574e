/*
 * Handles the right button of the two-button update dialog by closing the dialog, showing a toast
 * and starting the APK download from the entity's app URL. BackgroundDownloadListener reads
 * activity and openNextPage back from this object when the download ends.
 */
package com.dalsaza.whds.model.splash;

import android.app.Activity;
import android.view.View;

import com.dalsaza.whds.net.http.retrofit.updownload.UpDownloadUtils;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.entity.response.CheckUpdateResponseEntity;

final class BackgroundDownloadClickListener implements View.OnClickListener {
    final CommonDialog dialog;
    final Activity activity;
    final CheckUpdateResponseEntity entity;
    final boolean openNextPage;

    BackgroundDownloadClickListener(CommonDialog dialog,
                                           Activity activity, CheckUpdateResponseEntity entity,
                                           boolean openNextPage) {
        this.dialog = dialog;
        this.activity = activity;
        this.entity = entity;
        this.openNextPage = openNextPage;
    }

    public void onClick(View view) {
        // Dismissed first so the non-cancelable dialog does not stay over the screen while the
        // download runs in the background.
        dialog.dismiss();
        ToastUtils.show(activity, "已进入后台下载");
        UpDownloadUtils.download(activity, entity.getAppUrl(), new BackgroundDownloadListener(this));
    }
}

/*
 * Handles the only button of the single-button update dialog built by
 * UpdateHelper.showUpgradeDialog: it dismisses the dialog and downloads the APK from the entity's
 * app URL, with no toast. ForceUpdateDownloadListener reads progressView, activity and
 * openNextPage from this object to show progress and handle the result.
 */
package com.dalsaza.whds.model.splash;

import android.app.Activity;
import android.view.View;

import com.dalsaza.whds.net.http.retrofit.updownload.UpDownloadUtils;

import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.common.view.UpdateProgressDialogView;
import com.dalsaza.whds.entity.response.CheckUpdateResponseEntity;

final class ForceUpdateClickListener implements View.OnClickListener {
    final CommonDialog dialog;
    final Activity activity;
    final CheckUpdateResponseEntity entity;
    final UpdateProgressDialogView progressView;
    final boolean openNextPage;

    ForceUpdateClickListener(CommonDialog dialog, Activity activity,
                                    CheckUpdateResponseEntity entity, UpdateProgressDialogView progressView,
                                    boolean openNextPage) {
        this.dialog = dialog;
        this.activity = activity;
        this.entity = entity;
        this.progressView = progressView;
        this.openNextPage = openNextPage;
    }

    public void onClick(View view) {
        // progressView is not touched here; it becomes visible only when the download reports
        // onStart.
        dialog.dismiss();
        UpDownloadUtils.download(activity, entity.getAppUrl(), new ForceUpdateDownloadListener(this));
    }
}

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

    ForceUpdateClickListener(CommonDialog commondialog, Activity activity,
                                    CheckUpdateResponseEntity checkupdateresponseentity, UpdateProgressDialogView updateprogressdialogview,
                                    boolean flag) {
        dialog = commondialog;
        this.activity = activity;
        entity = checkupdateresponseentity;
        progressView = updateprogressdialogview;
        openNextPage = flag;
    }

    public void onClick(View view) {
        dialog.dismiss();
        UpDownloadUtils.download(activity, entity.getAppUrl(), new ForceUpdateDownloadListener(this));
    }
}

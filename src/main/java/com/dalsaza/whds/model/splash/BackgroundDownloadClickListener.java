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

    BackgroundDownloadClickListener(CommonDialog commondialog,
                                           Activity activity, CheckUpdateResponseEntity checkupdateresponseentity,
                                           boolean flag) {
        dialog = commondialog;
        this.activity = activity;
        entity = checkupdateresponseentity;
        openNextPage = flag;
    }

    public void onClick(View view) {
        dialog.dismiss();
        ToastUtils.show(activity, "已进入后台下载");
        UpDownloadUtils.download(activity, entity.getAppUrl(), new BackgroundDownloadListener(this));
    }
}

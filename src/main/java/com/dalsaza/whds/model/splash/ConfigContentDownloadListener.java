/*
 * Download callback that records where a config file landed on the device and stores the updated
 * entity under its config type. Start, progress and failure are ignored.
 */
package com.dalsaza.whds.model.splash;

import android.content.Context;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.AppConfigEntity;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

/**
 * 配置文件(启动页广告, 登录页视频)下载完成后记下本地路径
 */
final class ConfigContentDownloadListener implements UploadListener {

    final AppConfigEntity entity;
    final Context context;

    ConfigContentDownloadListener(AppConfigEntity entity, Context context) {
        this.entity = entity;
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long progress, long size, String content) {

    }

    @Override
    public void onSuccess(String path) {
        // The path is set on the entity before saving, so the stored config carries it.
        entity.setLocalUrl(path);
        // An entity of any other type gets the path but is not stored.
        if ("dzsd402910010013001".equals(entity.getConfigType())) {
            PrefsStore.saveLoadingPageConfig(context, entity);
        } else if ("dzsd402910010013002".equals(entity.getConfigType())) {
            PrefsStore.saveLoginMovieConfig(context, entity);
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}

/*
 * Handles a finished patch download started by UpdateHelper.downloadPatch: the downloaded path is
 * written into the stored patch config and handed to PatchLoader, while start, progress and
 * failure are ignored.
 */
package com.dalsaza.whds.model.splash;

import android.content.Context;

import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.PatchLoader;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.AppConfigEntity;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

final class PatchDownloadListener implements UploadListener {

    final Context context;


    PatchDownloadListener(Context context) {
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
        AppConfigEntity config = PrefsStore.loadPatchConfig(context);
        // Once saved, a patch config carrying this local URL makes downloadPatch skip the
        // download, since it only downloads when the local URL is empty.
        config.setLocalUrl(path);
        PrefsStore.savePatchConfig(context, config);
        PatchLoader.getInstance().addPatchFile(path);
        Logger.getMainLogger().error("patch success:" + path);
    }

    @Override
    public void onFailure(Exception e) {

    }


}

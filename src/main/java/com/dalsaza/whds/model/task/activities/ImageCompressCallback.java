/*
 * Handles the result of compressing one image. On success it deletes the source file and uploads
 * the compressed one; on error it logs and dismisses the loading indicator.
 */
package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.utils.Logger;

import java.io.File;

class ImageCompressCallback implements top.zibin.luban.OnCompressListener {

    final CommitArticleTaskActivity activity;
    final String filePrefix;
    final String fileSuffix;

    ImageCompressCallback(CommitArticleTaskActivity activity, String filePrefix, String fileSuffix) {

        this.activity = activity;
        this.filePrefix = filePrefix;
        this.fileSuffix = fileSuffix;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        // The source path is filePrefix followed by fileSuffix. It is removed only after
        // compression succeeds, so on error the source stays on disk.
        FileUtils.deleteRecursively(filePrefix +fileSuffix);
        activity.uploadFile(file.getAbsolutePath(), true);
    }

    @Override
    public void onError(Throwable e) {
        Logger.getMainLogger().error("");
        activity.dismissLoading();
    }

}

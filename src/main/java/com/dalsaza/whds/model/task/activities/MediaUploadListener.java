/*
 * Handles the upload result for one article block's media. It stores the returned value in the
 * block at the activity's uploadIndex and then calls uploadArticleBlocks for the next block.
 */
package com.dalsaza.whds.model.task.activities;

import android.text.TextUtils;

import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

/**
 * 媒体上传监听器
 * 即视频，图片
 */
class MediaUploadListener implements UploadListener {

    final CommitArticleTaskActivity activity;
    final String logPath;
    /**
     * True for a video's picture. In that case the local file at logPath is deleted and the result
     * goes to videoPic instead of articleContent.
     */
    final boolean isVideoPic;

    MediaUploadListener(CommitArticleTaskActivity activity, boolean isVideoPic, String logPath) {
        this.activity = activity;
        this.isVideoPic = isVideoPic;
        this.logPath = logPath;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long currentBytes, long totalBytes, String path) {

    }

    @Override
    public void onSuccess(String result) {

        if (TextUtils.isEmpty(result)) {
            // An empty result clears the whole block list.
            activity.commitRequest.artArticleInfo.clear();
            ToastUtils.show(activity.getActivity(), "提交失败");
        } else {
                if(isVideoPic){//视频图片
                    FileUtils.deleteRecursively(logPath);
                    // uploadIndex must still point inside artArticleInfo here, or get throws.
                    activity.commitRequest.artArticleInfo.get(activity.uploadIndex).videoPic = result;
                }else { //图片
                    activity.commitRequest.artArticleInfo.get(activity.uploadIndex).articleContent = result;
                }
        }

        // Advances on every success callback, including an empty result, before uploadArticleBlocks
        // runs.
        activity.uploadIndex++;
        activity.uploadArticleBlocks();

    }

    @Override
    public void onFailure(Exception ex) {
        // A failure neither advances uploadIndex nor continues the chain. It only stops loading
        // and shows the failure toast.
        Logger.getMainLogger().error(ex);
        activity.dismissLoading();
        ToastUtils.show(activity.getActivity(), "提交失败");
    }

}

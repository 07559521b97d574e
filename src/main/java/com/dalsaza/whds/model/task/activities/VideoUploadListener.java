/*
 * First step of a video submission in CommitPicVideoTaskActivity. On a successful video upload,
 * the returned string becomes videoUrl on the first article entry. That entry's articleContent is
 * then uploaded with a VideoCoverUploadListener, which finishes the commit. On failure, loading
 * stops and a failure toast is shown.
 */
package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.ArticleInfo;
import com.dalsaza.whds.net.http.retrofit.updownload.UpDownloadUtils;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

class VideoUploadListener implements UploadListener {
    final CommitPicVideoTaskActivity activity;

    VideoUploadListener(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long progress, long total, String taskName) {

    }

    @Override
    public void onSuccess(String content) {
        // Requires artArticleInfo to hold at least one entry, since get(0) throws on an empty
        // list.
        ArticleInfo info = activity.commitRequest.artArticleInfo.get(0);
        info.videoUrl = content;
        UpDownloadUtils.upload(activity.getActivity(), info.articleContent, new VideoCoverUploadListener(this));
    }

    @Override
    public void onFailure(Exception ex) {
        activity.dismissLoading();
        ToastUtils.show(activity.getActivity(), "提交失败");
    }
}

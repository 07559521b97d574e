/*
 * Second step of a video submission in CommitPicVideoTaskActivity. When the cover upload succeeds,
 * the returned string is stored as videoPic on the first article entry and the content is
 * committed. On failure, loading is dismissed and a failure toast is shown.
 */
package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

class VideoCoverUploadListener implements UploadListener {
    final VideoUploadListener parent;

    VideoCoverUploadListener(VideoUploadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long progress, long total, String taskName) {

    }

    @Override
    public void onSuccess(String content) {
        parent.activity.commitRequest.artArticleInfo.get(0).videoPic = content;
        parent.activity.commitContent();
    }

    @Override
    public void onFailure(Exception ex) {
        parent.activity.dismissLoading();
        ToastUtils.show(parent.activity.getActivity(), "提交失败");
    }
}

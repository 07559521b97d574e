/*
 * Upload callback for the video of one article entry. On success it records the returned URL and
 * starts the cover step; on failure it stops the submission with a toast.
 */
package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

import richedit.MediaItem;

/**
 * 视频上传成功后记录视频地址，并继续处理当前条目的图片
 */
class ArticleVideoUploadListener implements UploadListener {


    final CommitArticleTaskActivity activity;

    ArticleVideoUploadListener(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long currentBytes, long totalBytes, String path) {

    }

    @Override
    public void onSuccess(String result) {
        // uploadIndex must address the same entry in both artArticleInfo and articleItems. It is
        // not advanced here; the image upload that follows finishes that entry.
        activity.commitRequest.artArticleInfo.get(activity.uploadIndex).videoUrl = result;
        // The entry at uploadIndex in articleItems must be a MediaItem; its thumbnail is what gets
        // saved and compressed next.
        activity.saveAndCompressVideoCover(((MediaItem) activity.articleItems.get(activity.uploadIndex)).getThumbnail());
    }

    @Override
    public void onFailure(Exception ex) {
        // Nothing is retried: the error is logged, loading is dismissed and the toast reports the
        // failure.
        Logger.getMainLogger().error(ex);
        activity.dismissLoading();
        ToastUtils.show(activity.getActivity(), "提交失败");
    }

}

/*
 * Handles the upload of the article's main image. A non-empty result is stored as
 * contentMasterGraph and the article is then committed. An empty result or a failure stops loading
 * and shows the failure toast.
 */
package com.dalsaza.whds.model.task.activities;

import android.text.TextUtils;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

class SubmitUploadListener implements UploadListener {

    final CommitArticleTaskActivity activity;

    SubmitUploadListener(CommitArticleTaskActivity activity) {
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

        if(TextUtils.isEmpty(result)){
            activity.dismissLoading();
            ToastUtils.show(activity.getActivity(),"提交失败");
        }else {
            // Loading is not dismissed on this path; the commit step starts while it is still
            // shown.
            activity.commitRequest.contentMasterGraph = result;
            //提交文章
            activity.commitArticle();
        }

    }

    @Override
    public void onFailure(Exception ex) {
        activity.dismissLoading();
        ToastUtils.show(activity.getActivity(), "提交失败");
    }

}

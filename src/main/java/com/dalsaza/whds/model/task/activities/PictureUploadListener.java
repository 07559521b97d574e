/*
 * Upload callback for the pictures of CommitPicVideoTaskActivity, walking artArticleInfo by
 * currentIndex. Each success fills the current entry and either uploads the next one or commits. A
 * failure stops the chain with a toast.
 */
package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

class PictureUploadListener implements UploadListener {
    final CommitPicVideoTaskActivity activity;

    PictureUploadListener(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long progress, long total, String taskName) {

    }

    /**
     * Stores the uploaded result for the current item, then moves on. Example: with 3 items and
     * currentIndex 1, the index becomes 2 and 3 > 3 fails. Item 2 is then checked: if it is
     * unselected, it is removed and the content is committed.
     */
    @Override
    public void onSuccess(String content) {
        activity.commitRequest.artArticleInfo.get(activity.currentIndex).articleContent = content;
        // Every uploaded entry gets the same fixed articleType code.
        activity.commitRequest.artArticleInfo.get(activity.currentIndex).articleType = "dzsd4029100100080002";
        activity.currentIndex++;
        // Another upload follows at once when at least two entries remain from the new index
        // onward.
        if (activity.commitRequest.artArticleInfo.size() > activity.currentIndex + 1) {
            activity.uploadPictures();
        } else {
            // A picture in the last cell is uploaded as well; after it currentIndex equals the size.
            if (activity.commitRequest.artArticleInfo.size() > activity.currentIndex && activity.commitRequest.artArticleInfo.get(activity.currentIndex).isSelected()) {
                activity.uploadPictures();
            } else {
                if (activity.commitRequest.artArticleInfo.size() == activity.currentIndex + 1) {
                    // Example: with 2 entries and currentIndex 0, the index becomes 1, and if
                    // entry 1 is unselected it is removed here. With 3 entries and index 2, the
                    // index becomes 3, nothing is removed and the content is committed as is.
                    activity.commitRequest.artArticleInfo.remove(activity.currentIndex);
                }
                activity.commitContent();
            }
        }
    }

    @Override
    public void onFailure(Exception ex) {
        // Nothing is retried, and currentIndex is not reset here.
        activity.dismissLoading();
        ToastUtils.show(activity.getActivity(), "提交失败");
    }

}

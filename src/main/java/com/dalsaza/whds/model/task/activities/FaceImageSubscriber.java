/*
 * Receives each compressed image path and shows it as the cover or adds it to the content, chosen
 * by the activity's isFacePicChosen flag. Completion and errors are ignored.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;

import rx.Subscriber;

class FaceImageSubscriber extends Subscriber {

    final CommitArticleTaskActivity activity;

    FaceImageSubscriber(CommitArticleTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object imageUrl) {
        onFaceImageReady((String) imageUrl);
    }

    /**
     * 压缩后的图片：作为封面图显示，或插入正文
     */
    public void  onFaceImageReady(String imageUrl){
        // When the flag is set, the path replaces coverImageUrl and the default cover layout is
        // hidden; otherwise it becomes a new media item of type 1.
        if (activity.isFacePicChosen) {
            activity.coverImageUrl = imageUrl;
            ImageLoader.loadImage(activity.getActivity(), activity.faceImage, activity.coverImageUrl);
            activity.facedefaultLay.setVisibility(View.GONE);
        } else {
            activity.addMediaItem(1, imageUrl);
        }
    }
}

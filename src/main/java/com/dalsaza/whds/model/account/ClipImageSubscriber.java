package com.dalsaza.whds.model.account;

import android.graphics.Bitmap;

import rx.Subscriber;

class ClipImageSubscriber extends Subscriber<Bitmap> {

    final ClipActivity clipActivity;

    ClipImageSubscriber(ClipActivity clipActivity) {
        this.clipActivity = clipActivity;
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    @Override // rx.Observer
    public void onError(Throwable th) {
        // The picture could not be read: the loading ends, the screen shows no picture.
        this.clipActivity.dismissLoading();
    }

    @Override // rx.Observer
    public void onNext(Bitmap bitmap) {
        showClipBitmap(bitmap);
    }

    /**
     * Shows the loaded bitmap, fixes the crop ratio, then hides loading.
     */
    public void showClipBitmap(Bitmap bitmap) {
        this.clipActivity.imageView.setImageBitmap(bitmap);
        // A 1:1 ratio keeps the crop square.
        this.clipActivity.imageView.setClipRatio(1, 1);
        // Loading is dismissed only after the bitmap and ratio are set.
        this.clipActivity.dismissLoading();
    }
}

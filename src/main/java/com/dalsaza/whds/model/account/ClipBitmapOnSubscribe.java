/*
 * Loads the bitmap to crop from the activity's image source when subscribed, stores it on the
 * activity, then emits it once and completes.
 */
package com.dalsaza.whds.model.account;

import android.graphics.Bitmap;

import rx.Observable;
import rx.Subscriber;

class ClipBitmapOnSubscribe implements Observable.OnSubscribe<Bitmap> {

    final ClipActivity clipActivity;

    ClipBitmapOnSubscribe(ClipActivity clipActivity) {
        this.clipActivity = clipActivity;
    }

    public void loadClipBitmap(Subscriber<? super Bitmap> subscriber) {
        // clipBitmap is written before onNext, so a subscriber already finds the field set when it
        // receives the bitmap.
        this.clipActivity.clipBitmap = this.clipActivity.loadBitmap(this.clipActivity.imageSource);
        subscriber.onNext(this.clipActivity.clipBitmap);
        subscriber.onCompleted();
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super Bitmap> subscriber) {
        loadClipBitmap(subscriber);
    }
}

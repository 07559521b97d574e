/*
 * When subscribed, compresses the image at path and emits the compressed file's path. The work
 * runs on the IO scheduler and results arrive on the main thread. An error goes to ErrorPrinter
 * and is then swallowed, so the subscriber gets no event.
 */
package com.dalsaza.whds.model.task.activities;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;

class PicVideoCompressOnSubscribe implements Observable.OnSubscribe {

    final CommitPicVideoTaskActivity activity;
    final String path;

    PicVideoCompressOnSubscribe(CommitPicVideoTaskActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void call(Object o) {
        compressFile((Subscriber) o);
    }

    public void compressFile(Subscriber<? super String> subscriber) {
        Luban.get(activity.getActivity()).load(new File(path)).putGear(3).asObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new ErrorPrinter(this)).onErrorResumeNext(new PicVideoCompressErrorFunc(this)).subscribe(new PicVideoCompressAction(this,subscriber));
    }
}

/*
 * When subscribed, compresses the image at path and emits the compressed file's path. Compression
 * runs on the IO scheduler and results arrive on the Android main thread.
 */
package com.dalsaza.whds.model.task.activities;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;

/**
 * 压缩文件
 */
class CompressFileOnSubscribe implements Observable.OnSubscribe {

    final CommitArticleTaskActivity activity;
    final String path;

    CompressFileOnSubscribe(CommitArticleTaskActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void call(Object subscriber) {
        compressFile((Subscriber) subscriber);
    }

    public void compressFile(Subscriber<? super String> subscriber) {
        // doOnError comes before onErrorResumeNext, so the stack trace is printed before the error
        // is replaced by an empty stream, and the subscriber then gets no event at all.
        Luban.get(activity.getActivity()).load(new File(path)).putGear(3).asObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new PrintErrorAction(this)).onErrorResumeNext(new CompressErrorFunc(this)).subscribe(new CompressFileAction(this,subscriber));
    }

}

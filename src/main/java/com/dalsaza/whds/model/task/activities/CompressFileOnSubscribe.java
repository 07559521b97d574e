package com.dalsaza.whds.model.task.activities;

import java.io.File;

import providers.SchedulerProvider;
import rx.Observable;
import rx.Subscriber;
import schedulers.RxSchedulers;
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
        // Compresses the file at path and reports its new path through CompressFileAction. Errors
        // are printed by PrintErrorAction and mapped by CompressErrorFunc.
        Luban.get(activity.getActivity()).load(new File(path)).putGear(3).asObservable().subscribeOn(RxSchedulers.io()).observeOn(SchedulerProvider.mainThread()).doOnError(new PrintErrorAction(this)).onErrorResumeNext(new CompressErrorFunc(this)).subscribe(new CompressFileAction(this,subscriber));
    }

}

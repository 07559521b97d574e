package com.dalsaza.whds.model.task.activities;

import java.io.File;

import providers.SchedulerProvider;
import rx.Observable;
import rx.Subscriber;
import schedulers.RxSchedulers;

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
        top.zibin.luban.b_2.b(activity.getActivity()).a(new File(path)).a(3).b().d(RxSchedulers.io()).a(SchedulerProvider.mainThread()).b(new PrintErrorAction(this)).s(new CompressErrorFunc(this)).g(new CompressFileAction(this,subscriber));
    }

}

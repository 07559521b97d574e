package com.dalsaza.whds.model.task.activities;

import java.io.File;

import providers.SchedulerProvider;
import rx.Observable;
import rx.Subscriber;
import schedulers.RxSchedulers;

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
        // Compresses the file at path and reports its new path through PicVideoCompressAction.
        // Errors are printed by ErrorPrinter and mapped by PicVideoCompressErrorFunc.
        top.zibin.luban.b_2.b(activity.getActivity()).a(new File(path)).a(3).b().d(RxSchedulers.io()).a(SchedulerProvider.mainThread()).b(new ErrorPrinter(this)).s(new PicVideoCompressErrorFunc(this)).g(new PicVideoCompressAction(this,subscriber));
    }
}

/*
 * Wraps Luban compression in an Rx chain: the work runs on the io scheduler and results are
 * delivered on the main thread to CompressAction, which is given the caller's subscriber.
 */
package com.dalsaza.whds.model.account;

import android.content.Context;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;

/**
 * 用 Luban 压缩图片, 压缩后的路径交给 subscriber; 压缩出错只打印, 不发出
 */
public class ImageCompressor {

    private final Context context;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public void compress(File file, Subscriber<String> subscriber) {
        // doOnError sits before onErrorResumeNext, so an error is logged before
        // CompressErrorResolver replaces it.
        Luban.get(context).load(file).putGear(3).asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorLogAction(this))
                .onErrorResumeNext(new CompressErrorResolver(this))
                .subscribe(new CompressAction(this, subscriber));
    }
}

/*
 * Receives the compressed file on the main thread and hands its path to the outer subscriber as
 * one start, next and completed sequence, so each compressed file yields one string.
 */
package com.dalsaza.whds.model.task.activities;

import java.io.File;

import rx.functions.Action1;
import rx.Subscriber;

class CompressFileAction implements Action1 {

    final CompressFileOnSubscribe parent;
    final Subscriber subscriber;

    CompressFileAction(CompressFileOnSubscribe parent,Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object file) {
        onFileCompressed((File) file);
    }

    public void onFileCompressed(File file){

        subscriber.onStart();
        subscriber.onNext(file.getPath());
        subscriber.onCompleted();
    }


}

/*
 * Replaces any compression error with an empty stream, so the chain completes quietly and
 * PicVideoCompressAction is not called for that file.
 */
package com.dalsaza.whds.model.task.activities;

import java.io.File;

import rx.functions.Func1;
import rx.Observable;

class PicVideoCompressErrorFunc implements Func1<Throwable, Observable<? extends File>> {

    final PicVideoCompressOnSubscribe parent;

    PicVideoCompressErrorFunc(PicVideoCompressOnSubscribe parent) {
        this.parent = parent;
    }

    @Override
    public Observable<? extends File> call(Throwable e) {
        return Observable.empty();
    }

}

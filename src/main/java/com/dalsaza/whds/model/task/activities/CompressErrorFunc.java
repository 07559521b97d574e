/*
 * Turns any compression error into an empty stream, so the chain completes without emitting a file
 * and the downstream action is never called.
 */
package com.dalsaza.whds.model.task.activities;

import java.io.File;

import rx.functions.Func1;
import rx.Observable;

class CompressErrorFunc implements Func1<Throwable, Observable<? extends File>> {

    final CompressFileOnSubscribe parent;

    CompressErrorFunc(CompressFileOnSubscribe parent) {
        this.parent = parent;
    }

    @Override
    public Observable<? extends File> call(Throwable e) {
        return Observable.empty();
    }

}

package com.dalsaza.whds.model.task.activities;

import java.io.File;

import functions.Mapping;
import rx.Observable;

/**
 * Maps any compression error to the Observable that replaces the failed one.
 */
class CompressErrorFunc implements Mapping<Throwable, Observable<? extends File>> {

    final CompressFileOnSubscribe parent;

    CompressErrorFunc(CompressFileOnSubscribe parent) {
        this.parent = parent;
    }

    @Override
    public Observable<? extends File> map(Throwable e) {
        return Observable.c();
    }

}

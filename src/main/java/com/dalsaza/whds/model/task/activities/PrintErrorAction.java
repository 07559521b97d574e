/*
 * Prints the stack trace of any error from CompressFileOnSubscribe's doOnError step; later in that
 * chain the error is replaced by an empty stream.
 */
package com.dalsaza.whds.model.task.activities;

import rx.functions.Action1;

class PrintErrorAction implements Action1 {

    final CompressFileOnSubscribe parent;

    PrintErrorAction(CompressFileOnSubscribe parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object throwable) {
        logError((Throwable) throwable);
    }

    public void logError(Throwable e) {
        e.printStackTrace();
    }
}

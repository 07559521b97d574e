/*
 * RxJava error action holding a PicVideoCompressOnSubscribe. It only prints the throwable's stack
 * trace and shows nothing to the user.
 */
package com.dalsaza.whds.model.task.activities;

import rx.functions.Action1;

class ErrorPrinter implements Action1<Throwable> {
    final PicVideoCompressOnSubscribe listener;

    ErrorPrinter(PicVideoCompressOnSubscribe listener) {
        this.listener = listener;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}

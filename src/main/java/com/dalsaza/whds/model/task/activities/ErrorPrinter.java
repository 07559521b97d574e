package com.dalsaza.whds.model.task.activities;

import functions.Action;

class ErrorPrinter implements Action<Throwable> {
    final PicVideoCompressOnSubscribe listener;

    ErrorPrinter(PicVideoCompressOnSubscribe listener) {
        this.listener = listener;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}

/*
 * RxJava action that turns each emitted item into a Back press on the activity.
 */
package com.dalsaza.whds.model.base;

import rx.functions.Action1;

class BackPressedCallback implements Action1 {
    final CommonWebViewActivity activity;

    BackPressedCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The cast to Void succeeds only for null, so a non-null item throws ClassCastException
        // here.
        goBack((Void) o);
    }

    public void goBack(Void aVoid) {
        activity.onBackPressed();
    }
}

package com.dalsaza.whds.model.base;

import dj.c_2;

class BackPressedCallback implements c_2 {
    final CommonWebViewActivity activity;

    BackPressedCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The cast succeeds only for null, the sole Void value. Anything else throws
        // ClassCastException.
        goBack((Void) o);
    }

    public void goBack(Void aVoid) {
        activity.onBackPressed();
    }
}

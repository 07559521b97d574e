/*
 * RxJava action that focuses the given view and forces the soft keyboard open on it through the
 * activity's InputMethodManager; the emitted Long is cast but never used.
 */
package com.dalsaza.whds.model.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/*package*/class ActivityKeyboardShower implements rx.functions.Action1 {
    private final BaseActivity activity;
    private final View view;


    ActivityKeyboardShower(BaseActivity activity, View view)  {
        this.activity = activity;
        this.view = view;
    }


    @Override
    public void call(Object aVoid) {
        showKeyboard((Long) aVoid);
    }


    public void showKeyboard(Long delay) {
        // The view must be focusable in touch mode and hold focus before showSoftInput is called,
        // otherwise the input method has no target to attach to.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case focus is still moved but no keyboard is
        // shown.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }
}

/*
 * RxJava action that reports clicks to BaseActivity.onViewClick using the id the bound view has
 * when the event arrives, not an id captured at construction.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

/*package*/class ActivityViewIdAction implements rx.functions.Action1 {
    private final BaseActivity activity;
    private final View view;


    ActivityViewIdAction(BaseActivity activity, View view)  {
        this.activity = activity;
        this.view = view;
    }


    @Override
    public void call(Object aVoid) {
        runWithViewId((Void) aVoid);
    }


    public void runWithViewId(Void mVoid) {
        activity.onViewClick(view.getId());
    }
}

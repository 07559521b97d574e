/*
 * RxJava action that forwards each emission to BaseActivity.onViewClick with a resource id fixed
 * at construction, so one activity handler can serve many click streams.
 */
package com.dalsaza.whds.model.base;

/*package*/class ActivityIntAction implements rx.functions.Action1 {
    private final BaseActivity activity;
    private final int resId;


    ActivityIntAction(BaseActivity activity, int resId)  {
        this.activity = activity;
        this.resId = resId;
    }


    @Override
    public void call(Object aVoid) {
        runWithArg((Void) aVoid);
    }


    public void runWithArg(Void mVoid) {
        activity.onViewClick(resId);
    }
}

/*
 * RxJava action that shows the activity's progressDialog on each emission; the Long argument is
 * only cast, and nothing happens while progressDialog is null.
 */
package com.dalsaza.whds.model.base;

/*package*/class ActivityProgressShower implements rx.functions.Action1 {
    private final BaseActivity activity;


    ActivityProgressShower(BaseActivity activity)  {
        this.activity = activity;
    }


    @Override
    public void call(Object aVoid) {
        showProgress((Long) aVoid);
    }


    public void showProgress(Long delay) {
        if (activity.progressDialog != null) {
            activity.progressDialog.show();
        }
    }
}

/*
 * Click listener for a retry control: every click calls BaseActivity.requestData again so the
 * activity repeats its data load.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

/*package*/class ActivityRetryClickListener implements View.OnClickListener {
    private final BaseActivity activity;


    ActivityRetryClickListener(BaseActivity activity)  {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.requestData();
    }
}

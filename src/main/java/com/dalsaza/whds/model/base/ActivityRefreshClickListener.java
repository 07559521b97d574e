/*
 * Click listener that reloads the activity's content by calling BaseActivity.requestData each time
 * the bound view is clicked.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

/*package*/class ActivityRefreshClickListener implements View.OnClickListener {
    private final BaseActivity activity;


    ActivityRefreshClickListener(BaseActivity activity)  {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.requestData();
    }
}

/*
 * Click listener that closes the given BaseActivity, hiding the soft keyboard first so it is not
 * left open after the activity finishes.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

/*package*/class ActivityCloseClickListener implements View.OnClickListener {
    private final BaseActivity activity;


    ActivityCloseClickListener(BaseActivity activity)  {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.finish();
    }
}

/*
 * Handler that ignores the content of its messages: every message delivered to it makes the owning
 * BaseActivity show its account-abnormal dialog.
 */
package com.dalsaza.whds.model.base;

import android.os.Handler;
import android.os.Message;

/*package*/class ActivityHandler extends Handler {
    private final BaseActivity activity;


    ActivityHandler(BaseActivity activity)  {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.showAccountAbnormalDialog();
    }
}

/*
 * Handler that ignores the content of its messages: every message delivered to it makes the owning
 * BaseFragment show its account-abnormal dialog.
 */
package com.dalsaza.whds.model.base;

import android.os.Handler;
import android.os.Message;

/*package*/class FragmentHandler extends Handler {
    private final BaseFragment fragment;


    FragmentHandler(BaseFragment fragment)  {
        this.fragment = fragment;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.showAccountAbnormalDialog();
    }
}

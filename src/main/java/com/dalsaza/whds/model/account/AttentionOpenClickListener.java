/*
 * On a tap in a personal profile screen, logs tracking event 1130002 and opens the follow list of
 * the user shown, keyed by that user's code.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;
import android.view.View;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;

class AttentionOpenClickListener implements View.OnClickListener {

    final PersonalInfoActivity personalInfoActivity;

    AttentionOpenClickListener(PersonalInfoActivity personalInfoActivity) {
        this.personalInfoActivity = personalInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EventTracker.onEvent(this.personalInfoActivity.activity, "1130002");
        Bundle bundle = new Bundle();
        // The code is read at tap time, so the activity's userInfo must already be set or this
        // call throws.
        bundle.putString("userID", this.personalInfoActivity.userInfo.getUserCode());
        ActivityLauncher.startActivityWithBundle(this.personalInfoActivity.getActivity(), AttentionActivity.class, bundle);
    }
}

/*
 * On a tap in a personal profile screen, logs tracking event 1130001 and opens the fans list of
 * the user shown, passing that user's code under userID.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;
import android.view.View;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;

class FansOpenClickListener implements View.OnClickListener {

    final PersonalInfoActivity personalInfoActivity;

    FansOpenClickListener(PersonalInfoActivity personalInfoActivity) {
        this.personalInfoActivity = personalInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EventTracker.onEvent(this.personalInfoActivity.activity, "1130001");
        Bundle bundle = new Bundle();
        // userInfo must already be loaded on the activity, since its code is read at tap time.
        bundle.putString("userID", this.personalInfoActivity.userInfo.getUserCode());
        ActivityLauncher.startActivityWithBundle(this.personalInfoActivity.getActivity(), FansActivity.class, bundle);
    }
}

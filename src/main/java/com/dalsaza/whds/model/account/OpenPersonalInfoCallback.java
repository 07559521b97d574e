/*
 * Answers a center bus event by opening the personal info screen for the fragment's current user,
 * passing the whole user object under "userinfo" rather than only its code.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;

import com.dalsaza.centerbus.BaseController;
import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.ActivityLauncher;

class OpenPersonalInfoCallback implements CenterBus.CenterEventListener<BaseController> {

    final UserCenterFragment fragment;

    OpenPersonalInfoCallback(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // com.dalsaza.centerbus.CenterBus.CenterEventListener
    public void onEvent(BaseController baseController) {
        Bundle bundle = new Bundle();
        // The fragment's userInfo is put in as it is at event time. If it is null, the screen
        // receives a null extra instead of this call throwing.
        bundle.putSerializable("userinfo", this.fragment.userInfo);
        ActivityLauncher.startActivityWithBundle(this.fragment.getActivity(), PersonalInfoActivity.class, bundle);
    }
}

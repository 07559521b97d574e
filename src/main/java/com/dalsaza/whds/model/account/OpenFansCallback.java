/*
 * Answers a center bus event by opening the fans list for the user held by the user center
 * fragment.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;

import com.dalsaza.centerbus.BaseController;
import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.ActivityLauncher;

class OpenFansCallback implements CenterBus.CenterEventListener<BaseController> {

    final UserCenterFragment fragment;

    OpenFansCallback(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // com.dalsaza.centerbus.CenterBus.CenterEventListener
    public void onEvent(BaseController baseController) {
        Bundle bundle = new Bundle();
        // Only the user code is sent, under userID, so userInfo must already be set on the
        // fragment or this line throws.
        bundle.putString("userID", this.fragment.userInfo.getUserCode());
        ActivityLauncher.startActivityWithBundle(this.fragment.getActivity(), FansActivity.class, bundle);
    }
}

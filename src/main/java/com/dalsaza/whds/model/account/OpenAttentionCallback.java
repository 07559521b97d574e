/*
 * Answers a center bus event by opening the follow list for the user held by the user center
 * fragment.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;

import com.dalsaza.centerbus.BaseController;
import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.ActivityLauncher;

class OpenAttentionCallback implements CenterBus.CenterEventListener<BaseController> {

    final UserCenterFragment fragment;

    OpenAttentionCallback(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // com.dalsaza.centerbus.CenterBus.CenterEventListener
    public void onEvent(BaseController baseController) {
        Bundle bundle = new Bundle();
        // Both the whole user object, under userinfo, and its code, under userID, are sent, while
        // OpenFansCallback sends only the code. userInfo must not be null here.
        bundle.putSerializable("userinfo", this.fragment.userInfo);
        bundle.putString("userID", this.fragment.userInfo.getUserCode());
        ActivityLauncher.startActivityWithBundle(this.fragment.getActivity(), AttentionActivity.class, bundle);
    }
}

/*
 * Answers a center bus event from the user center by opening the collections screen from the
 * fragment's host activity. The event's controller is not read, and no bundle goes with the
 * launch.
 */
package com.dalsaza.whds.model.account;

import com.dalsaza.centerbus.BaseController;
import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.ActivityLauncher;

class OpenCollectionsCallback implements CenterBus.CenterEventListener<BaseController> {

    final UserCenterFragment fragment;

    OpenCollectionsCallback(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // com.dalsaza.centerbus.CenterBus.CenterEventListener
    public void onEvent(BaseController baseController) {
        ActivityLauncher.startActivity(this.fragment.getActivity(), MyCollectionsActivity.class);
    }
}

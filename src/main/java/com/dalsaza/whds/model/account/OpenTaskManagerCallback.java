/*
 * Answers a center bus event from the user center by opening TaskManagerActivity, from the task
 * package, from the fragment's host activity. No extras are passed, and the event's controller
 * argument is not read.
 */
package com.dalsaza.whds.model.account;

import com.dalsaza.centerbus.BaseController;
import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.model.task.activities.TaskManagerActivity;

class OpenTaskManagerCallback implements CenterBus.CenterEventListener<BaseController> {

    final UserCenterFragment fragment;

    OpenTaskManagerCallback(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // com.dalsaza.centerbus.CenterBus.CenterEventListener
    public void onEvent(BaseController baseController) {
        ActivityLauncher.startActivity(this.fragment.getActivity(), TaskManagerActivity.class);
    }
}

/*
 * Click handler that dismisses the given guide dialog and then starts MainActivity from that
 * dialog's context.
 */
package com.dalsaza.whds.common.view;

import android.content.Intent;
import android.view.View;

import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.model.guide.CommonGuideDialog;

/**
 * 成为达人的提示框: 接任务, 回到主页面的任务列表
 */
class AcceptTaskClickListener implements View.OnClickListener {

    final CommonGuideDialog guideDialog;

    AcceptTaskClickListener(CheckInvitationDialog dialog, CommonGuideDialog guideDialog) {
        this.guideDialog = guideDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the launch, and its context is still used afterwards to
        // start the activity.
        guideDialog.dismiss();
        guideDialog.getContext().startActivity(new Intent(guideDialog.getContext(), MainActivity.class));
    }
}

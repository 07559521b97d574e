/*
 * Click listener whose only action is dismissing the CommonGuideDialog handed to its constructor.
 */
package com.dalsaza.whds.common.view;

import android.view.View;

import com.dalsaza.whds.model.guide.CommonGuideDialog;

/**
 * 成为达人的提示框: 取消
 */
class GuideCancelClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and read on each click.
     */
    final CommonGuideDialog guideDialog;

    GuideCancelClickListener(CheckInvitationDialog dialog, CommonGuideDialog guideDialog) {
        this.guideDialog = guideDialog;
    }

    @Override
    public void onClick(View v) {
        guideDialog.dismiss();
    }
}

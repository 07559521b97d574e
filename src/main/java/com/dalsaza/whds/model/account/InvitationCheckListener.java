/*
 * Result callback for the invitation-code check dialog. A successful check passes the response's
 * user type and company flag to GeekActivity.updateInviteCodeView; leaving the dialog does
 * nothing.
 */
package com.dalsaza.whds.model.account;

import com.dalsaza.whds.common.view.CheckInvitationDialog;
import com.dalsaza.whds.entity.response.CheckInvitationResponseEntity;

class InvitationCheckListener implements CheckInvitationDialog.CheckInvitationResultListener {

	final GeekActivity activity;

	InvitationCheckListener(GeekActivity geekActivity) {
		activity = geekActivity;
	}

	@Override
	public void onExit() {
	}

	@Override
	public void onSuccess(CheckInvitationResponseEntity result) {
		activity.updateInviteCodeView(result.getUserType(), result.isCompanyFlag());
	}

}

/*
 * Resumes the login flow after the invitation-code dialog closes, by passing the presenter's model
 * to CenterBus.next.
 */
package com.dalsaza.whds.model.loginandregist;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.view.CheckInvitationDialog;
import com.dalsaza.whds.entity.response.CheckInvitationResponseEntity;

class InvitationDialogListener implements CheckInvitationDialog.CheckInvitationResultListener {

	final LoginPresenter presenter;

	InvitationDialogListener(LoginPresenter presenter) {
		this.presenter=presenter;
	}

	@Override
	public void onSuccess(CheckInvitationResponseEntity result) {
		CenterBus.getInstance().next(presenter.model);
	}

	@Override
	public void onExit() {
		// Skipping the dialog advances exactly as a successful check does; onSuccess never reads
		// its result entity.
		CenterBus.getInstance().next(presenter.model);
	}
}

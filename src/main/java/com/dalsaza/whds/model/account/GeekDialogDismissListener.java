/*
 * Dismiss callback that asks GeekActivity to show the apply-success guide however the dialog is
 * closed.
 */
package com.dalsaza.whds.model.account;

import android.content.DialogInterface;

class GeekDialogDismissListener implements DialogInterface.OnDismissListener {

	final GeekActivity activity;

	GeekDialogDismissListener(GeekActivity geekActivity) {
		activity = geekActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.showApplySuccessGuide();
	}

}

/*
 * Rx action that runs when the label save finishes. It sends the dialog adapter's checked field
 * codes to modifyDomainLabels, then dismisses the label dialog.
 */
package com.dalsaza.whds.model.account;

class SaveFinishedAction implements rx.functions.Action1 {

	final GeekActivity activity;

	SaveFinishedAction(GeekActivity geekActivity) {
		activity = geekActivity;
	}

	@Override
	public void call(Object t) {
		onSaveFinished((Void) t);
	}

	public void onSaveFinished(Void t) {
		activity.modifyDomainLabels(activity.dialogAdapter.getCheckedFieldCodes());
		activity.labelDialog.dismiss();
	}

}

/*
 * Bridges an untyped Rx Action1 to onEditClick. Only when the identity activity's mode is 0 does
 * the edit tap record an event, clear and disable the right button, retitle the screen and call
 * setEditMode(false); any other mode ignores it.
 */
package com.dalsaza.whds.model.account.withdraw;

import com.dalsaza.whds.common.utils.EventTracker;

class IdentifyCardEditCallback implements rx.functions.Action1 {
	final IdentifyCardInfoActivity activity;

	IdentifyCardEditCallback(IdentifyCardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object o) {
		onEditClick((Void) o);
	}

	public void onEditClick(Void v) {
		switch (activity.mode) {
		case 0:
			EventTracker.onEvent(activity.getActivity(), "1300001");
			activity.getRightView().setText("");
			activity.setCenterText("修改证件");
			activity.getRightView().setEnabled(false);
			activity.setEditMode(false);
			break;
		default:
			break;
		}
	}
}

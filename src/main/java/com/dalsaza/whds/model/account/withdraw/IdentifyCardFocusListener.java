/*
 * Records a tracking event on any focus change, gained or lost, but only while the identity
 * activity's mode is 2; in every other mode it does nothing.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

class IdentifyCardFocusListener implements View.OnFocusChangeListener {
	final IdentifyCardInfoActivity activity;

	IdentifyCardFocusListener(IdentifyCardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (activity.mode == 2)
			EventTracker.onEvent(activity.getActivity(), "1290001");
	}
}

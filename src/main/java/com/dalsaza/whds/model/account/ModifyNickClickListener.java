/*
 * Click handler that saves a new nickname into the stored user info and then closes the activity.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.ArtUserInfo;

class ModifyNickClickListener implements View.OnClickListener {
	final ModifyNickActivity activity;

	ModifyNickClickListener(ModifyNickActivity modifyNickActivity) {
		activity = modifyNickActivity;
	}

	@Override
	public void onClick(View v) {
		// Blank or whitespace-only input is skipped and the old name is kept; the activity closes
		// either way, and the name that is saved is trimmed.
		if (activity.mNameET.getText().toString().trim().length() > 0) {
			ArtUserInfo userInfo = PrefsStore.loadUserInfo(activity.getActivity());
			userInfo.setUserName(activity.mNameET.getText().toString().trim());
			PrefsStore.saveUserInfo(activity.getActivity(), userInfo);
		}
		activity.finish();
	}
}

/*
 * Click handler that saves the edited introduction. It loads the stored user info, replaces only
 * the introduction with the text field's content, writes it back and closes the activity; empty
 * text is saved as it is.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.ArtUserInfo;

class ModifyIntroduceClickListener implements View.OnClickListener {
	final ModifyInstroduceActivity activity;

	ModifyIntroduceClickListener(ModifyInstroduceActivity modifyInstroduceActivity) {
		activity = modifyInstroduceActivity;
	}

	@Override
	public void onClick(View v) {
		ArtUserInfo userInfo = PrefsStore.loadUserInfo(activity.getActivity());
		userInfo.setUserIntroduction(activity.content.getText().toString());
		PrefsStore.saveUserInfo(activity.getActivity(), userInfo);
		activity.finish();
	}

}

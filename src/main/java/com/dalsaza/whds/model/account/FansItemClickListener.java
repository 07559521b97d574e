/*
 * Row click handler for the fans list. It puts the row's ArtUserInfo into a Bundle under
 * "userinfo", opens PersonalInfoActivity with that bundle, then records a tracking event.
 */
package com.dalsaza.whds.model.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.entity.ArtUserInfo;

class FansItemClickListener implements View.OnClickListener {

	final ArtFansAdapter adapter;
	final ArtUserInfo info;

	FansItemClickListener(ArtFansAdapter adapter, ArtUserInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("userinfo", info);
		// The adapter's context is cast to Activity here, so the adapter has to hold one.
		ActivityLauncher.startActivityWithBundle((Activity) adapter.context,
				PersonalInfoActivity.class, bundle);

		EventTracker.onEvent(adapter.context, "1140003");
	}

}

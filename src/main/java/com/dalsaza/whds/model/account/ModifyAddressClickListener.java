/*
 * Click handler whose only action is to call saveAddress on the ModifyAddressActivity it was built
 * with.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

class ModifyAddressClickListener implements View.OnClickListener {
	final ModifyAddressActivity activity;

	ModifyAddressClickListener(ModifyAddressActivity modifyAddressActivity) {
		activity = modifyAddressActivity;
	}

	@Override
	public void onClick(View v) {
		activity.saveAddress();
	}

}

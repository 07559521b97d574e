/*
 * Click handler that closes the HeadIconActivity's selection dialog through its selectDialog
 * field.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

class HeadIconDismissClickListener implements View.OnClickListener {
	final HeadIconActivity activity;

	HeadIconDismissClickListener(HeadIconActivity headIconActivity) {
		activity = headIconActivity;
	}

	@Override
	public void onClick(View v) {
		activity.selectDialog.dismiss();
	}

}

package com.dalsaza.whds.model.account;

/**
 * Redraws HeadIconActivity's base views when a result arrives; the result value itself is ignored.
 */
class HeadIconResultCallback implements rx.functions.Action1 {
	final HeadIconActivity activity;

	HeadIconResultCallback(HeadIconActivity headIconActivity) {
		activity = headIconActivity;
	}

	@Override
	public void call(Object result) {
		activity.initBaseViews();
	}
}

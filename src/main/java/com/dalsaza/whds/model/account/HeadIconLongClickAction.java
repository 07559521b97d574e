/*
 * Rx callback holding the HeadIconActivity it acts on; the reference is final and set once.
 */
package com.dalsaza.whds.model.account;

/**
 * Opens HeadIconActivity's save dialog on a long press of the head icon; the event value is ignored.
 */
class HeadIconLongClickAction implements rx.functions.Action1 {
	final HeadIconActivity activity;

	HeadIconLongClickAction(HeadIconActivity headIconActivity) {
		activity = headIconActivity;
	}

	@Override
	public void call(Object result) {
		activity.showSaveDialog();
	}
}

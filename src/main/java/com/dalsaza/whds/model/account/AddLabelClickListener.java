package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced through Butter Knife, so repeated quick taps reach layAddLable only once.
 */
class AddLabelClickListener extends DebouncingOnClickListener {

	final GeekActivity$$ViewBinder binder;
	final GeekActivity activity;

	AddLabelClickListener(GeekActivity$$ViewBinder viewBinder,
			GeekActivity activity2) {
		binder = viewBinder;
		activity = activity2;
	}

	@Override
	public void doClick(View view) {
		activity.layAddLable();
	}

}

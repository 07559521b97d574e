/*
 * Debounced click handler that forwards each click to the bound GeekActivity's layAddLable; the
 * view binder reference is stored but not read here.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLabelClickListener extends DebouncingOnClickListener {

	final GeekActivity$$ViewBinder binder;
	final GeekActivity activity;

	AddLabelClickListener(GeekActivity$$ViewBinder viewBinder,
			GeekActivity geekActivity) {
		binder = viewBinder;
		activity = geekActivity;
	}

	@Override
	public void doClick(View view) {
		activity.layAddLable();
	}

}

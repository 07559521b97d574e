package com.dalsaza.whds.common.view.goodstags;

import android.view.KeyEvent;
import android.view.View;

/**
 * Counts presses of the delete key on the number view.
 */
class NumberCountKeyListener implements View.OnKeyListener {

	final NumberCountView numberCountView;

	NumberCountKeyListener(NumberCountView view) {
		this.numberCountView = view;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			numberCountView.ignoreChangeCount++;
		}

		// Returning false leaves the event unconsumed, so the view still handles the delete key.
		return false;
	}

}

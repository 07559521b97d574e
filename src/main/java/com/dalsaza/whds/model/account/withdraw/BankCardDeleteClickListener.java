package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import com.dalsaza.whds.common.utils.Logger;

class BankCardDeleteClickListener implements View.OnClickListener {
	final BankCardListAdapter adapter;
	final int position;

	BankCardDeleteClickListener(BankCardListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Logger.getMainLogger().error("position:" + this.position);
		// Same as the swipe menu's item: confirm, unbind on the server, then the row goes.
		((BankCardListActivity) adapter.context).onMenuItemClick(this.position, null, 0);
	}
}

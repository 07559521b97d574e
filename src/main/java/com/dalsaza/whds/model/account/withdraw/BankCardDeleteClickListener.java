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
		// Removes the card only from the adapter's in-memory list, then refreshes the rows.
		adapter.getList().remove(this.position);
		adapter.notifyDataSetChanged();
	}
}

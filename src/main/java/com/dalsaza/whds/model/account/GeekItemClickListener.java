package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.AdapterView;

import com.dalsaza.whds.common.utils.EventTracker;

class GeekItemClickListener implements AdapterView.OnItemClickListener {

	final GeekActivity activity;

	GeekItemClickListener(GeekActivity geekActivity) {
		activity = geekActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// Every item tap is tracked first, then openLabelEditor is called; position and id are
		// ignored.
		EventTracker.onEvent(activity.getActivity(), "1240002");
		activity.openLabelEditor();
	}

}

/*
 * Opens the profile screen of a followed user when that user's row in the follow list is tapped,
 * passing the user object and logging a tracking event.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;

import java.io.Serializable;

class AttentionItemClickListener implements AdapterView.OnItemClickListener {

    final AttentionActivity attentionActivity;

    AttentionItemClickListener(AttentionActivity attentionActivity) {
        this.attentionActivity = attentionActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Bundle bundle = new Bundle();
        // The row's item goes into the bundle under "userinfo" through a cast to Serializable, so
        // the adapter's items must implement it or the cast fails at tap time.
        bundle.putSerializable("userinfo", (Serializable) this.attentionActivity.adapter.getList().get(i));
        ActivityLauncher.startActivityWithBundle(this.attentionActivity.getActivity(), PersonalInfoActivity.class, bundle);
        EventTracker.onEvent(this.attentionActivity.getActivity(), "1150003");
    }
}

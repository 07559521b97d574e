/*
 * On a tap in the notification list, records an EventTracker event and opens PostDetailH5Activity,
 * passing the message's notifactionExtral value as the post_id extra.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;
import android.view.View;

import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.entity.NotifactionMessageEntity;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;

class NotifactionItemClickListener implements BaseItemAdapter.ItemClickListener {
    final MyNotifactionActivity activity;

    NotifactionItemClickListener(MyNotifactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object data) {
        EventTracker.onEvent(this.activity.activity, "1090003");
        Bundle bundle = new Bundle();
        // The cast requires every list item to be a NotifactionMessageEntity; its
        // notifactionExtral string is sent unchanged under the post_id key.
        bundle.putString("post_id", ((NotifactionMessageEntity) data).notifactionExtral);
        ActivityLauncher.startActivityWithBundle(this.activity.getActivity(), PostDetailH5Activity.class, bundle);
    }
}

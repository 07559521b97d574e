/*
 * Logs a tracking event whenever an identify-card-info field changes focus while the activity's
 * mode is 2. The focus flag is ignored, so both gaining and losing focus log.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

class IdentifyCardInfoFocusListener implements View.OnFocusChangeListener {
    final IdentifyCardInfoActivity activity;

    IdentifyCardInfoFocusListener(IdentifyCardInfoActivity identifycardinfoactivity) {
        activity = identifycardinfoactivity;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        if (activity.mode == 2)
            EventTracker.onEvent(activity.getActivity(), "1290003");
    }
}

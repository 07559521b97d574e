/*
 * Handles a tap in the card-type list by posting cardTypes at the tapped position on the event
 * bus, then finishing the picker.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.OttoEventType;

class IdentifyCardTypeSelectListener implements BaseQuickAdapter.OnItemClickListener {
    final IdentifyCardTypeSelectActivity activity;

    IdentifyCardTypeSelectListener(IdentifyCardTypeSelectActivity identifycardtypeselectactivity) {
        activity = identifycardtypeselectactivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        // The adapter's rows must match cardTypes index for index, or a different type from the
        // one tapped is posted.
        EventBusHelper.post(activity.cardTypes[i], OttoEventType.SELECTE_IDENTIFYCARD_TYPE, "");
        activity.finish();
    }
}

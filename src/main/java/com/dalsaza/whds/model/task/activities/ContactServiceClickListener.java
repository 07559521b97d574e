/*
 * Click handler for TaskManagerActivity's contact-service title bar button. It records a tracking
 * event and then asks the activity to build its contact dialog.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;

class ContactServiceClickListener implements View.OnClickListener {
    final TaskManagerActivity activity;

    ContactServiceClickListener(TaskManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(activity.getActivity(), "1230008");
        activity.showContactDialog();
    }
}

/*
 * Confirm-button listener of a CommonDialog that calls the activity's serviceNumber and then
 * closes the dialog.
 */
package com.dalsaza.whds.model.task.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalsaza.whds.common.view.CommonDialog;

/**
 * 拨打客服电话
 */
class CallServiceClickListener implements View.OnClickListener {
    final TaskManagerActivity activity;
    final CommonDialog dialog;

    CallServiceClickListener(TaskManagerActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // ACTION_CALL places the call directly instead of opening the dialer, which on Android
        // needs the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.serviceNumber));
        activity.getActivity().startActivity(intent);
        dialog.dismiss();
    }
}

/*
 * Click handler for a call button inside a CommonDialog shown by TaskDetailActivity. It dials the
 * task's telephone number, or logs an error if the number is empty, and dismisses the dialog in
 * either case.
 */
package com.dalsaza.whds.model.task.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.view.CommonDialog;

class CallPhoneClickListener implements View.OnClickListener {
    final TaskDetailActivity activity;
    final CommonDialog dialog;

    CallPhoneClickListener(TaskDetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.task.getTelephone())) {
            Logger.getMainLogger().error("电话号码为空啦");
        } else {
            EventTracker.onEvent(activity.getActivity(), "1170007");
            // ACTION_CALL places the call directly instead of opening the dialer, which on Android
            // requires the CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.task.getTelephone()));
            activity.getActivity().startActivity(intent);
        }

        dialog.dismiss();
    }
}

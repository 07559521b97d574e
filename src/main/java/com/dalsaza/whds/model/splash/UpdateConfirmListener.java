/*
 * Handles the left button of the two-button update dialog: it stores the update response again,
 * dismisses the dialog and, when jumpNextPage is set, leaves the splash through
 * UpdateHelper.enterNextPage.
 */
package com.dalsaza.whds.model.splash;

import android.app.Activity;
import android.view.View;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.entity.response.CheckUpdateResponseEntity;

final class UpdateConfirmListener implements View.OnClickListener {
    final Activity activity;
    final CheckUpdateResponseEntity entity;
    final CommonDialog dialog;
    final boolean jumpNextPage;

    UpdateConfirmListener(Activity activity, CheckUpdateResponseEntity entity,
                                 CommonDialog dialog, boolean jumpNextPage) {
        this.activity = activity;
        this.entity = entity;
        this.dialog = dialog;
        this.jumpNextPage = jumpNextPage;
    }

    public void onClick(View view) {
        // Stores the full response rather than the fixed type written by recordUpgradeCheck, so
        // the declined update stays saved.
        PrefsStore.saveUpdateInfo(activity, entity);
        dialog.dismiss();
        if (jumpNextPage)
            UpdateHelper.enterNextPage(activity);
    }
}

/*
 * Click listener for a login prompt dialog: it dismisses the dialog and then posts a LoginModel on
 * CenterBus, so whichever subscriber handles that event starts the login flow.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.model.loginandregist.LoginModel;

/*package*/class ActivityLoginDialogClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final CommonDialog dialog;


    ActivityLoginDialogClickListener(BaseActivity activity, CommonDialog dialog)  {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        LoginModel model = new LoginModel(activity.activity, "login");
        // goToMain is set before posting so that subscribers receive the model with the flag
        // already in place.
        model.goToMain = true;
        CenterBus.getInstance().post(model);
    }
}

/*
 * Click listener for a login prompt dialog shown by a fragment: it dismisses the dialog, then
 * posts a LoginModel built from the fragment's activity on CenterBus.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.model.loginandregist.LoginModel;

/*package*/class FragmentLoginDialogClickListener implements View.OnClickListener {
    private final BaseFragment fragment;
    private final CommonDialog dialog;


    FragmentLoginDialogClickListener(BaseFragment fragment, CommonDialog dialog)  {
        this.fragment = fragment;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        LoginModel model = new LoginModel(fragment.activity, "login");
        // goToMain is set before posting so that subscribers receive the model with the flag
        // already in place.
        model.goToMain = true;
        CenterBus.getInstance().post(model);
    }
}

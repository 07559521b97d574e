/*
 * Confirms logout from a dialog: clears stored login data, closes the dialog, hides the logout
 * view, shows a toast and finishes the settings screen.
 */
package com.dalsaza.whds.model.setting;

import android.view.View;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.CommonDialog;

class LogoutConfirmListener implements android.view.View.OnClickListener {
  final SettingAcitivity settingActivity;
  
  final CommonDialog dialog;
  
  LogoutConfirmListener(SettingAcitivity settingActivity, CommonDialog dialog) {
    this.settingActivity = settingActivity;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view) {
    PrefsStore.clearLoginData(settingActivity.getActivity());
    dialog.dismiss();
    settingActivity.loginOut.setVisibility(View.GONE);
    ToastUtils.show(settingActivity.getActivity(), "退出登录成功");
    // Finishing last means the dialog is already dismissed and the toast queued when the activity
    // closes.
    settingActivity.finish();
  }
}

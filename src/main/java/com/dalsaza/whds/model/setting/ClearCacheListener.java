/*
 * Confirms cache clearing from a dialog: deletes the app cache directory through the settings
 * screen's deleteDir, shows a toast and closes the dialog. It holds both the activity and that
 * dialog so the click can act on the screen and then close it.
 */
package com.dalsaza.whds.model.setting;

import android.view.View;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.CommonDialog;

class ClearCacheListener implements android.view.View.OnClickListener {
  final SettingAcitivity settingActivity;
  
  final CommonDialog dialog;
  
  ClearCacheListener(SettingAcitivity settingActivity, CommonDialog dialog) {
    this.settingActivity = settingActivity;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view) {
    settingActivity.deleteDir(settingActivity.getCacheDir());
    ToastUtils.show(settingActivity.getActivity(), "缓存已清理");
    dialog.dismiss();
  }
}

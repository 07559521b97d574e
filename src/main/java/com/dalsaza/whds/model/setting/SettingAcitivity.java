/*
 * Settings screen whose four rows are routed through onViewClick by view id. Clearing the cache
 * and logging out each ask for confirmation in a two-button CommonDialog. The confirm button of
 * that dialog gets a listener holding this activity and the dialog. The update check shows a
 * loading indicator and sends a request through UpdateHelper with this activity as callback. It is
 * answered in the HTTP callbacks with an upgrade dialog, a latest-version toast or a timeout
 * toast.
 */
package com.dalsaza.whds.model.setting;

import android.view.View;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.common.view.UpdateProgressDialogView;
import com.dalsaza.whds.entity.response.CheckUpdateResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.model.splash.UpdateHelper;
import com.dalsaza.whds.net.http.HttpContext;

import java.io.File;

/**
 * 设置: 清除缓存, 意见反馈, 检查更新, 退出登录(已登录时显示)
 */
public class SettingAcitivity extends BaseActivity {

    View loginOut;
    private UpdateProgressDialogView progressView;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        setBackTitle("设置");
        loginOut = findViewById(R.id.tv_setting_logout);
        // Visibility is decided once, when the view is built; it is not updated here if the login
        // state changes while the screen is open.
        loginOut.setVisibility(UserStatus.isLoggedIn(this) ? View.VISIBLE : View.GONE);
        progressView = findViewById(R.id.updv_setting_progress);
    }

    @Override
    public void bindListeners() {
        bindDebouncedIdClicks(R.id.tv_setting_clear_cache, R.id.tv_setting_advice, R.id.tv_setting_update, R.id.tv_setting_logout);
    }

    @Override
    public void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.tv_setting_clear_cache:
                CommonDialog cacheDialog = new CommonDialog(this, CommonDialog.CommonDialogViewType.TWO);
                cacheDialog.setTitleAndContent("清除缓存", "确定要清除缓存吗?");
                // Only the right button gets a listener here; the left button is left to
                // CommonDialog.
                cacheDialog.getLeftButton().setText("取消");
                cacheDialog.getRightButton().setText("确定");
                cacheDialog.getRightButton().setOnClickListener(new ClearCacheListener(this, cacheDialog));
                break;
            case R.id.tv_setting_advice:
                ActivityLauncher.startActivity(this, AdviceActivity.class);
                break;
            case R.id.tv_setting_update:
                // Dismissed in onHttpRequestComplete, which follows both success and failure.
                showLoading(true);
                UpdateHelper.checkUpdate(this, getRequestTag(), this);
                break;
            case R.id.tv_setting_logout:
                CommonDialog logoutDialog = new CommonDialog(this, CommonDialog.CommonDialogViewType.TWO);
                logoutDialog.setTitleAndContent("退出登录", "确定要退出登录吗?");
                logoutDialog.getLeftButton().setText("取消");
                logoutDialog.getRightButton().setText("确定");
                logoutDialog.getRightButton().setOnClickListener(new LogoutConfirmListener(this, logoutDialog));
                break;
        }
    }

    /**
     * Package-private, so listeners in this package such as ClearCacheListener can reach it; it
     * passes the directory's path string to FileUtils.deleteRecursively.
     */
    void deleteDir(File dir) {
        FileUtils.deleteRecursively(dir.getPath());
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext context) {
        super.onHttpRequestSuccess(url, context);
        // The toast appears only when the response passed the check and showUpgradeDialog returned
        // false; a failed check shows nothing.
        if (checkResponseSuccess(context)
                && !UpdateHelper.showUpgradeDialog(this, (CheckUpdateResponseEntity) context.getResponseObject(), progressView, false)) {
            ToastUtils.show(this, "已是最新版本");
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext context, Throwable t) {
        super.onHttpRequestFailed(url, context, t);
        // Any failed request shows the timeout text; the update check is the only request this
        // screen sends.
        ToastUtils.show(this, R.string.string_netconnect_timeout);
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext context) {
        super.onHttpRequestComplete(url, context);
        dismissLoading();
    }
}

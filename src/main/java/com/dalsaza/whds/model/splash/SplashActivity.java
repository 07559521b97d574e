/*
 * Launch screen that sends two requests at once, the update check and the config request, and
 * starts SplashHandler with message 1. Both replies arrive in onHttpRequestSuccess and are told
 * apart by URL. An upgrade dialog sets interrupted, and each returned config is stored and its
 * file downloaded according to its type. onDestroy clears the handler's pending messages.
 */
package com.dalsaza.whds.model.splash;

import android.os.Handler;
import android.widget.ImageView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.UpdateProgressDialogView;
import com.dalsaza.whds.entity.AppConfigEntity;
import com.dalsaza.whds.entity.request.GetAppConfigRequestEntity;
import com.dalsaza.whds.entity.response.CheckUpdateResponseEntity;
import com.dalsaza.whds.entity.response.GetAppConfigResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

/**
 * 启动页: 显示启动图, 检查更新, 2 秒后进入欢迎页(首次启动)或主页面
 */
public class SplashActivity extends BaseActivity {

    /** 弹出更新对话框时置为 true, 不再自动进入下一页 */
    boolean interrupted = false;
    ImageView secondPage;
    Handler handler = new SplashHandler(this);
    private UpdateProgressDialogView progressView;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initView() {
        hideTitleBar();
        secondPage = findViewById(R.id.iv_splash_second_page);
        progressView = findViewById(R.id.updv_splash_progress);
    }

    @Override
    public void requestData() {
        UpdateHelper.checkUpdate(this, getRequestTag(), this);
        GetAppConfigRequestEntity configRequest = new GetAppConfigRequestEntity();
        // The request carries the three configs already stored by earlier runs, as PrefsStore
        // returns them.
        configRequest.artConfiGuration.add(PrefsStore.loadLoadingPageConfig(this));
        configRequest.artConfiGuration.add(PrefsStore.loadLoginMovieConfig(this));
        configRequest.artConfiGuration.add(PrefsStore.loadPatchConfig(this));
        RequestUtils.getAppConfig(getRequestTag(), configRequest, this);
        // Sent right away, without waiting for either reply.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext context) {
        super.onHttpRequestSuccess(url, context);
        if ("/api/artUserController/versionInfo".equals(url)) {
            CheckUpdateResponseEntity response = (CheckUpdateResponseEntity) context.getResponseObject();
            // status must equal 1 and showUpgradeDialog must return true; it is called with true
            // here and with false in SettingAcitivity.
            if (response.status == 1 && UpdateHelper.showUpgradeDialog(this, response, progressView, true)) {
                interrupted = true;
            }
        } else if ("/api/artUserController/getConfig".equals(url) && checkResponseSuccess(context)) {
            for (AppConfigEntity entity : ((GetAppConfigResponseEntity) context.getResponseObject()).getArtConfiGuration()) {
                saveConfig(entity);
            }
        }
    }

    /** 按配置类型保存: 启动页广告, 登录页视频, 补丁, 客服电话 */
    private void saveConfig(AppConfigEntity entity) {
        switch (entity.getConfigType()) {
            case "dzsd402910010013001":
                PrefsStore.saveLoadingPageConfig(this, entity);
                // The entity is stored before the download starts, so it stays saved even if the
                // download does not finish.
                UpdateHelper.downloadConfigContent(this, entity);
                break;
            case "dzsd402910010013002":
                PrefsStore.saveLoginMovieConfig(this, entity);
                UpdateHelper.downloadConfigContent(this, entity);
                break;
            case "dzsd402910010013004":
                PrefsStore.savePatchConfig(this, entity);
                UpdateHelper.downloadPatch(this, entity);
                break;
            case "dzsd402910010013005":
                // Stored under its own type code as key, with the content as value; no file is
                // downloaded.
                PrefsStore.putValue(this, entity.getConfigType(), entity.getConfigContent());
                break;
            // Any other type is ignored.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so the handler does nothing
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}

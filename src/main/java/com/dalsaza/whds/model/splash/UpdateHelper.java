/*
 * Static helpers for the splash screen's update flow. checkUpdate sends the app's version name and
 * channel to a given URL. showUpgradeDialog stores an update response and builds one of two
 * dialogs; their listeners download the APK, install it with installApk, or record the check with
 * recordUpgradeCheck and move on with enterNextPage. downloadConfigContent and downloadPatch fetch
 * a config's file only when no local copy is recorded.
 */
package com.dalsaza.whds.model.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dalsaza.whds.net.http.retrofit.updownload.UpDownloadUtils;

import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.common.utils.ChannelUtils;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ScreenUtils;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.common.view.UpdateProgressDialogView;
import com.dalsaza.whds.entity.AppConfigEntity;
import com.dalsaza.whds.entity.request.CheckUpdateRequestEntity;
import com.dalsaza.whds.entity.response.CheckUpdateResponseEntity;
import com.dalsaza.whds.net.http.RequestListener;

import java.io.File;

public class UpdateHelper {

    /**
     * Returns true only when a dialog was built; an empty app URL and unmatched upgrade types,
     * including the one recordUpgradeCheck writes, return false.
     */
    public static boolean showUpgradeDialog(final Activity context, final CheckUpdateResponseEntity updateEntity, final UpdateProgressDialogView dialogView, boolean jumpNextPage) {
        boolean needInterrup = false;

        // Saved before any check, so the response is stored even when no dialog is built.
        PrefsStore.saveUpdateInfo(context, updateEntity);

        switch (updateEntity.getUpgradeType()) {
            case "dzsd4107100210020005":
            case "dzsd4107100210020004":
            case "dzsd4107100210020003":
                // No dialog is built without a download URL; type "dzsd4107100210020004" is also
                // skipped when jumpNextPage is true, so that type gets a dialog only when its
                // buttons would not move to the next page.
                if (TextUtils.isEmpty(updateEntity.getAppUrl())
                        || ("dzsd4107100210020004".equals(updateEntity.getUpgradeType()) && jumpNextPage)) {
                    break;
                }

                // Update 版本
                final CommonDialog dialog = new CommonDialog(context, CommonDialog.CommonDialogViewType.TWO, false, null);
                dialog.getLeftButton().setText("取消");
                dialog.getRightButton().setText("立即更新");
                dialog.setCancelable(false);
                dialog.setTitleAndContent("App更新", updateEntity.getUpgradeContent());
                dialog.getHeaderView().setVisibility(View.GONE);
                // The left button keeps the stored response and may continue; the right button
                // starts a background download; both honor jumpNextPage.
                dialog.getLeftButton().setOnClickListener(new UpdateConfirmListener(context, updateEntity, dialog, jumpNextPage));
                dialog.getRightButton().setOnClickListener(new BackgroundDownloadClickListener(dialog, context, updateEntity, jumpNextPage));

                needInterrup = true;

                break;
            case "dzsd4107100210020002":
                if (TextUtils.isEmpty(updateEntity.getAppUrl())) {
                    break;
                }

                // Update 版本
                CommonDialog alertDialog = new CommonDialog(context, CommonDialog.CommonDialogViewType.ONE, false, null);
                alertDialog.getSingleButton().setText("立即更新");
                alertDialog.setTitleAndContent("App更新", updateEntity.getUpgradeContent());
                alertDialog.getHeaderView().setVisibility(View.GONE);
                alertDialog.setCancelable(false);
                // In this single-button, non-cancelable variant the only exit is the download,
                // with progress shown in dialogView through ForceUpdateClickListener.
                alertDialog.getSingleButton().setOnClickListener(new ForceUpdateClickListener(alertDialog, context, updateEntity, dialogView, jumpNextPage));
                needInterrup = true;
                break;
        }

        return needInterrup;
    }

    public static void recordUpgradeCheck(Context context) {
        // 记录升级判断信息
        CheckUpdateResponseEntity checkUpdateResponseEntity = new CheckUpdateResponseEntity();
        // This type matches no case of showUpgradeDialog; only the type is set on the stored
        // entity.
        checkUpdateResponseEntity.setUpgradeType("dzsd4107100210020001");
        PrefsStore.saveUpdateInfo(context, checkUpdateResponseEntity);
    }

    public static void enterNextPage(Activity context) {
        // The first-load flag is cleared before the welcome screen starts, so later launches go to
        // MainActivity; finish() in both branches removes the splash from the back stack.
        if (PrefsStore.isAppFirstLoad(context)) {
            // 如果应用是第一次安装就显示欢迎页
            PrefsStore.markAppLoaded(context);
            Intent intent = new Intent(context, WelcomeActivity.class);
            context.startActivity(intent);
            context.finish();
        } else {
            // 启动主界面
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
            context.finish();
        }
    }

    public static boolean installApk(Activity activity, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File apkFile = new File(filePath);
        // Only a non-empty, existing regular file is installed; otherwise the method returns false
        // and nothing is started.
        if (null != apkFile && apkFile.length() > 0 && apkFile.exists() && apkFile.isFile()) {
            intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // The app process is ended right after the install screen is handed off.
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        }
        return false;
    }

    public static void downloadConfigContent(Context context, AppConfigEntity entity) {
        if (TextUtils.isEmpty(entity.getLocalUrl())) {
            UpDownloadUtils.download(context, entity.getConfigUrl(), new ConfigContentDownloadListener(entity, context));
        }
    }

    public static void downloadPatch(Context context, AppConfigEntity entity) {
        // Same rule as downloadConfigContent; PatchDownloadListener writes the local URL into the
        // stored patch config after a successful download.
        if (TextUtils.isEmpty(entity.getLocalUrl())) {
            UpDownloadUtils.download(context, entity.getConfigUrl(), new PatchDownloadListener(context));
        }
    }

    public static void checkUpdate(Context context, String url, RequestListener listener) {
        CheckUpdateRequestEntity entity = new CheckUpdateRequestEntity();
        // The version name and channel identify this build in the update request.
        entity.versionNo = ScreenUtils.getVersionName(context);
        entity.channel = ChannelUtils.getChannel(context);
        RequestUtils.checkUpdate(url, entity, listener);
    }
}

/*
 * Runs the splash screen's start-up work against the stub server. A newer version record is added
 * to the server's version list before the splash starts. Depending on its upgradeType, the splash
 * shows a two-button or a single-button update dialog, and choosing to update downloads the APK
 * from the stub, shows progress and fires an install intent. A separate test checks that the
 * start-up config entries and the downloaded loading-page picture are stored in preferences.
 */
package com.dalsaza.whds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.model.splash.SplashActivity;
import com.dalsaza.whds.model.splash.WelcomeActivity;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Update check and app config at start (SplashActivity against the replacement server). */
public class UpdateCheckTest extends AppTestCase {

    /**
     * The record is appended before the splash starts, so its version check at launch finds it;
     * the two upgradeType values used in the tests give the two-button and the forced
     * single-button dialogs.
     */
    private SplashActivity startWithNewerVersion(String upgradeType) {
        JsonObject version = new JsonObject();
        version.addProperty("systemType", "dzsd4107100210010002");
        version.addProperty("versionNo", "1.2.0");
        version.addProperty("upgradeType", upgradeType);
        version.addProperty("upgradeContent", "新版本说明");
        // The download URL points back at the stub server, so the download completes without the
        // network.
        version.addProperty("appUrl", server.baseUrl() + "/files/app/whds-1.1.0.apk");
        server.state.list("versions").add(version);
        return start(SplashActivity.class, null);
    }

    @Test
    public void newerVersionAsksAndCancelGoesOn() {
        SplashActivity splash = startWithNewerVersion("dzsd4107100210020003");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("App更新", text(dialog, R.id.tv_commondialog_title));
        assertEquals("新版本说明", text(dialog, R.id.tv_commondialog_content));
        // While the dialog is up, the splash has not moved on.
        assertEquals(null, nextStarted(splash));

        dialog.findViewById(R.id.tv_commondialog_left).performClick();
        assertEquals(WelcomeActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void updateNowDownloadsTheApkAndInstallsIt() {
        SplashActivity splash = startWithNewerVersion("dzsd4107100210020003");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commondialog_right).performClick();
        // The toast appears on the click itself; the download finishes only when idle() delivers
        // its work.
        assertEquals("已进入后台下载", latestToast());
        idle();
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A non-empty file shows the bytes were actually written before the install intent fired.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void forcedUpdateOffersOnlyUpdateNow() {
        SplashActivity splash = startWithNewerVersion("dzsd4107100210020002");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("立即更新", text(dialog, R.id.tv_commondialog_single));
        // With the left button hidden, the user cannot skip the update.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_commondialog_left).getVisibility());

        dialog.findViewById(R.id.tv_commondialog_single).performClick();
        idle();
        ViewGroup progress = (ViewGroup) splash.findViewById(R.id.updv_splash_progress);
        // The progress view reads 100 % once the download has finished.
        assertEquals("100 %", text(progress, R.id.tv_itemupdateprogress_tv));
        assertNotNull(progress.getChildAt(0).getBackground());    // readable over the splash picture
    }

    @Test
    public void configEntriesAreStored() {
        start(SplashActivity.class, null);
        // The config request at start stores each entry in preferences under its key.
        assertEquals("400-800-1234", PrefsStore.getString(AppApplication.context, "dzsd402910010013005"));
        assertTrue(PrefsStore.loadLoadingPageConfig(AppApplication.context).getConfigUrl().endsWith("/files/img/splash_ad.png"));
        assertNotNull(PrefsStore.loadLoadingPageConfig(AppApplication.context).getLocalUrl());
        // Both the remote picture URL and a downloaded local copy are kept.
        assertTrue(new File(PrefsStore.loadLoadingPageConfig(AppApplication.context).getLocalUrl()).isFile());
    }
}

package com.dalsaza.whds.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.model.setting.AdviceActivity;
import com.dalsaza.whds.model.setting.SettingAcitivity;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings (from the user centre) and feedback against the replacement server. */
public class SettingTest extends AppTestCase {

    @Test
    public void userCentreOpensSettingsThatClearTheCache() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_user_center).performClick();
        main.findViewById(R.id.btn_fragmentusercenter_setting).performClick();
        SettingAcitivity settings = follow(main, SettingAcitivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.tv_setting_logout).getVisibility());
        File cached = new File(settings.getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        settings.findViewById(R.id.tv_setting_clear_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("清除缓存", text(dialog, R.id.tv_commondialog_title));
        dialog.findViewById(R.id.tv_commondialog_right).performClick();
        assertFalse(cached.exists());
        assertEquals("缓存已清理", latestToast());
        assertFalse(dialog.isShowing());

        settings.findViewById(R.id.tv_setting_advice).performClick();
        assertEquals(AdviceActivity.class.getName(), nextStarted(settings));
    }

    @Test
    public void logoutAsksThenClearsTheStoredLogin() {
        login("U1001");
        SettingAcitivity settings = start(SettingAcitivity.class, null);
        View logout = settings.findViewById(R.id.tv_setting_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", text(dialog, R.id.tv_commondialog_title));
        assertTrue(UserStatus.isLoggedIn(settings));
        dialog.findViewById(R.id.tv_commondialog_right).performClick();
        assertFalse(UserStatus.isLoggedIn(settings));
        assertEquals("退出登录成功", latestToast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void updateByHandOffersEvenAnOptionalVersionAndCancelStays() {
        JsonObject version = new JsonObject();
        version.addProperty("systemType", "dzsd4107100210010002");
        version.addProperty("versionNo", "9.0.0");
        version.addProperty("upgradeType", "dzsd4107100210020004");
        version.addProperty("upgradeContent", "可选更新");
        version.addProperty("appUrl", server.baseUrl() + "/files/app/whds-1.1.0.apk");
        server.state.list("versions").add(version);
        SettingAcitivity settings = start(SettingAcitivity.class, null);
        click(settings, R.id.tv_setting_update);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("App更新", text(dialog, R.id.tv_commondialog_title));
        assertEquals("可选更新", text(dialog, R.id.tv_commondialog_content));

        dialog.findViewById(R.id.tv_commondialog_left).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(settings));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void updateByHandWithoutNewerVersionSaysSo() {
        SettingAcitivity settings = start(SettingAcitivity.class, null);
        click(settings, R.id.tv_setting_update);
        assertEquals("已是最新版本", latestToast());
    }

    @Test
    public void feedbackCountsTypesAndIsStoredOnTheServer() {
        login("U1001");
        AdviceActivity advice = start(AdviceActivity.class, null);
        type(advice, R.id.et_advice_edittext, "希望多些任务");
        assertEquals("6/200", text(advice, R.id.tv_advice_limit));

        click(advice.getRightView());
        JsonObject stored = server.state.list("advices").get(0).getAsJsonObject();
        assertEquals("希望多些任务", stored.get("content").getAsString());
        assertEquals("U1001", stored.get("userCode").getAsString());
        assertEquals("提交成功", latestToast());
        assertTrue(advice.isFinishing());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        AdviceActivity advice = start(AdviceActivity.class, null);
        type(advice, R.id.et_advice_edittext, "\u0001"); // not XML: dropped, the field stays empty
        assertEquals("", text(advice, R.id.et_advice_edittext));
        click(advice.getRightView());
        assertEquals("请填写您的建议或意见", latestToast());
        assertEquals(0, server.state.list("advices").size());
        assertFalse(advice.isFinishing());
    }
}

/*
 * Walks the phone-and-code login from the gates of the user centre tab and checks what follows.
 * The gated action runs once or is dropped, a visitor gets the invitation dialog, and an
 * account-abnormal dialog logs the user out. tapInUserCentre() starts the main screen on first use
 * and keeps it in main, loginScreen() follows the login screen that was opened, and
 * enterPhoneAndCode() reads the SMS code back from the stub server. close() replays the lifecycle
 * of finishing the login screen and expects that screen to be finishing already, so it comes last.
 */
package com.dalsaza.whds.loginandregist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.account.AttentionActivity;
import com.dalsaza.whds.model.account.FansActivity;
import com.dalsaza.whds.model.loginandregist.LoginActivity;
import com.dalsaza.whds.model.setting.AdviceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Login by phone and SMS code through the gates of the user centre, invitation code, WeChat, account abnormal. */
public class LoginTest extends AppTestCase {

    /**
     * Logs in as the stored user U1001, who passes the gates without the invitation dialog.
     */
    private static final String GEEK_PHONE = "13800000001";
    /**
     * A phone whose login leads to the invitation dialog.
     */
    private static final String VISITOR_PHONE = "13800000002";
    /**
     * The userType the server must store once a visitor's invitation code is accepted.
     */
    private static final String GEEK = "dzsd4029100100020002";

    /**
     * Stays null in tests that start LoginActivity directly; loginScreen() and close() then skip
     * the main-screen lifecycle calls.
     */
    private MainActivity main;

    /** The user centre tab of the main screen; a tap on one of its views (a gate). */
    private void tapInUserCentre(int viewId) {
        if (main == null) {
            main = start(MainActivity.class, null);
            main.findViewById(R.id.rb_main_user_center).performClick();
        }
        main.findViewById(viewId).performClick();
    }

    /** The login screen the gate opened; the main screen goes to the back. */
    private LoginActivity loginScreen(Activity from) {
        LoginActivity login = follow(from, LoginActivity.class);
        if (from == main) {
            // Pausing and stopping the main screen mirrors it going behind the login screen, so
            // close() can later restart and resume it.
            controller(main).pause().stop();
        }
        return login;
    }

    /** Phone, "get code", the code the SMS outbox got, "login". */
    private static void enterPhoneAndCode(LoginActivity login, String phone) {
        type(login, R.id.et_login_phone, phone);
        click(login, R.id.tv_login_getverify);
        assertEquals("验证码已发送", latestToast());
        // Uses the code the stub server recorded as sent to this phone, so the submitted code is
        // the one the server expects.
        type(login, R.id.et_login_code, server.state.lastCode(phone));
        click(login, R.id.tv_login_submit);
    }

    /** The login screen closes: the screen below comes back first, then the login screen is destroyed. */
    private void close(LoginActivity login) {
        assertTrue(login.isFinishing());
        // Android pauses the finishing screen, resumes the one below, and only then stops and
        // destroys the finishing one; these calls keep that order.
        controller(login).pause();
        if (main != null) {
            controller(main).restart().resume();
        }
        controller(login).stop().destroy();
        // Runs last so that work posted during these callbacks happens before the asserts.
        idle();
    }

    private void logInFromGate(int gateId, String phone) {
        tapInUserCentre(gateId);
        LoginActivity login = loginScreen(main);
        enterPhoneAndCode(login, phone);
        close(login);
    }

    @Test
    public void loginFromTheFansGateStoresItAndOpensTheFans() {
        logInFromGate(R.id.ll_fragmentcenter_fanslay, GEEK_PHONE);
        // After a login from the fans gate, the stored user info must carry the server's code and
        // token, and the fans screen must open with that user code.
        ArtUserInfo stored = PrefsStore.loadUserInfo(AppApplication.context);
        assertEquals("U1001", stored.getUserCode());
        assertEquals(user("U1001").get("userToken").getAsString(), stored.getUserToken());
        Intent fans = nextIntent(main, FansActivity.class);
        assertEquals("U1001", fans.getStringExtra("userID"));
    }

    @Test
    public void loginThroughThePostActionGateContinuesItsActionOnce() {
        logInFromGate(R.id.iv_fragmentusercenter_userbg, GEEK_PHONE);
        // The background-image gate's action is a chooser dialog; the null from nextStarted shows
        // that no activity was started besides it.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals("相机", text(chooser, R.id.tv_viewsimpledialogview_topitem));
        assertNull(nextStarted(main));
    }

    @Test
    public void backFromLoginDropsTheWaitingAction() {
        tapInUserCentre(R.id.ll_fragmentcenter_fanslay);
        LoginActivity login = loginScreen(main);
        // Backing out of login must drop the waiting fans action and leave nobody logged in. A
        // later login through the attention gate must then start only the attention screen, once,
        // with no fans screen from the dropped action.
        login.onBackPressed();
        close(login);
        assertNull(nextStarted(main));
        assertFalse(UserStatus.isLoggedIn(AppApplication.context));

        logInFromGate(R.id.ll_fragmentcenter_attentionlay, GEEK_PHONE);
        assertEquals(AttentionActivity.class.getName(), nextStarted(main));
        assertNull(nextStarted(main));
    }

    @Test
    public void loggedInUserPassesTheGateWithoutLoginOrInvitation() {
        // A stored login skips the login screen, and no dialog appears on the way to the fans
        // screen.
        login("U1002");
        tapInUserCentre(R.id.ll_fragmentcenter_fanslay);
        assertEquals(FansActivity.class.getName(), nextStarted(main));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongOrMissingPhoneOrCodeStoresNothing() {
        LoginActivity login = start(LoginActivity.class, null);
        // With no phone typed, asking for a code is refused by a toast and nothing reaches the
        // outbox. A phone without a code is then refused before login.
        login.findViewById(R.id.tv_login_getverify).performClick();
        assertEquals("请输入正确的手机号", latestToast());
        assertEquals(0, server.state.list("outbox").size());

        type(login, R.id.et_login_phone, VISITOR_PHONE);
        login.findViewById(R.id.tv_login_submit).performClick();
        assertEquals("请输入验证码", latestToast());

        assertFalse(UserStatus.isLoggedIn(login));

        // clicks are taken once a second: a new screen for the wrong code
        login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, VISITOR_PHONE);
        click(login, R.id.tv_login_getverify);
        String code = server.state.lastCode(VISITOR_PHONE);
        // Picks a code sure to differ from the one sent, since the sent code decides between the
        // two candidates, so the wrong-code toast is certain.
        type(login, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login_submit);
        assertEquals("验证码错误", latestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserStatus.isLoggedIn(login));
    }

    @Test
    public void visitorEntersAValidInvitationCodeAndBecomesAGeek() {
        // The visitor's login opens the invitation dialog and holds back the fans action until the
        // dialog is answered.
        logInFromGate(R.id.ll_fragmentcenter_fanslay, VISITOR_PHONE);
        Dialog invitation = ShadowDialog.getLatestDialog();
        assertEquals("已有邀请码?", text(invitation, R.id.tv_checkinvitationdialogview_tittle));
        assertNull(nextStarted(main));

        ((EditText) invitation.findViewById(R.id.et_code)).setText("AMB888");
        // An accepted code closes the dialog, marks the user a geek both locally and on the
        // server, releases the fans action and shows the guide dialog.
        click(invitation.findViewById(R.id.tv_submit));
        assertEquals("验证成功", latestToast());
        assertFalse(invitation.isShowing());
        assertTrue(UserStatus.isGeek(AppApplication.context));
        assertEquals(GEEK, server.state.find("users", "phoneNum", VISITOR_PHONE).get("userType").getAsString());
        assertEquals(FansActivity.class.getName(), nextStarted(main));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您", text(guide, R.id.tv_guide_dialog_title));

        click(guide.findViewById(R.id.tv_guide_dialog_rightbutton));        // 接任务
        // The guide's button starts MainActivity; delivering that intent to the running main
        // screen must select the sale task tab.
        controller(main).newIntent(nextIntent(main, MainActivity.class));   // singleTask: the running one
        assertEquals(R.id.rb_main_sale_task, ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).getCheckedRadioButtonId());
    }

    @Test
    public void wrongInvitationCodeIsShownAndSkipContinues() {
        logInFromGate(R.id.ll_fragmentcenter_fanslay, VISITOR_PHONE);
        Dialog invitation = ShadowDialog.getLatestDialog();
        ((EditText) invitation.findViewById(R.id.et_code)).setText("NOPE00");
        // A wrong code leaves the dialog open with its hint and keeps the action waiting. Skipping
        // then releases the action, with the user logged in but not a geek.
        click(invitation.findViewById(R.id.tv_submit));
        assertEquals("邀请码错误", text(invitation, R.id.tv_result_hint));
        assertNull(nextStarted(main));

        TextView skip = (TextView) invitation.findViewById(R.id.tv_go_out);
        assertEquals("跳过", skip.getText().toString());
        skip.performClick();
        assertFalse(invitation.isShowing());
        assertEquals(FansActivity.class.getName(), nextStarted(main));
        assertTrue(UserStatus.isLoggedIn(AppApplication.context));
        assertFalse(UserStatus.isGeek(AppApplication.context));
    }

    @Test
    public void weChatLoginReportsTheAuthorisationError() {
        LoginActivity login = start(LoginActivity.class, null);
        // The WeChat button must only show the authorisation error toast: no login is stored and
        // the screen stays open.
        click(login, R.id.tv_login_wechat);
        assertEquals("授权错误", latestToast());
        assertFalse(UserStatus.isLoggedIn(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void accountAbnormalLogsOutThenReLoginOpensMain() {
        login("U1001");
        // the user has logged in elsewhere since: the stored token is no longer valid
        user("U1001").addProperty("userToken", "token-elsewhere");
        AdviceActivity advice = start(AdviceActivity.class, null);
        type(advice, R.id.et_advice_edittext, "好用");
        // The advice request carries the stored token, which the server no longer accepts. The
        // request is refused, the account dialog shows, and no advice is stored.
        click(advice.getRightView());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号异常", text(dialog, R.id.tv_commondialog_title));
        assertEquals(0, server.state.list("advices").size());
        assertEquals("知道了", text(dialog, R.id.tv_commondialog_single));
        // The single button logs the user out. The login screen then opens from the advice screen,
        // so main stays null and close() skips the main-screen steps. A fresh login stores U1001
        // again and starts MainActivity.
        dialog.findViewById(R.id.tv_commondialog_single).performClick();
        assertFalse(UserStatus.isLoggedIn(advice));

        LoginActivity login = loginScreen(advice);
        enterPhoneAndCode(login, GEEK_PHONE);
        close(login);
        assertEquals("U1001", PrefsStore.loadUserInfo(advice).getUserCode());
        assertEquals(MainActivity.class.getName(), nextStarted(advice));
    }
}

/*
 * Walks the user tab of MainActivity, first logged out and then logged in as U1001. While logged
 * out, a row routes to LoginActivity, and backing out of the login starts nothing else. After
 * login, the tab is resumed so that its name and counts reflect the server's current state. Each
 * row is then clicked in turn, and the started activity is checked by its class name.
 */
package com.dalsaza.whds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.R;
import com.dalsaza.whds.model.loginandregist.LoginActivity;

import org.junit.Test;

/** Job 1: the user tab (MainActivity's tab 3), logged out and in, and the screens its rows open. */
public class UserCenterTest extends AppTestCase {

    @Test
    public void userTabGatesRowsByLoginThenShowsTheServersProfile() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_main_user_center);
        // While logged out, the geek button is hidden and the name field shows the login prompt.
        assertEquals(View.GONE, main.findViewById(R.id.btn_fragmentusercenter_geek).getVisibility());
        assertEquals("未登录/立即登录", text(main, R.id.tv_fragmentusercenter_username));

        // logged out: a row opens the login screen (LoginTest follows the login itself); back drops the row's action
        main.findViewById(R.id.tv_fragmentusercenter_message).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.onBackPressed();
        // The login screen is taken through the rest of its lifecycle before nextStarted is
        // checked, so a deferred action of the row would have had its chance to start.
        controller(login).pause().stop().destroy();
        assertNull(nextStarted(main));

        login("U1001");
        server.state.list("follows").remove(0); // U1002 stopped following meanwhile
        // back on the tab: name and counts come from the server
        resume(main);
        assertEquals("小林", text(main, R.id.tv_fragmentusercenter_username));
        // One follow row towards U1001 was removed after login, so the fan count of 2 shows the
        // counts are read again on resume.
        assertEquals("2", text(main, R.id.tv_fragmentusercenter_fanscount));
        assertEquals("2", text(main, R.id.tv_fragmentusercenter_attentioncount));
        assertEquals("6", text(main, R.id.tv_fragmentusercenter_postcount));
        assertTrue(main.findViewById(R.id.btn_fragmentusercenter_geek).isSelected());

        // rows and screens are parallel arrays: a click on rows[i] must start an activity whose
        // class name ends with screens[i], and the assertion message names that screen.
        int[] rows = {R.id.sdv_fragmentusercemter_icon, R.id.ll_fragmentcenter_fanslay, R.id.ll_fragmentcenter_attentionlay,
                R.id.ll_fragmentcenter_postlay, R.id.tv_fragmentusercenter_order, R.id.tv_fragmentusercenter_collection,
                R.id.tv_fragmentusercenter_minsnsaccount, R.id.tv_fragmentusercenter_task, R.id.btn_fragmentusercenter_geek,
                R.id.btn_fragmentusercenter_setting};
        String[] screens = {"MyUserInfoActivity", "FansActivity", "AttentionActivity", "PersonalInfoActivity", "OrderListActivity",
                "MyCollectionsActivity", "MyMinsnsActivity", "TaskManagerActivity", "GeekActivity", "SettingAcitivity"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertTrue(screens[i], nextStarted(main).endsWith("." + screens[i]));
        }
    }
}

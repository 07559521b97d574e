/*
 * Drives the profile screens the way a user would and checks both what they show and what the
 * server's user record holds. Each test logs in, opens MyUserInfoActivity, and reaches the edit
 * screens from it through follow. Changes are made with clicks, typed text and back-key presses.
 * The server record is read only after the profile itself has been left with back and idle has
 * run. The last test goes on from the QR code page to the head icon page and reads the save folder
 * out of the toast.
 */
package com.dalsaza.whds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.model.account.HeadIconActivity;
import com.dalsaza.whds.model.account.ModifyInstroduceActivity;
import com.dalsaza.whds.model.account.ModifyNickActivity;
import com.dalsaza.whds.model.account.ModifySexActivity;
import com.dalsaza.whds.model.account.MyQrcodeActivity;
import com.dalsaza.whds.model.account.MyUserInfoActivity;
import com.dalsaza.whds.model.account.PersonalInfoActivity;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** Jobs 2 and 4: editing the profile, the QR code page and the head icon page. */
public class ProfileTest extends AppTestCase {

    /**
     * Sends a back-key down event straight to the activity's onKeyDown and returns its result, so
     * a test can assert the key was handled.
     */
    static boolean back(android.app.Activity a) {
        return a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void nickIntroAndSexAreSavedToTheServerWhenLeavingTheProfile() {
        login("U1001");
        MyUserInfoActivity info = start(MyUserInfoActivity.class, null);
        // The starting profile comes from the server state; its 女 matches the woman mark that the
        // sex screen shows as visible further down.
        assertEquals("女", text(info, R.id.tv_userinfoactivity_sex));

        info.findViewById(R.id.rl_activityuserinfo_nicklay).performClick();
        ModifyNickActivity nick = follow(info, ModifyNickActivity.class);
        assertEquals("小林", text(nick, R.id.et_modifynickactiviyt_et));
        // Spaces are typed around the name on purpose: the profile later shows 林林, so the nickname
        // is trimmed before it is shown and saved.
        type(nick, R.id.et_modifynickactiviyt_et, "  林林 ");
        // The nick screen is left through the title bar's left view and the intro screen with the
        // back key, so both ways out keep the edit.
        nick.getLeftView().performClick();
        assertTrue(nick.isFinishing());

        info.findViewById(R.id.rl_activityuserinfo_instroducelay).performClick();
        ModifyInstroduceActivity intro = follow(info, ModifyInstroduceActivity.class);
        type(intro, R.id.et_modifyinstroduceactivity_content, "新的简介");
        back(intro);

        info.findViewById(R.id.rl_activityuserinfo_sexlay).performClick();
        ModifySexActivity sex = follow(info, ModifySexActivity.class);
        assertEquals(View.VISIBLE, sex.findViewById(R.id.iv_modifysex_womanchecked).getVisibility());
        // Tapping the man row moves the check mark at once, hiding the woman mark before the
        // screen is closed.
        sex.findViewById(R.id.rl_modifysex_manlay).performClick();
        assertEquals(View.INVISIBLE, sex.findViewById(R.id.iv_modifysex_womanchecked).getVisibility());
        sex.getLeftView().performClick();

        // The profile is brought back to the front before its fields are read, as a user would see
        // it after closing the edit screens.
        resume(info);
        assertEquals("林林", text(info, R.id.tv_userinfoactivity_nick));
        assertEquals("新的简介", text(info, R.id.tv_userinfoactivity_instroduce));
        assertEquals("男", text(info, R.id.tv_userinfoactivity_sex));
        // Back on the profile must report handled; idle then runs the pending work so that
        // finishing and the saved record can be checked.
        assertTrue(back(info));
        idle();
        assertTrue(info.isFinishing());
        JsonObject user = user("U1001");
        assertEquals("林林", State.str(user, "userName"));
        assertEquals("新的简介", State.str(user, "userIntroduction"));
        // The sex is stored as a code rather than the shown 男, and is compared with that code as
        // it stands.
        assertEquals("dzsd4029100100030001", State.str(user, "sex"));

        // another login reads them back from the server
        login("U1001");
        MyUserInfoActivity again = start(MyUserInfoActivity.class, null);
        assertEquals("林林", text(again, R.id.tv_userinfoactivity_nick));
    }

    @Test
    public void aRefusedSaveShowsTheServersReasonAndClosesTheProfile() {
        user("U1001").addProperty("userName", ""); // no nickname yet: the server refuses the save
        login("U1001");
        MyUserInfoActivity info = start(MyUserInfoActivity.class, null);
        // Even when the server refuses, back is handled and the profile closes, with the server's
        // refusal text as the latest toast.
        assertTrue(back(info));
        idle();
        assertEquals("昵称不能为空", latestToast());
        assertTrue(info.isFinishing());
    }

    @Test
    public void qrCodePageShowsTheUserAndHeadIconLongPressSavesIt() {
        login("U1001");
        MyUserInfoActivity info = start(MyUserInfoActivity.class, null);
        // The QR page shows the logged-in user's nickname and a visible sex icon.
        info.findViewById(R.id.tv_userinfoactivity_qrcode).performClick();
        MyQrcodeActivity qr = follow(info, MyQrcodeActivity.class);
        assertEquals("小林", text(qr, R.id.tv_myqrcodeactivity_nick));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.iv_myqrcodeactivity_seximg).getVisibility());

        // The value login returns is what PersonalInfoActivity is given under the userinfo extra.
        android.content.Intent intent = new android.content.Intent(info, PersonalInfoActivity.class)
                .putExtra("userinfo", login("U1001"));
        PersonalInfoActivity personal = start(PersonalInfoActivity.class, intent);
        personal.findViewById(R.id.sdv_itemuserinfo_icon).performClick();
        HeadIconActivity head = follow(personal, HeadIconActivity.class);
        // A long press on the head icon opens a chooser dialog; its centre item saves the picture.
        head.findViewById(R.id.iv_headacitivity_icon).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_viewsimpledialogview_centreitem).performClick();
        assertTrue(latestToast(), latestToast().startsWith("已保存到："));
        // The toast text after its prefix is the folder path; exactly one entry in it shows the
        // save wrote a single file.
        File dir = new File(latestToast().substring("已保存到：".length()));
        assertEquals(1, dir.list().length);
    }
}

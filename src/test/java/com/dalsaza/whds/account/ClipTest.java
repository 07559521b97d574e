/*
 * Tests the picture flow for the avatar and the background. The gallery is answered with a real
 * 300 by 200 PNG file; the clip screen that is started is followed and confirmed, and click() lets
 * its compression and upload run. The resulting upload URL is then checked in local preferences
 * and in the stub server's user record. For the avatar, the server is updated only when the
 * profile is saved; for the background, it is updated at once. A last test points the app at an
 * unreachable address to check the failure toast.
 */
package com.dalsaza.whds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.config.config.ClentConfig;
import com.dalsaza.whds.model.account.ClipActivity;
import com.dalsaza.whds.model.account.MyUserInfoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** Job 3: a picked picture is clipped, compressed and uploaded, then becomes the avatar or the background. */
public class ClipTest extends AppTestCase {

    /** Picks 相册 in the chooser the screen shows, and answers as the gallery would with a picture file. */
    private static void pickFromGallery(Activity screen) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_viewsimpledialogview_centreitem).performClick();
        // The intent the screen fired for a result is read back, so the result below can be
        // addressed to it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(AppApplication.context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real PNG so that decoding and compressing the picture work on it.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers as the gallery would, with the file's URI as the result data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Confirms the clip and lets the compression and the upload finish. */
    private static ClipActivity clip(Activity from) {
        ClipActivity clip = follow(from, ClipActivity.class);
        // Going through click() advances the clock, so the upload's timers and throttles pass.
        click(clip.getRightView());
        assertTrue(clip.isFinishing());
        return clip;
    }

    @Test
    public void pickedPictureBecomesTheAvatarAndIsSavedWithTheProfile() throws Exception {
        login("U1001");
        MyUserInfoActivity info = start(MyUserInfoActivity.class, null);
        info.findViewById(R.id.sdv_userinfoactivity_icon).performClick();
        pickFromGallery(info);
        clip(info);
        // The avatar is first saved locally with the stub's upload URL.
        String url = PrefsStore.loadUserInfo(info).getUserIconurl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/upload/"));

        // Back on the profile screen, the left title view saves the profile, and the server then
        // has the new avatar.
        resume(info);
        click(info.getLeftView());
        assertEquals(url, State.str(user("U1001"), "userIconurl"));
    }

    @Test
    public void pickedPictureBecomesTheBackgroundOnTheServerAtOnce() throws Exception {
        login("U1001");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_main_user_center);
        main.findViewById(R.id.iv_fragmentusercenter_userbg).performClick();
        controller(main).pause(); // the gallery is on top; the tab comes back once before the clip screen shows
        pickFromGallery(main);
        controller(main).resume();
        clip(main);
        // No save step here: the background is on the server as soon as the clip finishes.
        String url = State.str(user("U1001"), "bjIconurl");
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/upload/"));
        resume(main);
        // After resuming, local preferences match the server.
        assertEquals(url, PrefsStore.loadUserInfo(main).getBjIconurl());
    }

    @Test
    public void unreachableUploadSaysSoAndKeepsTheClipScreen() throws Exception {
        login("U1001");
        MyUserInfoActivity info = start(MyUserInfoActivity.class, null);
        info.findViewById(R.id.sdv_userinfoactivity_icon).performClick();
        pickFromGallery(info);
        ClipActivity clip = follow(info, ClipActivity.class);
        // Port 1 on the loopback address gives an upload that cannot connect; the finally block
        // restores the stub URL even if the click throws.
        ClentConfig.BASE_URL = "http://127.0.0.1:1";
        try {
            click(clip.getRightView());
        } finally {
            ClentConfig.BASE_URL = server.baseUrl();
        }
        assertEquals("图片上传失败", latestToast());
        // On failure, the clip screen stays open so the user can retry.
        assertTrue(!clip.isFinishing());
    }
}

package com.dalsaza.whds.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** Account tests: log in as LoginActivity does, start the screen another one opened. */
abstract class AccountTestCase extends AppTestCase {

    /** Saves the seeded user the way LoginActivity saves the login reply. */
    static ArtUserInfo login(String userCode) {
        ArtUserInfo info = new Gson().fromJson(server.state.userInfo(user(userCode)), ArtUserInfo.class);
        PrefsStore.saveUserInfo(AppApplication.context, info);
        return info;
    }

    static JsonObject user(String userCode) {
        return server.state.find("users", "userCode", userCode);
    }

    /** Starts the activity the given one started last, with its intent, and lets its first replies arrive. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return next;
    }
}

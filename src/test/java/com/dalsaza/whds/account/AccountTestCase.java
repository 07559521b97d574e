package com.dalsaza.whds.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Account tests: log in as LoginActivity does, start the screen another one opened. */
abstract class AccountTestCase extends AppTestCase {

    /** Saves the seeded user the way LoginActivity saves the login reply. */
    static ArtUserInfo login(String userCode) {
        if (!user(userCode).has("userToken")) {
            user(userCode).addProperty("userToken", "token-" + userCode); // as a login by code would give it one
        }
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

    /** Replies, then a layout pass (rows bound). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Drags the row to the left as a finger would; if its menu opened, taps the menu's first item. */
    static boolean swipeAndTapMenu(ListView list, int row) {
        ViewGroup layout = (ViewGroup) list.getChildAt(row - list.getFirstVisiblePosition());
        float y = layout.getTop() + layout.getHeight() / 2f;
        float x = list.getWidth() - 1;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 40, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 1, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 1, y, 0));
        boolean open = layout.getScrollX() > 0;
        if (open) {
            ((ViewGroup) layout.getChildAt(1)).getChildAt(0).performClick();
        }
        return open;
    }
}

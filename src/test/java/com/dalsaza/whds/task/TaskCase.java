package com.dalsaza.whds.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.loginandregist.LoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Helpers of the task area's tests: log in as a seeded user, read the texts a list shows. */
abstract class TaskCase extends AppTestCase {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen with the intent its caller builds and lets its first requests answer. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(0, c);
        idle();
        return c.get();
    }

    /** Screens end with the test, so none stays registered on the event bus. */
    @After
    public void destroyStarted() {
        for (ActivityController<?> c : started) {
            c.destroy();
        }
        started.clear();
    }

    /** Saves the seeded user as LoginActivity does after a login. */
    static void login(String userCode) {
        ArtUserInfo user = new Gson().fromJson(server.state.find("users", "userCode", userCode), ArtUserInfo.class);
        user.setUserToken("token-" + userCode);
        PrefsStore.saveUserInfo(AppApplication.context, user);
    }

    /** The login gate opened the login screen from that screen; the user backs out of it when the test ends. */
    static void assertLoginOpened(Activity from) {
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        start(LoginActivity.class, login);
    }

    /** Texts of the views with that id under v, in screen order (shown rows only). */
    static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        collect(v, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Texts of the shown views with that id in each of the list's rows, scrolling through them all. */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle();
            collect(list.findViewHolderForAdapterPosition(p).itemView, id, out);
        }
        return out;
    }

    /** The view with that id in the list's row showing adapter position p (scrolled into view). */
    static View row(RecyclerView list, int p, int id) {
        list.scrollToPosition(p);
        idle();
        return list.findViewHolderForAdapterPosition(p).itemView.findViewById(id);
    }
}

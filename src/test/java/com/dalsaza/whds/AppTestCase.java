/*
 * Shared base for the app's Robolectric tests. It points the app at one stub server that serves
 * the whole run, and swaps RxJava's IO and computation schedulers for a synchronous one and a
 * hand-driven test clock. It also tracks every screen it starts so they can be torn down after
 * each test. Helpers open screens, follow the intents they fire, drive the main looper and the
 * clock, read texts and toasts, and seed logins straight into the stub server's state. Tests call
 * start() or follow() first, then click(), settle() or idle() to let the replies land.
 */
package com.dalsaza.whds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.config.config.ClentConfig;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import stubserver.StubServer;

/**
 * Base of the app's tests: one replacement server for the whole run, reset to its seed before each
 * test; requests run on the calling thread, their results reach the screen when the main looper runs;
 * the click throttles and loading timers run on a test clock that each click() moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.DeviceToast.class)
public abstract class AppTestCase {

    /**
     * Static, so every test class in the run shares this one server; only its state is reset
     * between tests.
     */
    protected static final StubServer server = StubServer.start(0);

    static {
        // Runs when the class loads, before any test builds a request, so every request goes to
        // the stub server; ClipTest swaps it out briefly and puts it back.
        ClentConfig.BASE_URL = server.baseUrl();
    }

    private static TestScheduler clock;
    /** Screens started here, newest first; destroyed after the test, so none stays on the app's static event bus. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void resetServer() {
        // Reset comes first so each test begins from the seeded data, whatever earlier tests
        // changed.
        server.reset();
        // IO work runs synchronously on the caller's thread, so a request has completed by the
        // time the call returns; only the main-thread delivery is still pending.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        clock = new TestScheduler();
        // Delays and throttles on the computation scheduler now move only when click() advances
        // this clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            // A test may already have destroyed a screen itself; only live ones are taken through
            // destroy.
            if (!c.get().isDestroyed()) {
                c.destroy();
            }
        }
        // The list is static, so it is emptied here or the next test would destroy these
        // controllers again.
        started.clear();
    }

    /** Starts the screen with the intent its caller builds (null: a plain one) and lets its first replies arrive. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume to visible, so its first
        // requests have been made before settle().
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Kept newest first, so destroyScreens tears screens down in reverse order of starting.
        started.add(0, c);
        settle();
        return c.get();
    }

    /** The intent of the screen the given one started last, which must be of that class. */
    protected static Intent nextIntent(Activity from, Class<?> cls) {
        // Robolectric removes the intent from the screen's queue, so a second call returns the one
        // started before it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the given one started last, with its intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return start(cls, nextIntent(from, cls));
    }

    /** The lifecycle of a screen start() started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> controller(T screen) {
        // Matched by identity; returns null for a screen that was not opened through start().
        for (ActivityController<?> c : started) {
            if (c.get() == screen) {
                return (ActivityController<T>) c;
            }
        }
        return null;
    }

    /** Back on a screen the user had left. */
    protected static void resume(Activity screen) {
        // The pause and resume pair triggers the screen's onResume reloads; settle() then lets
        // their replies arrive.
        controller(screen).pause().resume();
        settle();
    }

    /** Runs what is due on the main looper: the replies of the requests made so far. */
    protected static void idle() {
        // Runs only tasks that are already due, without moving the looper clock, so delayed posts
        // stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Replies, then layout passes (rows bound). */
    protected static void settle() {
        // Five 100 ms steps (500 ms in all) so that work posted by earlier work also runs: a reply
        // updates the adapter, which posts a layout, which binds rows.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A user's tap: after the throttle windows (1 s screens, 3 s buy button) have passed. */
    protected static void click(View view) {
        // Five seconds is more than the longest throttle window of 3 s, so the tap always passes;
        // any computation work due within that time also fires.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        view.performClick();
        settle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The seeded user. */
    protected static JsonObject user(String userCode) {
        // Returns the live object from the server state; login() relies on this when it adds a
        // token and reads it back.
        return server.state.find("users", "userCode", userCode);
    }

    /** Saves the seeded user the way LoginActivity saves the login reply (a login by code gives a token). */
    protected static ArtUserInfo login(String userCode) {
        // A token is added only when missing, so logging in twice keeps the same token.
        if (!user(userCode).has("userToken")) {
            user(userCode).addProperty("userToken", "token-" + userCode);
        }
        // The server state's userInfo shape is mapped by Gson onto the app's entity, as the login
        // reply would be.
        ArtUserInfo info = new Gson().fromJson(server.state.userInfo(user(userCode)), ArtUserInfo.class);
        PrefsStore.saveUserInfo(AppApplication.context, info);
        return info;
    }

    protected static boolean follows(String fans, String user) {
        // Matches the serialized follows list as text, so the entry must hold exactly these two
        // fields in this order; for example, follows("U1002", "U1001") looks for
        // {"fansCode":"U1002","userCode":"U1001"}.
        return server.state.list("follows").toString().contains("{\"fansCode\":\"" + fans + "\",\"userCode\":\"" + user + "\"}");
    }

    protected static String text(View parent, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        // Searching from the decor view finds ids anywhere in the window, not just in the content
        // layout.
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, with no key events; the field's text watchers still run because
     * setText fires them.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The row showing adapter position p, scrolled into view. */
    protected static View row(RecyclerView list, int p) {
        // The scroll and settle let layout bind the holder; before that,
        // findViewHolderForAdapterPosition would find nothing for an off-screen row.
        list.scrollToPosition(p);
        settle();
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    /** Scrolls to the last row until the list stops growing (each bound footer asks the next page). */
    protected static void scrollToEnd(RecyclerView list) {
        // Starting at -1 makes the loop run at least once. For example, 10 rows: scroll to 9, the
        // footer asks for a page and the list grows to 20; scroll to 19, nothing is added, and the
        // loop stops at 20.
        int count = -1;
        while (count != list.getAdapter().getItemCount()) {
            count = list.getAdapter().getItemCount();
            list.scrollToPosition(count - 1);
            settle();
        }
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Without the custom view or its tips_msg text, it falls back to the text of a plain
        // toast.
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tips_msg);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the activity the given one started last, or null. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Also null for an intent without a component, such as an implicit one.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Toast.setText(int) as on a device: through setText(CharSequence), which CustomToast overrides to fill its view. */
    @Implements(Toast.class)
    public static class DeviceToast extends ShadowToast {
        /**
         * The Toast instance this shadow stands behind, so calls can be forwarded to its real
         * methods.
         */
        @RealObject
        Toast real;

        @Implementation
        protected void setText(int resId) {
            // Calls the CharSequence overload on the real object, so a subclass's override of it
            // runs.
            real.setText(RuntimeEnvironment.getApplication().getText(resId));
        }
    }
}

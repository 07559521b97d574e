package com.dalsaza.whds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsaza.whds.config.config.ClentConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * Base of the app's tests: one replacement server for the whole run, reset to its seed before each
 * test; requests run on the calling thread, their results reach the screen when the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final StubServer server = StubServer.start(0);

    static {
        ClentConfig.BASE_URL = server.baseUrl();
    }

    @Before
    public void resetServer() {
        server.reset();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    /** Runs what is due on the main looper: the replies of the requests made so far. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tips_msg);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the activity the given one started last, or null. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}

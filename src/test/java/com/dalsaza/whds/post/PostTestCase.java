package com.dalsaza.whds.post;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.postaction.PostActionEvent;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Post area tests: the click throttles run on a test clock that each click() moves past. */
public abstract class PostTestCase extends AppTestCase {

    final TestScheduler clock = new TestScheduler();

    @Before
    public void throttleClock() {
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    /** Screens started here; destroyed after the test, so none stays on the app's static event bus. */
    static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The app's Otto events posted during the test (Otto finds @Subscribe in the listener's own class only). */
    static class BusEvents {
        final List<OttoEventEntity> events = new ArrayList<>();

        @Subscribe
        public void onBusEvent(OttoEventEntity event) {
            events.add(event);
        }
    }

    final BusEvents busEvents = new BusEvents();

    @Before
    public void listenOnBus() {
        EventBusHelper.register(busEvents);
    }

    @After
    public void destroyScreens() {
        RxJavaHooks.setOnComputationScheduler(null);
        EventBusHelper.unregister(busEvents);
        for (ActivityController<? extends Activity> c : started) {
            c.destroy();
        }
        started.clear();
    }

    /** A user's tap: after the throttle windows (1 s screens, 3 s buy button) have passed. */
    void click(View view) {
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        view.performClick();
        idle();
    }

    void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Logs in as LoginActivity does: the seeded user with its token. */
    static void login(String userCode) {
        ArtUserInfo user = new Gson().fromJson(server.state.find("users", "userCode", userCode), ArtUserInfo.class);
        PrefsStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** Opens the post as the home feed does (PostActionEvent "open_post_detail" on CenterBus). */
    static PostDetailH5Activity open(String postId) {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        CenterBus.getInstance().post(new PostActionEvent(feed, "open_post_detail").setPostId(postId));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        PostDetailH5Activity detail = start(PostDetailH5Activity.class, intent);
        idle();
        return detail;
    }

    /** The data of the last bus event of that type, or null. */
    Object lastEvent(OttoEventType type) {
        Object data = null;
        for (OttoEventEntity e : busEvents.events) {
            if (e.getType() == type) {
                data = e.getDatas();
            }
        }
        return data;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

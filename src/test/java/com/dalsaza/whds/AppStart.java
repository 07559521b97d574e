/*
 * Mixes Robolectric's simulated main looper with short real sleeps, so work on background threads,
 * such as requests to the stub server, can reach the main thread between idles.
 */
package com.dalsaza.whds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalsaza.whds.config.config.ClentConfig;
import com.dalsaza.whds.model.splash.WelcomeActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): starts the replacement server, starts the app from the
 * launcher its manifest declares, follows every activity it starts, and saves the screen it reaches as
 * target/start.png; from the guide pages it goes on as a user would to the main screen's home tab
 * (target/start-home.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        // Set before any activity starts, so every request built from BASE_URL goes to the stub.
        ClentConfig.BASE_URL = server.baseUrl();
        System.out.println("replacement server: " + server.baseUrl());

        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Ends when an activity starts nothing within its wait, leaving activity as the last one
        // started.
        while (intent != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
            // Waits at most 50 rounds of 100 ms simulated time, about 5 s, and stops early once a
            // start is queued; the 20 ms real sleep lets other threads run.
            for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // peekNextStartedActivity leaves the intent queued and getNextStartedActivity takes
            // it, so the same intent is never started twice.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        save(activity, "target/start.png");

        // Then as a user would: on the guide's last page tap its enter button, and open the home tab.
        if (activity instanceof WelcomeActivity) {
            ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_welcome_view);
            // Jumps to the last page by index; idle then lets the pager lay out that page before
            // its button is looked up.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the pager's last child as the last page's view.
            pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.iv_welcome_inapp).performClick();
            // The click only queues the start intent, so MainActivity is built from it here by
            // hand.
            activity = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            activity.findViewById(R.id.rb_main_home).performClick();
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            save(activity, "target/start-home.png");
        }
        // Reached only when nothing above throws.
        server.stop();
    }

    private static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen of " + activity.getClass().getName() + " saved as " + file);
    }
}

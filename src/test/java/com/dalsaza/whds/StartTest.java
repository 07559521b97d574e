/*
 * Walks the app's launch path. The splash screen is left to time out, then the intent it fires is
 * followed either into the three-page guide or straight into the main screen, depending on whether
 * the app was marked as already loaded. It also checks that each tab on the main screen shows its
 * own fragment and hides the others.
 */
package com.dalsaza.whds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.model.firstpage.fragments.FragmentFactory;
import com.dalsaza.whds.model.splash.SplashActivity;
import com.dalsaza.whds.model.splash.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;

/** The app's start: splash, guide pages on the first run, the main screen and its tabs. */
public class StartTest extends AppTestCase {

    private Intent splashToNext() {
        SplashActivity splash = start(SplashActivity.class, null);
        // idleFor advances the looper by 3 s so the splash's delayed hand-off fires; idle() alone
        // would not move time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuidePagesThenMain() {
        Intent next = splashToNext();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = start(WelcomeActivity.class, next);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.vp_welcome_view);
        // The enter button sits on the last of the three pages.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle();
        // Child 2 is the third page here, the one holding the enter button.
        View enter = pager.getChildAt(2).findViewById(R.id.iv_welcome_inapp);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterRunGoesStraightToMain() {
        // Marking the app as loaded is what makes the splash skip the guide pages.
        PrefsStore.markAppLoaded(AppApplication.context);
        assertEquals(MainActivity.class.getName(), splashToNext().getComponent().getClassName());
    }

    @Test
    public void mainSwitchesItsFourTabs() {
        MainActivity main = start(MainActivity.class, null);
        int[] tabs = {R.id.rb_main_sale_task, R.id.rb_main_content_task, R.id.rb_main_home, R.id.rb_main_user_center};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            for (int j = 0; j < tabs.length; j++) {
                // FragmentFactory indexes its fragments in the same order as the tabs array, so
                // only fragment i is visible after tab i is clicked.
                assertEquals(i != j, FragmentFactory.getFragment(j).isHidden());
            }
        }
    }
}

/*
 * Starts the app as a fresh install with the isTest extra and follows the welcome screen into the
 * main screen, whose home tab must be filled from the bundled data: the snap-up label, a single
 * magazine page and a running sale countdown. The static MainApplication.dataManager is cleared
 * before and after the run so that each app start picks its data source again. Time is driven by
 * advancing the main looper's clock rather than by waiting on a server.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.util.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The isTest launch extra: the start and the home tab answer from assets/test/, with no server. */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeTest {

    /** The data source is chosen once per process; the test JVM shares it between app starts. */
    @After
    public void forgetDataSource() {
        // Without this reset, a test run later in the same JVM would keep the assets source chosen
        // here.
        MainApplication.dataManager = null;
    }

    @Test
    public void isTestShowsTheHomeTabFromTheAssets() {
        // Cleared before the start as well, because an earlier test in this JVM may have left a
        // source chosen.
        MainApplication.dataManager = null;
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).markInstalled();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).putExtra("isTest", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, start).setup().get();
        // Six simulated seconds let the welcome screen's delayed work run until it has started its
        // next activity, whose recorded intent is then built as MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        // Four more seconds let the home tab's loads and the countdown's first ticks run before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        TextView snapup = (TextView) main.findViewById(R.id.time_limit_label_tv);
        assertEquals("限时抢购\u00a0\u00a0每日限量", snapup.getText().toString());
        ViewPager magazines = (ViewPager) main.findViewById(R.id.magazine_view).findViewById(R.id.recommen_viewpager);
        assertEquals(1, magazines.getAdapter().getCount());
        // the assets' sale ends more than 596 hours away; its countdown shows the minutes and seconds left
        View countdown = main.findViewById(R.id.countdownTime);
        // Seconds left modulo 3600 is the part below one hour, which is what the minute and second
        // digits show; for example, 7,265 s left gives 65, shown as 01:05.
        long left = (DateUtil.parseDateTime("2099-12-31 23:59:59").getTime() - System.currentTimeMillis()) / 1000 % 3600;
        String shown = BuyPathTest.text(countdown, R.id.minute0_textview) + BuyPathTest.text(countdown, R.id.minute1_textview)
                + BuyPathTest.text(countdown, R.id.second0_textview) + BuyPathTest.text(countdown, R.id.second1_textview);
        // The four digits are read as mm then ss: "0105" gives 1*60 + 5 = 65 seconds.
        long shownLeft = Integer.parseInt(shown.substring(0, 2)) * 60 + Integer.parseInt(shown.substring(2));
        // Adding 3600 before the modulo keeps the difference non-negative, so a display up to two
        // seconds behind the computed value passes. Shown 65 against 64 gives 1 and passes, while
        // 63 against 64 gives 3599 and fails.
        assertTrue(shown + " for " + left + "s", (shownLeft - left + 3600) % 3600 <= 2);
    }
}

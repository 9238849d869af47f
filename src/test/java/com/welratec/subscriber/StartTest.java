/*
 * Robolectric tests of start-up and the main tabs. passWelcome builds the welcome screen, advances
 * the main looper six seconds, and returns the intent that screen started; main() builds
 * MainActivity from it for tests that begin on the main screen. shows searches a view tree for
 * visible text, and lastPageButton finds the guide's enter button. Both are static, and
 * StartScreens reuses lastPageButton. The first test also launches a second time to check that the
 * guide is then skipped.
 */
package com.welratec.subscriber;

import static com.welratec.subscriber.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public ServerRule server = new ServerRule();

    /** Runs the launcher until the welcome screen passes and returns the screen it started. */
    static Intent passWelcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen leaves after a delay. Six seconds of looper time let it finish and
        // start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** True when a visible TextView under the view shows the text. */
    static boolean shows(View v, String text) {
        // A hidden view hides its whole subtree, so the search stops here. Visible children under
        // an invisible parent are not counted.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contains is used instead of equals, so a label with extra text around the wanted words
        // still matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static MainActivity main() {
        Intent intent = passWelcome();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunGoesThroughTheGuideThenStraightToTheMainScreen() {
        Intent next = passWelcome();
        assertEquals(GuidingPage.class.getName(), next.getComponent().getClassName());
        GuidingPage guide = Robolectric.buildActivity(GuidingPage.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Page index 3 is the page whose enter button lastPageButton must find. Idling lets the
        // pager lay that page out first.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        lastPageButton(pager).performClick();
        assertTrue(guide.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        final View home = main.findViewById(R.id.replace_content);
        // the campaign entries, the two home ads and the cover's four magazines (two pages)
        ViewPager magazines = (ViewPager) home.findViewById(R.id.magazine_view).findViewById(R.id.recommen_viewpager);
        waitFor(() -> shows(home, "好礼相送") && shows(home, "新用户专享") && magazines.getAdapter() != null);
        ViewGroup banner = (ViewGroup) home.findViewById(R.id.banner_viewpager);
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        // The cover's four magazines, shown two per page, give an adapter count of 2.
        assertEquals(2, magazines.getAdapter().getCount());
        // the banner turns to its second ad, whose target is a paper
        ViewPager ads = (ViewPager) banner.getChildAt(0);
        // The banner turns by its own timer, so the tap waits until item 2 is current.
        waitFor(() -> ads.getCurrentItem() == 2);
        TestUtil.tap(ads);
        assertEquals("205", shadowOf(main).getNextStartedActivity().getStringExtra(PressDetailActivity.EXTRA_PAPER_ID));

        // On a second launch in the same test, the welcome screen goes straight to MainActivity
        // with the home tab selected.
        next = passWelcome();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.TAB_HOME, next.getIntExtra(MainActivity.FRAGMENT_TAG, -1));
    }

    /** The enter button of the guide's page on screen (only the last page shows it). */
    static View lastPageButton(ViewPager pager) {
        // The pager also keeps neighbouring pages as children, so the button is picked by isShown,
        // not by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_goin);
            if (button.isShown()) {
                return button;
            }
        }
        // If no visible button is found, the guide did not reach its last page, and the test fails
        // here.
        throw new AssertionError("no enter button shown");
    }

    @Test
    public void eachTabShowsItsFirstContentWhenPressed() {
        final MainActivity main = main();
        final View content = main.findViewById(R.id.replace_content);
        main.findViewById(R.id.tab_classify).performClick();
        // Each tab loads its first content from the server, so the test waits for the text instead
        // of checking it at once.
        waitFor(() -> shows(content, "时尚生活") && shows(content, "科技"));
        main.findViewById(R.id.tab_activity).performClick();
        waitFor(() -> {
            ListView ads = (ListView) content.findViewById(R.id.listview);
            // The activity list must be shown and hold two rows before its second row is tapped.
            return ads != null && ads.isShown() && ads.getChildCount() == 2;
        });
        TestUtil.tap(((ListView) content.findViewById(R.id.listview)).getChildAt(1));
        // The second activity ad passes its image URL to the started screen in the "url" extra.
        assertEquals(StubServer.BASE + "img/ad-act2.png", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        main.findViewById(R.id.tab_cart).performClick();
        waitFor(() -> main.findViewById(R.id.emptycart).isShown());
        main.findViewById(R.id.tab_person).performClick();
        waitFor(() -> main.findViewById(R.id.ll_without_login).isShown());
        // With no login, the person tab shows the logged-out block and hides the logged-in one.
        assertFalse(main.findViewById(R.id.ll_with_login).isShown());
        main.findViewById(R.id.tab_home).performClick();
        // Returning home must also remove the category content, not just show the home text on top
        // of it.
        waitFor(() -> shows(content, "好礼相送") && !shows(content, "时尚生活"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = main();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Three seconds is longer than the two-second window, so the next press counts as a first
        // press again and only shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // Two presses inside the window finish the activity.
        assertTrue(main.isFinishing());
    }
}

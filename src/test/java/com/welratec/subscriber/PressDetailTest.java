/*
 * Tests PressDetailActivity against the stub server. open starts it for a paper id and type and
 * waits on its dataLoaded flag, and the tests then check the pictures, prices, hot list,
 * introduction and share, toggle the favourite, and subscribe. subscribe clicks the add-cart
 * button, picks the first date on SubscriptionInfoActivity and feeds that screen's result back to
 * the detail. The cart tests then wait for addingToCart to clear. login and text are also used by
 * other test classes.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.app.MainApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PressDetailTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * The type decides what subscribing leads to in these tests: type 0 with paper 201 adds to the
     * cart, and type 1 with paper 205 opens the order form.
     */
    static PressDetailActivity open(String paperId, int type) {
        Intent intent = new Intent().putExtra(PressDetailActivity.EXTRA_PAPER_ID, paperId)
                .putExtra(PressDetailActivity.EXTRA_TYPE, type);
        final PressDetailActivity a = Robolectric.buildActivity(PressDetailActivity.class, intent).setup().get();
        // Polling dataLoaded means the returned activity already shows the server's data.
        TestUtil.waitFor(() -> a.dataLoaded);
        return a;
    }

    /** Logs in as the app does after login. */
    static void login() {
        ((MainApplication) RuntimeEnvironment.getApplication()).setUserAccount("1637985", "13800000000");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPicturesPriceHotListSummaryAndShare() {
        PressDetailActivity a = open("201", 0);
        assertEquals("读者", text(a, R.id.title_textview));
        // startsWith is used because the price text may continue past the amount.
        assertTrue(text(a, R.id.spider_price_textview).startsWith("¥9.00"));
        assertTrue(text(a, R.id.other_price_textview).startsWith("¥10.00"));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.press_pager)).getAdapter().getCount());
        // One dot per picture, matching the pager's two pages.
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.dot_linearlayout)).getChildCount());
        final ViewPager hot = (ViewPager) a.recommendView.findViewById(R.id.recommen_viewpager);
        // The hot list loads separately after the detail, so the test waits until its pager has an
        // adapter with pages.
        TestUtil.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);

        a.findViewById(R.id.introduction_relativelayout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The introduction is built from the intent the detail started, which carries the title;
        // the organizer arrives later from the server.
        final IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, next).setup().get();
        assertEquals("读者", text(intro, R.id.title_textview));
        TestUtil.waitFor(() -> "读者出版集团".equals(text(intro, R.id.organizer_textview)));

        a.findViewById(R.id.share_imageview).performClick();
        // Share opens a popup window; clicking its wx item must start ShareActivity with the
        // paper's title.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wx_imageview).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("读者", next.getStringExtra("title"));
    }

    @Test
    public void favouriteGoesOnAndOffOnTheServer() {
        login();
        final PressDetailActivity a = open("201", 0);
        a.findViewById(R.id.collect_imageview).performClick();
        // bookmarkPending clears when the server has answered, so the server's bookmark count is
        // read only after that.
        TestUtil.waitFor(() -> !a.bookmarkPending);
        assertEquals(1, StubServer.user("1637985").getJSONArray("bookmarks").size());
        a.findViewById(R.id.collect_imageview).performClick();
        TestUtil.waitFor(() -> !a.bookmarkPending);
        assertEquals(0, StubServer.user("1637985").getJSONArray("bookmarks").size());
    }

    /** Picks the options on the subscription screen that the detail opens, and hands them back. */
    static void subscribe(PressDetailActivity a) {
        a.findViewById(R.id.addCart_btn).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        SubscriptionInfoActivity sub = Robolectric.buildActivity(SubscriptionInfoActivity.class, next).setup().get();
        ((GridView) sub.findViewById(R.id.date_gridview)).getChildAt(0).performClick();
        // Committing finishes the options screen with a result code and data that its shadow
        // keeps.
        sub.findViewById(R.id.commit_btn).performClick();
        // receiveResult calls the detail's onActivityResult with that code and data, as returning
        // from the screen would.
        shadowOf(a).receiveResult(next, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    @Test
    public void addToCartPutsTheItemInTheServerCart() {
        login();
        final PressDetailActivity a = open("201", 0);
        subscribe(a);
        // addingToCart clears once the cart request has completed, so the server cart is read
        // after it.
        TestUtil.waitFor(() -> !a.addingToCart);
        assertEquals("201", StubServer.cart("1637985").get(0).getString("paperId"));
    }

    @Test
    public void orderNowOpensTheOrderForm() {
        login();
        final PressDetailActivity a = open("205", 1);
        subscribe(a);
        TestUtil.waitFor(() -> !a.addingToCart);
        // With type 1 the subscription leads to the order form, and the detail finishes itself.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}

/*
 * Walks one person's path across five screens, each built by Robolectric from the intent the one
 * before it recorded, because Robolectric does not launch a started activity on its own. The stub
 * server answers every request. TestUtil.waitFor keeps the main looper running until an answer has
 * been applied to the screen. At the end, the test checks the server's cart for the user that
 * logged in.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.SubClassifyInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.ServerRule;
import stubserver.StubServer;

/** A person's way to the cart by finger: the person tab's login, a category row, the detail's add-to-cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TouchPathTest {
    /**
     * The rule runs the stub server for this test. StubServer.cart reads back what that server
     * stored.
     */
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void loginThenACategoryRowThenAddToCartByTouches() {
        // setup() takes the screen through create, start and resume, so its tabs are laid out and
        // can be tapped.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestUtil.tap(main.get().findViewById(R.id.tab_person));
        // The tap's own idling does not guarantee that the not-logged-in panel is visible yet, so
        // the test waits until it shows.
        TestUtil.waitFor(() -> main.get().findViewById(R.id.ll_without_login).isShown());
        TestUtil.tap(main.get().findViewById(R.id.login_click));
        // The login intent is taken from the main screen's shadow, where the tap recorded it, and
        // the screen is built by hand.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        type(login.findViewById(R.id.login_userName_edit), "13800000000");
        type(login.findViewById(R.id.login_psd_edit), "123456");
        TestUtil.tap(login.findViewById(R.id.login_click));
        // The login screen finishes itself once the server's answer arrives, so isFinishing shows
        // that the login request has been answered.
        TestUtil.waitFor(login::isFinishing);
        assertEquals("1637985", AppPreferences.getUserIdStored(login));

        // The category is built by hand, and ClassifyListActivity reads it from the "data" extra.
        // The test expects the server to answer category 11 with three papers.
        SubClassifyInfo sub = new SubClassifyInfo();
        sub.setSubCategoryId("11");
        sub.setSubCategoryName("综合日报");
        ClassifyListActivity list = Robolectric.buildActivity(ClassifyListActivity.class,
                new Intent().putExtra("data", sub).putExtra("pageType", "0")).setup().get();
        TestUtil.waitFor(() -> list.papers.size() == 3);
        ListView rows = list.listView.getRefreshableView();
        // The list's header views come before the rows, so the first paper's row is the first
        // child after those headers.
        TestUtil.waitFor(() -> rows.getChildCount() > rows.getHeaderViewsCount());
        View row = rows.getChildAt(rows.getHeaderViewsCount());
        TestUtil.tap(row.findViewById(R.id.left_relativelayout));
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        // Tapping the row's left part starts the detail screen for that row's paper, which is
        // paper 101.
        assertEquals("101", detailIntent.getStringExtra(PressDetailActivity.EXTRA_PAPER_ID));

        PressDetailActivity detail = Robolectric.buildActivity(PressDetailActivity.class, detailIntent).setup().get();
        TestUtil.waitFor(() -> detail.dataLoaded);
        TestUtil.tap(detail.findViewById(R.id.addCart_btn));
        Intent subIntent = shadowOf(detail).getNextStartedActivity();
        SubscriptionInfoActivity options = Robolectric.buildActivity(SubscriptionInfoActivity.class, subIntent).setup().get();
        // Tapping the first cell of the date grid chooses a subscription date before the copy
        // count is changed.
        TestUtil.tap(((GridView) options.findViewById(R.id.date_gridview)).getChildAt(0));
        TestUtil.tap(options.findViewById(R.id.plus_imageview));     // three copies, then back to two: the paper's stock is 100
        TestUtil.tap(options.findViewById(R.id.plus_imageview));
        TestUtil.tap(options.findViewById(R.id.minus_imageview));
        TestUtil.tap(options.findViewById(R.id.commit_btn));
        // Robolectric does not pass a result between screens built by hand. The options screen's
        // result code and intent are handed to the detail screen as if the options screen had
        // closed.
        shadowOf(detail).receiveResult(subIntent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        // addingToCart turns false once the add-to-cart request has been answered, and only then
        // does the server's cart hold the item.
        TestUtil.waitFor(() -> !detail.addingToCart);
        assertEquals("101", StubServer.cart("1637985").get(0).getString("paperId"));
        // Two copies are left after two taps on plus and one on minus.
        assertEquals(2, StubServer.cart("1637985").get(0).getIntValue("quantity"));
    }

    /** A tap into the field, then the keyboard's text. */
    static void type(View field, String text) {
        // The field is tapped before its text is set, the way a person first focuses a field and
        // then types.
        TestUtil.tap(field);
        ((EditText) field).setText(text);
    }
}

/*
 * Drives the paper detail screen as a push for paper 201 opens it, against the stub server that
 * ServerRule provides. Each test builds the activity, waits until the title has loaded, then
 * follows one path: the loaded fields and pictures, the first-visit guide layer and the delivery
 * store list, the shop home, the catalogue and publication tabs, adding to the server cart, or a
 * chat send that fails. The first visit also starts the guide layer, so tests that later look for
 * another started activity first take that intent off the queue. scrolledTo and swipeDown do the
 * scrolling a user would do before tapping parts of the long detail.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;
import com.welratec.subscriber.ui.ChatActivity;
import com.welratec.subscriber.ui.DeliveryStoreActivity;
import com.welratec.subscriber.ui.FloatinglayerActivity;
import com.welratec.subscriber.ui.ShopHomePageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaperDetailTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void thePaperThatAPushOpensShowsItsTitleTextPriceAndPictures() {
        // The push payload names paper 201, the paper whose title, prices and stores the
        // assertions below expect.
        final PaperDetailActivity a = Robolectric.buildActivity(PaperDetailActivity.class,
                PushAndShareTest.openNotification("{\"module\":2,\"info1\":\"201\"}")).setup().get();
        // The detail loads asynchronously, so polling until the title shows the paper's name
        // ensures the fields read after it are filled.
        TestUtil.waitFor(() -> "读者".equals(PressDetailTest.text(a, R.id.detail_title)));
        assertEquals("中国人的心灵读本", PressDetailTest.text(a, R.id.detail_description));
        assertEquals("¥9.00", PressDetailTest.text(a, R.id.detail_spider_price));
        // The paper's two pictures from the server become two pages of the zoomable pager.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.drag_zoom_target)).getAdapter().getCount());
    }

    @Test
    public void theFirstVisitShowsTheGuideLayerAndTheStoreRowOpensTheDeliveryStores() {
        final PaperDetailActivity a = Robolectric.buildActivity(PaperDetailActivity.class,
                PushAndShareTest.openNotification("{\"module\":2,\"info1\":\"201\"}")).setup().get();
        TestUtil.waitFor(() -> "读者".equals(PressDetailTest.text(a, R.id.detail_title)));
        // The first activity the detail started is expected to be the guide layer, since this is
        // the first visit.
        FloatinglayerActivity layer = BuyPathTest.next(a, FloatinglayerActivity.class);
        assertTrue(StartTest.shows(layer.getWindow().getDecorView(), "点击任意处关闭"));
        TestUtil.tap(layer.findViewById(R.id.rlay_onclick));
        // A tap on the layer's clickable root finishes it, whatever part of the screen the user
        // touches.
        assertTrue(layer.isFinishing());
        assertTrue(StartTest.shows(a.findViewById(R.id.paper_detail_shop), "徐汇书报亭")); // the paper's store

        // The store row can lie below the visible part of the detail, so it is scrolled into view
        // before the tap.
        TestUtil.tap(scrolledTo(a.findViewById(R.id.delivery_store)));
        DeliveryStoreActivity stores = BuyPathTest.next(a, DeliveryStoreActivity.class);
        assertTrue(StartTest.shows(stores.findViewById(R.id.top_bar), "配送门店"));
        // the server's two stores that deliver the paper, with their prices for it
        ListView list = (ListView) stores.findViewById(R.id.listview);
        // The store list fills from a separate server call after the screen opens, so the test
        // waits for one known store name.
        TestUtil.waitFor(() -> StartTest.shows(list, "浦东报刊门市部"));
        // Exactly two rows: only the stores that deliver this paper, with no header or footer
        // counted.
        assertEquals(2, list.getCount());
        assertTrue(StartTest.shows(list, "徐汇书报亭") && StartTest.shows(list, "¥8.50") && StartTest.shows(list, "¥8.80"));
        // the detail's other screens, the shop and (through the consult dialog) the chat, are in the manifest
        for (Class<?> screen : new Class<?>[] {FloatinglayerActivity.class, DeliveryStoreActivity.class,
                ShopHomePageActivity.class, ChatActivity.class}) {
            // resolveActivity returns null for an activity the manifest does not declare, so this
            // covers the screens the tests don't all reach by tapping.
            assertNotNull(a.getPackageManager().resolveActivity(new Intent(a, screen), 0));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: on Robolectric's smaller default the shop's header leaves its goods no room
    public void theStoreEntryOpensTheShopHomeWithItsGoods() {
        final PaperDetailActivity a = Robolectric.buildActivity(PaperDetailActivity.class,
                PushAndShareTest.openNotification("{\"module\":2,\"info1\":\"201\"}")).setup().get();
        TestUtil.waitFor(() -> "读者".equals(PressDetailTest.text(a, R.id.detail_title)));
        shadowOf(a).getNextStartedActivity(); // the guide layer
        // The store entry sits further down the detail and is scrolled to before the tap, like the
        // store row.
        TestUtil.tap(scrolledTo(a.findViewById(R.id.tv_get_into)));
        final ShopHomePageActivity home = BuyPathTest.next(a, ShopHomePageActivity.class);
        // The shop's goods load after its header, so the test waits until one known paper appears
        // in the pager.
        TestUtil.waitFor(() -> StartTest.shows(home.findViewById(R.id.shop_home_viewpager), "中国国家地理"));
        assertEquals("徐汇书报亭", PressDetailTest.text(home, R.id.shop_name));
        assertTrue(StartTest.shows(home.findViewById(R.id.shop_home_viewpager), "读者"));
    }

    @Test
    public void theCatalogueAndPublicationTabsShowThePapersPagesUnderTheTabs() {
        final PaperDetailActivity a = Robolectric.buildActivity(PaperDetailActivity.class,
                PushAndShareTest.openNotification("{\"module\":2,\"info1\":\"201\"}")).setup().get();
        TestUtil.waitFor(() -> "读者".equals(PressDetailTest.text(a, R.id.detail_title)));
        shadowOf(a).getNextStartedActivity(); // the guide layer
        View tabs = a.findViewById(R.id.ll_paperinfo_tab_bar);
        TestUtil.tap(scrolledTo(tabs.findViewById(R.id.t2))); // 目录 (a WebView draws nothing here: its HTML is checked)
        // The catalogue fragment's view is the WebView; its shadow keeps the HTML passed to
        // loadDataWithBaseURL, which must list the sections joined by br tags.
        assertTrue(shadowOf((WebView) a.currentFragment.getView()).getLastLoadDataWithBaseURL().data.contains("文苑<br/>人物<br/>杂谈"));
        swipeDown(a.nestedScrollLayout); // back to the detail and its tabs
        TestUtil.tap(scrolledTo(tabs.findViewById(R.id.t3))); // 出版信息
        View page = a.currentFragment.getView();
        assertTrue(StartTest.shows(page, "读者出版集团") && StartTest.shows(page, "半月刊"));
        // getGlobalVisibleRect returns false when no part of the view is visible, so this proves
        // the tab scrolled its page into view and did not only fill it.
        assertTrue(page.getGlobalVisibleRect(new Rect())); // on screen
    }

    /** A finger's drag down the view's middle half. */
    private static void swipeDown(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The drag starts at the horizontal middle, a quarter of the way down, and ends three
        // quarters down; with a height of 400 it goes from 100 to 300 px below the view's top.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        // Events go to the root view so they pass through the hierarchy, letting the scrolling
        // parent intercept the drag as it would a real finger.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each a twentieth of the height and 20 ms apart, add up to half the height
            // by 200 ms. The gradual steps let the move read as a drag rather than a jump.
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + v.getHeight() / 20f * i, 0));
        }
        // The up event at 220 ms and at half the height below the start ends the gesture where the
        // last move left it.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + v.getHeight() / 2f, 0));
        // Idling 300 ms lets any settling scroll finish before the next tap reads positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The view, with the detail scrolled to show it. */
    static View scrolledTo(View v) {
        // With immediate true, each scrolling parent brings the view's full bounds on screen at
        // once, without animation. The view is returned so the call can sit inside a tap.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return v;
    }

    @Test
    public void aLoggedInUserAddsThePaperToTheCartWithTheDeliveryTheyChose() {
        // Adding to the cart needs a signed-in user; the cart is then read back for
        // BuyPathTest.USER.
        PersonTabTest.logIn();
        final PaperDetailActivity a = Robolectric.buildActivity(PaperDetailActivity.class,
                PushAndShareTest.openNotification("{\"module\":2,\"info1\":\"201\"}")).setup().get();
        TestUtil.waitFor(() -> "读者".equals(PressDetailTest.text(a, R.id.detail_title)));
        a.findViewById(R.id.select_sub_info).performClick();
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The delivery-type dialog's second row (position 1) is chosen, and the detail must show
        // that type's label.
        types.performItemClick(null, 1, 1);
        assertEquals("快递送达", PressDetailTest.text(a, R.id.order_detail_dType));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        a.findViewById(R.id.add_cart_btn).performClick();
        // The add goes to the server asynchronously, so the test polls the stub cart until it
        // holds the one item.
        TestUtil.waitFor(() -> StubServer.cart(BuyPathTest.USER).size() == 1);
        assertEquals("201", StubServer.cart(BuyPathTest.USER).get(0).getString("paperId"));
        // The server receives shipmethod 2 for the type picked at position 1, next to the paper's
        // id.
        assertEquals("2", StubServer.cart(BuyPathTest.USER).get(0).getString("shipmethod"));
    }

    @Test
    public void aChatMessageThatFailsToSendStaysInTheInput() {
        PersonTabTest.logIn();
        final PaperDetailActivity a = Robolectric.buildActivity(PaperDetailActivity.class,
                PushAndShareTest.openNotification("{\"module\":2,\"info1\":\"201\"}")).setup().get();
        TestUtil.waitFor(() -> "读者".equals(PressDetailTest.text(a, R.id.detail_title)));
        shadowOf(a).getNextStartedActivity(); // the guide layer
        TestUtil.tap(scrolledTo(a.findViewById(R.id.tv_contact_store)));
        // The contact entry opens the consult dialog, whose chat option starts ChatActivity.
        TestUtil.tap(ShadowDialog.getLatestDialog().findViewById(R.id.chat_consult));
        ChatActivity chat = BuyPathTest.next(a, ChatActivity.class);
        EditText input = (EditText) chat.findViewById(R.id.chat_input_edit);
        input.setText("还有货吗");
        TestUtil.tap(chat.findViewById(R.id.chat_send_btn)); // the chat has no signed-in user here: the send fails
        // After a failed send the typed text is kept in the input and a failure toast is shown.
        assertEquals("还有货吗", input.getText().toString());
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
    }
}

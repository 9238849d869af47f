/*
 * Exercises the cart screen against a stub server: totals for the chosen items, changing a count,
 * deleting, moving to favourites, choosing the delivery province, and the recommendations shown
 * when the cart is empty. openCart signs in with the given papers and waits until the list shows
 * one row for each. Expected totals are summed from the stub's stored items, so they hold for any
 * prices the stub assigns. Row helpers reuse AddressTest's header-aware row lookup.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import stubserver.ServerRule;
import stubserver.StubServer;

/** The cart screen: totals of the chosen items, counts, delete, favourites, delivery province. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Rule public ServerRule server = new ServerRule();

    static final String USER = BuyPathTest.USER;

    /**
     * Waits until the list shows exactly one row per paper id.
     */
    static TrolleyActivity openCart(String... paperIds) {
        BuyPathTest.loginWithCart(paperIds);
        final TrolleyActivity cart = Robolectric.buildActivity(TrolleyActivity.class).setup().get();
        TestUtil.waitFor(() -> AddressTest.rows(list(cart)) == paperIds.length);
        return cart;
    }

    static ListView list(TrolleyActivity cart) {
        // Unwraps the pull-to-refresh view to reach its inner ListView.
        return ((PullToRefreshListView) cart.findViewById(R.id.pulltoRefreshListView)).getRefreshableView();
    }

    static void click(TrolleyActivity cart, int row, int id) {
        // The row is inflated anew, and clicking its child runs the listener that the adapter set
        // on that view.
        AddressTest.row(list(cart), row).findViewById(id).performClick();
    }

    @Test
    public void chooseAllTotalsThenCountDeleteAndFavourite() {
        final TrolleyActivity cart = openCart("101", "201");
        // Choosing all selects every item in the cart.
        cart.findViewById(R.id.choose_all_buy_container).performClick();
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal ship = BigDecimal.ZERO;
        for (JSONObject item : StubServer.cart(USER)) {
            // The expected totals add spiderPrice and shipfee over every stored item.
            goods = goods.add(item.getBigDecimal("spiderPrice"));
            ship = ship.add(item.getBigDecimal("shipfee"));
        }
        assertEquals("去结算(2)", BuyPathTest.text(cart, R.id.pay_click));
        // The total is goods plus delivery at two decimals: goods 30 and delivery 5 give "35.00";
        // setScale(2) throws if a value has more non-zero decimals.
        assertEquals(goods.add(ship).setScale(2).toString(), BuyPathTest.text(cart, R.id.totalPrice_int_textview));
        assertEquals(ship.setScale(2).toString(), BuyPathTest.text(cart, R.id.totalDelivery_textview));

        // The right-hand button switches to edit mode, which shows the edit bar.
        cart.findViewById(R.id.navi_right_click).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.edit_opbar).getVisibility());
        click(cart, 0, R.id.plus_count);
        // Plus raises the stored quantity first; the row's count follows.
        TestUtil.waitFor(() -> StubServer.cart(USER).get(0).getIntValue("quantity") == 2);
        TestUtil.waitFor(() -> "2".equals(BuyPathTest.text(AddressTest.row(list(cart), 0), R.id.edit_item_count)));

        // Row 0's title is remembered so it can be checked as the item left after the delete.
        String kept = BuyPathTest.text(AddressTest.row(list(cart), 0), R.id.item_name);
        click(cart, 1, R.id.cb_container);
        TestUtil.tap(cart.findViewById(R.id.del_click));
        // Deleting the chosen row 1 leaves one stored item, the one from row 0.
        TestUtil.waitFor(() -> StubServer.cart(USER).size() == 1);
        TestUtil.waitFor(() -> AddressTest.rows(list(cart)) == 1);
        assertEquals(kept, StubServer.cart(USER).get(0).getString("title"));
        final String keptId = StubServer.cart(USER).get(0).getString("paperId");

        click(cart, 0, R.id.cb_container);
        TestUtil.tap(cart.findViewById(R.id.collect_click));
        // The bookmarks array may be absent before the first one is added, hence the null check.
        TestUtil.waitFor(() -> StubServer.user(USER).getJSONArray("bookmarks") != null
                && StubServer.user(USER).getJSONArray("bookmarks").size() == 1);
        assertEquals(keptId, StubServer.user(USER).getJSONArray("bookmarks").getJSONObject(0).getString("paperId"));
    }

    @Test
    @Config(qualifiers = "de-rDE") // a phone set to a language that writes a decimal comma
    public void totalsShowUnderALocaleWithADecimalComma() {
        final TrolleyActivity cart = openCart("101");
        TestUtil.tap(cart.findViewById(R.id.choose_all_buy_container));
        JSONObject item = StubServer.cart(USER).get(0);
        // BigDecimal.toString always writes a dot, so the shown total must use a dot even under a
        // locale that writes a decimal comma.
        assertEquals(item.getBigDecimal("spiderPrice").add(item.getBigDecimal("shipfee")).setScale(2).toString(),
                BuyPathTest.text(cart, R.id.totalPrice_int_textview));
    }

    @Test
    public void deliveryProvinceIsPickedFromTheServerList() {
        final TrolleyActivity cart = openCart("101");
        cart.findViewById(R.id.address).performClick();
        // The province list opens inside the cart screen; this waits until it exists and shows
        // four rows.
        TestUtil.waitFor(() -> cart.findViewById(R.id.province_listview) != null
                && AddressTest.rows((ListView) cart.findViewById(R.id.province_listview)) == 4);
        ListView provinces = (ListView) cart.findViewById(R.id.province_listview);
        provinces.performItemClick(AddressTest.row(provinces, 1), 1, 0);
        // Picking row 1 stores the province as the user's cityName on the stub.
        TestUtil.waitFor(() -> "北京市".equals(StubServer.user(USER).getString("cityName")));
        // The address label then shows the picked province.
        TestUtil.waitFor(() -> "北京市".equals(BuyPathTest.text(cart, R.id.address)));
    }

    @Test
    public void emptyCartRecommendsPapersAndLeadsToTheShop() {
        // Signs in with no papers, so the cart loads empty.
        BuyPathTest.loginWithCart();
        final TrolleyActivity cart = Robolectric.buildActivity(TrolleyActivity.class).setup().get();
        TestUtil.waitFor(() -> cart.findViewById(R.id.recommend_linearLayout).getVisibility() == View.VISIBLE);
        // the first page's three pictures side by side, the page dots under them
        final ViewPager pager = (ViewPager) cart.findViewById(R.id.viewpager);
        // Waits until the first page is laid out, with its third picture having a width.
        TestUtil.waitFor(() -> pager.getChildCount() > 0 && ((ViewGroup) pager.getChildAt(0)).getChildAt(2).getWidth() > 0);
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        for (int i = 1; i < 3; i++) {
            // Each picture begins at or after the right edge of the one before it.
            assertTrue(page.getChildAt(i).getLeft() >= page.getChildAt(i - 1).getRight());
        }
        // The dots sit at or below the pager's bottom edge.
        assertTrue(cart.findViewById(R.id.ll_indicator).getTop() >= pager.getBottom());
        assertEquals(View.GONE, cart.findViewById(R.id.pay_opbar).getVisibility());
        cart.findViewById(R.id.favorites).performClick();
        assertEquals(MyFavoriteActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        cart.findViewById(R.id.shopping).performClick();
        Intent shop = shadowOf(cart).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        // Shopping returns to the main screen with fragmentTag 0.
        assertEquals(0, shop.getIntExtra("fragmentTag", -1));
    }
}

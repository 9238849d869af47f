/*
 * Runs the fill-order step of buying against the stub server, from a cart through the form to the
 * order the server stores. Each test selects the whole cart and presses pay, then compares the
 * shown amount with the amount in StubServer.orders for USER. The first test adds a second address
 * through the data manager, picks it in the address book and returns it to the form. It then fills
 * a company invoice by registered mail. The others check the express total for two papers and that
 * an invoice closed again after a refused commit is left out.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AddAddressResult;
import com.welratec.subscriber.javabean.AddressInfo;
import com.welratec.subscriber.util.JsonResponseHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;
import stubserver.StubServer;

/** Fill order: another address from the chooser, a company invoice by registered mail, the order on the server. */
@RunWith(RobolectricTestRunner.class)
public class FillOrderTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * This is the same user as in the buy-path tests, so the carts and addresses those helpers set
     * up belong to it.
     */
    static final String USER = BuyPathTest.USER;

    @Test
    public void chosenAddressAndInvoiceGoIntoTheOrder() {
        TrolleyActivity cart = CartTest.openCart("101");
        AddressInfo other = new AddressInfo();
        other.setUserId(USER);
        other.setName("王五");
        other.setPhone("13700000000");
        other.setProvince("北京市");
        other.setCity("北京市");
        other.setRegion("海淀区");
        other.setAddress("中关村大街1号");
        other.setZip("100080");
        // The second address is added through the app's own data manager; the wait for two server
        // addresses ensures that the address book will list both.
        MainApplication.getDataManager().addAddress(RuntimeEnvironment.getApplication(), other,
                new JsonResponseHandler<AddAddressResult>(AddAddressResult.class));
        TestUtil.waitFor(() -> StubServer.addresses(USER).size() == 2);
        cart.findViewById(R.id.choose_all_buy_container).performClick();
        cart.findViewById(R.id.pay_click).performClick();
        final FillOrderActivity fill = BuyPathTest.next(cart, FillOrderActivity.class);
        // The form first shows the default address, 张三, and 27.00 for the one paper.
        TestUtil.waitFor(() -> "张三".equals(BuyPathTest.text(fill, R.id.name_tv)));
        assertEquals("27.00", BuyPathTest.text(fill, R.id.amountInteger_tv));

        fill.findViewById(R.id.orderAddress_relativelayout).performClick();
        // The intent is peeked, not taken, because next() below takes it to build the address
        // book, and returnTo needs it to deliver the chosen address.
        Intent chooseIntent = shadowOf(fill).peekNextStartedActivity();
        final DeliveryAddressActivity book = BuyPathTest.next(fill, DeliveryAddressActivity.class);
        final ListView rows = book.listView.getRefreshableView();
        TestUtil.waitFor(() -> AddressTest.rows(rows) == 2);
        // Row 1 is the second address, 王五.
        AddressTest.row(rows, 1).performClick();
        AddressTest.returnTo(fill, chooseIntent, book);
        assertEquals("王五", BuyPathTest.text(fill, R.id.name_tv));

        // Switches the invoice on and opens the type dropdown; its list is in a popup window,
        // found as the application's latest one.
        fill.findViewById(R.id.toggle_imageview).performClick();
        fill.findViewById(R.id.dropdown_imageview).performClick();
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.dropdown_listview);
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        // Commit is refused one missing field at a time: first the empty title, then, once a title
        // is typed, the delivery type.
        fill.findViewById(R.id.commit_btn).performClick();
        assertEquals(fill.getString(R.string.empty_invoice_title), ShadowToast.getTextOfLatestToast());
        AddressTest.type(fill, R.id.recipet_title_edittext, "某某公司");
        fill.findViewById(R.id.commit_btn).performClick();
        assertEquals(fill.getString(R.string.empty_invoic_dtype), ShadowToast.getTextOfLatestToast());
        // Registered mail raises the total from 27.00 to 30.80, a mail charge of 3.80.
        fill.findViewById(R.id.registered_mail_checkbox).performClick();
        assertEquals("30.80", BuyPathTest.text(fill, R.id.amountInteger_tv));

        fill.findViewById(R.id.commit_btn).performClick();
        TestUtil.waitFor(() -> StubServer.orders(USER).size() == 1);
        JSONObject order = StubServer.orders(USER).get(0);
        // The server order must carry the shown total, the chosen address, and the invoice title
        // under invoiceType with delivery type post.
        assertEquals("30.80", order.getString("amount"));
        assertEquals("王五", order.getJSONObject("address").getString("name"));
        assertEquals("某某公司", order.getJSONObject("invoice").getString("invoiceType"));
        assertEquals("post", order.getJSONObject("invoice").getString("invoicedelivertype"));
        // The form finishes once the order exists, and the payment screen it starts must be for
        // that same order id.
        TestUtil.waitFor(fill::isFinishing);
        assertEquals(order.getString("orderId"), BuyPathTest.next(fill, PayOrderActivity.class).orderId);
    }

    /** The fill-order form for the whole cart of rows papers, with its address shown. */
    private static FillOrderActivity fillFromCart(int rows) {
        // This builds the cart for whatever the logged-in user holds and waits until it lists the
        // given number of rows.
        final TrolleyActivity cart = Robolectric.buildActivity(TrolleyActivity.class).setup().get();
        TestUtil.waitFor(() -> AddressTest.rows(CartTest.list(cart)) == rows);
        TestUtil.tap(cart.findViewById(R.id.choose_all_buy_container));
        TestUtil.tap(cart.findViewById(R.id.pay_click));
        final FillOrderActivity fill = BuyPathTest.next(cart, FillOrderActivity.class);
        TestUtil.waitFor(() -> "张三".equals(BuyPathTest.text(fill, R.id.name_tv)));
        return fill;
    }

    @Test
    public void twoPapersByExpressTotalWhatTheServerOrderCharges() {
        BuyPathTest.loginWithCartBy("2", "201", "101");
        final FillOrderActivity fill = fillFromCart(2);
        TestUtil.tap(fill.findViewById(R.id.name_tv)); // settles the layout
        // the list is one row high, the row's own height, until 展开
        assertEquals(fill.fillorder_listview.getChildAt(0).getHeight(), fill.fillorder_listview.getHeight());
        assertEquals("46.00", BuyPathTest.text(fill, R.id.amountInteger_tv)); // 9.00 + 27.00 + 5.00 express each
        TestUtil.tap(fill.findViewById(R.id.commit_btn));
        TestUtil.waitFor(() -> StubServer.orders(USER).size() == 1);
        // The server's charge must equal the shown 46.00, not only the screen.
        assertEquals("46.00", StubServer.orders(USER).get(0).getString("amount"));
    }

    @Test
    public void invoiceClosedAfterAFailedTryIsNotSent() {
        BuyPathTest.loginWithCart("101");
        final FillOrderActivity fill = fillFromCart(1);
        // The toggle sits lower in the form, so it is scrolled into view before each tap.
        TestUtil.tap(PaperDetailTest.scrolledTo(fill.findViewById(R.id.toggle_imageview)));
        TestUtil.tap(fill.findViewById(R.id.commit_btn));
        // With the invoice open and nothing filled, the refusal shown is the delivery-type
        // message.
        assertEquals(fill.getString(R.string.empty_invoic_dtype), ShadowToast.getTextOfLatestToast());
        TestUtil.tap(PaperDetailTest.scrolledTo(fill.findViewById(R.id.toggle_imageview))); // no invoice after all
        TestUtil.tap(fill.findViewById(R.id.commit_btn));
        TestUtil.waitFor(() -> StubServer.orders(USER).size() == 1);
        // Closing the toggle must drop the invoice: the stored order has no invoice key at all.
        assertNull(StubServer.orders(USER).get(0).get("invoice"));
    }
}

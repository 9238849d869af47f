/*
 * Tests the order list for a waiting order. An order for paper 201 is created through the stub
 * server's HTTP paths. The list must show its id, the detail screen its amount and address, and
 * cancelling with a chosen reason must mark it on the server. Screens opened by row clicks are
 * built from the intents the list started.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Rule public ServerRule server = new ServerRule();

    /** Puts 读者 in the seeded user's cart and orders it through the server's own paths; returns the order id. */
    static String seedOrder() throws Exception {
        // The cart item is sent as URL-encoded JSON, and the returned cartItemId is fed into the
        // order request for address 1.
        String item = call("app20/addCartItem.action?userId=1637985&cartItem="
                + URLEncoder.encode("{\"paperId\":\"201\",\"quantity\":\"1\"}", "UTF-8"), "cartItemId");
        return call("app20/createOrder.action?userId=1637985&addressId=1&cartItems=" + item, "orderId");
    }

    /**
     * Sends a GET to the stub server path and returns one string field of the JSON body; a missing
     * key gives null.
     */
    private static String call(String path, String key) throws Exception {
        try (InputStream in = new URL(StubServer.BASE + path).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString(key);
        }
    }

    @Test
    public void listsAWaitingOrderShowsItsDetailAndCancelsItWithAReason() throws Exception {
        String orderId = seedOrder();
        PersonTabTest.logIn();
        // Opened with ORDER_TYPE_EXTRA 1, the list is expected to show the order just created.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra(MyOrderActivity.ORDER_TYPE_EXTRA, 1)).setup().get();
        ListView list = orders.findViewById(R.id.list);
        // The row is waited for because the list fills only after the server answers.
        TestUtil.waitFor(() -> row(list, R.id.order_id) != null);
        assertEquals(orderId, PersonTabTest.text(row(list, R.id.order_id)));

        row(list, R.id.ll_detail_click).performClick();
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        // 9.00 is the amount for the one copy of paper 201.
        TestUtil.waitFor(() -> "9.00".equals(PersonTabTest.text(detail.findViewById(R.id.tv_order_money))));
        assertEquals("漕溪北路100号", PersonTabTest.text(detail.findViewById(R.id.tv_detail_addr)));

        row(list, R.id.cancel_order).performClick();
        Intent cancelIntent = shadowOf(orders).getNextStartedActivity();
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class, cancelIntent).setup().get();
        ListView reasons = cancel.findViewById(R.id.cancel_listview);
        // Reason item 1 is picked; the server must then record status c and that reason's text.
        shadowOf(reasons).performItemClick(1);
        cancel.findViewById(R.id.navi_right_click).performClick();
        TestUtil.waitFor(cancel::isFinishing);
        assertEquals("c", StubServer.orders("1637985").get(0).getString("status"));
        assertEquals("信息填写错误，重新下单", StubServer.orders("1637985").get(0).getString("cancelReason"));
    }

    /** The view with this id in the list's first order row, or null while the list is empty. */
    static View row(ListView list, int id) {
        // Searches every attached child, so rows without the id, such as headers, are skipped and
        // the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}

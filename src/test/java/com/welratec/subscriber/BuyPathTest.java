/*
 * Walks one purchase through the screens against a stub server: cart, order form, payment,
 * password dialog, order detail. The static helpers sign the user in and fill the cart through the
 * data layer, read text from views, and build the next screen from the intent that the previous
 * one started. Amounts come from the stub's stored order rather than fixed numbers, so the checks
 * hold for any price the stub assigns.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AddCartItemResult;
import com.welratec.subscriber.javabean.CartItemInfo;
import com.welratec.subscriber.util.JsonResponseHandler;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ServerRule;
import stubserver.StubServer;

/** From a paper in the cart to an order paid with the own balance, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class BuyPathTest {
    @Rule public ServerRule server = new ServerRule();

    static final String USER = "1637985";

    /** Logs in as LoginActivity's success does, and puts papers in the cart as the detail screen does. */
    static void loginWithCart(String... paperIds) {
        // Uses delivery type "1" for every paper.
        loginWithCartBy("1", paperIds);
    }

    /** The user signed in, with each paper in the cart for a season, delivered the given way. */
    static void loginWithCartBy(String dTypeId, String... paperIds) {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Sets the signed-in account directly on the application, without going through the login
        // screen.
        app.setUserAccount(USER, "13800000000");
        for (String paperId : paperIds) {
            CartItemInfo item = new CartItemInfo();
            item.setPaperId(paperId);
            item.setQuantity("1");
            item.setPeriod("s");
            item.setdTypeId(dTypeId);
            item.setOrdernow("1");
            // Requests are sent one after another without waiting; the wait below covers all of
            // them.
            MainApplication.getDataManager().addCartItem(app, USER, item, new JsonResponseHandler<AddCartItemResult>(AddCartItemResult.class));
        }
        // Waits until the stub's cart holds exactly as many items as ids were given, so an empty
        // call waits for an empty cart.
        TestUtil.waitFor(() -> StubServer.cart(USER).size() == paperIds.length);
    }

    static String text(Activity a, int id) {
        // Searches from the decor view, so any view in the window is found.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so the next call sees the
        // following one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the intent passes its extras to the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void cartToOrderPaidWithOwnBalance() {
        loginWithCart("101");
        final TrolleyActivity cart = Robolectric.buildActivity(TrolleyActivity.class).setup().get();
        // The pay bar appears once the cart has loaded its items.
        TestUtil.waitFor(() -> cart.findViewById(R.id.pay_opbar).getVisibility() == View.VISIBLE);
        cart.findViewById(R.id.choose_all_buy_container).performClick();
        assertEquals("去结算(1)", text(cart, R.id.pay_click));
        cart.findViewById(R.id.pay_click).performClick();

        final FillOrderActivity fill = next(cart, FillOrderActivity.class);
        // The form fills addressId from a server reply; committing waits for it.
        TestUtil.waitFor(() -> fill.addressId != null);
        ListView rows = (ListView) fill.findViewById(R.id.fillorder_listview);
        assertEquals("新民晚报", text(rows.getAdapter().getView(0, null, rows), R.id.fillOrderTitle_tv));
        fill.findViewById(R.id.commit_btn).performClick();
        // Committing stores the order before the pay screen starts, so the stub's order can be
        // read afterwards.
        TestUtil.waitFor(() -> shadowOf(fill).peekNextStartedActivity() != null);
        String amount = StubServer.orders(USER).get(0).getString("amount");
        String orderId = StubServer.orders(USER).get(0).getString("orderId");

        final PayOrderActivity pay = next(fill, PayOrderActivity.class);
        TestUtil.waitFor(() -> text(pay, R.id.need_pay_tv).length() > 0);
        assertEquals("¥" + amount, text(pay, R.id.need_pay_tv));
        // Choosing payment from the own balance opens the password dialog.
        pay.findViewById(R.id.spiderYuan_layout).performClick();

        Intent dlgIntent = shadowOf(pay).peekNextStartedActivity();
        final PaySecurityDlgActivity dlg = next(pay, PaySecurityDlgActivity.class);
        EditText password = (EditText) dlg.findViewById(R.id.pay_psd_edit);
        shadowOf(dlg).setCurrentFocus(password);
        password.setText("654321");
        dlg.findViewById(R.id.confirm_click).performClick();
        TestUtil.waitFor(dlg::isFinishing);
        // The stub's balance starts at 200.00; BigDecimal.equals also compares scale, so "200.00"
        // minus "35.00" equals the stored "165.00" but would not equal "165.0".
        assertEquals(new BigDecimal("200.00").subtract(new BigDecimal(amount)), new BigDecimal(StubServer.user(USER).getString("balance")));
        assertEquals(amount, StubServer.orders(USER).get(0).getJSONArray("pays").getJSONObject(0).getString("amount"));
        // The paid item has left the cart.
        assertEquals(0, StubServer.cart(USER).size());
        // The dialog's result is handed back by hand, after which the pay screen opens the order's
        // detail.
        shadowOf(pay).receiveResult(dlgIntent, shadowOf(dlg).getResultCode(), shadowOf(dlg).getResultIntent());
        assertEquals(orderId, next(pay, OrderDetailActivity.class).orderId);
    }
}

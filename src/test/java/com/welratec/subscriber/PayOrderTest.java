/*
 * Tests the pay screen for an unpaid order created on the stub server. order logs in with one
 * paper in the cart and has the data manager create the order. openPay then starts
 * PayOrderActivity with that order id and waits for the amount and pay-type list, after which the
 * tests act on the screen and read the results back from the server's order, cards and vouchers. A
 * card payment goes through the card picker and the pay-password dialog, and a voucher comes back
 * as an activity result. Bank web pay is finished by posting the bank form to the stub server and
 * calling the page's JavaScript bridges by reflection.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.CreateOrderResult;
import com.welratec.subscriber.javabean.PaymentWapResult;
import com.welratec.subscriber.util.JsonResponseHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.ServerRule;
import stubserver.StubServer;

/** Paying an order: amounts and pay types, card with the pay password, voucher, bank web pay, app pay stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * The same account as the buy-path tests, so their login and cart helpers and the server
     * lookups here all refer to one user.
     */
    static final String USER = BuyPathTest.USER;

    /** An unpaid order for one paper, created on the server as the fill-order screen does. */
    static String order(String paperId) {
        BuyPathTest.loginWithCart(paperId);
        // The handler's parsed result is not used; the test only relies on the order appearing on
        // the server.
        MainApplication.getDataManager().createOrder(RuntimeEnvironment.getApplication(), USER,
                StubServer.cart(USER).get(0).getString("id"), "1", "", null, null,
                new JsonResponseHandler<CreateOrderResult>(CreateOrderResult.class));
        // createOrder answers asynchronously, so the test polls until the server holds exactly one
        // order, which theOrder later reads as index 0.
        TestUtil.waitFor(() -> StubServer.orders(USER).size() == 1);
        return StubServer.orders(USER).get(0).getString("orderId");
    }

    /** The pay screen as the order list's pay button opens it. */
    static PayOrderActivity openPay(String orderId) {
        Intent intent = new Intent().putExtra("orderId", orderId).putExtra("source", 0);
        final PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        // Returns only once the amount due is shown and the pay-type list has rows, so callers act
        // on a loaded screen.
        TestUtil.waitFor(() -> BuyPathTest.text(pay, R.id.need_pay_tv).length() > 0 && payTypes(pay).getCount() > 0);
        return pay;
    }

    static ListView payTypes(Activity pay) {
        return (ListView) pay.findViewById(R.id.paymethod_listview);
    }

    static void choosePayType(PayOrderActivity pay, int row) {
        ListView list = payTypes(pay);
        // The built row view is passed to performItemClick, not null, so an item listener that
        // reads the clicked view gets a real row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }

    static JSONObject theOrder() {
        return StubServer.orders(USER).get(0);
    }

    @Test
    public void showsTheAmountsOwnMeansAndTheAppPayTypes() {
        PayOrderActivity pay = openPay(order("101"));
        // Order total 27.00 is the paper amount 27.00 plus a shipping fee of 0.00.
        assertEquals("¥27.00", BuyPathTest.text(pay, R.id.amount_tv));
        assertEquals("¥27.00", BuyPathTest.text(pay, R.id.paperamount_tv));
        assertEquals("¥0.00", BuyPathTest.text(pay, R.id.shipfee_tv));
        assertEquals("您有可用蜘蛛卡1张，蜘蛛抵用券1张", BuyPathTest.text(pay, R.id.voucher_info_tv));
        assertEquals("¥200.00", BuyPathTest.text(pay, R.id.spideryuan_retain_tv));
        // The account-balance note names the full 27.00 due, deducted from the 200.00 balance
        // shown above it.
        assertEquals("选择蛛元支付确认后将扣除账户内27.00元", BuyPathTest.text(pay, R.id.spideryuan_desc_tv));
        ListView list = payTypes(pay);
        assertEquals(3, list.getCount());
        assertEquals("支付宝支付", BuyPathTest.text(list.getAdapter().getView(0, null, list), R.id.paymethod_textview));
        assertEquals("微信支付", BuyPathTest.text(list.getAdapter().getView(1, null, list), R.id.paymethod_textview));
        assertEquals("银联支付", BuyPathTest.text(list.getAdapter().getView(2, null, list), R.id.paymethod_textview));
    }

    @Test
    public void ownCardPaysOnlyWithTheRightPayPassword() {
        String orderId = order("101");
        PayOrderActivity pay = openPay(orderId);
        pay.findViewById(R.id.voucher_layout).performClick();
        // peek leaves the intent queued so next() can still build the picker, while the test keeps
        // the intent to send the picker's result back against it.
        Intent picker = shadowOf(pay).peekNextStartedActivity();
        MyCardAndCouponActivity cards = BuyPathTest.next(pay, MyCardAndCouponActivity.class);
        TestUtil.tap(cards.findViewById(R.id.card_relativeLayout));
        // The cards list lives on page 1 of the card-and-coupon pager and fills asynchronously, so
        // the test waits for its two rows.
        ListView cardList = (ListView) cards.pagerAdapter.getItem(1).getView().findViewById(R.id.cardcoupon_listview);
        TestUtil.waitFor(() -> cardList.getChildCount() == 2);
        TestUtil.tap(cardList.getChildAt(1));
        // Choosing a card finishes the picker, and its result is delivered back to the pay screen
        // for the intent that opened it.
        AddressTest.returnTo(pay, picker, cards);

        // Paying with a card opens the pay-password dialog; its intent is kept to return the
        // dialog's result later.
        Intent dlgIntent = shadowOf(pay).peekNextStartedActivity();
        final PaySecurityDlgActivity dlg = BuyPathTest.next(pay, PaySecurityDlgActivity.class);
        EditText password = (EditText) dlg.findViewById(R.id.pay_psd_edit);
        // The password field is made the dialog's current focus before text is typed, as it would
        // be after a user taps it.
        shadowOf(dlg).setCurrentFocus(password);
        password.setText("111111");
        dlg.findViewById(R.id.confirm_click).performClick();
        TestUtil.waitFor(() -> BuyPathTest.text(dlg, R.id.psd_error).length() > 0);
        assertEquals("支付密码错误", BuyPathTest.text(dlg, R.id.psd_error));
        // A wrong password keeps the dialog open with an error and leaves the card balance at
        // 100.00.
        assertFalse(dlg.isFinishing());
        assertEquals("100.00", StubServer.user(USER).getJSONArray("cards").getJSONObject(0).getString("amount"));

        password.setText("654321");
        dlg.findViewById(R.id.confirm_click).performClick();
        TestUtil.waitFor(dlg::isFinishing);
        // 100.00 - 27.00 = 73.00: the whole order is charged to the card once the right password
        // is given.
        assertEquals("73.00", StubServer.user(USER).getJSONArray("cards").getJSONObject(0).getString("amount"));
        assertEquals("dyk", theOrder().getJSONArray("pays").getJSONObject(0).getString("payType"));
        AddressTest.returnTo(pay, dlgIntent, dlg);
        // Once the dialog's result comes back, the pay screen opens the order detail for the same
        // order.
        assertEquals(orderId, BuyPathTest.next(pay, OrderDetailActivity.class).orderId);
    }

    @Test
    public void voucherPaysPartAndTheScreenAsksForTheRest() {
        final PayOrderActivity pay = openPay(order("202"));
        pay.findViewById(R.id.voucher_layout).performClick();
        Intent picker = shadowOf(pay).getNextStartedActivity();
        // The voucher result is delivered directly, with type 0 and a voucher number, without
        // opening the picker screen.
        shadowOf(pay).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("type", 0).putExtra("number", "DYQ20240001"));
        // The amount due drops by the voucher's 10.00 to 44.00, so this order's total is 54.00.
        TestUtil.waitFor(() -> "¥44.00".equals(BuyPathTest.text(pay, R.id.need_pay_tv)));
        assertEquals("10.00", theOrder().getJSONArray("pays").getJSONObject(0).getString("amount"));
        // The voucher's record on the server now has status "0" after being applied.
        assertEquals("0", StubServer.user(USER).getJSONArray("vouchers").getJSONObject(0).getString("status"));
        assertEquals("-¥10.00", BuyPathTest.text(pay, R.id.voucher_payed_tv));
        // The rest still has to be paid, so the screen leaves a dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void appPayStandInsLeaveTheOrderUnpaid() {
        final PayOrderActivity pay = openPay(order("101"));
        // The first pay type ends with a toast reading "6001" and records no payment.
        choosePayType(pay, 0);
        TestUtil.waitFor(() -> "6001".equals(ShadowToast.getTextOfLatestToast()));

        choosePayType(pay, 2);
        // The third pay type starts an activity only after a load, so the test polls for the
        // started intent.
        TestUtil.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent unionPay = shadowOf(pay).peekNextStartedActivity();
        Activity bank = BuyPathTest.next(pay, com.unionpay.uppay.PayActivity.class);
        AddressTest.returnTo(pay, unionPay, bank);
        // Returning from the bank screen starts nothing further: no order detail or success screen
        // follows.
        assertNull(shadowOf(pay).getNextStartedActivity());

        choosePayType(pay, 1);
        // The second pay type only shows the not_install_wx message in this environment.
        assertEquals(pay.getString(R.string.not_install_wx), ShadowToast.getTextOfLatestToast());
        // None of the three attempts records a payment on the order.
        assertEquals(0, theOrder().getJSONArray("pays").size());
    }

    @Test
    public void bankWebPayOnTheServerPageEndsOnPaySuccess() throws Exception {
        String orderId = order("101");
        PayOrderActivity pay = openPay(orderId);
        // The web pay request for bank code "mboc" is made directly through the data manager, with
        // the same handler the pay screen uses.
        MainApplication.getDataManager().payWithWap(pay, orderId, "mboc",
                new PayOrderWapResponseHandler(pay, PaymentWapResult.class, "mboc"));
        TestUtil.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        WapPayWebActivity web = BuyPathTest.next(pay, WapPayWebActivity.class);
        android.webkit.WebView page = (android.webkit.WebView) web.findViewById(R.id.wap_webview);
        // The web screen loads the server's bank page, whose URL carries the payId the form post
        // below needs.
        String url = shadowOf(page).getLastLoadedUrl();

        // The user submits the bank page's form; the answer page's script calls the app's bridges.
        HttpURLConnection form = (HttpURLConnection) new URL(StubServer.BASE + "wappay/submit").openConnection();
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            // indexOf("payId=") + 6 skips the six characters of "payId=" and takes the rest of the
            // URL; for example, ...?payId=77 gives 77.
            out.write(("payId=" + url.substring(url.indexOf("payId=") + 6) + "&account=6222000000000000").getBytes(StandardCharsets.UTF_8));
        }
        // A 200 shows the stub server accepted the bank form for that payId.
        assertEquals(200, form.getResponseCode());
        // The answer page's script calls are made here through the registered bridge objects,
        // first marking the pay done and then submitting it for the order.
        bridge(page, "PaySuccess", "markPaid");
        bridge(page, "PayJava", "submitPay", orderId);
        assertEquals("mboc", theOrder().getJSONArray("pays").getJSONObject(0).getString("payType"));

        // The success screen is started by the web screen, not by the pay screen.
        final PaySuccessActivity done = BuyPathTest.next(web, PaySuccessActivity.class);
        TestUtil.waitFor(() -> BuyPathTest.text(done, R.id.orderId_tv).length() > 0);
        assertEquals(orderId, BuyPathTest.text(done, R.id.orderId_tv));
        // The order's 27.00 is shown with a space after the currency sign.
        assertEquals("¥ 27.00", BuyPathTest.text(done, R.id.amount_tv));
    }

    static void bridge(android.webkit.WebView page, String name, String method, Object... args) throws Exception {
        // The shadow returns the object the page registered with addJavascriptInterface under that
        // name.
        Object bridge = shadowOf(page).getJavascriptInterface(name);
        // The first declared method with the given name is invoked with the given arguments, so an
        // overload with the same name and other parameters could be picked instead. If none
        // matches, the error names the method.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                // Access is forced because the bridge's class or method need not be public.
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError(method);
    }
}

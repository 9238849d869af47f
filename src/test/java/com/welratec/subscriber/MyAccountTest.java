/*
 * Checks the account screen for the logged-in stub user, reached from the person tab. It expects a
 * balance of 200.00 with one record, then a top-up of 50 that goes to the Alipay pay activity and
 * returns unpaid. That result is handed back to the account screen, which must stay open, start no
 * charge-success screen and leave the server balance at 200.00.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alipay.android.mini.window.sdk.MiniPayActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welratec.subscriber.view.CustomTabHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsTheBalanceAndItsRecordsAndATopUpLeftUnpaidChangesNothing() {
        PersonTabTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_person).performClick();
        TestUtil.waitFor(() -> main.findViewById(R.id.my_spider_money_account) != null);
        main.findViewById(R.id.my_spider_money_account).performClick();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView records = ((PullToRefreshListView) account.findViewById(R.id.listview)).getRefreshableView();
        TestUtil.waitFor(() -> "200.00".equals(PersonTabTest.text(account.findViewById(R.id.spider_money_text))));
        assertEquals(1, ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter().getCount()); // the one top-up on record

        ((CustomTabHost) account.findViewById(R.id.tabhost)).getChildAt(1).performClick();
        // The charge views are looked up after the tab switch, once the charge button exists.
        TestUtil.waitFor(() -> account.findViewById(R.id.charge_btn) != null);
        ((EditText) account.findViewById(R.id.account_charge_edit)).setText("50");
        shadowOf(account).getNextStartedActivityForResult(); // the person tab's start of this screen
        account.findViewById(R.id.charge_btn).performClick();
        TestUtil.waitFor(() -> shadowOf(account).peekNextStartedActivityForResult() != null);
        Intent alipay = shadowOf(account).getNextStartedActivityForResult().intent;
        // The top-up goes to Alipay by action, not by class, so the pay activity is built from a
        // copy of that intent.
        assertEquals("com.alipay.mobilepay.android", alipay.getAction());

        ActivityController<MiniPayActivity> pay = Robolectric.buildActivity(MiniPayActivity.class, new Intent(alipay)).setup();
        // Whatever result the pay screen holds without any payment is handed back as the account
        // screen's activity result.
        shadowOf(account).receiveResult(alipay, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
        assertFalse(account.isFinishing());
        // Drains every intent started since then, so a success screen anywhere among them is
        // caught.
        for (Intent started; (started = shadowOf(account).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).endsWith("ChargeSuccessActivity}"));
        }
        // The server balance must be unchanged.
        assertEquals("200.00", StubServer.user("1637985").getString("balance"));
    }
}

/*
 * Covers vouchers and own cards against a stub server: binding both from the person tab, choosing
 * a voucher as a result for payment, and showing vouchers after the screen is recreated. Each test
 * signs in first and reads the pager's pages or the fragment manager's fragments to reach each
 * list. Binding is checked on the stub's stored arrays and on the list's row count.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CardsAndCouponsTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Signs in before each test, since the voucher and card lists belong to the signed-in user.
     */
    @Before
    public void logIn() {
        PersonTabTest.logIn();
    }

    @Test
    public void bindsAVoucherAndAnOwnCardFromThePersonTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_person).performClick();
        // The person tab's views exist only after the tab is shown, so this waits for the tickets
        // entry.
        TestUtil.waitFor(() -> main.findViewById(R.id.my_tickets) != null);
        main.findViewById(R.id.my_tickets).performClick();
        MyCardAndCouponActivity cards = Robolectric.buildActivity(MyCardAndCouponActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Page 0 of the pager is the voucher list.
        View coupons = cards.pagerAdapter.getItem(0).getView();
        ListView couponList = coupons.findViewById(R.id.cardcoupon_listview);
        TestUtil.waitFor(() -> couponList.getCount() == 2);
        View row = couponList.getAdapter().getView(1, null, couponList);
        assertEquals("DYQ20240001", PersonTabTest.text(row.findViewById(R.id.cardcoupon_num)));

        ((EditText) coupons.findViewById(R.id.coupon_edittext)).setText("DYQ20240002");
        coupons.findViewById(R.id.bind_btn).performClick();
        // A successful bind adds a second voucher to the stub user.
        TestUtil.waitFor(() -> StubServer.user("1637985").getJSONArray("vouchers").size() == 2);

        // Page 1 holds the card form and its list.
        View card = cards.pagerAdapter.getItem(1).getView();
        ((EditText) card.findViewById(R.id.card_num_edittext)).setText("8800000002");
        ((EditText) card.findViewById(R.id.card_psd_edittext)).setText("222222");
        ListView cardList = card.findViewById(R.id.cardcoupon_listview);
        // The count before binding is recorded, so the wait below checks for exactly one new row.
        int cardsShown = cardList.getCount();
        card.findViewById(R.id.bind_btn).performClick();
        TestUtil.waitFor(() -> StubServer.user("1637985").getJSONArray("cards").size() == 2);
        // the screen's own answer is handled here, not in the next test's looper
        TestUtil.waitFor(() -> cardList.getCount() == cardsShown + 1);
        // The new card is appended after the existing one, at index 1.
        assertEquals("8800000002", StubServer.user("1637985").getJSONArray("cards").getJSONObject(1).getString("voucherNumber"));
    }

    @Test
    public void choosesAVoucherForPaymentAndListsVouchersOnTheOldScreen() {
        // Opens the screen as a voucher picker that returns its choice to the caller.
        Intent pick = new Intent().putExtra(MyCardAndCouponActivity.EXTRA_TYPE, MyCardAndCouponActivity.TYPE_COUPON)
                .putExtra(MyCardAndCouponActivity.EXTRA_REQUEST_RESULT, true);
        MyCardAndCouponActivity cards = Robolectric.buildActivity(MyCardAndCouponActivity.class, pick).setup().get();
        ListView list = cards.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.cardcoupon_listview);
        TestUtil.waitFor(() -> list.getCount() == 2);
        // In picker mode, tapping a voucher finishes the screen with RESULT_OK and the voucher's
        // number.
        shadowOf(list).performItemClick(1);
        assertTrue(cards.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        assertEquals("DYQ20240001", shadowOf(cards).getResultIntent().getStringExtra(MyCardAndCouponActivity.EXTRA_NUMBER));

        MyCouponActivity old = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        // The older voucher screen must also list more than one row.
        TestUtil.waitFor(() -> old.pullToRefreshListView.getRefreshableView().getCount() > 1);
    }

    @Test
    public void aTurnedScreenShowsTheVouchersAgain() {
        ActivityController<MyCardAndCouponActivity> screen = Robolectric.buildActivity(MyCardAndCouponActivity.class).setup();
        // This list belongs to the instance that recreate replaces.
        ListView before = screen.get().pagerAdapter.getItem(0).getView().findViewById(R.id.cardcoupon_listview);
        TestUtil.waitFor(() -> before.getCount() == 2);
        // turning the phone makes the screen anew; the pager gets its pages back from the fragment manager
        MyCardAndCouponActivity cards = screen.recreate().get();
        ListView couponList = cards.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.cardcoupon_listview);
        // The recreated screen loads its vouchers again.
        TestUtil.waitFor(() -> couponList.getCount() == 2);
    }
}

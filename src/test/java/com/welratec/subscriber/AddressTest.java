/*
 * Drives the address-book screens under Robolectric against a stub server, checking both what the
 * screens show and what the stub has stored for the user. The helpers open the book after a
 * sign-in, count and inflate list rows past any header views, tap a named entry in the region
 * picker, and hand a closed screen's result back to the screen that started it. Screens chain as
 * book, then editor, then picker, so each result must go back with returnTo in the order the
 * screens close. Any step that depends on a server reply is gated by TestUtil.waitFor on a
 * condition rather than asserted at once.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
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

import java.util.List;

import stubserver.ServerRule;
import stubserver.StubServer;

/** The address book: list, add through the region picker, set default, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * JUnit builds one test instance per test method, so each test gets its own rule object.
     */
    @Rule public ServerRule server = new ServerRule();

    /**
     * Shares BuyPathTest's account so that the StubServer lookups read the same user that
     * loginWithCart signs in.
     */
    static final String USER = BuyPathTest.USER;

    static DeliveryAddressActivity openBook() {
        // With no paper ids, the sign-in adds nothing and waits for an empty cart.
        BuyPathTest.loginWithCart();
        final DeliveryAddressActivity book = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        // getRefreshableView unwraps the pull-to-refresh wrapper to its inner ListView; the book
        // is expected to start with exactly one stored address.
        TestUtil.waitFor(() -> rows(book.listView.getRefreshableView()) == 1);
        return book;
    }

    /** Rows of a list without its header and footer views. */
    static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        // The adapter count includes header and footer views, so both are subtracted: count 4 with
        // one header and one footer gives 2 rows. A null adapter counts as 0 so that wait
        // conditions can be polled before the list is filled.
        return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View row(ListView list, int position) {
        // Shifts the position past the headers so that 0 is the first data row; a null convertView
        // makes the adapter inflate a new row on every call.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    static void pick(final ListView list, String name) {
        // The picker fills its list from the server, so this waits for rows whose first province
        // text is non-empty before searching.
        TestUtil.waitFor(() -> rows(list) > 0 && BuyPathTest.text(row(list, 0), R.id.province_textview).length() > 0);
        for (int i = 0; i < rows(list); i++) {
            // Linear search by the shown text; the first match is clicked.
            if (name.equals(BuyPathTest.text(row(list, i), R.id.province_textview))) {
                list.performItemClick(row(list, i), i, 0);
                return;
            }
        }
        // No row matched, so the test fails with the sought name as the message.
        throw new AssertionError(name);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Delivers the result of the screen started last by from, as Android does when it closes. */
    static void returnTo(Activity from, Intent started, Activity closed) {
        // The result is read only from a screen that has called finish.
        assertTrue(closed.isFinishing());
        // Robolectric matches the started intent to the request code recorded when it started,
        // then runs onActivityResult on from.
        shadowOf(from).receiveResult(started, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    @Test
    public void addRefusesAnEmptyNameAndTakesTheRegionFromThePicker() {
        DeliveryAddressActivity book = openBook();
        assertEquals("张三", BuyPathTest.text(row(book.listView.getRefreshableView(), 0), R.id.name_tv));
        book.findViewById(R.id.navi_right_click).performClick();
        // Peeking leaves the intent queued for next() while keeping a copy for returnTo later.
        Intent editIntent = shadowOf(book).peekNextStartedActivity();
        final EditAddressActivity edit = BuyPathTest.next(book, EditAddressActivity.class);

        edit.findViewById(R.id.navi_right_click).performClick();
        // Saving with every field empty shows the receiver error toast.
        assertEquals(edit.getString(R.string.input_receiver_error), ShadowToast.getTextOfLatestToast());

        type(edit, R.id.receiver_edittext, "李四");
        type(edit, R.id.mobile_edittext, "13900000000");
        type(edit, R.id.zipcode_edittext, "100000");
        type(edit, R.id.detail_address_edittext, "中关村大街1号");
        edit.findViewById(R.id.choose_addr_relativelayout).performClick();
        // The picker's intent is kept so that its result can be returned to the editor later.
        Intent pickIntent = shadowOf(edit).peekNextStartedActivity();
        DeliveryDistrictionActivity picker = BuyPathTest.next(edit, DeliveryDistrictionActivity.class);
        ListView regions = (ListView) picker.findViewById(R.id.province_listview);
        // One list serves all three levels, so it is searched three times; the location text then
        // joins the three picks with spaces.
        pick(regions, "北京市");
        pick(regions, "北京市");
        pick(regions, "海淀区");
        returnTo(edit, pickIntent, picker);
        assertEquals("北京市 北京市 海淀区", BuyPathTest.text(edit, R.id.location_textview));

        edit.findViewById(R.id.navi_right_click).performClick();
        TestUtil.waitFor(edit::isFinishing);
        List<JSONObject> stored = StubServer.addresses(USER);
        // The new address is appended after the one already stored, at index 1.
        assertEquals(2, stored.size());
        assertEquals("海淀区", stored.get(1).getString("region"));
        // Returning the editor's result makes the book reload and show two rows.
        returnTo(book, editIntent, edit);
        TestUtil.waitFor(() -> rows(book.listView.getRefreshableView()) == 2);
    }

    @Test
    public void setDefaultThenEditThenDelete() {
        BuyPathTest.loginWithCart();
        AddressInfo other = new AddressInfo();
        other.setUserId(USER);
        other.setName("王五");
        other.setPhone("13700000000");
        other.setProvince("上海市");
        other.setCity("上海市");
        other.setRegion("黄浦区");
        other.setAddress("南京东路1号");
        other.setZip("200001");
        // Stores a second address through the data layer, without the editor screen.
        MainApplication.getDataManager().addAddress(RuntimeEnvironment.getApplication(), other,
                new JsonResponseHandler<AddAddressResult>(AddAddressResult.class));
        TestUtil.waitFor(() -> StubServer.addresses(USER).size() == 2);
        final DeliveryAddressActivity book = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        final ListView list = book.listView.getRefreshableView();
        TestUtil.waitFor(() -> rows(list) == 2);

        row(list, 1).findViewById(R.id.default_btn).performClick();
        // The stub's second entry must be flagged with isDefault "0" before the list is checked.
        TestUtil.waitFor(() -> "0".equals(StubServer.addresses(USER).get(1).getString("isDefault")));
        // The list reorders so that the address made default shows in row 0.
        TestUtil.waitFor(() -> "王五".equals(BuyPathTest.text(row(list, 0), R.id.name_tv)));
        assertEquals("设为默认", ((Button) row(list, 1).findViewById(R.id.default_btn)).getText().toString());

        // Row 0 is now the added address.
        row(list, 0).findViewById(R.id.edit_btn).performClick();
        final EditAddressActivity edit = BuyPathTest.next(book, EditAddressActivity.class);
        assertEquals("上海市 上海市 黄浦区", BuyPathTest.text(edit, R.id.location_textview));
        type(edit, R.id.receiver_edittext, "王五一");
        edit.findViewById(R.id.navi_right_click).performClick();
        TestUtil.waitFor(edit::isFinishing);
        // The stub keeps insertion order, so the edited entry is still at index 1 while it shows
        // in row 0.
        assertEquals("王五一", StubServer.addresses(USER).get(1).getString("name"));

        // Row 1 is now the address that was stored first, which this editor deletes.
        row(list, 1).findViewById(R.id.edit_btn).performClick();
        final EditAddressActivity delete = BuyPathTest.next(book, EditAddressActivity.class);
        TestUtil.tap(delete.findViewById(R.id.deleteAddr_linearlayout));
        TestUtil.waitFor(delete::isFinishing);
        assertEquals(1, StubServer.addresses(USER).size());
        assertEquals("王五一", StubServer.addresses(USER).get(0).getString("name"));
    }

    @Test
    public void provinceListsShowTheServerProvincesAndJumpToALetter() {
        ProvinceListActivity provinces = Robolectric.buildActivity(ProvinceListActivity.class).setup().get();
        final ListView list = (ListView) provinces.findViewById(R.id.province_listview);
        // The province screen shows four server provinces, with the asserted one in row 1.
        TestUtil.waitFor(() -> rows(list) == 4);
        assertEquals("北京市", BuyPathTest.text(row(list, 1), R.id.title_textview));

        DistriProvinceActivity letters = Robolectric.buildActivity(DistriProvinceActivity.class).setup().get();
        ListView alphabet = (ListView) letters.findViewById(R.id.alphabet_listview);
        // Tapping alphabet row 1 moves the province list's selection to position 41.
        alphabet.performItemClick(row(alphabet, 1), 1, 0);
        assertEquals(41, letters.provinceListView.getSelectedItemPosition());
    }
}

/*
 * Opens the main screen's person tab for the seeded, logged-in user with one order. It checks the
 * name, balances and unpaid-order count, and that the count sits above its entry. It then runs the
 * avatar flow by giving the fragment the results the picker and crop screens would return, and
 * waits until the server records a head picture URL. logIn is shared with other test classes to
 * sign in the seeded user.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.fragment.PersonFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonTabTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsTheUserAndUploadsAPickedAvatar() throws Exception {
        logIn();
        MyOrdersTest.seedOrder();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_person).performClick();
        // The profile and the seeded order's count must both have loaded before the other fields
        // are read.
        TestUtil.waitFor(() -> "订阅达人".equals(text(main.findViewById(R.id.person_name)))
                && "1".equals(text(main.findViewById(R.id.waitPayOrderCount))));
        assertEquals("200.00", text(main.findViewById(R.id.spider_money)));
        assertEquals("1", text(main.findViewById(R.id.voucher_count_txt)));
        // the 待付款 count sits right above the 待付款 entry, in its column
        View count = main.findViewById(R.id.waitPayOrderCount), entry = main.findViewById(R.id.tab_wait_pay);
        int[] c = new int[2], e = new int[2];
        count.getLocationInWindow(c);
        entry.getLocationInWindow(e);
        // The count's horizontal middle must fall inside the entry's width, with its top above the
        // entry's top; for example, a count at x 100 and 20 wide has its middle at 110, inside an
        // entry spanning 80 to 160.
        int x = c[0] + count.getWidth() / 2;
        assertTrue(x > e[0] && x < e[0] + entry.getWidth() && c[1] < e[1]);

        // picked picture -> crop -> upload
        PersonFragment person = (PersonFragment) main.getSupportFragmentManager().findFragmentById(R.id.replace_content);
        File picked = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A few bytes beginning with the PNG signature make up the picked picture file.
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        // The fragment is given the picker's result directly and answers by starting a crop intent
        // whose EXTRA_OUTPUT names the file the crop must write.
        person.onActivityResult(PersonFragment.REQUEST_PICK_PHOTO, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(main).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The cropped file is written by the test at that path before the crop's success is
        // reported, with no data intent.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1});
        }
        person.onActivityResult(PersonFragment.REQUEST_CROP, Activity.RESULT_OK, null);
        // The upload runs asynchronously; the user's headUrl on the server stops being empty once
        // it is stored.
        TestUtil.waitFor(() -> !StubServer.user("1637985").getString("headUrl").isEmpty());
    }

    /** Logs the seeded user in. */
    static void logIn() {
        // Sets the seeded user's id and phone on the application, as a login does.
        MainApplication.getInstance().setUserAccount("1637985", "13800000000");
    }

    static String text(View v) {
        // Only works for views that are TextViews; any other view throws a ClassCastException.
        return ((TextView) v).getText().toString();
    }
}

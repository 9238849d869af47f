/*
 * Checks three shared pieces on a plain Activity: the verify-code button's enabled state around
 * start and reset, the header and footer wrapper adapter, and ScreenHelper's dp-to-pixel
 * conversion. JUnit creates a new test instance for each test, so each test gets its own activity.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.ui.adapter.HeaderFooterWrapperAdapter;
import com.welratec.subscriber.view.CountDownButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules of the shared widgets: the code button's countdown, a list's headers and footers, dp sizes. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
    /**
     * Built as a field, so it is created before the xhdpi qualifier of the last test is read.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aResetCodeButtonCanBeTappedAgain() {
        CountDownButton button = new CountDownButton(activity, null);
        button.start();
        // start() disables the button while it counts down.
        assertFalse(button.isEnabled());
        button.reset();
        assertTrue(button.isEnabled());
    }

    @Test
    public void eachHeaderAndFooterShowsInItsOwnRow() {
        ArrayList<View> headers = new ArrayList<View>(Arrays.<View>asList(new TextView(activity), new TextView(activity)));
        ArrayList<View> footers = new ArrayList<View>(Arrays.<View>asList(new TextView(activity), new TextView(activity)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The wrapper holds no items of its own here, only two headers and two footers. The third
        // argument is passed as null.
        list.setAdapter(new HeaderFooterWrapperAdapter(headers, footers, null));
        activity.setContentView(list);
        // Idling the main looper runs the layout pass, in which the RecyclerView creates its child
        // rows.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // There are four children, two headers plus two footers, and each must be a direct child
        // of the list, so each header and footer fills a row of its own.
        assertEquals(4, list.getChildCount());
        for (View row : new View[] {headers.get(0), headers.get(1), footers.get(0), footers.get(1)}) {
            assertSame(list, row.getParent());
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxScalesUpByTheScreenDensity() {
        // At xhdpi the density is 2.0, so 4 dp times 2 gives 8 px.
        assertEquals(8, ScreenHelper.dpToPx(activity, 4f));
    }
}

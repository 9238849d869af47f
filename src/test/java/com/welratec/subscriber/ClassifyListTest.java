/*
 * Drives the classify list screen through Robolectric against the stub server rule. Each test
 * opens subcategory 11 with openDailies, sorts by price with a smaller page size, and then pages
 * with onLoadMore, with a filter result, or with two touch drags. Each step is checked through the
 * paper ids in a.papers. The asserted orders are the answers expected for that sort and filter.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.SubClassifyInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ClassifyListTest {
    /**
     * JUnit applies this rule around each test method, and every list load below depends on the
     * server it provides.
     */
    @Rule public ServerRule server = new ServerRule();

    /**
     * Maps papers to their ids in list order so that a whole order can be asserted as one string;
     * an empty list gives "[]".
     */
    static List<String> ids(List<PaperInfo> papers) {
        List<String> out = new ArrayList<String>();
        for (PaperInfo p : papers) {
            out.add(p.getPaperId());
        }
        return out;
    }

    /** The 综合日报 list, with its first page of three papers loaded. */
    private static ClassifyListActivity openDailies() {
        // The subcategory goes in the "data" extra and the page type "0" in "pageType", the extras
        // these tests start the screen with.
        SubClassifyInfo sub = new SubClassifyInfo();
        sub.setSubCategoryId("11");
        sub.setSubCategoryName("综合日报");
        Intent intent = new Intent().putExtra("data", sub).putExtra("pageType", "0");
        // setup() runs the lifecycle through resume; the wait then holds until the first page's
        // three papers are in.
        final ClassifyListActivity a = Robolectric.buildActivity(ClassifyListActivity.class, intent).setup().get();
        TestUtil.waitFor(() -> a.papers.size() == 3);
        return a;
    }

    @Test
    public void showsTheSubcategoryWithItsRecommendHeaderSortsAndLoadsMore() {
        final ClassifyListActivity a = openDailies();
        // The first page's order before any sort is chosen.
        assertEquals("[101, 102, 105]", ids(a.papers).toString());
        // The header pager is waited on rather than checked at once, because its adapter need not
        // be set when the papers are.
        TestUtil.waitFor(() -> a.headerViewPager.getAdapter() != null);
        assertEquals(View.VISIBLE, a.adView.getVisibility());

        // With a page size of 2, the price-sorted first page is expected to hold 105 and 102,
        // which leaves 101 for onLoadMore.
        a.pageSize = 2;
        a.tabContainer.findViewById(R.id.price_relativeLayout).performClick();
        TestUtil.waitFor(() -> a.papers.size() == 2);
        assertEquals("[105, 102]", ids(a.papers).toString());
        // The next page keeps the price order, so 101 is appended after 105 and 102.
        a.onLoadMore();
        TestUtil.waitFor(() -> a.papers.size() == 3);
        assertEquals("[105, 102, 101]", ids(a.papers).toString());

        // Index getHeaderViewsCount() is the first paper row, because header rows come first; a
        // click on its left area must start the detail screen for paper 105.
        ListView list = a.listView.getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.left_relativelayout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("105", next.getStringExtra(PressDetailActivity.EXTRA_PAPER_ID));
    }

    @Test
    public void aFilterAfterAPriceSortPagesInOneOrder() {
        final ClassifyListActivity a = openDailies();
        a.pageSize = 2;
        TestUtil.tap(a.headerView.findViewById(R.id.price_relativeLayout));
        TestUtil.waitFor(() -> a.papers.size() == 2);
        assertEquals("[105, 102]", ids(a.papers).toString());

        // The filter tap starts the filter screen, and its result is delivered back with RESULT_OK
        // and a "filter" extra.
        TestUtil.tap(a.headerView.findViewById(R.id.filter_relativeLayout));
        Intent filter = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("filter", "peroid:j")); // 季度
        // After the filter, the first page is 101, 102. The next page must continue that order
        // rather than the earlier price order, so 105 comes last.
        TestUtil.waitFor(() -> "[101, 102]".equals(ids(a.papers).toString()));
        a.onLoadMore();
        TestUtil.waitFor(() -> a.papers.size() == 3);
        assertEquals("[101, 102, 105]", ids(a.papers).toString());
    }

    @Test
    public void twoDragsToTheListEndAskForTheNextPageOnce() throws InterruptedException {
        final ClassifyListActivity a = openDailies();
        a.pageSize = 2;
        TestUtil.tap(a.headerView.findViewById(R.id.price_relativeLayout));
        TestUtil.waitFor(() -> a.papers.size() == 2);

        // a finger drags up the list twice, then rests, before the next page has come in
        View list = a.listView.getRefreshableView();
        // The drag point is the list's centre in window coordinates, because the events go to the
        // root view and are routed by position.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() / 2f;
        for (int drag = 0; drag < 2; drag++) {
            // Each drag starts one second after the one before, so the two gestures have different
            // down times.
            long t = SystemClock.uptimeMillis() + 1000 * drag;
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                // Each step moves up a twentieth of the list height, for up to five steps, and
                // then holds. For a 400-pixel list, steps 1 to 5 move 20 to 100 pixels and steps 6
                // to 10 stay at 100, the quarter height used for ACTION_UP.
                float moved = Math.min(i, 5) * list.getHeight() / 20f;
                list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y - moved, 0));
            }
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, y - list.getHeight() / 4f, 0));
        }
        // The wait asks for at least three, not exactly three, so a doubled page still ends the
        // wait and is caught by the final assert.
        TestUtil.waitFor(() -> a.papers.size() >= 3);
        Thread.sleep(500); // time for a second answer to the same page
        TestUtil.waitFor(() -> true);
        // Exactly three papers are expected, so the second drag must not have appended 101 a
        // second time.
        assertEquals("[105, 102, 101]", ids(a.papers).toString());
    }
}

/*
 * Checks the magazine and newspaper list screens against the stub server. The magazine list must
 * show the server's default order and a different order after the discount tab is tapped, and its
 * first row must open the detail of the paper at the top. The newspaper list's favourite button
 * must add and then remove a bookmark on the server for the logged-in user.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaperListsTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void magazineListSortsByTabAndOpensAPaper() {
        final MagazineActivity a = Robolectric.buildActivity(MagazineActivity.class).setup().get();
        // The list loads asynchronously, so the test polls the paper ids until the default order
        // arrives.
        TestUtil.waitFor(() -> "[201, 205, 202, 206, 203, 204]".equals(ClassifyListTest.ids(a.papers).toString()));
        a.findViewById(R.id.discount_linelay).performClick();
        // Tapping the discount tab reloads the papers in another order, with 206 first and 201
        // last.
        TestUtil.waitFor(() -> "[206, 205, 204, 203, 202, 201]".equals(ClassifyListTest.ids(a.papers).toString()));
        ListView list = a.listView.getRefreshableView();
        // Header views occupy the first positions, so getHeaderViewsCount() is the first paper
        // row, which after the re-sort is paper 206.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("206", next.getStringExtra(PressDetailActivity.EXTRA_PAPER_ID));
    }

    @Test
    public void newspaperFavouriteTogglesOnTheServer() {
        PressDetailTest.login();
        final NewsPagerActivity a = Robolectric.buildActivity(NewsPagerActivity.class).setup().get();
        TestUtil.waitFor(() -> a.paperList.size() == 6);
        final ListView list = a.listView.getRefreshableView();
        // A fresh row for the first paper is built from the adapter, and its collect button is
        // clicked; the model's collected flag flips once the server answers.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.collect_imageview).performClick();
        TestUtil.waitFor(() -> a.paperList.get(0).isCollected());
        // The bookmark stored on the server for the seeded user must be the paper whose button was
        // clicked.
        assertEquals(a.paperList.get(0).getPaperId(), StubServer.user("1637985").getJSONArray("bookmarks").getJSONObject(0).getString("paperId"));
        // A second click on a newly built row for the same paper removes the bookmark, so the
        // row's state comes from the model and not from a reused view.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.collect_imageview).performClick();
        TestUtil.waitFor(() -> !a.paperList.get(0).isCollected());
        // After the toggle back, the user's bookmark array on the server is empty again.
        assertEquals(0, StubServer.user("1637985").getJSONArray("bookmarks").size());
    }
}

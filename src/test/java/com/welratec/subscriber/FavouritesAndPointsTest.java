/*
 * Checks two person-area screens for a logged-in user against the stub server. The favourites
 * list, reached from the person tab, is checked with its edit mode and a row deletion. The points
 * screen is checked with its record list and help page.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import stubserver.ServerRule;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndPointsTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Both tests need a logged-in user; JUnit runs this after the server rule is in place.
     */
    @Before
    public void logIn() {
        PersonTabTest.logIn();
    }

    @Test
    public void listsEditsAndRemovesAFavouriteFromThePersonTab() throws Exception {
        // Seeds one bookmark for paper 201 through the server's own path before any screen loads,
        // so the list starts with exactly one row; the body is read so that the request completes.
        try (InputStream in = new URL(StubServer.BASE + "app20/bookmarkPaper.action?userId=1637985&paperId=201").openStream()) {
            in.readAllBytes();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_person).performClick();
        // The favourites entry is looked up only after the person tab has built it.
        TestUtil.waitFor(() -> main.findViewById(R.id.my_favorite) != null);
        main.findViewById(R.id.my_favorite).performClick();
        // The screen is built from the intent the click started, so it gets the same extras.
        MyFavoriteActivity favourites = Robolectric.buildActivity(MyFavoriteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = favourites.pullToRefreshListView.getRefreshableView();
        TestUtil.waitFor(() -> favourites.paperList.size() == 1);
        // Rows are built straight from the adapter at position 0 instead of being read off the
        // laid-out list.
        View row = favourites.adapter.getView(0, null, list);
        assertEquals("读者", PersonTabTest.text(row.findViewById(R.id.title_textView)));

        // The right navigation button switches edit mode: its text goes from 编辑 to 完成, and back to
        // 编辑 once the list is empty.
        favourites.findViewById(R.id.navi_right_click).performClick();
        assertEquals("完成", PersonTabTest.text(favourites.findViewById(R.id.navi_right_click)));
        // The row is built again because the earlier view was made before edit mode.
        row = favourites.adapter.getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete_imageview).getVisibility());
        row.findViewById(R.id.delete_imageview).performClick();
        TestUtil.waitFor(() -> favourites.paperList.isEmpty());
        assertEquals("编辑", PersonTabTest.text(favourites.findViewById(R.id.navi_right_click)));
        // The delete must reach the stub user's bookmarks on the server, not only the local list.
        assertTrue(StubServer.user("1637985").getJSONArray("bookmarks").isEmpty());
    }

    @Test
    public void showsThePointsAndTheirHelpPage() {
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        // The points value 120 is expected to match the one record of +120.
        TestUtil.waitFor(() -> "120".equals(PersonTabTest.text(points.findViewById(R.id.value_integral))));
        RecyclerView records = points.findViewById(R.id.integral_recyc);
        TestUtil.waitFor(() -> records.getChildCount() == 1);
        assertEquals("+120", PersonTabTest.text(records.getChildAt(0).findViewById(R.id.integral_amount)));
        points.findViewById(R.id.navi_right_click).performClick();
        IntegralHelp help = Robolectric.buildActivity(IntegralHelp.class, shadowOf(points).getNextStartedActivity()).setup().get();
        WebView page = help.findViewById(R.id.integral_help);
        // The help page is a local asset, so only the URL the web view loaded is checked.
        assertEquals("file:///android_asset/integaryhelp.html", shadowOf(page).getLastLoadedUrl());
    }
}

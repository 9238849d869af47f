/*
 * Robolectric tests for search. The static search helper types a keyword and fires the editor's
 * search action. It then builds the results screen from the intent that action started and waits
 * until paperList holds papers. The tests cover hot-word clicks, three sort orders, and the price
 * filter round trip through FilterActivity. They also check that one tap on the results bar starts
 * one search screen, and that an empty keyword lists 12 papers.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule public ServerRule server = new ServerRule();

    /** Types the keyword on the search screen and returns the results screen it opens, loaded. */
    static SearchResultActivity search(String keyword) {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = (EditText) s.findViewById(R.id.search_edittext);
        edit.setText(keyword);
        // IME_ACTION_SEARCH runs the editor's action listener the same way the keyboard's search
        // key would, and that listener starts the results screen.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(s).getNextStartedActivity();
        final SearchResultActivity r = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        // Results come from the server, so the helper waits for them. A keyword with no matches
        // would never satisfy this wait.
        TestUtil.waitFor(() -> r.paperList != null && !r.paperList.isEmpty());
        return r;
    }

    @Test
    public void hotWordOpensItsResults() {
        final SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The click below is only valid once the adapter holds all five hot words from the server.
        TestUtil.waitFor(() -> s.hotWordAdapter.getCount() == 5);
        ListView words = (ListView) s.findViewById(R.id.hotword_listview);
        // Position 2 is the third hot word. performItemClick runs the list's item listener without
        // needing a view.
        words.performItemClick(null, 2, 0);
        assertEquals("三联生活周刊", shadowOf(s).getNextStartedActivity().getStringExtra(SearchResultActivity.SEARCH_WORD_EXTRA));
    }

    @Test
    public void keywordResultsSortThreeWaysAndFilter() {
        final SearchResultActivity r = search("中国");
        // Ids in the default order. The price sort and the sales sort then each give their own
        // order.
        assertEquals("[104, 105, 201, 203, 205, 206]", ClassifyListTest.ids(r.paperList).toString());
        r.findViewById(R.id.price_relativeLayout).performClick();
        // Each sort reloads the list, so the new order is waited for, not asserted at once.
        TestUtil.waitFor(() -> "[206, 201, 105, 203, 205, 104]".equals(ClassifyListTest.ids(r.paperList).toString()));
        r.findViewById(R.id.sales_relativeLayout).performClick();
        TestUtil.waitFor(() -> "[201, 205, 105, 206, 203, 104]".equals(ClassifyListTest.ids(r.paperList).toString()));

        r.findViewById(R.id.filter_relativeLayout).performClick();
        Intent next = shadowOf(r).getNextStartedActivity();
        FilterActivity f = Robolectric.buildActivity(FilterActivity.class, next).setup().get();
        LinearLayout prices = (LinearLayout) f.findViewById(R.id.price_linearlayout).findViewById(R.id.sub_parent_linearLayout);
        prices.getChildAt(2).performClick(); // 10-20元
        f.findViewById(R.id.confirm_button).performClick();
        // Robolectric does not pass results back by itself. The filter's result code and intent
        // are handed to the results screen, which reloads with only the matching papers.
        shadowOf(r).receiveResult(next, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        TestUtil.waitFor(() -> "[105, 203]".equals(ClassifyListTest.ids(r.paperList).toString()));
    }

    @Test
    public void aTapOnTheResultsSearchBarOpensOneSearchScreen() {
        SearchResultActivity r = search("中国");
        TestUtil.tap(r.findViewById(R.id.search_edittext));
        assertEquals(SearchActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        // A second call returning null shows that the tap started exactly one screen.
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    @Test
    public void emptyKeywordListsEverything() {
        SearchResultActivity r = search("");
        assertEquals(12, r.paperList.size());
    }
}

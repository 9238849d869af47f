package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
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
    @Rule public ServerRule server = new ServerRule();

    static List<String> ids(List<PaperInfo> papers) {
        List<String> out = new ArrayList<String>();
        for (PaperInfo p : papers) {
            out.add(p.getPaperId());
        }
        return out;
    }

    /** The 综合日报 list, with its first page of three papers loaded. */
    private static ClassifyListActivity openDailies() {
        SubClassifyInfo sub = new SubClassifyInfo();
        sub.setSubCategoryId("11");
        sub.setSubCategoryName("综合日报");
        Intent intent = new Intent().putExtra("data", sub).putExtra("pageType", "0");
        final ClassifyListActivity a = Robolectric.buildActivity(ClassifyListActivity.class, intent).setup().get();
        TestUtil.waitFor(() -> a.papers.size() == 3);
        return a;
    }

    @Test
    public void showsTheSubcategoryWithItsRecommendHeaderSortsAndLoadsMore() {
        final ClassifyListActivity a = openDailies();
        assertEquals("[101, 102, 105]", ids(a.papers).toString());
        TestUtil.waitFor(() -> a.headerViewPager.getAdapter() != null);
        assertEquals(View.VISIBLE, a.adView.getVisibility());

        a.pageSize = 2;
        a.tabContainer.findViewById(R.id.price_relativeLayout).performClick();
        TestUtil.waitFor(() -> a.papers.size() == 2);
        assertEquals("[105, 102]", ids(a.papers).toString());
        a.onLoadMore();
        TestUtil.waitFor(() -> a.papers.size() == 3);
        assertEquals("[105, 102, 101]", ids(a.papers).toString());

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

        TestUtil.tap(a.headerView.findViewById(R.id.filter_relativeLayout));
        Intent filter = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("filter", "peroid:j")); // 季度
        TestUtil.waitFor(() -> "[101, 102]".equals(ids(a.papers).toString()));
        a.onLoadMore();
        TestUtil.waitFor(() -> a.papers.size() == 3);
        assertEquals("[101, 102, 105]", ids(a.papers).toString());
    }
}

/*
 * Opens the campaign screens against a stub server and checks which paper each one opens and with
 * which extras. firstRowOf finds the list fragment inside a host screen, waits for its first data
 * row, taps it or a child view, and returns the intent that the tap started. The sale test also
 * checks that the countdown ticks and that the price text carries a colour span; the topic test
 * binds RecyclerView holders by hand to reach a given position.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.subscriber.fragment.ActivityListFragment;
import com.welratec.subscriber.view.LoadMoreListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;

/**
 * Each test uses the stub server that the rule below provides.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    @Rule public ServerRule server = new ServerRule();

    /** Opens the campaign list host, waits for its first row and taps it (rowId 0: the row itself); returns the detail intent. */
    static Intent firstRowOf(Class<? extends FragmentActivity> host, int rowId) {
        FragmentActivity a = Robolectric.buildActivity(host).setup().get();
        View content = null;
        // Only the first ActivityListFragment's view is used; later ones are skipped once content
        // is set.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityListFragment && content == null) {
                content = f.getView();
            }
        }
        final ListView list = ((LoadMoreListView) content.findViewById(R.id.activitylistview)).getRefreshableView();
        // Waits until the adapter holds more than its header and footer views, that is, at least
        // one data row.
        TestUtil.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The adapter position right after the headers is the first data row.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        (rowId == 0 ? row : row.findViewById(rowId)).performClick();
        // Consumes the started intent, so each call returns its own tap's intent.
        return shadowOf((Activity) a).getNextStartedActivity();
    }

    @Test
    public void campaignListsOpenTheirPapers() {
        // Each host passes the paper id and its own EXTRA_TYPE value: 4 here, 3 and 2 below.
        Intent gift = firstRowOf(EveryOrderGiftActivity.class, R.id.subscription_gift_lin);
        assertEquals("201", gift.getStringExtra(PressDetailActivity.EXTRA_PAPER_ID));
        assertEquals(4, gift.getIntExtra(PressDetailActivity.EXTRA_TYPE, -1));
        Intent free = firstRowOf(MagazineFreeActivity.class, 0);
        assertEquals("206", free.getStringExtra(PressDetailActivity.EXTRA_PAPER_ID));
        assertEquals(3, free.getIntExtra(PressDetailActivity.EXTRA_TYPE, -1));
        Intent one = firstRowOf(OnemoneyBuyActivity.class, 0); // the first page is 时尚生活's: 203, not 科技's 204
        assertEquals("203", one.getStringExtra(PressDetailActivity.EXTRA_PAPER_ID));
        assertEquals(2, one.getIntExtra(PressDetailActivity.EXTRA_TYPE, -1));
    }

    @Test
    public void timeLimitedSaleCountsDownAndOpensItsPaper() {
        final TimeLimitActivity a = Robolectric.buildActivity(TimeLimitActivity.class).setup().get();
        // Waits for both sale items to arrive before reading the header.
        TestUtil.waitFor(() -> a.snapups.size() == 2);
        assertEquals("距离本场结束", ((TextView) a.topBarHeader.findViewById(R.id.time_title)).getText().toString());
        final long before = a.remainMillis;
        // The countdown must fall by at least one second while staying above zero, which shows
        // that it is ticking.
        TestUtil.waitFor(() -> a.remainMillis > 0 && a.remainMillis <= before - 1000);
        ListView list = a.listView.getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The price is styled text, so its spans can be inspected.
        Spanned price = (Spanned) ((TextView) row.findViewById(R.id.spiderprice_textview)).getText();
        int du = price.toString().indexOf('度'); // the sale price's period ends in 度: ¥59.00/季度
        // The colour span must cover that character.
        assertEquals(a.getResources().getColor(R.color.spider_price_color),
                price.getSpans(du, du + 1, ForegroundColorSpan.class)[0].getForegroundColor());
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("205", next.getStringExtra(PressDetailActivity.EXTRA_PAPER_ID));
        // A sale row also passes a limit status of 1.
        assertEquals(1, next.getIntExtra(PressDetailActivity.EXTRA_LIMIT_STATUS, -1));

        LimitBuyDetailActivity rules = Robolectric.buildActivity(LimitBuyDetailActivity.class).setup().get();
        assertEquals("抢购攻略", ((TextView) rules.findViewById(R.id.navi_right_click)).getText().toString());
    }

    @Test
    public void hotTopicOpensItsPapers() {
        final HotSubjectActivity a = Robolectric.buildActivity(HotSubjectActivity.class).setup().get();
        final RecyclerView subjects = (RecyclerView) a.findViewById(R.id.hot_first_recycler);
        TestUtil.waitFor(() -> subjects.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter adapter = subjects.getAdapter();
        // A holder is created and bound for position 1 directly, so the check does not depend on
        // how many children the RecyclerView has laid out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(subjects, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.hot_first_image).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The detail screen is built from the tapped topic's intent.
        final HotSubjectDetailActivity d = Robolectric.buildActivity(HotSubjectDetailActivity.class, next).setup().get();
        // Waits for the topic's three products to load.
        TestUtil.waitFor(() -> d.products.size() == 3);
        RecyclerView products = (RecyclerView) d.findViewById(R.id.recyclerview);
        adapter = products.getAdapter();
        row = adapter.createViewHolder(products, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1); // row 0 is the topic's picture
        row.itemView.performClick();
        assertEquals("103", shadowOf(d).getNextStartedActivity().getStringExtra(PressDetailActivity.EXTRA_PAPER_ID));
    }
}

/*
 * Robolectric tests of the subscription options screen, opened from a paper's detail screen. The
 * first test picks a province, a delivery method, a start date and a period, and adds copies. It
 * then visits the gift list (and a gift's picture view) to pick a gift, commits, and passes the
 * SubscripPickInfo result back to the detail screen. Each result is handed back with
 * receiveResult. The second test checks that on a one-yuan paper, tapping another period leaves
 * the first period selected.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.welratec.subscriber.entity.PaperType;
import com.welratec.subscriber.javabean.SubscripPickInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionInfoTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * pick clicks the grid's child view, which only exists for cells already laid out. An index
     * past them gives a null child.
     */
    static void pick(SubscriptionInfoActivity s, int gridId, int index) {
        ((GridView) s.findViewById(gridId)).getChildAt(index).performClick();
    }

    @Test
    public void optionsAndGiftGoBackToTheDetail() {
        PressDetailActivity detail = PressDetailTest.open("201", 0);
        detail.findViewById(R.id.scribe_info_Linearlayout).performClick();
        Intent toSub = shadowOf(detail).getNextStartedActivity();
        final SubscriptionInfoActivity s = Robolectric.buildActivity(SubscriptionInfoActivity.class, toSub).setup().get();

        pick(s, R.id.provinces_gridview, 1);                 // 北京市
        final ViewGroup methods = (ViewGroup) s.findViewById(R.id.method_fl);
        // Picking a province reloads the delivery methods, so the test waits for two method views,
        // the second one tagged, before clicking.
        TestUtil.waitFor(() -> methods.getChildCount() == 2 && methods.getChildAt(1).getTag() != null);
        methods.getChildAt(1).performClick();                // 快递送达
        TestUtil.tap(s.findViewById(R.id.commit_btn));       // no start date picked yet
        assertEquals("数据无效", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
        pick(s, R.id.date_gridview, 1);
        pick(s, R.id.period_gridview, 3);                    // 年订
        // startsWith lets text follow the yearly price.
        assertTrue(PressDetailTest.text(s, R.id.spider_price_textview).startsWith("¥108.00"));
        assertEquals("读者定制笔记本", PressDetailTest.text(s, R.id.gift_name));
        // Two taps on plus raise the count from 1 to 3, the count the result must carry.
        TestUtil.tap(s.findViewById(R.id.plus_imageview));
        TestUtil.tap(s.findViewById(R.id.plus_imageview));

        s.findViewById(R.id.subgift_more).performClick();
        Intent toGifts = shadowOf(s).getNextStartedActivity();
        final SubscribeGiftActivity g = Robolectric.buildActivity(SubscribeGiftActivity.class, toGifts).setup().get();
        // The gift list loads from the server and holds two gifts here.
        TestUtil.waitFor(() -> g.giftView.getChildCount() == 2);
        g.giftView.getChildAt(0).findViewById(R.id.gift_imageview).performClick();
        Intent toPicture = shadowOf(g).getNextStartedActivity();
        BigPicActivity big = Robolectric.buildActivity(BigPicActivity.class, toPicture).setup().get();
        // A tap on the picture closes the picture screen.
        big.findViewById(R.id.pic).performClick();
        assertTrue(big.isFinishing());
        g.giftView.getChildAt(1).performClick();             // a half-year gift does not fit a yearly pick
        assertEquals("该礼品不支持此订阅模式", ShadowToast.getTextOfLatestToast());
        g.giftView.getChildAt(0).performClick();
        // Picking gift 0 sets the gift screen's result. Handing it back gives the options screen
        // the chosen gift before the commit.
        shadowOf(s).receiveResult(toGifts, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());

        s.findViewById(R.id.commit_btn).performClick();
        SubscripPickInfo info = (SubscripPickInfo) shadowOf(s).getResultIntent().getSerializableExtra("subInfo");
        assertEquals("北京市", info.getProvince());
        assertEquals("快递送达", info.getDeliveryType().getName());
        assertEquals(((GridView) s.findViewById(R.id.date_gridview)).getAdapter().getItem(1), info.getSubscribTime());
        // The yearly pick is stored as the period value "f".
        assertEquals("f", info.getPeroid());
        assertEquals(3, info.getCount());
        assertEquals("g1", info.getGiftId());
        // The detail screen fills its own summary fields from the returned result.
        shadowOf(detail).receiveResult(toSub, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("北京市", PressDetailTest.text(detail, R.id.sub_province_txt));
        assertEquals("3", PressDetailTest.text(detail, R.id.sub_count_txt));
        assertEquals("读者定制笔记本", PressDetailTest.text(detail, R.id.sub_gift_txt));
    }

    @Test
    public void aOneYuanPaperKeepsItsFirstPeriodWhenAnotherIsTapped() {
        PressDetailActivity detail = PressDetailTest.open("201", PaperType.ONE_YUAN);
        detail.findViewById(R.id.scribe_info_Linearlayout).performClick();
        final SubscriptionInfoActivity s = Robolectric.buildActivity(SubscriptionInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final GridView periods = (GridView) s.findViewById(R.id.period_gridview);
        // Four period cells must be laid out before the fourth one is tapped.
        TestUtil.waitFor(() -> periods.getChildCount() == 4);
        TestUtil.tap(periods.getChildAt(3));
        // On a one-yuan paper the selection stays at position 0 after the tap on position 3.
        assertEquals(0, s.periodAdapter.getSelectedPosition());
    }
}

/*
 * Checks static rules in the javabean classes with no screens or server involved. The Config
 * replaces the app's application class with a plain Application.
 */
package com.welratec.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welratec.subscriber.javabean.GiftInfo;
import com.welratec.subscriber.javabean.PaperListFilter;
import com.welratec.subscriber.javabean.PaperType;
import com.welratec.subscriber.javabean.SubType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules the browse screens rest on: the list filter string, the default period, the gift order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrowseRulesTest {

    static SubType type(String name) {
        SubType t = new SubType();
        t.setTypeName(name);
        return t;
    }

    static GiftInfo gift(String id, String period) {
        GiftInfo g = new GiftInfo();
        g.setGiftId(id);
        g.setPeroid(period);
        return g;
    }

    @Test
    public void filterJoinsTheChosenValuesInAFixedOrder() {
        // Parts follow a fixed order of price, key and peroid, joined by "|"; the empty second
        // argument adds no part.
        assertEquals("price:10-20|key:读者|peroid:f", PaperListFilter.getFilter("10-20", "", "读者", "f"));
        // Null and empty values are both skipped, so nothing chosen gives an empty string.
        assertEquals("", PaperListFilter.getFilter(null, null, "", null));
    }

    @Test
    public void defaultPeriodAndGiftOrderFollowThePaperType() {
        List<SubType> types = Arrays.asList(type("j"), type("s"), type("f"));
        // COMMON takes the first type, RETAIL_MAGAZINE takes "s", and EVERY_GIFT matches the given
        // period regardless of case ("F" finds "f"); it returns null when nothing matches.
        assertEquals("j", PaperType.getDefaultSubType(PaperType.COMMON, null, types).getTypeName());
        assertEquals("s", PaperType.getDefaultSubType(PaperType.RETAIL_MAGAZINE, null, types).getTypeName());
        assertEquals("f", PaperType.getDefaultSubType(PaperType.EVERY_GIFT, "F", types).getTypeName());
        assertNull(PaperType.getDefaultSubType(PaperType.EVERY_GIFT, "h", types));

        List<GiftInfo> gifts = new ArrayList<GiftInfo>(Arrays.asList(gift("a", "h"), gift("b", "f"), gift("c", "f")));
        // Gifts whose period matches "f" move to the front in their original order (b before c),
        // and the rest follow.
        PaperType.sortGiftList(PaperType.EVERY_GIFT, "f", gifts);
        assertEquals("b", gifts.get(0).getGiftId());
        assertEquals("c", gifts.get(1).getGiftId());
        assertEquals("a", gifts.get(2).getGiftId());
    }
}

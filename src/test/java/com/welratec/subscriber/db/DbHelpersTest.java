/*
 * Writes one entry through each of three stores (the cart DAO and the two search-history
 * singletons) in the same application context, then reads each entry back. A missing table would
 * make the write or the read fail.
 */
package com.welratec.subscriber.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.welratec.subscriber.history.SearchHistoryDb;
import com.welratec.subscriber.history.StoreSearchHistoryDao;
import com.welratec.subscriber.javabean.CartItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local cart (db/) and the search and store search histories (history/) each find their own tables in one
 * process.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelpersTest {

    @Test
    public void cartAndHistoryTablesAllExist() {
        Context context = RuntimeEnvironment.getApplication();
        CartItemInfo item = new CartItemInfo();
        item.setPaperId("p1");
        item.setQuantity("2");
        item.setdTypeId("1");
        item.setPeriod("12");
        item.setStartDate("2017-01");
        // The cart DAO is a plain instance, unlike the two history stores, which are reached
        // through getInstance.
        CartItemDao cart = new CartItemDao(context);
        cart.saveItem(item);
        SearchHistoryDb.getInstance(context).save("人民日报");
        StoreSearchHistoryDao.getInstance(context).addKeyword("书报亭");

        // Each store now holds exactly one entry, so index 0 is the entry that was just written.
        assertEquals("p1", cart.queryAll().get(0).getPaperId());
        assertEquals("人民日报", SearchHistoryDb.getInstance(context).getAll().get(0));
        assertEquals("书报亭", StoreSearchHistoryDao.getInstance(context).getHistory().get(0));
    }
}

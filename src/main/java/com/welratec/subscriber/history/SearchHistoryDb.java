/*
 * Records searched keywords in one SQLite table opened through the shared SubscriberDbHelper,
 * behind a lazily created single instance whose public methods are all synchronized. save writes
 * the keyword together with the current epoch milliseconds by replace, and getAll sorts on that
 * column descending, so the list runs from the latest save backward; an empty table gives an empty
 * list.
 */
package com.welratec.subscriber.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索关键字历史: the table tb_searchHistory of SubscriberDbHelper, read newest first.
 */
public class SearchHistoryDb {

    private static final String TABLE_NAME = "tb_searchHistory";
    private static final String TXT_COLUMN = "txt";
    private static final String DATE_COLUMN = "date";

    private static SearchHistoryDb instance;
    private Context appContext;

    public static SearchHistoryDb getInstance(Context context) {
        synchronized (SearchHistoryDb.class) {
            if (instance == null) instance = new SearchHistoryDb(context);
        }
        return instance;
    }

    private SearchHistoryDb(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public synchronized List<String> getAll() {
        List<String> list = new ArrayList<String>();
        SQLiteDatabase db = SubscriberDbHelper.getInstance(appContext).getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{TXT_COLUMN}, null, null, null, null,
                DATE_COLUMN + " DESC");
        try {
            while (cursor.moveToNext()) {
                // Only txt was requested, so column 0 is the keyword.
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * txt is unique, so a keyword searched again replaces its row and comes first.
     */
    public synchronized void save(String keyword) {
        ContentValues values = new ContentValues();
        values.put(TXT_COLUMN, keyword);
        values.put(DATE_COLUMN, System.currentTimeMillis());
        // The row id or -1 from replace is discarded, so a failed write is not reported to the
        // caller.
        SubscriberDbHelper.getInstance(appContext).getWritableDatabase()
                .replace(TABLE_NAME, null, values);
    }

    public synchronized void clear() {
        // A null where clause removes every keyword.
        SubscriberDbHelper.getInstance(appContext).getWritableDatabase()
                .delete(TABLE_NAME, null, null);
    }
}

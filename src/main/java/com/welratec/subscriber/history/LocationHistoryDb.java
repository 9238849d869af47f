/*
 * Saves and lists location addresses in one SQLite table opened through the shared
 * SubscriberDbHelper. A single lazily created instance keeps the application context, and every
 * public method is synchronized on that instance, so reads, saves and clears run one at a time.
 * save stamps each row with System.currentTimeMillis and writes it with replace; getAll sorts
 * descending on that stamp, so the most recent save leads the list.
 */
package com.welratec.subscriber.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welratec.subscriber.entity.LocationAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置历史: the table tb_locationHistory of SubscriberDbHelper, read newest first.
 */
public class LocationHistoryDb {

    private static final String TABLE_NAME = "tb_locationHistory";
    private static final String DATE_COLUMN = "date";
    /**
     * getAll reads the cursor by position in this order, address at 0 through longtitude at 7, so
     * adding or moving a name here means changing those indexes too.
     */
    private static final String[] COLUMNS = {"address", "province", "city", "district", "street",
            "street_num", "latitude", "longtitude"};

    private static LocationHistoryDb instance;
    /**
     * The application context, so the long-lived singleton never holds on to a shorter-lived
     * Activity.
     */
    private Context appContext;

    public static LocationHistoryDb getInstance(Context context) {
        synchronized (LocationHistoryDb.class) {
            // Creation happens inside the class lock, so two first callers share one instance; the
            // context passed by any later caller is ignored.
            if (instance == null) instance = new LocationHistoryDb(context);
        }
        return instance;
    }

    private LocationHistoryDb(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public synchronized List<LocationAddress> getAll() {
        List<LocationAddress> list = new ArrayList<LocationAddress>();
        SQLiteDatabase db = SubscriberDbHelper.getInstance(appContext).getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null,
                DATE_COLUMN + " DESC");
        try {
            while (cursor.moveToNext()) {
                LocationAddress location = new LocationAddress();
                location.address = cursor.getString(0);
                location.province = cursor.getString(1);
                location.city = cursor.getString(2);
                location.district = cursor.getString(3);
                location.street = cursor.getString(4);
                location.streetNumber = cursor.getString(5);
                location.latitiude = cursor.getDouble(6);
                location.longtitude = cursor.getDouble(7);
                list.add(location);
            }
        } finally {
            // Closed in finally, so an exception while reading still releases the cursor.
            cursor.close();
        }
        return list;
    }

    /**
     * address is unique, so a saved address replaces its row and comes first.
     *
     * @return the row id, or -1 when the row could not be written (e.g. no address)
     */
    public synchronized long save(LocationAddress location) {
        ContentValues values = new ContentValues();
        values.put("address", location.address);
        values.put("province", location.province);
        values.put("city", location.city);
        values.put("district", location.district);
        values.put("street", location.street);
        values.put("street_num", location.streetNumber);
        values.put("latitude", location.latitiude);
        values.put("longtitude", location.longtitude);
        values.put(DATE_COLUMN, System.currentTimeMillis());
        // SQLiteDatabase.replace logs a failed write and returns -1 rather than throwing.
        return SubscriberDbHelper.getInstance(appContext).getWritableDatabase()
                .replace(TABLE_NAME, null, values);
    }

    public synchronized void clear() {
        // A null where clause deletes every row.
        SubscriberDbHelper.getInstance(appContext).getWritableDatabase()
                .delete(TABLE_NAME, null, null);
    }
}

/*
 * Keeps up to 20 recent store-search keywords in one SQLite table, each with unique text and the
 * time it was last added in milliseconds. addKeyword deduplicates and caps the table, getHistory
 * reads it newest first, and clearHistory empties it. Each method opens the helper's writable
 * database, closes it in finally, logs and swallows any exception, and is synchronized on the
 * single instance.
 */
package com.welratec.subscriber.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.welratec.lib.log.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 门店搜索关键字的数据库管理类
 */
@NBSInstrumented
public class StoreSearchHistoryDao {
    public static final String TABLE_NAME = "tb_storeSearchHistory";
    public static final String ID_COLUMN = "_id";
    public static final String TXT_COLUMN = "txt";
    public static final String DATE_COLUMN = "date";
    /**
     * Run by SubscriberDbHelper.onCreate; the unique constraint on txt is why addKeyword deletes a
     * matching row before writing.
     */
    public static final String CREATE_TABLE_SQL = "create table " +
            TABLE_NAME + " (_id INTEGER PRIMARY KEY autoincrement, txt  text unique not null ,date " +
            "integer not null);";
    public static final int MAX_COUNT = 20;// 门店最大搜索纪录设置为20个

    /**
     * Application context, so the singleton does not keep a passed Activity alive.
     */
    private Context appContext;
    private static StoreSearchHistoryDao instance;

    /**
     * The first caller's context builds the instance, and later contexts are ignored.
     */
    public static StoreSearchHistoryDao getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHistoryDb.class) {
                if (instance == null) instance = new StoreSearchHistoryDao(context);
            }
        }

        return instance;
    }

    private StoreSearchHistoryDao(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * On a query error the list holds whatever rows were read before the error, possibly none; it
     * is never null.
     */
    public synchronized List<String> getHistory() {

        List<String> list = new ArrayList<String>();

        SQLiteDatabase db = SubscriberDbHelper.getInstance(appContext).getWritableDatabase();

        Cursor cursor = null;

        try {
            cursor = NBSSQLiteInstrumentation.query(db, TABLE_NAME, null, null, null, null, null, DATE_COLUMN + " DESC");//按照日期降序输出，新的数据排在前面.

            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.getString(cursor.getColumnIndex(TXT_COLUMN)));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Logger.getInstance().d(TABLE_NAME, e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }

        return list;
    }

    // 清空门店搜索纪录
    public synchronized void clearHistory(){
        SQLiteDatabase db = SubscriberDbHelper.getInstance(appContext).getWritableDatabase();

        try {
            NBSSQLiteInstrumentation.delete(db, TABLE_NAME, null, null);
        }catch (Exception e){
            Logger.getInstance().d(TABLE_NAME, e.getMessage());
        }finally {
            if (db != null) db.close();
        }
    }

    /**
     * 门店搜索条件限制最大记录为20。超过限制最久的覆盖;新的记录压入顶端
     */
    public synchronized void addKeyword(String keyword) {
        SQLiteDatabase db = SubscriberDbHelper.getInstance(appContext).getWritableDatabase();

        Cursor cursor = null;
        try {
            // Dropping a row with the same text keeps txt unique, so a repeated keyword moves to
            // the top with a fresh date instead of failing.
            NBSSQLiteInstrumentation.delete(db, TABLE_NAME, TXT_COLUMN + " = ?", new String[]{keyword});
            //添加之前先查询，如果满了，最早一条覆盖最新一条,使用日期排序，升序排。
            cursor = NBSSQLiteInstrumentation.query(db, TABLE_NAME, null, null, null, null, null, DATE_COLUMN + " ASC");
            ContentValues values = new ContentValues();
            values.put(TXT_COLUMN, keyword);
            values.put(DATE_COLUMN, new Date().getTime());
            if (cursor.getCount() >= MAX_COUNT) {//如果超过最大限制还没有执行插入操作，说明已经有MAX_COUNT个元素，使用update操作最旧的那个覆盖
                // The oldest row comes first, so its _id is reused. With 20 rows and a new
                // keyword, the oldest row takes the new text and time and the count stays 20. With
                // 20 rows that include the keyword, the delete leaves 19, so it is inserted again.
                cursor.moveToFirst();
                int old_id = cursor.getInt(cursor.getColumnIndex(ID_COLUMN));

                NBSSQLiteInstrumentation.update(db,TABLE_NAME, values, ID_COLUMN + " = ?", new String[]{"" + old_id});
            } else {//没超过最大数量，直接插入

                NBSSQLiteInstrumentation.insert(db,TABLE_NAME, null, values);
            }
        } catch (Exception e) {
            Logger.getInstance().d(TABLE_NAME, e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }
    }

}

package com.welratec.subscriber.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.welratec.lib.log.Logger;

/**
 * 订阅主程序Sqlite帮助类
 * <p>
 * 挂载了表：保存关键字的表、位置历史表、门店搜索历史表
 */
@NBSInstrumented
public class SubscriberDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "SubscriberSqliteHelper";
    private static final String DB_NAME = "db_subscriber_history";

    private static SubscriberDbHelper instance;

    /**
     * Every call takes the class lock. The first caller's context creates the helper, and later
     * context arguments are ignored.
     */
    public static SubscriberDbHelper getInstance(Context context) {

        synchronized (SubscriberDbHelper.class) {
            if (instance == null) instance = new SubscriberDbHelper(context);
        }

        return instance;
    }

    private SubscriberDbHelper(Context context) {
        // Database db_subscriber_history at schema version 1, apart from db/SubscriberDbHelper's
        // db_subscriber, so each finds the tables it creates. SQLiteOpenHelper calls onCreate only
        // when the database does not yet exist.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The tables are created in one try block, so if a statement throws, the later ones are
        // skipped and the error is only logged.
        try {
            NBSSQLiteInstrumentation.execSQL(db, "create table tb_searchHistory (_id INTEGER PRIMARY KEY autoincrement, txt  text unique not null ,date integer not null);");
            // In tb_locationHistory, address is unique and both coordinates are required. Column
            // names such as longtitude must be used as spelled.
            NBSSQLiteInstrumentation.execSQL(db, "create table tb_locationHistory (_id INTEGER PRIMARY KEY autoincrement, address  text unique not null ,country varchar(32) ,country_code varchar(32),province varchar(32),city varchar(32),city_code varchar(32),district varchar(32),longtitude double not null,latitude double not null,street text ,street_num varchar(32),date integer not null);");
            NBSSQLiteInstrumentation.execSQL(db, StoreSearchHistoryDao.CREATE_TABLE_SQL);
        }catch (Exception e){
            Logger.getInstance().d(TAG, e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

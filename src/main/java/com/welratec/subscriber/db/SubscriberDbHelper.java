/*
 * Opens the app database db_subscriber at version 1 through one shared helper, creating the local
 * cart table the first time it is opened.
 */
package com.welratec.subscriber.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.welratec.subscriber.log.LogManager;

public class SubscriberDbHelper extends SQLiteOpenHelper {

	private static final String TAG = "SubscriberSqliteHelper";
	private static final String DB_NAME = "db_subscriber";

	private static SubscriberDbHelper instance;

	/**
	 * Creates the single helper lazily under a class lock; the Context from the first call is the
	 * one kept, and later ones are ignored.
	 */
	public static SubscriberDbHelper getInstance(Context context) {
		synchronized (SubscriberDbHelper.class) {
			if (instance == null) {
				instance = new SubscriberDbHelper(context);
			}
		}
		return instance;
	}

	private SubscriberDbHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqlitedatabase) {
		try {
			// 创建本地购物车表
			NBSSQLiteInstrumentation.execSQL(sqlitedatabase, CartItemDao.CREATE_TABLE_SQL);
		} catch (Exception e) {
			LogManager.getInstance().error(TAG, e.getMessage());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

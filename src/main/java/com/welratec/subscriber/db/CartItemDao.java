/*
 * Keeps a local shopping cart in the SQLite table local_cart, one row per paperId. saveItem merges
 * an item into the table by adding its quantity to any quantity already stored, queryAll reads
 * every row back into CartItemInfo objects, and clearAll empties the table. Each method gets the
 * database from the shared SubscriberDbHelper, closes its cursor and database in finally, and logs
 * errors instead of throwing them. buildValues and the CartColumns names tie the rows to the
 * schema in CREATE_TABLE_SQL, which SubscriberDbHelper runs when the database is first created.
 */
package com.welratec.subscriber.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.welratec.subscriber.javabean.CartItemInfo;
import com.welratec.subscriber.log.LogManager;

import java.util.ArrayList;
import java.util.List;

public class CartItemDao {

	private static final String TAG = "LocalCartItemDao";
	private static final String TABLE_NAME = "local_cart";
	/**
	 * Schema run by SubscriberDbHelper.onCreate; its column names must stay identical to the
	 * CartColumns constants used by buildValues and queryAll.
	 */
	public static final String CREATE_TABLE_SQL = "create table local_cart "
			+ "(_id integer primary key autoincrement "
			+ ",paperId varchar(20) not null"
			+ ",cityName varchar(20) "
			+ ",quantity integer not null"
			+ ",activitityId varchar(20) "
			+ ",activitityName varchar(20) "
			+ ",giftId varchar(20) "
			+ ",giftName varchar(20) "
			+ ",giftPicture text "
			+ ",dTypeId varchar(10) not null"
			+ ",period varchar(20) not null"
			+ ",startDate varchar(20) not null"
			+ ")";
	private Context context;

	/**
	 * 构造函数
	 * @param context 上下文对象
	 */
	public CartItemDao(Context context) {
		this.context = context;
	}

	/**
	 * Adds the item's quantity to the quantity already stored for the same paperId and writes the
	 * sum. Saving paper P with quantity "2" when P is stored with 3 updates that row to 5; with no
	 * stored row the sum is just 2 and a new row is inserted. The item passed in is changed too,
	 * since its quantity is set to the sum. Returns false for a null item or when any step throws,
	 * for example when getQuantity is not a parseable integer.
	 */
	public boolean saveItem(CartItemInfo cartItemInfo) {
		SQLiteDatabase sqLiteDatabase = null;
		boolean ret = false;
		Cursor cursor = null;
		if (cartItemInfo != null) {
			try {
				sqLiteDatabase = SubscriberDbHelper.getInstance(context).getWritableDatabase();
				//根据报刊id查询数量
				String paperId = cartItemInfo.getPaperId();
				String selection = CartColumns.PAPER_ID + " = ?";
				String[] selectionArgs = new String[] { paperId };
				cursor = NBSSQLiteInstrumentation.query(sqLiteDatabase, TABLE_NAME, null, selection, selectionArgs, null,
                        null, null);

				int cartCount = 0;
				// Only the first matching row is read; with no match cartCount stays 0.
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(CartColumns.QUANTITY);
					cartCount = cursor.getInt(index);
				}
				//保存购物信息
				cartItemInfo.setQuantity(""
						+ (Integer.parseInt(cartItemInfo.getQuantity()) + cartCount));
				ContentValues values = buildValues(cartItemInfo);
				if (cartCount == 0) {// 购物车中没有该项
					NBSSQLiteInstrumentation.insert(sqLiteDatabase, TABLE_NAME, null, values);
				} else {// 购车中已有该项
					// The update uses the same paperId selection as the query, so every row with
					// that paperId receives the merged values.
					NBSSQLiteInstrumentation.update(sqLiteDatabase, TABLE_NAME, values, selection, selectionArgs);
				}

				// Set once the write call returns without an exception.
				ret = true;
			} catch (Exception e) {
				LogManager.getInstance().error(TAG, e.getMessage());
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (sqLiteDatabase != null) {
					sqLiteDatabase.close();
				}

			}
		}
		return ret;
	}

	/**
	 * Reads every row into a new CartItemInfo and turns the integer quantity back into a string.
	 * Returns an empty list, never null, when the table is empty or the read fails; items read
	 * before a failure stay in the list.
	 */
	public List<CartItemInfo> queryAll() {
		SQLiteDatabase sqLiteDatabase = null;
		List<CartItemInfo> list = new ArrayList<CartItemInfo>();
		Cursor cursor = null;
		try {
			sqLiteDatabase = SubscriberDbHelper.getInstance(context).getWritableDatabase();
			cursor = NBSSQLiteInstrumentation.query(sqLiteDatabase, TABLE_NAME, null, null, null, null, null,
                    null);
			if (cursor != null&&cursor.moveToFirst()) {
				do {
					CartItemInfo cartItemInfo = new CartItemInfo();
					cartItemInfo.setPaperId(cursor.getString(cursor.getColumnIndex(CartColumns.PAPER_ID)));
					cartItemInfo.setCityName(cursor.getString(cursor.getColumnIndex(CartColumns.CITY_NAME)));
					cartItemInfo.setQuantity(""
							+ cursor.getInt(cursor.getColumnIndex(CartColumns.QUANTITY)));
					cartItemInfo.setActivitityId(cursor.getString(cursor.getColumnIndex(CartColumns.ACTIVITITY_ID)));
					cartItemInfo.setActivitityName(cursor.getString(cursor.getColumnIndex(CartColumns.ACTIVITITY_NAME)));
					cartItemInfo.setGiftId(cursor.getString(cursor.getColumnIndex(CartColumns.GIFT_ID)));
					cartItemInfo.setGiftName(cursor.getString(cursor.getColumnIndex(CartColumns.GIFT_NAME)));
					cartItemInfo.setGiftPicture(cursor.getString(cursor.getColumnIndex(CartColumns.GIFT_PICTURE)));
					cartItemInfo.setdTypeId(cursor.getString(cursor.getColumnIndex(CartColumns.D_TYPE_ID)));
					cartItemInfo.setPeriod(cursor.getString(cursor.getColumnIndex(CartColumns.PERIOD)));
					cartItemInfo.setStartDate(cursor.getString(cursor.getColumnIndex(CartColumns.START_DATE)));
					list.add(cartItemInfo);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			LogManager.getInstance().error(TAG, e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (sqLiteDatabase != null) {
				sqLiteDatabase.close();
			}
		}
		return list;
	}

	/**
	 * A null where clause deletes every row of local_cart; failures are only logged.
	 */
	public void clearAll() {
		SQLiteDatabase sqLiteDatabase = null;
		try {
			sqLiteDatabase = SubscriberDbHelper.getInstance(context).getWritableDatabase();
			NBSSQLiteInstrumentation.delete(sqLiteDatabase, TABLE_NAME, null, null);
		} catch (Exception e) {
			LogManager.getInstance().error(TAG, e.getMessage());
		} finally {
			if (sqLiteDatabase != null) {
				sqLiteDatabase.close();
			}
		}
	}

	/**
	 * 将CartItemInfo封装为ContentValues
	 */
	private ContentValues buildValues(CartItemInfo info) {
		ContentValues values = new ContentValues();
		values.put(CartColumns.PAPER_ID, info.getPaperId());
		values.put(CartColumns.ACTIVITITY_ID,info.getActivitityId());
		values.put(CartColumns.ACTIVITITY_NAME,info.getActivitityName());
		values.put(CartColumns.CITY_NAME,info.getCityName());
		values.put(CartColumns.D_TYPE_ID,info.getdTypeId());
		values.put(CartColumns.GIFT_ID,info.getGiftId());
		values.put(CartColumns.GIFT_NAME,info.getGiftName());
		values.put(CartColumns.GIFT_PICTURE,info.getGiftPicture());
		values.put(CartColumns.PAPER_ID, info.getPaperId());
		values.put(CartColumns.PERIOD,info.getPeriod());
		values.put(CartColumns.QUANTITY, info.getQuantity());
		values.put(CartColumns.START_DATE, info.getStartDate());
		return values;
	}

	/**
	 * 购物车表
	 */
	public final static class CartColumns implements BaseColumns {
		public static final String PAPER_ID = "paperId";
		public static final String CITY_NAME = "cityName";
		public static final String QUANTITY = "quantity";
		public static final String ACTIVITITY_ID = "activitityId";
		public static final String ACTIVITITY_NAME = "activitityName";
		public static final String GIFT_ID = "giftId";
		public static final String GIFT_NAME = "giftName";
		public static final String GIFT_PICTURE = "giftPicture";
		public static final String D_TYPE_ID = "dTypeId";
		public static final String PERIOD = "period";
		public static final String START_DATE = "startDate";
	}
}

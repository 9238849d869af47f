/*
 * Keeps two SQLite tables in one database and offers static helpers that insert, list and delete
 * their rows. Every helper gets the writable database from one lazily built helper instance. A
 * non-null database goes through NBSSQLiteInstrumentation rather than calling SQLiteDatabase
 * directly. Any exception is logged and swallowed, so callers see null or false instead of a
 * throw. The database name, table names, column names and schema SQL all come from the static
 * string table filled when the class loads. A version change runs two statements and then rebuilds
 * the schema through onCreate.
 */
package cn.jpush.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jpush.android.util.Log2;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public final class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Fourteen strings filled by the static initializer; indexes 2 and 7 are table names, 3 to 6
	 * are columns, 8 is a where-clause prefix, and 0, 1, 9 and 10 are SQL statements.
	 */
	private static final String[] strings;

	/**
	 * Shared by every static helper, so all of them use one SQLiteOpenHelper and one open
	 * database.
	 */
	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		// Schema version 3 is compared by SQLiteOpenHelper with the stored version; a higher or
		// lower stored value calls onUpgrade or onDowngrade on the first open.
		super(context, strings[13], null, 3);
	}

	/**
	 * Returns columns 4, 6 and 5 of table 7, ordered by column 4, with no filter; the caller owns
	 * the cursor and must close it.
	 */
	public static Cursor queryRecords(Context context) {
		Cursor cursor = null;
		try {
			SQLiteDatabase database;
			if (((database = getInstance(context).getWritableDatabase()) instanceof SQLiteDatabase)) {
				cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase) database, strings[7], new String[] { strings[4], strings[6], strings[5] }, null, null, null, null, strings[4]);
			} else {
				cursor = database.query(strings[7], new String[] { strings[4], strings[6], strings[5] }, null, null, null, null, strings[4]);
			}
		} catch (Exception e) {
			// The exception is dropped here, so a failed open or query returns null, not an empty
			// cursor.
			Log2.error();
		}
		return cursor;
	}

	/**
	 * The where clause is the prefix at index 8 with the id appended: for id 7 it is that prefix
	 * followed by "7". The method returns true only when at least one row was removed.
	 */
	public static boolean deleteRecord(Context context, int id) {
		boolean b = false;
		try {
			SQLiteDatabase database = getInstance(context).getWritableDatabase();
			String tableName = strings[7];
			String whereClause = (new StringBuilder(strings[8])).append(id).toString();
			if ((database instanceof SQLiteDatabase)) {
				if (NBSSQLiteInstrumentation.delete((SQLiteDatabase) database, tableName, whereClause, null) > 0) {
					b = true;
				}
			} else {
				if (database.delete(tableName, whereClause, null) > 0) {
					b = true;
				}
			}
		} catch (Exception e) {
			Log2.error();
		}
		return b;
	}

	/**
	 * Stores one value in column 3 of table 2. SQLiteDatabase.insert returns the new row id or -1,
	 * so a positive id counts as success.
	 */
	public static boolean insertRecord(Context context, String value) {
		boolean b = false;
		try {
			SQLiteDatabase database = getInstance(context).getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(strings[3], value);
			String tableName = strings[2];
			String nullColumnHack = strings[4];
			if ((database instanceof SQLiteDatabase)) {
				if (NBSSQLiteInstrumentation.insert((SQLiteDatabase) database, tableName, nullColumnHack, values) > 0) {
					b = true;
				}
			} else {
				if (database.insert(tableName, nullColumnHack, values) > 0) {
					b = true;
				}
			}
		} catch (Exception e) {
			Log2.error();
		}
		return b;
	}

	/**
	 * Adds one row to table 7 with firstValue in column 5 and secondValue in column 6;
	 * queryRecords reads these columns back.
	 */
	public static boolean insertEntry(Context context, String firstValue, String secondValue) {
		boolean b = false;
		try {
			SQLiteDatabase database = getInstance(context).getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(strings[5], firstValue);
			values.put(strings[6], secondValue);
			String tableName = strings[7];
			String nullColumnHack = strings[4];
			if ((database instanceof SQLiteDatabase)) {
				if (NBSSQLiteInstrumentation.insert((SQLiteDatabase) database, tableName, nullColumnHack, values) > 0) {
					b = true;
				}
			} else {
				if (database.insert(tableName, nullColumnHack, values) > 0) {
					b = true;
				}
			}
		} catch (Exception e) {
			Log2.error();
		}
		return b;
	}

	/**
	 * Reads columns 4 and 3 of table 2, the rows written by insertRecord, in column-4 order.
	 */
	public static Cursor queryNames(Context context) {
		Cursor cursor = null;
		try {
			SQLiteDatabase database;
			if ((database = getInstance(context).getWritableDatabase()) instanceof SQLiteDatabase) {
				cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase) database, strings[2], new String[] { strings[4], strings[3] }, null, null, null, null, strings[4]);
			} else {
				cursor = database.query(strings[2], new String[] { strings[4], strings[3] }, null, null, null, null, strings[4]);
			}
		} catch (Exception e) {
			Log2.error();
		}
		return cursor;
	}

	/**
	 * Works like deleteRecord but on table 2, using the same where-clause prefix.
	 */
	public static boolean deleteName(Context context, int id) {
		boolean b = false;
		try {
			SQLiteDatabase database = getInstance(context).getWritableDatabase();
			String tableName = strings[2];
			String whereClause = (new StringBuilder(strings[8])).append(id).toString();
			if ((database instanceof SQLiteDatabase)) {
				if (NBSSQLiteInstrumentation.delete((SQLiteDatabase) database, tableName, whereClause, null) > 0) {
					b = true;
				}
			} else {
				if (database.delete(tableName, whereClause, null) > 0) {
					b = true;
				}
			}
		} catch (Exception e) {
			Log2.error();
		}
		return b;
	}

	/**
	 * The first caller's context builds the helper; contexts passed later are ignored once the
	 * instance exists.
	 */
	private static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	/**
	 * Runs statement 1 and then statement 0 on a new database; upgrade and downgrade call it again
	 * after their own statements.
	 */
	@Override
	public final void onCreate(SQLiteDatabase database) {
		Log2.info();
		String sql = strings[1];
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) database, sql);
		}
		sql = strings[0];
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) database, sql);
		}
	}

	/**
	 * Runs statement 10 and then statement 9 before onCreate, so the schema is rebuilt from
	 * scratch whatever the old version was.
	 */
	@Override
	public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		(new StringBuilder(strings[11])).append(oldVersion)
				.append(strings[12]).append(newVersion).toString();
		Log2.warn();
		String sql = strings[10];
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) database, sql);
		}
		sql = strings[9];
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) database, sql);
		}
		onCreate(database);
	}

	/**
	 * Takes exactly the same steps as onDowngrade; the two version numbers only feed the discarded
	 * message string.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		(new StringBuilder(strings[11])).append(oldVersion).append(strings[12]).append(newVersion).toString();
		Log2.warn();
		String sql = strings[10];
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) database, sql);
		}
		sql = strings[9];
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) database, sql);
		}
		onCreate(database);
	}

	// Decodes the XOR-obfuscated string table
	static {
		// Each pass turns the current encoded string into characters, XORs each one with a key
		// picked by its position, interns the result and stores it at index; state then picks the
		// next slot.
		String[] decoded = new String[14];
		int index = 0;
		String encoded = "";
		int state = -1;
		outer: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int ready;
			if (length <= 1) {
				ready = 0;
			} else {
				ready = 1;
			}
			while (true) {
				if (ready == 0) {
					int keyIndex = pos;
					char[] buffer = chars;
					while (true) {
						char c = buffer[pos];
						char key;
						// The key repeats every five characters, so positions 0, 5, 10 and so on
						// all use the first key.
						switch (keyIndex % 5) {
							case 0:
								key = 'i';
								break;
							case 1:
								key = ',';
								break;
							case 2:
								key = '^';
								break;
							case 3:
								key = '\001';
								break;
							default:
								key = 'j';
								break;
						}
						buffer[pos] = (char) (key ^ c);
						pos = keyIndex + 1;
						if (length != 0) {
							break;
						}
						buffer = chars;
						keyIndex = pos;
						pos = length;
					}
					ready = 1;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					// State starts at -1, so the default branch fills slot 0; state k then fills
					// slot k+1, and state 12 fills slot 13 and publishes the array.
					switch (state) {
						case 0:
							decoded[index] = value;
							index = 2;
							encoded = "";
							state = 1;
							continue outer;
						case 1:
							decoded[index] = value;
							index = 3;
							encoded = "";
							state = 2;
							continue outer;
						case 2:
							decoded[index] = value;
							index = 4;
							encoded = "";
							state = 3;
							continue outer;
						case 3:
							decoded[index] = value;
							index = 5;
							encoded = "";
							state = 4;
							continue outer;
						case 4:
							decoded[index] = value;
							index = 6;
							encoded = "";
							state = 5;
							continue outer;
						case 5:
							decoded[index] = value;
							index = 7;
							encoded = "";
							state = 6;
							continue outer;
						case 6:
							decoded[index] = value;
							index = 8;
							encoded = "";
							state = 7;
							continue outer;
						case 7:
							decoded[index] = value;
							index = 9;
							encoded = "";
							state = 8;
							continue outer;
						case 8:
							decoded[index] = value;
							index = 10;
							encoded = "";
							state = 9;
							continue outer;
						case 9:
							decoded[index] = value;
							index = 11;
							encoded = "";
							state = 10;
							continue outer;
						case 10:
							decoded[index] = value;
							index = 12;
							encoded = "";
							state = 11;
							continue outer;
						case 11:
							decoded[index] = value;
							index = 13;
							encoded = "";
							state = 12;
							continue outer;
						case 12:
							decoded[index] = value;
							strings = decoded;
							break outer;
						default:
							decoded[index] = value;
							index = 1;
							encoded = "";
							state = 0;
							continue outer;
					}
				}
				ready = 0;
			}
		}
	}
}

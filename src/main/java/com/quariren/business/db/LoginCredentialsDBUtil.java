/*
 * Stores one user name and password pair in a SQLite table through SQLiteOpenHelper. open must run
 * before any read or write, because db stays null until then, and close releases the helper's
 * database. saveLoginCredentials deletes every row before it inserts, so the table never holds
 * more than one pair.
 */
package com.quariren.business.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quariren.business.global.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地保存的登录凭据, 只保留一条
 */
public class LoginCredentialsDBUtil {

	private static final String TABLE = "login_credentials";

	private final SQLiteOpenHelper helper;

	private SQLiteDatabase db;

	public LoginCredentialsDBUtil(Context context) {
		helper = new SQLiteOpenHelper(context, "business.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// The column names are the same Constants keys used in the returned map and in
				// ContentValues.
				db.execSQL("CREATE TABLE " + TABLE + " (" + Constants.USER_NAME + " TEXT, "
						+ Constants.USER_PSW + " TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	/**
	 * 键为 Constants.USER_NAME、USER_PSW; 没有保存时为 null
	 */
	public Map<String, String> getLoginCredentials() {
		Map<String, String> map = null;
		Cursor cursor = db.query(TABLE, new String[] { Constants.USER_NAME, Constants.USER_PSW },
				null, null, null, null, null);
		// Only the first row is read. Its two values come in the query's column order: name first,
		// then password.
		if (cursor.moveToFirst()) {
			map = new HashMap<String, String>();
			map.put(Constants.USER_NAME, cursor.getString(0));
			map.put(Constants.USER_PSW, cursor.getString(1));
		}
		cursor.close();
		return map;
	}

	public void saveLoginCredentials(String username, String pwd) {
		// Deleting first is what keeps the table to a single row.
		clearLoginCredentials();
		ContentValues values = new ContentValues();
		values.put(Constants.USER_NAME, username);
		values.put(Constants.USER_PSW, pwd);
		db.insert(TABLE, null, values);
	}

	public void clearLoginCredentials() {
		db.delete(TABLE, null, null);
	}
}

/*
 * Wraps a one-table SQLite database of search keywords behind one shared helper. Order comes from
 * the autoincrement id, and one row per keyword comes from the unique name column.
 */
package com.welvatro.jyfcw.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvatro.config.BaseConfig;

import java.util.ArrayList;

/**
 * 搜索历史记录（最新的在前，同一关键字只保留一条）
 */
public class SearchDBClient extends SQLiteOpenHelper {
	private static final String TABLE = "search_history";
	private static SearchDBClient client;
	private final Context context;

	private SearchDBClient(Context context) {
		super(context, "search.db", null, BaseConfig.DATA_BASE_VERSION);
		this.context = context;
	}

	public static synchronized SearchDBClient get(Context context) {
		Context app = context.getApplicationContext();
		// A new helper is made only on first use or when the application context differs. Holding
		// the application context keeps the static field from pinning an activity.
		if (client == null || client.context != app) {
			client = new SearchDBClient(app);
		}
		return client;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// UNIQUE on name is what lets insert's REPLACE find and drop the old row. AUTOINCREMENT
		// keeps new ids above every earlier one, even after clear.
		db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, name text unique)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops all saved history.
		db.execSQL("drop table if exists " + TABLE);
		onCreate(db);
	}

	public ArrayList<String> select() {
		ArrayList<String> list = new ArrayList<String>();
		// An empty table yields an empty list, never null.
		Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "id desc");
		while (cursor.moveToNext()) {
			list.add(cursor.getString(0));
		}
		cursor.close();
		return list;
	}

	/**
	 * 已有的关键字删除后重新插入，排到最前
	 */
	public void insert(String name) {
		// With rows a (id 1) and b (id 2), inserting a deletes row 1 and adds a with id 3, so
		// select returns a, b.
		getWritableDatabase().execSQL("replace into " + TABLE + " (name) values (?)", new Object[]{name});
	}

	public void delete(String name) {
		getWritableDatabase().delete(TABLE, "name=?", new String[]{name});
	}

	public void clear() {
		getWritableDatabase().delete(TABLE, null, null);
	}
}

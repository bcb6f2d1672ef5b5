/*
 * Builds one row of column values and writes it to a table when executeQuery is given an open
 * database. Values come either through the typed insert overloads or whole through the second
 * constructor.
 */
package com.vallelia.jio.jiosdk.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class InsertCommand extends ExecuteQuery {
	private String _tableName;
	private ContentValues _contentValues;

	public InsertCommand(String tableName) {
		this._tableName = tableName;
		_contentValues = new ContentValues();
	}

	/**
	 * The ContentValues reference is stored as given, so later insert calls change the caller's
	 * object too.
	 */
	public InsertCommand(String tableName, ContentValues contentValues) {
		this._tableName = tableName;
		this._contentValues = contentValues;
	}

	@Override
	public long executeQuery(SQLiteDatabase db) {
		// With CONFLICT_REPLACE, SQLite deletes any existing row that clashes on a unique or
		// primary key before inserting. The return value is the new row id, or -1 on error.
		return db.insertWithOnConflict(_tableName, null /*nullColumnHack*/, _contentValues, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void insert(String key, String value) {
		this._contentValues.put(key, value);
	}

	public void insert(String key, long value) {
		this._contentValues.put(key, value);
	}

	public void insert(String key, int value) {
		this._contentValues.put(key, value);
	}

	public void insert(String key, float value) {
		this._contentValues.put(key, value);
	}

	public void insert(String key, double value) {
		this._contentValues.put(key, value);
	}

	public void insert(String key, boolean value) {
		this._contentValues.put(key, value);
	}

}

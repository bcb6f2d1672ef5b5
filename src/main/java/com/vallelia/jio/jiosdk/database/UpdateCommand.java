/*
 * Collects column values for one table update and applies them when executeQuery receives a
 * database, returning the number of rows changed. Callers give the table, where clause and
 * optional bound arguments, then add values through the typed update overloads before executing.
 */
package com.vallelia.jio.jiosdk.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class UpdateCommand extends ExecuteQuery {

    private ContentValues _contentValues;
    private String _tableName;
    private String _whereClause;
    private String[] _whereArgs;

    /**
     * Starts with an empty ContentValues and no where arguments.
     */
    public UpdateCommand(String tableName, String whereClause) {
        this(tableName, whereClause, new ContentValues());
    }

    public UpdateCommand(String tableName, String whereClause, ContentValues contentValues) {
        this._tableName = tableName;
        this._whereClause = whereClause;
        this._contentValues = contentValues;
        this._whereArgs = null;
    }

    public UpdateCommand(String tableName, String whereClause, String[] whereArgs, ContentValues contentValues) {
        this._tableName = tableName;
        this._whereClause = whereClause;
        this._contentValues = contentValues;
        this._whereArgs = whereArgs;
    }

    /**
     * Each overload writes into the shared ContentValues, so a repeated column name replaces the
     * earlier value and the last call wins.
     */
    public void update(String columnName, String value) {
        this._contentValues.put(columnName, value);
    }

    public void update(String columnName, int value) {
        this._contentValues.put(columnName, value);
    }

    public void update(String columnName, long value) {
        this._contentValues.put(columnName, value);
    }

    public void update(String columnName, float value) {
        this._contentValues.put(columnName, value);
    }

    public void update(String columnName, double value) {
        this._contentValues.put(columnName, value);
    }

    public void update(String columnName, boolean value) {
        this._contentValues.put(columnName, value);
    }

    /**
     * Where arguments fill ? placeholders in the clause, and the two- and three-argument
     * constructors leave them null. A null where clause updates every row of the table.
     */
    @Override
    public long executeQuery(SQLiteDatabase db) {
        return db.update(this._tableName, this._contentValues, this._whereClause, this._whereArgs);
    }
}

package com.vallelia.jio.jiosdk.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The result is the number of rows deleted. A delete that matches no rows returns 0, which
 * ExecuteQuery treats as failure, so in a batch it makes the result -1.
 */
public class DeleteCommand extends ExecuteQuery {

    private String _tableName;

    private String _whereClause;

    private String[] _whereArgs;

    /**
     * Class constructor, requires table name and where clause.
     *
     * @param tableName   Table to delete the data from
     * @param whereClause Where clause for deletion of data
     */
    public DeleteCommand(String tableName, String whereClause) {
        // A null whereClause makes SQLiteDatabase.delete remove every row.
        _tableName = tableName;
        _whereClause = whereClause;
        _whereArgs = null;
    }

    /**
     * Class constructor, requires table name, where clause and where arguments.
     *
     * @param tableName   Table to delete the data from
     * @param whereClause Where clause for deletion of data
     * @param whereArgs   Arguments for the where clause
     */
    public DeleteCommand(String tableName, String whereClause, String[] whereArgs) {
        _tableName = tableName;
        _whereClause = whereClause;
        _whereArgs = whereArgs;
    }

    @Override
    public long executeQuery(SQLiteDatabase database) {
        return database.delete(_tableName, _whereClause, _whereArgs);
    }
}

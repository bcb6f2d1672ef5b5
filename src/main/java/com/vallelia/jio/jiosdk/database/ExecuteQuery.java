package com.vallelia.jio.jiosdk.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Subclasses perform one write. DBHelper treats a return of 0 as failure.
 */
public abstract class ExecuteQuery {
    /**
     * Interface to execute insert, update and delete queries
     *
     * @param database
     * @return 0, execution failed.
     * positive value, execution success.
     */
    public abstract long executeQuery(SQLiteDatabase database);
}

/*
 * Gives callers a null-tolerant front to the shared DBHelper. The constructor fetches the helper
 * and checks its version, and each method forwards its call to the helper. When the database could
 * not be opened the helper is null, so methods do nothing or return 0 or null instead of throwing.
 */
package com.vallelia.jio.jiosdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

public final class DBManager {
    private DBHelper helper;

    public DBManager(Context context) {

        try {
            // getInstance returns null rather than throwing when opening fails, so helper can end
            // up null on either path.
            helper = DBHelper.getInstance(context);
        } catch (SQLiteException e) {
            helper = null;
        }

        if (helper != null) {
            // Reads the database version once the helper exists; failures there are printed, not
            // thrown.
            helper.checkVersion();
        }
    }


    @Deprecated
    public synchronized Cursor rawQuery(String query) {
        // The cursor stays open and the caller must close it; null comes back when there is no
        // helper or the query failed.
        if (helper != null)
            return helper.rawQuery(query);
        return null;
    }

    public synchronized void refreshTables() {
        if (helper != null) {
            helper.refreshTables();
        }
    }

    public void clearState() {
        if (helper != null) {
            helper.clearState();
        }
    }

    /**
     * Executes given ExecuteQuery objects as single transaction
     *
     * @param queries
     * @return 1 execution succeeded
     *         -1 execution failed
     *         0 no database available
     */
    public synchronized long executeBatchQuery(ArrayList<? extends ExecuteQuery> queries) {
        if (helper != null) {
            return helper.executeBatch(queries);
        }
        return 0;
    }

    /**
     * Executes single query
     *
     * @param query
     * @return result of the query execution
     *         -1 execution failed
     *         0 no database available
     */
    public synchronized long executeQuery(ExecuteQuery query) {
        if (helper != null)
            return helper.executeSingle(query);
        else return 0;
    }

    /**
     * Executes given select query and fills the result into given select command
     *
     * @param query
     * @param selectCommand
     * @param closeCursor
     * @return
     */
    public synchronized ISelectCommand fillData(String query, ISelectCommand selectCommand, boolean closeCursor) {
        // Null here, as opposed to the given selectCommand, tells callers that no database was
        // available.
        if (helper != null)
            return helper.fillData(query, selectCommand, closeCursor);
        else return null;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (helper != null)
            return helper.getDatabase();
        else return null;
    }

    public synchronized void applyOption(boolean onlyNonTable) {
        if (helper != null) {
            helper.applyOption(onlyNonTable);
        }
    }

    public synchronized ISelectCommand fillData(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, ISelectCommand mSelectCommand) {
        // Unlike the raw-query overload, this path always closes the cursor after filling, so
        // closeCursor has no counterpart here.
        if (helper != null)
            return helper.queryData(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, mSelectCommand);
        else return null;
    }

    public synchronized void rebuildSchema() {
        if(helper!=null)
        {
            helper.rebuildSchema();
        }
    }
}

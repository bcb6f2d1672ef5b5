/*
 * Owns the app's one SQLite database: the first getInstance call builds a single helper, opens the
 * writable database and keeps it in a static field with write-ahead logging on. Schema creation
 * and upgrades come from a QueryBuilder, whose loaded statements run in onCreate and rebuildSchema
 * and whose per-version steps run in onUpgrade. Most schema and query methods hold a private lock
 * object while they use the shared database, and the query methods also hold the helper's monitor,
 * so those calls from different threads run one at a time.
 */
package com.vallelia.jio.jiosdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.vallelia.jio.jiosdk.contact.AMPreferences;

import java.util.ArrayList;

final class DBHelper extends SQLiteOpenHelper {
    /**
     * Shared across the process; it stays null until a getInstance call manages to open the
     * database.
     */
    private static DBHelper instance;
    /**
     * Static handle opened once in getInstance and used by every query method; nothing in this
     * class reopens it.
     */
    private static SQLiteDatabase database;
    private QueryBuilder queryBuilder;
    /**
     * Guards schema changes and queries on the shared database; the query methods lock it even
     * though they are also synchronized on the helper.
     */
    private final Object lock;
    private Context appContext;

    public DBHelper(Context context, QueryBuilder queryBuilder) {
        // The database name and version come from the QueryBuilder, so a higher version there is
        // what makes onUpgrade run when the database is first opened.
        super(context, queryBuilder.getDatabaseName(), null, queryBuilder.getVersion(), null);
        appContext = context;
        this.queryBuilder = queryBuilder;
        lock = new Object();
    }

    public static synchronized DBHelper getInstance(Context context) throws SQLiteException {
        if (instance == null) {
            QueryBuilder queryBuilder = new QueryBuilder(context);
            instance = new DBHelper(context, queryBuilder);
            // openWritableDatabase reads the static instance, so it must run after the assignment
            // above; opening the database is also what runs onCreate or onUpgrade.
            database = openWritableDatabase();
            if (database != null) {
                database.enableWriteAheadLogging();
            } else {
                // Reset so a later call retries from scratch; this call then returns null instead
                // of throwing.
                instance = null;
            }
        }
        return instance;
    }

    public void refreshTables() {
        synchronized (lock) {
            // Drops the main tables and then creates them again through the QueryBuilder, both
            // while holding the lock.
            queryBuilder.dropMainTables(getDatabase());
            queryBuilder.createMainTables(getDatabase());
        }
    }

    public void checkVersion() {
        synchronized (lock) {
            try {
                // Only reads the version from the shared handle; any exception, including one from
                // a null handle, is printed and swallowed.
                database.getVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clearState() {
        queryBuilder.dropFixedFileTriggers(getDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs whatever statements the QueryBuilder holds at this point, then clears them.
        executeSchemaStatements(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an increase runs upgrade steps; an equal or lower version does nothing here.
        if (oldVersion < newVersion) {
            runUpgradeSteps(db, oldVersion, newVersion);
        }
    }

    public static SQLiteDatabase openWritableDatabase() {
        SQLiteDatabase writableDb = null;
        try {
            // getWritableDatabase creates or upgrades the database on first use, so errors thrown
            // while creating or upgrading surface here as the caught exception.
            writableDb = instance.getWritableDatabase();
        } catch (Exception e) {
            writableDb = null;
            // On failure the helper is closed and null is returned, which getInstance treats as a
            // failed open.
            instance.close();
        }
        return writableDb;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void rebuildSchema()
    {
        synchronized (lock)
        {
            // Rebuilds the QueryBuilder if it is absent, then reloads its statements, because
            // executeSchemaStatements clears them after each run; without loadQueries a second run
            // would execute nothing.
            if(queryBuilder == null)
            {
                queryBuilder = new QueryBuilder(appContext);
            }
            queryBuilder.loadQueries();
            executeSchemaStatements(getDatabase());
        }
    }

    public void applyOption(boolean onlyNonTable) {
        synchronized (lock) {
            // The flag is passed straight to the QueryBuilder's dropAllTables while holding the
            // lock.
            queryBuilder.dropAllTables(getDatabase(),
                    onlyNonTable);
        }
    }

    private void executeSchemaStatements(SQLiteDatabase db) {
        synchronized (lock) {
            ArrayList<String> queries = queryBuilder.getQueryStrings();
            // A null or empty list is skipped, but clearQueries still runs afterwards.
            if (queries != null && queries.size() != 0) {
                for (String query : queries) {
                    // Each statement has its own try, so a failing statement is printed and the
                    // rest still run; the schema can end up partly built.
                    try {
                        db.execSQL(query);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            queryBuilder.clearQueries();
        }
    }

    private void runUpgradeSteps(SQLiteDatabase db, int aOldVersion, int iNewVersion) {
        int currentVersion = aOldVersion;
        // The pre-increment starts at the version after the old one and stops at the new one
        // inclusive: going from 30 to 33 runs cases 31, 32 and 33 in that order. Versions with no
        // case, such as 15 or any below 8, do nothing.
        while (++currentVersion <= iNewVersion) {
            switch (currentVersion) {
                case 8:
                    queryBuilder.migrateTable("UserInformation", db);
                    queryBuilder.migrateTable("Files", db);
                    break;
                case 9:
                    queryBuilder.recreateContactView(db);
                    queryBuilder.migrateTable("recent_invitee", db);
                    queryBuilder.migrateTable("address_book", db);
                    break;
                case 10:
                    queryBuilder.migrateTable("device_detail", db);
                    break;
                case 11:
                    queryBuilder.migrateTable("contact_info", db);
                    break;
                case 12:
                    queryBuilder.migrateTable("notifications", db);
                    break;
                case 13:
                    queryBuilder.createInitialFileViewList(db);
                    break;
                case 14:
                    queryBuilder.migrateTable("Files", db);
                    break;
                case 16:
                    queryBuilder.migrateTable("notifications", db);
                    queryBuilder.migrateTable("TrayNotification", db);
                    break;
                case 17:
                    queryBuilder.updateFixedFolderType(db);
                case 18:
                    queryBuilder.migrateTable("notifications", db);
                    queryBuilder.migrateTable("NotificationCollation", db);
                    break;
                case 19:
                    queryBuilder.migrateTable("initialFileViewListTable", db);
                    queryBuilder.applyFixedTriggerCleanup(db);
                    break;
                case 20:
                    queryBuilder.createBoardRowDeleteTrigger(db);
                    break;
                case 21:
                    queryBuilder.migrateTable("TrayNotification", db);
                    break;
                case 22:
                    queryBuilder.createTriggers(db);
                    break;
                case 23:
                    queryBuilder.clearFixedFileTriggers(db);
                    break;
                case 24:
                    queryBuilder.clearBoardData(db);
                    break;
                case 25:
                    queryBuilder.migrateTable("tools_and_settings", db);
                    break;
                case 26:
                    queryBuilder.migrateTable("thumbnail_files", db);
                    break;
                case 27:
                    queryBuilder.migrateTable("initialFileViewListTable", db);
                    break;
                case 28:
                    queryBuilder.migrateTable("Files", db);
                    queryBuilder.migrateTable("UserInformation", db);
                    queryBuilder.migrateTable("device_detail", db);
                    queryBuilder.migrateTable("upload", db);
                    break;
                case 29:
                    queryBuilder.migrateTable("device_detail", db);
                    break;
                case 30:
                    queryBuilder.deleteBoardsFilesFixed(db);
                    break;
                case 31:
                    queryBuilder.migrateTable("tools_and_settings", db);
                    queryBuilder.migrateTable("priority_settings", db);
                    break;
                case 32:
                    queryBuilder.migrateTable("Files", db);
                    break;
                case 33:
                    queryBuilder.dropLegacyContactTables(db);
                    queryBuilder.migrateTable("raw_contacts_mapping", db);
                    queryBuilder.migrateTable("restore_raw_contacts_mapping", db);
                    queryBuilder.migrateTable("contact_info", db);
                    // Along with the contact table migrations, this step sets the stored
                    // cab_next_page_url preference to null.
                    AMPreferences.putString(appContext, "cab_next_page_url", null);
                    break;
                case 34:
                    queryBuilder.migrateTable("file_search", db);
                    break;
                case 35:
                    queryBuilder.migrateTable("contact_info", db);
                    break;
                case 36:
                    queryBuilder.migrateTable("UserInformation", db);
                    break;
                case 37:
                    queryBuilder.migrateTable("UserInformation", db);
                    break;
                case 38:
                    queryBuilder.migrateTable("Files", db);
                    break;
                case 39:
                    queryBuilder.migrateTable("notifications", db);
                    queryBuilder.updateLoginDeviceKey(db);
                    break;
                case 40:
                    queryBuilder.stripBaseUrls(db);
                    break;
                case 41:
                    queryBuilder.migrateTable("notifications", db);
                    break;
                case 42:
                    queryBuilder.migrateTable("backup_data_status", db);
                    queryBuilder.migrateTable("priority_settings", db);
                    break;
                case 43:
                    queryBuilder.migrateTable("Files", db);
                    break;
                case 44:
                    queryBuilder.migrateTable("Files", db);
                    queryBuilder.migrateTable("UserInformation", db);
                    break;
                case 45:
                    queryBuilder.migrateTable("Files", db);
                    break;
                case 46:
                    queryBuilder.createInitialFileViewList(db);
                    break;
                case 47:
                    queryBuilder.migrateTable("notifications", db);
                    break;
                case 48:
                    queryBuilder.migrateTable("Files", db);
                    break;
                case 49:
                    queryBuilder.migrateTable("account_settings", db);
                    break;
                case 50:
                    queryBuilder.migrateTable("notifications", db);
                    break;
                case 51:
                    queryBuilder.migrateTable("Files", db);
                    queryBuilder.migrateTable("notifications", db);
                    break;

                case 52:
                    queryBuilder.migrateTable("priority_settings", db);
                    queryBuilder.updatePriorityUserId(db);
                    break;

                case 53:
                    queryBuilder.migrateTable("device_detail", db);
                    break;

                case 54:
                    queryBuilder.migrateTable("Files", db);
                    break;

            }
        }
    }

    public synchronized long executeBatch(ArrayList<? extends ExecuteQuery> queries) {
        // Starts at 1 and becomes -1 if any query reports 0 or a SQLiteException is thrown.
        long result = 1;
        synchronized (lock) {
            try {
                // Non-exclusive, so with write-ahead logging, readers on other connections can
                // keep reading during the batch.
                database.beginTransactionNonExclusive();
                try {
                    for (ExecuteQuery query : queries) {
                        // A query returning 0 marks the result -1 but neither stops the loop nor
                        // rolls back; the transaction still commits.
                        if (query.executeQuery(database) == 0) {
                            result = -1;
                        }
                    }
                    // Skipped when a query throws, so endTransaction then rolls back the whole
                    // batch; a SQLiteException becomes -1, while other exceptions reach the caller
                    // after the rollback.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } catch (SQLiteException exception) {
                exception.printStackTrace();
                result = -1;
            }
        }
        return result;
    }

    public synchronized long executeSingle(ExecuteQuery query) {
        long result = 0;
        synchronized (lock) {
            try {
                // Runs without a transaction and returns the query's own count; any exception
                // turns into -1.
                result = query.executeQuery(database);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = -1;
            }
        }
        return result;
    }

    public synchronized ISelectCommand fillData(String query, ISelectCommand selectCommand, boolean closeCursor) {
        synchronized (lock) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(query, null);
                // Any exception from the query or the fill is printed, and the same selectCommand
                // is still returned.
                selectCommand.fillData(cursor);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The callers pass true to keep the cursor open (a captured cursor handed back)
                // and false to have it closed once filled.
                if (cursor != null && !closeCursor) {
                    cursor.close();
                }
            }
        }
        return selectCommand;
    }

    public synchronized Cursor rawQuery(String query) {
        Cursor cursor = null;
        synchronized (lock) {
            try {
                // Returns null on failure; otherwise the caller owns the cursor and must close it.
                cursor = database.rawQuery(query, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return  cursor;
    }

    public synchronized ISelectCommand queryData(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, ISelectCommand mSelectCommand) {
        synchronized (lock) {
            Cursor cursor = null;
            try {
                // The cursor is always closed in finally, so fillData must copy out everything it
                // needs before it returns.
                cursor = database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
                mSelectCommand.fillData(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return mSelectCommand;
    }

}

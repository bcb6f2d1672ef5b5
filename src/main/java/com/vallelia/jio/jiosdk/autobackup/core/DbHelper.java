/*
 * Manages the SQLite database autobackup.db at schema version 6 as one shared instance. It holds
 * three tables: media snapshots, a backlog of pending uploads, and per-folder backup settings. The
 * generic insert, update, delete and query methods tie rows to the current user through
 * account_id, which they read from the callback on each call; the folder-table and row-id variants
 * skip that filter. Every public read and write method is synchronized on the instance, so calls
 * from different threads run one at a time. Upgrades apply each version step after the installed
 * one in order.
 */
package com.vallelia.jio.jiosdk.autobackup.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.autobackup.IBackupCallback;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {
    public static final String COL_ID = "_id";
    public static final String COL_MEDIASTORE_ID = "mediastore_id";
    public static final String COL_ACCOUNT_ID = "account_id";
    public static final String COL_SERV_TRANSACTION_ID = "server_transaction_id";
    public static final String COL_FILE_PATH = "file_path";
    public static final String COL_MEDIA_TYPE = "media_type";
    public static final String COL_CATEGORY = "category";
    public static final String COL_SNAP_TIME = "snap_time";
    public static final String COL_ATTEMPTS = "attempts";
    public static final String COL_UPLOAD_FLAG = "upload_flag";
    public static final String COL_LOCKED = "locked";
    public static final String COL_UPLOAD_PATH = "upload_path";
    public static final String COL_FILE_SIZE = "file_size";
    public static final String COL_BYTE_SIZE_UPLOADED = "upload_completed_bytes";
    public static final String COL_DATE_MODIFIED = "date_modified";
    public static final String COL_FOLDER_PATH = "folder_path";
    public static final String COL_IS_BACKUP_ALLOWED = "is_backup_allowed";
    public static final String TABLE_SNAPSHOT = "snapshot";
    public static final String TABLE_BACKLOG = "backlog";

    public static final String TABLE_FOLDER_BACKUP = "folder_backup";

    /**
     * The callback is fixed when the instance is first created, so a later getInstance call with
     * another callback still uses the first one.
     */
    private static DbHelper instance;
    private final Context context;
    private IBackupCallback callback;

    /**
     * Both the helper and the stored field use the application context, so the singleton keeps no
     * reference to the caller's context.
     */
    private DbHelper(Context context,IBackupCallback callback) {
        super(context.getApplicationContext(), "autobackup.db", null, 6);
        this.context = context.getApplicationContext();
        this.callback=callback;
    }

    /**
     * Asks the callback on every call, so a change of user applies to the next query without
     * recreating the helper.
     */
    private String getAccountId()
    {
        return callback.getUserId();
    }

    /* Account id as an escaped SQL string literal */
    private String quotedAccountId()
    {
        // sqlEscapeString wraps the value in single quotes and doubles any inner quote, so an id
        // o'k becomes 'o''k' and cannot end the literal early.
        return DatabaseUtils.sqlEscapeString(String.valueOf(getAccountId()));
    }

    /**
     * Creates the helper only on the first call. Every call opens the writable database, which
     * runs onCreate or onUpgrade on first access, and enables write-ahead logging so reads can run
     * alongside a write.
     */
    public static synchronized DbHelper getInstance(Context context,IBackupCallback callback) {
        if (instance == null) {
            instance = new DbHelper(context,callback);
        }
        if (instance.getWritableDatabase() != null)
            instance.getWritableDatabase().enableWriteAheadLogging();
        return instance;
    }


    public synchronized int delete(String tableName, String selection, String[] selectionArgs) {
        // An empty selection becomes 1=1 so the account filter can always be appended with "and".
        // A non-empty one is put in parentheses so an OR inside it cannot slip past the account
        // condition: "a=1 or b=2" becomes "(a=1 or b=2) and account_id = 'u1'".
        selection = TextUtils.isEmpty(selection) ? "1=1" : "(" + selection + ")";

        selection += String.format(" and account_id = %s", quotedAccountId());

        int count = getWritableDatabase().delete(tableName, selection, selectionArgs);
        return count;
    }

    /**
     * Uses the caller's selection unchanged; folder_backup rows have no account_id column, so the
     * filter that delete adds could not apply.
     */
    public synchronized int deleteFolderFromTable(String tableName, String selection, String[] selectionArgs) {
        int count = getWritableDatabase().delete(tableName, selection, selectionArgs);
        return count;
    }

    public synchronized long insert(String tableName, ContentValues contentValues) {
        long id = 0L;
        // Overwrites any account_id the caller set, which ties every row to the current user.
        // insertOrThrow throws on a constraint failure, such as a missing not-null column, instead
        // of returning -1.
        contentValues.put(COL_ACCOUNT_ID, getAccountId());
        id = getWritableDatabase().insertOrThrow(tableName, null, contentValues);
        return id;
    }

    public synchronized void insertIntoFolderTable(String tableName, ContentValues contentValues) {
        // With CONFLICT_IGNORE, a row whose (file_path, media_type) key already exists is left
        // unchanged rather than replaced.
        getWritableDatabase().insertWithOnConflict(tableName, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates the three tables on a new database. Snapshot rows record media-store ids per
        // account. Backlog rows hold each pending upload with its size, progress, attempt count
        // and lock flag. Folder rows hold one setting per file path and media type.
        db.execSQL("create table " + TABLE_SNAPSHOT + " (" +
                "_id integer primary key autoincrement, " +
                "account_id text not null, " +
                "mediastore_id integer not null, " +
                "media_type text not null, " +
                "snap_time integer default 0);");

        db.execSQL("create table if not exists " + TABLE_BACKLOG + " (" +
                "_id integer primary key autoincrement, " +
                "account_id text not null, " +
                "mediastore_id integer not null, " +
                "media_type text not null, " +
                "category text," +
                "file_path text not null, " +
                "upload_path text not null, " +
                "file_size integer," +
                "attempts integer default 0," +
                "locked integer default 0," +
                "server_transaction_id text ," +
                "upload_completed_bytes integer default 0," +
                "date_modified integer default 0," +
                "folder_path text ," +
                "upload_flag integer default 0" +
                ");");

        db.execSQL("create table if not exists " + TABLE_FOLDER_BACKUP + " (" +
                "file_path text not null, " +
                "folder_path text not null, " +
                "media_type text not null, " +
                "is_backup_allowed integer default 0, " +
                "PRIMARY KEY (file_path,media_type)" +
                ");");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int previousVersion, int newVersion) {
        // Runs each step from the version after the installed one up to the new one, so a version
        // 3 database upgraded to 6 runs cases 4, 5 and 6 in that order; versions with no case do
        // nothing.
        for (int v = previousVersion + 1; v <= newVersion; v++) {
            switch (v) {

                case 4:
                    // Rebuilds the backlog table so it gains any columns of the current schema,
                    // keeping the data in columns it shares with the old one.
                    migrateTable(TABLE_BACKLOG, db);
                    break;

                case 5:
                    // Sets preference flags marking a data refresh as due and not yet done, then
                    // rebuilds the backlog and adds the folder table to databases that lack it.
                    AMPreferences.putBoolean(context,"ON_UPGRADE_UPDATE_DB",true);
                    AMPreferences.putBoolean(context,"DB_UPGRADED",false);
                    migrateTable(TABLE_BACKLOG, db);
                    db.execSQL("create table if not exists " + TABLE_FOLDER_BACKUP + " (" +
                            "file_path text not null, " +
                            "folder_path text not null, " +
                            "media_type text not null, " +
                            "is_backup_allowed integer default 0, " +
                            "PRIMARY KEY (file_path,media_type)" +
                            ");");
                    break;

                case 6:
                    // Sets the refresh flag only when both flags read false; if either is already
                    // true the preferences stay as they are.
                    boolean dbUpgraded = AMPreferences.getBoolean(context, "DB_UPGRADED");
                    boolean updateOnUpgrade = AMPreferences.getBoolean(context, "ON_UPGRADE_UPDATE_DB");
                    if(!dbUpgraded && !updateOnUpgrade)
                        AMPreferences.putBoolean(context,"ON_UPGRADE_UPDATE_DB",true);
            }


        }

    }

    /**
     * SQLiteQueryBuilder joins the appended account filter to the caller's selection with AND and
     * puts each in parentheses, so results only include the current account's rows.
     */
    public synchronized Cursor query(String tableName, String[] projection, String selection,
                                     String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(tableName);
        qb.appendWhere("account_id = " + quotedAccountId());
        Cursor c = qb.query(getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        return c;
    }

    public synchronized Cursor queryFolderTable(String[] projection, String selection,
                                     String[] selectionArgs) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_FOLDER_BACKUP);
        // No account scope; rows always come back sorted by folder_path ignoring case, so "camera"
        // and "Camera" sort together.
        Cursor c = qb.query(getReadableDatabase(), projection, selection, selectionArgs, null, null, "folder_path COLLATE NOCASE ASC");
        return c;
    }

    public synchronized int update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        // Same wrapping as delete: an empty clause becomes 1=1 and a non-empty one is put in
        // parentheses before the account filter is appended.
        String selection = TextUtils.isEmpty(whereClause) ? "1=1" : "(" + whereClause + ")";

        selection += String.format(" and account_id = %s", quotedAccountId());

        int count = getWritableDatabase().update(tableName, values, selection, whereArgs);
        return count;
    }

    /**
     * Updates folder rows with the caller's clause as given, since that table has no account
     * column.
     */
    public synchronized int updateFolderTable(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        int count = getWritableDatabase().update(tableName, values, whereClause, whereArgs);
        return count;
    }

    /**
     * Rebuilds a table with the current backlog schema and keeps its data. It moves the old table
     * aside, creates the new one, copies the columns both share, then drops the old copy. Any
     * failure is printed and swallowed, so onUpgrade carries on with the next version.
     */
    private void migrateTable(final String tableName, SQLiteDatabase db) {

        try {

            // Creates the backlog table if it is missing, so the rename below always has a table
            // to move.
            db.execSQL("create table if not exists " + TABLE_BACKLOG + " (" +
                    "_id integer primary key autoincrement, " +
                    "account_id text not null, " +
                    "mediastore_id integer not null, " +
                    "media_type text not null, " +
                    "category text," +
                    "file_path text not null, " +
                    "upload_path text not null, " +
                    "file_size integer," +
                    "attempts integer default 0," +
                    "locked integer default 0," +
                    "server_transaction_id text ," +
                    "upload_completed_bytes integer default 0," +
                    "date_modified integer default 0," +
                    "folder_path text ," +
                    "upload_flag integer default 0" +
                    ");");




            /* Drop any leftover temporary table */
            db.execSQL("DROP table if exists 'temp_" + tableName + "'");

            /* Columns of the current table */
            final List<String> currentTableColumns = getTableColumns(db, tableName);
            /* Rename the old table as 'temp_tableName */
            db.execSQL("ALTER table " + tableName + " RENAME TO 'temp_" + tableName + "'");

            // Recreates the table under its original name with the full current column list.
            // Copied rows take the declared default in each new column, or null where no default
            // is declared.
            db.execSQL("create table if not exists " + TABLE_BACKLOG + " (" +
                    "_id integer primary key autoincrement, " +
                    "account_id text not null, " +
                    "mediastore_id integer not null, " +
                    "media_type text not null, " +
                    "category text," +
                    "file_path text not null, " +
                    "upload_path text not null, " +
                    "file_size integer," +
                    "attempts integer default 0," +
                    "locked integer default 0," +
                    "server_transaction_id text ," +
                    "upload_completed_bytes integer default 0," +
                    "date_modified integer default 0," +
                    "folder_path text ," +
                    "upload_flag integer default 0" +
                    ");");

            /* Keep only the columns shared by the old and the new table */
            currentTableColumns.retainAll(getTableColumns(db, tableName));
            /* Build the select query */
            final String cols = join(currentTableColumns, ",");
            try {
                // Example: an old table with _id, file_path and attempts, copied into a new one
                // that also has folder_path, copies just those three columns and leaves
                // folder_path null.
                db.execSQL(String.format("INSERT INTO %s (%s) SELECT %s from 'temp_%s'", tableName, cols, cols, tableName));
            } catch (Exception copyError) {
                /* Put the old table and its rows back under the original name */
                db.execSQL("DROP table if exists " + tableName);
                db.execSQL("ALTER table 'temp_" + tableName + "' RENAME TO " + tableName);
                // Rethrowing skips the final drop of the temp table, which no longer exists after
                // the restore, and passes the error to the outer catch.
                throw copyError;
            }
            /* Now we can get rid of the temp table */
            db.execSQL("DROP table 'temp_" + tableName + "'");

        } catch (Exception e) {
            // Errors from any step, including a rethrown copy error, are only printed here.
            e.printStackTrace();
        }
    }

    /**
     * Deletes by primary key alone with no account filter, so the row id by itself decides which
     * row is removed.
     */
    public synchronized int delete(String tableName, long rowId) {
        int count = getWritableDatabase().delete(tableName, COL_ID + " = " + rowId, null);
        return count;
    }


    /**
     * Updates by primary key alone, with no account filter.
     */
    public synchronized int update(String tableName, long rowId, ContentValues values) {
        int count = getWritableDatabase().update(tableName, values, COL_ID + " = " + rowId, null);
        return count;
    }


    public synchronized Cursor query(String tableName, String[] projection, String selection, String[] selectionArgs, String sortOrder,
                                     int pageSize) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(tableName);
        qb.appendWhere("account_id = " + quotedAccountId());
        Cursor c = qb.query(getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        return c;
    }


    /**
     * Uses the same account scoping as the simpler query, and passes grouping and the limit string
     * straight to SQLite; for example "20,10" skips 20 rows and returns 10.
     */
    public synchronized Cursor query(String tableName, String[] projection, String selection,
                                     String[] selectionArgs, String groupBy, String having, String sortOrder,
                                     String limit) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(tableName);
        qb.appendWhere("account_id = " + quotedAccountId());

        Cursor c = qb.query(getReadableDatabase(), projection, selection, selectionArgs, groupBy, having, sortOrder, limit);
        return c;
    }

    /**
     * Puts the separator only between items, so [a, b, c] with "," gives "a,b,c" and an empty list
     * gives an empty string.
     */
    private static String join(List<String> l, String sep) {
        int s = l.size();
        final StringBuilder out = new StringBuilder();
        for (int i = 0; i < s; i++) {
            if (i != 0) {
                out.append(sep);
            }
            out.append(l.get(i));
        }
        return out.toString();
    }

    /**
     * Reads column names from a one-row select; the cursor reports its columns even when the table
     * is empty. Returns null if the query throws.
     */
    private static List<String> getTableColumns(SQLiteDatabase db, String tableName) {
        Cursor c = null;
        List<String> ar = null;

        try {
            c = db.rawQuery("select * from " + tableName + " limit 1", null);
            if (c != null) {
                // Copies the names into an ArrayList because the list from Arrays.asList has a
                // fixed size, and the later retainAll needs to remove items from it.
                ar = new ArrayList<>(Arrays.asList(c.getColumnNames()));
            }
        } catch (Exception e) {
            JioLog.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return ar;
    }


}

/*
 * Holds the state that every backup helper shares: the context, database helper and config, plus a
 * content resolver taken from the context when the helper is built. Subclasses read query results
 * through the two cursor helpers, which fetch a column by name.
 */
package com.vallelia.jio.jiosdk.autobackup.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;

public abstract class BackupHelper {
    private DbHelper dbHelper;
    private ContentResolver contentResolver;
    private Context context;
    private BackupConfig backupConfig;


    public BackupHelper(Context context, DbHelper dbHelper, BackupConfig backupConfig) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.backupConfig = backupConfig;
        this.contentResolver = context.getContentResolver();
    }

    public ContentResolver getContentResolver() {
        return contentResolver;
    }

    public DbHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Looks up the column index on every call, so the column must be in the cursor's projection or
     * getColumnIndex returns -1.
     */
    public String getStringColumn(Cursor cursor, String columnName)
    {
        int index=cursor.getColumnIndex(columnName);
        return cursor.getString(index);
    }


    public long getLongColumn(Cursor cursor,String columnName)
    {
        int index=cursor.getColumnIndex(columnName);
        return cursor.getLong(index);
    }



}

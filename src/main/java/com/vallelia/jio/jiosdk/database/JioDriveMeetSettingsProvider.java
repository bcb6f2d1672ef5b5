/*
 * Exposes four settings tables of the DBHelper database through a content provider, routing each
 * URI path to a table through a UriMatcher. onCreate must run setupAuthorities first, which writes
 * package-derived authorities into static JioConstant fields and builds uriMatcher; until then
 * every CRUD method returns 0 or null. Each operation gets the helper through getDbHelper and
 * works on its database. Changes to priority_settings and backup_data_status also notify observers
 * of the URI, and setting_update serves only as a notification target for update.
 */
package com.vallelia.jio.jiosdk.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.jio.jiosdk.util.JioConstant;

import java.util.HashMap;
import java.util.Map;

public class JioDriveMeetSettingsProvider extends ContentProvider {

    /**
     * Maps paths under SETTINGS_AUTHORITY to codes 1 to 5; stays null until onCreate succeeds,
     * which is why each CRUD method checks it first.
     */
    private UriMatcher uriMatcher;

    /**
     * Derives each authority from the package name, so package a.b gives the settings authority
     * a.b.JioDriveMeetSettingsProvider. The matcher must be built after SETTINGS_AUTHORITY is
     * assigned, because addURI takes the field's value at that moment.
     */
    private void setupAuthorities(Context context) {
        JioConstant.AUTHORITY = context.getPackageName() + ".JioDriveProviderCont";
        JioConstant.SETTINGS_AUTHORITY = context.getPackageName() + ".JioDriveMeetSettingsProvider";
        JioConstant.SYNC_AUTHORITY = context.getPackageName() + ".JioDriveStubSyncProvider";
        JioConstant.SYNC_ACCOUNT_TYPE = context.getPackageName();
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(JioConstant.SETTINGS_AUTHORITY, "tools_and_settings", 1);
        uriMatcher.addURI(JioConstant.SETTINGS_AUTHORITY, "account_settings", 2);
        uriMatcher.addURI(JioConstant.SETTINGS_AUTHORITY, "priority_settings", 3);
        uriMatcher.addURI(JioConstant.SETTINGS_AUTHORITY, "backup_data_status", 4);
        uriMatcher.addURI(JioConstant.SETTINGS_AUTHORITY, "setting_update", 5);
    }

    /**
     * Handles one custom method, update_account_settings_call, by running the SQL string stored in
     * extras under jio_intent_string_key1 on the database. Other method names do nothing here, and
     * the result always comes from the base implementation.
     */
    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        if (!TextUtils.isEmpty(method)) {
            switch (method) {
                case "update_account_settings_call":
                    if (getDbHelper(getContext()) != null)
                        getDbHelper(getContext()).getDatabase().execSQL(extras.getString("jio_intent_string_key1"));
                    break;
            }
        }
        return super.call(method, arg, extras);
    }

    /**
     * Deletes the selected rows from the table chosen by the URI code and returns how many went.
     * Codes 3 and 4 also notify observers, and any other code, including setting_update, throws
     * IllegalArgumentException.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {

        if (uriMatcher == null) {
            return 0;
        }

        if (getContext() == null && getDbHelper(getContext()) == null) {
            return 0;
        }
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case 1:
                count = getDbHelper(getContext()).getDatabase().delete("tools_and_settings", selection, selectionArgs);
                break;
            case 2:
                count = getDbHelper(getContext()).getDatabase().delete("account_settings", selection, selectionArgs);
                break;
            case 3:
                count = getDbHelper(getContext()).getDatabase().delete("priority_settings", selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case 4:
                count = getDbHelper(getContext()).getDatabase().delete("backup_data_status", selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return count;
    }

    /**
     * Operations call this each time instead of keeping a field, so the helper is looked up
     * through DBHelper.getInstance on every use.
     */
    public DBHelper getDbHelper(Context context) {
        return DBHelper.getInstance(context);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    /**
     * Inserts into the matched table and returns the URI with the new row id appended, e.g. a new
     * account_settings row 7 gives .../account_settings/7. SQLiteDatabase.insert returns -1 on
     * failure, so a failed insert yields a URI ending in /-1 rather than null.
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        if (uriMatcher == null) {
            return null;
        }
        switch (uriMatcher.match(uri)) {
            case 1:
                if (getDbHelper(getContext()) != null) {
                    final long rowId = getDbHelper(getContext()).getDatabase().insert("tools_and_settings", null, values);
                    return ContentUris.withAppendedId(uri, rowId);
                } else {
                    return null;
                }
            case 2:
                if (getDbHelper(getContext()) != null) {
                    long inserted = getDbHelper(getContext()).getDatabase().insert("account_settings", null, values);
                    return ContentUris.withAppendedId(uri, inserted);
                } else {
                    return null;
                }
            case 3:
                if (getContext() != null && getDbHelper(getContext()) != null) {
                    // user_id is the null-column hack, so an empty ContentValues still inserts a
                    // row with user_id set to NULL.
                    long inserted = getDbHelper(getContext()).getDatabase().insert("priority_settings", "user_id", values);
                    getContext().getContentResolver().notifyChange(uri, null);
                    return ContentUris.withAppendedId(uri, inserted);
                } else {
                    return null;
                }

            case 4:
                if (getContext() != null && getDbHelper(getContext()) != null) {
                    long inserted = getDbHelper(getContext()).getDatabase().insert("backup_data_status", null, values);
                    getContext().getContentResolver().notifyChange(uri, null);
                    return ContentUris.withAppendedId(uri, inserted);
                } else {
                    return null;
                }
            default:
                // Codes with no insert branch, including setting_update, end here.
                throw new SQLException("Insert operation not supported for  " + uri);
        }
    }

    /**
     * Returns false and leaves uriMatcher null when there is no context or helper; otherwise it
     * succeeds only if the helper yields a database.
     */
    @Override
    public boolean onCreate() {
        if (getContext() == null || getDbHelper(getContext()) == null) {
            return false;
        }
        setupAuthorities(getContext());
        return getDbHelper(getContext()).getDatabase() != null;
    }

    /**
     * Builds a strict query on the matched table; a non-empty projection becomes an identity
     * projection map, so each requested column passes through by name. A null helper or any
     * database error gives a null cursor.
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setStrict(true);
        if (projection != null && projection.length > 0)
            sqLiteQueryBuilder.setProjectionMap(buildProjectionMap(projection));
        if (uriMatcher == null) {
            return null;
        }
        // setting_update is not queryable; its exception is thrown before the try, so it reaches
        // the caller instead of becoming null.
        switch (uriMatcher.match(uri)) {
            case 1:
                sqLiteQueryBuilder.setTables("tools_and_settings");
                break;
            case 2:
                sqLiteQueryBuilder.setTables("account_settings");
                break;
            case 3:
                sqLiteQueryBuilder.setTables("priority_settings");
                break;
            case 4:
                sqLiteQueryBuilder.setTables("backup_data_status");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        try {
            if (getDbHelper(getContext()) != null)
                return sqLiteQueryBuilder.query(getDbHelper(getContext()).getDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Updates the matched table and returns the changed row count. Code 5 touches no table: it
     * only notifies observers of the setting_update URI and returns 0.
     */
    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (uriMatcher == null) {
            return 0;
        }
        if (getContext() == null && getDbHelper(getContext()) == null) {
            return 0;
        }
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case 1:
                count = getDbHelper(getContext()).getDatabase().update("tools_and_settings", values, selection, selectionArgs);
                break;
            case 2:
                count = getDbHelper(getContext()).getDatabase().update("account_settings", values, selection, selectionArgs);
                break;
            case 3:
                count = getDbHelper(getContext()).getDatabase().update("priority_settings", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case 4:
                count = getDbHelper(getContext()).getDatabase().update("backup_data_status", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case 5:
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            default:
                throw new SQLException("Update operation not supported for  " + uri);
        }
        return count;
    }

    /**
     * Maps each column to itself, and duplicates collapse into one entry; {"id","name"} gives
     * id→id and name→name.
     */
    private Map<String, String> buildProjectionMap(String[] projection) {
        Map<String, String> map = new HashMap<>();
        for (String s : projection)
            map.put(s, s);
        return map;
    }
}

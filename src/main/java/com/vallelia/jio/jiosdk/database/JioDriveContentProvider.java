/*
 * Exposes the SDK's SQLite tables through the Android content provider interface and also serves
 * remote file content as if it were local. onCreate calls initAuthorities, which publishes the
 * authority strings in JioConstant and builds uriMatcher, mapping path names to integer codes.
 * delete, insert, query and update switch on those codes and forward to the database from
 * DBHelper.getInstance, and each supports a different subset of tables. URIs whose last segment
 * contains JioFile.RAW_FILE_QUERY bypass the matcher: a file id is parsed from the segment and
 * looked up through JioBackgroundService.mController. getType and query then answer with its MIME
 * type or a name/size cursor, while openFile downloads its object URL and streams the bytes to the
 * caller through writeDataToPipe.
 */
package com.vallelia.jio.jiosdk.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.service.JioBackgroundService;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Implements PipeDataWriter so that openFile can pass the download stream to openPipeHelper. That
 * helper returns the read end of a pipe at once and calls writeDataToPipe with the stream on a
 * separate thread.
 */
public class JioDriveContentProvider extends ContentProvider implements
        ContentProvider.PipeDataWriter<InputStream> {
    /**
     * Stays null until initAuthorities runs, which only happens when onCreate has a context. Every
     * table method checks for null first and returns 0 or null instead of throwing.
     */
    private UriMatcher uriMatcher;
    /**
     * Assigned only in initAuthorities, and read only by openFile's REFRESH_TOKEN preference
     * check. The other methods call getContext() instead.
     */
    private Context context;
    /**
     * Left null when JioUtils.initCertificate throws in onCreate. openObjectConnection then keeps
     * the connection's default socket factory.
     */
    private SSLContext sslContext;

    /**
     * Writes the package-derived authorities into static JioConstant fields, so other code that
     * reads those fields gets these values only after this provider has been created. For a
     * package named p, AUTHORITY becomes p + ".JioDriveProviderCont" and SYNC_ACCOUNT_TYPE becomes
     * p itself.
     */
    private void initAuthorities(Context context) {
        this.context = context;
        JioConstant.AUTHORITY = context.getPackageName() + ".JioDriveProviderCont";
        JioConstant.SETTINGS_AUTHORITY = context.getPackageName() + ".JioDriveMeetSettingsProvider";
        JioConstant.SYNC_AUTHORITY = context.getPackageName() + ".JioDriveStubSyncProvider";
        JioConstant.SYNC_ACCOUNT_TYPE = context.getPackageName();

        // Built after AUTHORITY is assigned because every addURI call reads it. The codes
        // registered here are the case labels in delete, insert, query and update, so renumbering
        // a path means changing all four switches.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(JioConstant.AUTHORITY, "raw_contacts_mapping", 1);
        uriMatcher.addURI(JioConstant.AUTHORITY, "backup_mapping_temp", 3);
        uriMatcher.addURI(JioConstant.AUTHORITY, "profile_parameters", 4);
        uriMatcher.addURI(JioConstant.AUTHORITY, "network_profile_details", 6);
        uriMatcher.addURI(JioConstant.AUTHORITY, "contact_info", 7);
        uriMatcher.addURI(JioConstant.AUTHORITY, "address_book", 8);
        uriMatcher.addURI(JioConstant.AUTHORITY, "VW_Contact", 9);
        uriMatcher.addURI(JioConstant.AUTHORITY, "device_Mapping", 10);
        uriMatcher.addURI(JioConstant.AUTHORITY, "log_activity", 11);
        uriMatcher.addURI(JioConstant.AUTHORITY, "log_activity_detail", 12);
        // Codes 14, 28 and 13 name no table. query runs the sortOrder argument as raw SQL for 14,
        // runs AMUtils.createRawQuery for 28, and passes sortOrder to execSQL for 13.
        uriMatcher.addURI(JioConstant.AUTHORITY, "raq_query", 14);
        uriMatcher.addURI(JioConstant.AUTHORITY, "contact_query", 28);
        uriMatcher.addURI(JioConstant.AUTHORITY, "execute_sql", 13);
        uriMatcher.addURI(JioConstant.AUTHORITY, "search_contact_info", 15);
        // Registered as code 16, but no switch has a case 16. query and getType divert these URIs
        // on a contains check before the matcher is consulted, and delete treats a match as an
        // unknown URI.
        uriMatcher.addURI(JioConstant.AUTHORITY, JioFile.RAW_FILE_QUERY, 16);
        uriMatcher.addURI(JioConstant.AUTHORITY, "UserInformation", 18);
        uriMatcher.addURI(JioConstant.AUTHORITY, "de_dupe_merge", 19);
        uriMatcher.addURI(JioConstant.AUTHORITY, "recent_invitee", 20);
        uriMatcher.addURI(JioConstant.AUTHORITY, "restore_deleted_contacts", 21);
        uriMatcher.addURI(JioConstant.AUTHORITY, "device_detail", 22);
        uriMatcher.addURI(JioConstant.AUTHORITY, "copy_contact", 24);
        uriMatcher.addURI(JioConstant.AUTHORITY, "file_search", 25);
        uriMatcher.addURI(JioConstant.AUTHORITY, "restore_raw_contacts_mapping", 26);
        uriMatcher.addURI(JioConstant.AUTHORITY, "TrayNotification", 27);
        uriMatcher.addURI(JioConstant.AUTHORITY, "Files", 29);
    }

    /**
     * Deletes rows from the table that the URI's code names and returns SQLiteDatabase.delete's
     * count. Codes 9, 13, 14, 16, 28 and 29 match a registered path but reach the default branch
     * and throw.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A provider whose onCreate had no context never built the matcher, so it reports no
        // deletions.
        if (uriMatcher == null) {
            return 0;
        }
        int affected = 0;
        try {
            switch (uriMatcher.match(uri)) {
                case 1:
                    // Unlike the other cases there is no else branch here. A null helper still
                    // yields 0, though, because affected keeps its initial value.
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(
                                getContext()).getDatabase().delete("raw_contacts_mapping", selection, selectionArgs);
                    break;
                case 3:
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(
                                getContext()).getDatabase().delete("backup_mapping_temp", selection, selectionArgs);
                    else
                        return 0;
                    break;
                case 4:
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(
                                getContext()).getDatabase().delete("profile_parameters", selection, selectionArgs);
                    else
                        return 0;
                    break;
                case 6:
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(
                                getContext()).getDatabase().delete("network_profile_details", selection, selectionArgs);
                    else
                        return 0;
                    break;
                case 7:
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(
                                getContext()).getDatabase().delete("contact_info", selection, selectionArgs);
                    else
                        return 0;
                    break;
                case 8:
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(
                                getContext()).getDatabase().delete("address_book", selection, selectionArgs);
                    else
                        return 0;
                    break;
                case 10:
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(getContext()).getDatabase().delete("device_Mapping", selection, selectionArgs);
                    else
                        return 0;
                    break;
                case 11:
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(
                                getContext()).getDatabase().delete("log_activity", selection, selectionArgs);
                    else
                        return 0;
                    break;
                case 12:
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(
                                getContext()).getDatabase().delete("log_activity_detail", selection, selectionArgs);
                    else
                        return 0;
                    break;
                case 15:
                    if (getDbHelper(getContext()) != null)
                        affected = getDbHelper(
                                getContext()).getDatabase().delete("search_contact_info", selection, selectionArgs);
                    else
                        return 0;
                    break;
                case 18:
                    if (getDbHelper(getContext()) != null) {
                        // The cached user is invalidated before the delete runs. It is therefore
                        // cleared even when the selection matches nothing or the delete throws.
                        JioUtils.invalidateUser(false);
                        affected = getDbHelper(getContext()).getDatabase().delete("UserInformation", selection, selectionArgs);
                    } else
                        return 0;
                    break;
                case 19:
                    if (getDbHelper(getContext()) != null) {
                        affected = getDbHelper(getContext()).getDatabase().delete("de_dupe_merge", selection, selectionArgs);
                    } else
                        return 0;
                    break;

                case 20:
                    if (getDbHelper(getContext()) != null) {
                        affected = getDbHelper(getContext()).getDatabase().delete("recent_invitee", selection, selectionArgs);
                    } else
                        return 0;
                    break;
                case 21:
                    if (getDbHelper(getContext()) != null) {
                        affected = getDbHelper(getContext()).getDatabase().delete("restore_deleted_contacts", selection, selectionArgs);
                    } else
                        return 0;
                    break;
                case 22:
                    if (getDbHelper(getContext()) != null) {
                        affected = getDbHelper(getContext()).getDatabase().delete("device_detail", selection, selectionArgs);
                    } else
                        return 0;
                    break;
                case 24:
                    if (getDbHelper(getContext()) != null) {
                        affected = getDbHelper(getContext()).getDatabase().delete("copy_contact", selection, selectionArgs);
                    } else
                        return 0;
                    break;
                case 25:
                    if (getDbHelper(getContext()) != null) {
                        affected = getDbHelper(getContext()).getDatabase().delete("file_search", selection, selectionArgs);
                    } else
                        return 0;
                    break;
                case 26:
                    if (getDbHelper(getContext()) != null) {
                        affected = getDbHelper(getContext()).getDatabase().delete("restore_raw_contacts_mapping", selection, selectionArgs);
                    } else
                        return 0;
                    break;
                case 27:
                    if (getDbHelper(getContext()) != null) {
                        affected = getDbHelper(getContext()).getDatabase().delete("TrayNotification", selection, selectionArgs);
                    } else
                        return 0;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
        return affected;
    }

    // Builds a single-row cursor with the requested name/size columns of the file
    public Cursor getCursorForObjectKey(String fileId, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no projection the cursor carries both OpenableColumns the method understands,
        // display name first.
        if (projection == null) {
            projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }

        // The controller is created lazily on first use, because a file URI can arrive before the
        // background service has initialised it.
        if (JioBackgroundService.mController == null) {
            JioBackgroundService.doInit(getContext());
        }

        // An id the controller does not know is reported as an IllegalArgumentException rather
        // than an empty cursor.
        JioFile fileModel = JioBackgroundService.mController.returnFileForFileID(fileId);
        if (fileModel == null) {
            throw new IllegalArgumentException("Unknown File for Uri " + uri);
        }

        // Both arrays are sized to the projection but filled only for recognised column names, and
        // length counts the filled slots. For example, the projection {"_data", SIZE} leaves
        // length 1 with cols {SIZE}. A repeated name produces a repeated column.
        String[] cols = new String[projection.length];
        Object[] values = new Object[projection.length];
        int length = 0;
        for (String col : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(col)) {
                cols[length] = OpenableColumns.DISPLAY_NAME;
                values[length++] = fileModel.mObjectName;
            } else if (OpenableColumns.SIZE.equals(col)) {
                cols[length] = OpenableColumns.SIZE;
                values[length++] = fileModel.mFileSize;
            }
        }

        // Trimming to length makes the column count equal the row width that MatrixCursor.addRow
        // checks. A projection with no recognised names gives a zero-column cursor holding one
        // empty row.
        cols = copyStrings(cols, length);
        values = copyObjects(values, length);
        final MatrixCursor cursor = new MatrixCursor(cols, 1);
        cursor.addRow(values);
        return cursor;
    }

    /**
     * Every database access in this class goes through this call, and the callers check for null
     * each time before using the result.
     */
    public DBHelper getDbHelper(Context context) {
        return DBHelper.getInstance(context);
    }

    /**
     * Only raw-file URIs get a MIME type; table URIs return null. The type is taken from the
     * extension after the last dot of the stored object name.
     */
    @Override
    public String getType(Uri uri) {
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().contains(JioFile.RAW_FILE_QUERY)) {
            String fileId = getFileIdFromUri(uri);
            if (JioBackgroundService.mController == null) {
                JioBackgroundService.doInit(getContext());
            }
            JioFile fileModel = JioBackgroundService.mController.returnFileForFileID(fileId);
            if (fileModel == null) {
                throw new IllegalArgumentException("Unknown File for Uri " + uri);
            }
            // lastIndexOf finds the final dot, so "backup.tar.gz" yields the extension "gz", and
            // "report.pdf" yields "pdf", which MimeTypeMap maps to "application/pdf".
            final int index = fileModel.mObjectName.lastIndexOf('.');
            if (index >= 0) {
                final String extension = fileModel.mObjectName.substring(index + 1);
                final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeType != null) {
                    return mimeType;
                }
            }
            // Used when the name has no dot, such as "README", or when MimeTypeMap knows no type
            // for the extension, including the empty extension of a name ending in a dot.
            return "application/octet-stream";
        } else {
            return null;
        }
    }

    /**
     * Inserts into the table that the URI's code names and returns the URI with the new row id
     * appended. SQLiteDatabase.insert reports failure as -1, which then appears as the last
     * segment. Codes that have no case here throw SQLException.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uriMatcher == null) {
            return null;
        }
        switch (uriMatcher.match(uri)) {
            case 4:
                if (getDbHelper(getContext()) != null)
                    return ContentUris.withAppendedId(
                            uri,
                            getDbHelper(
                                    getContext()).getDatabase().insert(
                                    "profile_parameters", null, values));
                else
                    return null;
            case 6:
                if (getDbHelper(getContext()) != null)
                    return ContentUris.withAppendedId(
                            uri,
                            getDbHelper(
                                    getContext()).getDatabase().insert(
                                    "network_profile_details", null, values));
                else
                    return null;
            // Here the cached user is invalidated after the row is written, whereas delete and
            // update invalidate it before they change the table.
            case 18:
                if (getDbHelper(getContext()) != null) {
                    long rowID = getDbHelper(getContext()).getDatabase().insert("UserInformation", null, values);
                    JioUtils.invalidateUser(false);
                    return ContentUris.withAppendedId(uri, rowID);
                } else
                    return null;
            case 19:
                if (getDbHelper(getContext()) != null) {
                    long rowID = getDbHelper(getContext()).getDatabase().insert("de_dupe_merge", null, values);
                    return ContentUris.withAppendedId(uri, rowID);
                } else
                    return null;
            case 20:
                if (getDbHelper(getContext()) != null) {
                    long rowID = getDbHelper(getContext()).getDatabase().insert("recent_invitee", null, values);
                    return ContentUris.withAppendedId(uri, rowID);
                } else
                    return null;
            case 21:
                if (getDbHelper(getContext()) != null) {
                    long rowID = getDbHelper(getContext()).getDatabase().insert("restore_deleted_contacts", null, values);
                    return ContentUris.withAppendedId(uri, rowID);
                } else
                    return null;
            case 22:
                if (getDbHelper(getContext()) != null) {
                    long rowID = getDbHelper(getContext()).getDatabase().insert("device_detail", null, values);
                    return ContentUris.withAppendedId(uri, rowID);
                } else
                    return null;
            case 23:
                if (getDbHelper(getContext()) != null) {
                    return ContentUris.withAppendedId(uri, 0);
                } else
                    return null;
            case 24:
                if (getDbHelper(getContext()) != null) {
                    long rowID = getDbHelper(getContext()).getDatabase().insert("copy_contact", null, values);
                    return ContentUris.withAppendedId(uri, rowID);
                } else
                    return null;

            case 25:
                if (getDbHelper(getContext()) != null) {
                    long rowID = getDbHelper(getContext()).getDatabase().insert("file_search", null, values);
                    return ContentUris.withAppendedId(uri, rowID);
                } else
                    return null;
            case 26:
                if (getDbHelper(getContext()) != null) {
                    long rowID = getDbHelper(getContext()).getDatabase().insert("restore_raw_contacts_mapping", null, values);
                    return ContentUris.withAppendedId(uri, rowID);
                } else
                    return null;
            case 27:
                if (getDbHelper(getContext()) != null) {
                    long rowID = getDbHelper(getContext()).getDatabase().insert("TrayNotification", null, values);
                    return ContentUris.withAppendedId(uri, rowID);
                } else
                    return null;
            default:
                throw new SQLException("Insert operation not supported for  "
                        + uri);
        }

    }

    /**
     * The order matters. The matcher must exist before any other method runs, so initAuthorities
     * comes first. A certificate failure is only printed and leaves sslContext null.
     */
    @Override
    public boolean onCreate() {
        if (getContext() != null) {
            initAuthorities(getContext());
        }
        try {
            sslContext = JioUtils.initCertificate(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports successful creation only when a helper exists and it returns a non-null
        // database.
        return (getDbHelper(getContext()) != null) && (getDbHelper(getContext()).getDatabase() != null);
    }

    @Override
    @Nullable
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Assumes the last segment contains RAW_FILE_QUERY, which query and getType check before
        // they parse it, but which openFile does not check itself.
        final String fileId = getFileIdFromUri(uri);

        if (JioBackgroundService.mController == null) {
            JioBackgroundService.doInit(getContext());
        }

        JioFile fileModel = JioBackgroundService.mController.returnFileForFileID(fileId);
        if (fileModel == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        BufferedInputStream i = null;
        try {
            // Permits all operations in this thread's StrictMode policy, so the network request
            // below does not raise a StrictMode violation on the calling thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // The object URL comes from the file model. A malformed one throws
            // MalformedURLException, an IOException, which the catch below turns into
            // FileNotFoundException.
            URL url = new URL(fileModel.mObjectUrl);
            URLConnection connection = openObjectConnection(url);

            // timer marks a 500 ms window and count limits the loop to two passes. Calling
            // getResponseCode sends the request, so the loop condition is what first contacts the
            // server.
            long timer = System.currentTimeMillis() + 500;
            int count = 0;
            // On 401, trigger a token refresh and retry the stream a limited number of times
            while (((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED && count < 2) {
                // A refresh is requested only when checkUnauthorizedAction returns
                // RefreshTokenEnum or SwitchUrlEnum. The BuildConfig flag decides whether the
                // refresh is requested by a local broadcast or by calling JioDriveAPI.refreshToken
                // directly.
                if (JioUtils.checkUnauthorizedAction(getContext(), ((HttpURLConnection) connection)) == JioConstant.UnauthorizedAction.RefreshTokenEnum || JioUtils.checkUnauthorizedAction(getContext(), ((HttpURLConnection) connection)) == JioConstant.UnauthorizedAction.SwitchUrlEnum) {
                    if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("lorlania_refresh_token_expired"));
                    } else {
                        JioDriveAPI.refreshToken(getContext());
                    }
                }
                // A fresh connection is opened only when this pass is still inside its 500 ms
                // window and the REFRESH_TOKEN preference is false. The loop then breaks, and the
                // new connection's status is not checked before reading.
                if (timer >= System.currentTimeMillis() && !AMPreferences.getBoolean(context, "REFRESH_TOKEN")) {
                    connection = openObjectConnection(url);
                    break;
                }
                // Otherwise the window is restarted from now and the pass is counted. After two
                // such passes the loop ends with the current connection.
                timer = System.currentTimeMillis() + 500;
                count++;
            }
            // getInputStream throws for an HTTP error status. That IOException also ends in
            // FileNotFoundException, which is the exception openFile declares.
            i = new BufferedInputStream(connection.getInputStream());
            // Returns before the download finishes. The bytes are copied on the pipe's writer
            // thread by writeDataToPipe, which also owns and closes the stream.
            return openPipeHelper(uri, null, null, i, this);
        } catch (IOException e) {
            throw new FileNotFoundException("Unable to open " + uri);
        }
    }

    /**
     * Raw-file URIs are served before the matcher null check, so file metadata queries do not
     * depend on initAuthorities having run.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String sel,
                        String[] selArg, String order) {
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().contains(JioFile.RAW_FILE_QUERY)) {
            final String fileId = getFileIdFromUri(uri);
            return getCursorForObjectKey(fileId, uri, projection, sel, selArg, order);
        }

        if (uriMatcher == null) {
            return null;
        }

        // Table codes only choose tableName and fall through to the common query at the end. Codes
        // 14, 28 and 13 return from inside the switch, and codes 3 and 16 fall to the default and
        // throw.
        int id = uriMatcher.match(uri);
        String tableName = "";
        switch (id) {
            case 1:
                tableName = "raw_contacts_mapping";
                break;
            case 3:
                tableName = "backup_mapping_temp";
                break;
            case 4:
                tableName = "profile_parameters";
                break;
            case 6:
                tableName = "network_profile_details";
                break;
            case 7:
                tableName = "contact_info";
                break;
            case 8:
                tableName = "address_book";
                break;
            case 9:
                tableName = "VW_Contact";
                break;
            case 10:
                tableName = "device_Mapping";
                break;
            case 11:
                tableName = "log_activity";
                break;
            case 12:
                tableName = "log_activity_detail";
                break;
            case 18:
                tableName = "UserInformation";
                break;
            case 19:
                tableName = "de_dupe_merge";
                break;
            case 20:
                tableName = "recent_invitee";
                break;
            case 21:
                tableName = "restore_deleted_contacts";
                break;
            case 22:
                tableName = "device_detail";
                break;
            case 24:
                tableName = "copy_contact";
                break;
            case 25:
                tableName = "file_search";
                break;
            case 26:
                tableName = "restore_raw_contacts_mapping";
                break;
            case 27:
                tableName = "TrayNotification";
                break;
            case 29:
                tableName = "Files";
                break;
            // The sortOrder argument is run as the whole SQL statement. The projection, selection
            // and arguments are ignored, and the cursor gets no notification URI.
            case 14:
                if (getDbHelper(getContext()) != null) {
                    Cursor cursor = getDbHelper(getContext()).getDatabase().rawQuery(order, null);
                    return cursor;
                }
                return null;
            case 28:
                // Runs the statement that AMUtils.createRawQuery builds, again ignoring every
                // query argument.
                if (getDbHelper(getContext()) != null) {
                    Cursor cursor = getDbHelper(getContext()).getDatabase().rawQuery(AMUtils.createRawQuery(), null);
                    return cursor;
                }
                return null;
            // Runs sortOrder with execSQL for its side effect and always returns a null cursor,
            // whether or not a helper exists.
            case 13:
                if (getDbHelper(getContext()) != null)
                    getDbHelper(getContext()).getDatabase().execSQL(order);
                return null;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (getDbHelper(getContext()) != null) {
            // Passes the arguments straight to SQLiteDatabase.query with no grouping or having
            // clause. The order argument becomes ORDER BY, and a null projection selects every
            // column.
            Cursor cursor = getDbHelper(getContext()).getDatabase().query(tableName, projection, sel, selArg, null, null, order);
            if (getContext() != null) {
                // Registers the cursor for change notifications on this exact URI, so a
                // notifyChange on it tells holders of the cursor to re-query.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
            return cursor;
        } else
            return null;


    }

    /**
     * Updates rows in the table that the URI's code names and returns the number changed. Only the
     * codes listed below are writable; every other code throws SQLException.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (uriMatcher == null) {
            return 0;
        }

        switch (uriMatcher.match(uri)) {
            case 7:
                if (getDbHelper(getContext()) != null)
                    return getDbHelper(getContext()).getDatabase().update("contact_info", values, selection, selectionArgs);
                else
                    return 0;
            case 19:
                if (getDbHelper(getContext()) != null)
                    return getDbHelper(getContext()).getDatabase().update("de_dupe_merge", values, selection, selectionArgs);
                else
                    return 0;
            case 20:
                if (getDbHelper(getContext()) != null)
                    return getDbHelper(getContext()).getDatabase().update("recent_invitee", values, selection, selectionArgs);
                else
                    return 0;
            case 21:
                if (getDbHelper(getContext()) != null)
                    return getDbHelper(getContext()).getDatabase().update("restore_deleted_contacts", values, selection, selectionArgs);
                else
                    return 0;
            case 22:
                if (getDbHelper(getContext()) != null)
                    return getDbHelper(getContext()).getDatabase().update("device_detail", values, selection, selectionArgs);
                else
                    return 0;
            case 24:
                if (getDbHelper(getContext()) != null)
                    return getDbHelper(getContext()).getDatabase().update("copy_contact", values, selection, selectionArgs);
                else
                    return 0;

            case 18:
                if (getDbHelper(getContext()) != null) {
                    // As in delete, the cached user is invalidated before the row changes.
                    JioUtils.invalidateUser(false);
                    return getDbHelper(
                            getContext()).getDatabase().update(
                            "UserInformation", values, selection, selectionArgs);
                } else
                    return 0;
            case 25:
                if (getDbHelper(getContext()) != null)
                    return getDbHelper(getContext()).getDatabase().update("file_search", values, selection, selectionArgs);
                else
                    return 0;
            case 26:
                if (getDbHelper(getContext()) != null)
                    return getDbHelper(getContext()).getDatabase().update("restore_raw_contacts_mapping", values, selection, selectionArgs);
                else
                    return 0;
            case 27:
                if (getDbHelper(getContext()) != null)
                    return getDbHelper(getContext()).getDatabase().update("TrayNotification", values, selection, selectionArgs);
                else
                    return 0;
            default:
                throw new SQLException("Update operation not supported for  "
                        + uri);
        }
    }

    /**
     * Runs on the pipe's writer thread. It copies the download in 8192-byte chunks until read
     * returns -1, which signals end of stream.
     */
    @Override
    public void writeDataToPipe(ParcelFileDescriptor parcelFileDescriptor, Uri uri, String s, Bundle bundle, InputStream input) {
        byte[] buffer = new byte[8192];
        int n;
        FileOutputStream output = new FileOutputStream(
                parcelFileDescriptor.getFileDescriptor());

        try {
            // An IOException, for example when the reader closes its end early, stops the copy
            // without being reported.
            while ((n = input.read(buffer)) >= 0) {
                output.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
        } finally {
            // Both streams are closed whatever happens. Closing the input releases the HTTP
            // stream, and closing the output gives the reader end-of-file.
            try {
                input.close();
            } catch (IOException ignored) {
            }
            try {
                output.close();
            } catch (IOException ignored) {
            }
        }
    }

    // The file id follows RAW_FILE_QUERY in the last path segment, up to an optional extension
    @NonNull
    private String getFileIdFromUri(Uri uri) {
        // For a last segment of RAW_FILE_QUERY followed by "abc123.jpg", the first dot is found
        // after the id, so the id is "abc123". Without a dot, everything after RAW_FILE_QUERY is
        // the id.
        String fileId;
        int index = 0;
        if (uri.getLastPathSegment() != null) {
            index = uri.getLastPathSegment().indexOf(".");
        }
        // Only a dot at a positive index ends the id. A dot at index 0 is treated the same as no
        // dot, and the first dot counts even when several are present.
        if (index > 0) {
            fileId = uri.getLastPathSegment().substring(
                    uri.getLastPathSegment().indexOf(JioFile.RAW_FILE_QUERY) + JioFile.RAW_FILE_QUERY.length(),
                    index);
        } else {
            fileId = uri.getLastPathSegment().substring(
                    uri.getLastPathSegment().indexOf(JioFile.RAW_FILE_QUERY) + JioFile.RAW_FILE_QUERY.length());
        }

        return fileId;
    }

    /**
     * Wraps the connection with Firebase Performance instrumentation, then copies the SDK's
     * default headers onto it. Content-Type and Accept-Language are skipped, matched without
     * regard to case.
     */
    private URLConnection openObjectConnection(URL url) throws IOException {
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(
                url.openConnection());
        final Map<String, String> header = HttpUtil.getDefaultHeader(getContext());
        for (Map.Entry<String, String> entry : header.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("Content-Type")
                    || entry.getKey().equalsIgnoreCase("Accept-Language")) {
            } else {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // The certificate-backed socket factory is set only when one was loaded and the URL's
        // protocol is https. The HttpsURLConnection cast is attempted only in that case.
        if (sslContext != null) {
            String protocol = url.getProtocol();
            if (protocol != null && protocol.equals("https")) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }
        }
        return connection;
    }

    /**
     * Returns the first length entries in a new array. length must not exceed the source length,
     * or System.arraycopy throws IndexOutOfBoundsException.
     */
    private static String[] copyStrings(String[] arrays, int length) {
        String[] result = new String[length];
        System.arraycopy(arrays, 0, result, 0, length);
        return result;
    }

    /**
     * Same as copyStrings for the value row. getCursorForObjectKey passes the same length to both
     * methods, so columns and values stay aligned.
     */
    private static Object[] copyObjects(Object[] arrays, int length) {
        Object[] result = new Object[length];
        System.arraycopy(arrays, 0, result, 0, length);
        return result;
    }
}

/*
 * Shared base for the category helpers: it turns MediaStore query rows into JioFile objects and,
 * when asked, stores them. The constructor resolves the root folder key, seeds lastMediaStoreId
 * from the sync preferences and may look up the default ringtone title. Subclasses build
 * selections and call queryMediaStore, which maps each row, tracks the highest _ID, drops
 * directories and the default ringtone, and hands the list to saveFiles unless told only to return
 * it. saveFiles writes each file through the IDBController and, with unified view enabled, commits
 * the id and current time and adds the files to the DataRepository cache.
 */
package com.vallelia.jio.jiosdk.unifiedview;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.Repository.DataRepository;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The type View category helper.
 */
public abstract class ViewCategoryHelper {

    /**
     * The Context.
     */
    protected Context context;
    private String rootFolderKey;
    private IDBController dbController;
    /**
     * Highest MediaStore _ID seen by this instance. It is seeded from the preference, raised by
     * every row read across all calls, and committed by saveFiles.
     */
    private long lastMediaStoreId;
    private IUnifiedListener listener;
    private UnifiedViewStatus status;
    /**
     * Stays null unless the constructor's lookup found a ringtone; while it is null, no row counts
     * as the default ringtone.
     */
    private String ringtoneTitle;
    /**
     * Set when the ringtone lookup throws. While it is true, queryMediaStore adds no rows, and it
     * is cleared at the end of each queryMediaStore call, so only the first call after
     * construction is affected.
     */
    private boolean failed = false;
    private ContentResolver contentResolver;

    /**
     * Instantiates a new View category helper.
     *
     * @param context        the context
     * @param dbController   the db controller
     * @param rootFolderKey  the root folder key
     * @param unifiedListner the unified listener
     * @param status         the status
     */
    public ViewCategoryHelper(Context context, IDBController dbController, String rootFolderKey, IUnifiedListener unifiedListner, UnifiedViewStatus status) {
        this.context = context;
        this.dbController = dbController;
        // this.rootFolderKey is still null here, so the key from the stored user details wins
        // whenever they exist; the parameter is used only when fetchUserDetails returns null.
        if (this.rootFolderKey == null && JioUtils.fetchUserDetails(context) != null) {
            this.rootFolderKey = JioUtils.fetchUserDetails(context)
                    .getRootFolderKey();
        } else {
            this.rootFolderKey = rootFolderKey;
        }
        this.listener = unifiedListner;
        this.status = status;
        // Resolved once here and reused by every query.
        contentResolver = context.getApplicationContext().getContentResolver();
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        // Same preference key the subclasses read before building their delta selections.
        lastMediaStoreId = sharedPreferences.getLong("SHARED_PREFERENCE_LAST_MEDIA_STORE_ID", 0);
        // The ringtone lookup runs only when the runtime class's simple name is exactly "a"; for
        // any other class ringtoneTitle stays null.
        if (ViewCategoryHelper.this.getClass().getSimpleName().contentEquals("a")) {
            try {
                // Without READ_EXTERNAL_STORAGE the lookup is skipped and ringtoneTitle stays
                // null; any exception sets failed instead.
                if (ContextCompat.checkSelfPermission(ViewCategoryHelper.this.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
                    Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
                    if (ringtone != null) {
                        ringtoneTitle = ringtone.getTitle(context);
                    }
                }
            } catch (Exception e) {
                failed = true;
            }
        }
    }

    private ContentResolver getContentResolver() {
        return contentResolver;
    }

    /**
     * Query media store list.
     *
     * @param contentUri  the content uri
     * @param projections the projections
     * @param selection   the selection
     * @param selArgs     the sel args
     * @param sortOrder   the sort order
     * @param isAddToList true to only return the files, false to also save them
     * @return the list
     */
    public List<JioFile> queryMediaStore(Uri contentUri, String[] projections, String selection, String[] selArgs, String sortOrder, boolean isAddToList) {
        // selArgs must have at least one element; a null or empty array throws here, before the
        // try, out to the caller.
        JioLog.i("###UV", "queryMediaStore ,selection ," + selection + ",SelArgs 0 ," + selArgs[0] + "," + "SelArgs 1 ," + (selArgs.length > 1 ? selArgs[1] : "null "));
        Cursor cursor = null;
        JioFile jioFile;
        ArrayList<JioFile> fileList = new ArrayList<>();
        try {
            // A failing query is caught below and yields an empty list; the finally block closes
            // the cursor in every case.
            cursor = getContentResolver().query(contentUri, projections, selection, selArgs, sortOrder);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    try {
                    jioFile = new JioFile();
                    // Every column read here must be in the projection; all subclass projections
                    // include these seven.
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                    String nativeID = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    long createdDate = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED));
                    long modifiedDate = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
                    String objectName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                    // A non-numeric _ID throws here, and the per-row catch skips that row.
                    long mediastoreid = Long.parseLong(nativeID);
                    // Keeps the maximum: with a stored id of 40 and rows 38 and 52, it ends at 52.
                    lastMediaStoreId = lastMediaStoreId > mediastoreid ? lastMediaStoreId : mediastoreid;
                    JioLog.i("###UV", "lastmediastoreid " + lastMediaStoreId + " mediastoreid " + mediastoreid);
                    File fIcCheckFolder = new File(path);
                    // Directories are skipped, but still logged below
                    if (!fIcCheckFolder.isDirectory()) {
                        if (mimeType.contains("image")) {
                            // Image rows take their created date from JioUtils.getFileCreatedDate;
                            // other rows keep DATE_ADDED.
                            createdDate = JioUtils.getFileCreatedDate(fIcCheckFolder, path);
                        }

                        jioFile.setParentKey(getRootFolderKey());
                        jioFile.setFileNativeID(nativeID);
                        jioFile.setFileNativeUri(contentUri.toString());
                        jioFile.setCreatedDate(createdDate);
                        jioFile.setFileNativeCreatedDate(createdDate);
                        jioFile.setFileNativeSize(size);
                        // getMimeType must return "type/subtype". Any exception in a row skips
                        // only that row; the other files are still returned and, if
                        // requested, saved.
                        String[] type = JioUtils.getMimeType(path).split("/");
                        Util.matchFilterType(type[0], type[1], context);
                        jioFile.setMimeType(Util.matchFilterType(type[0], type[1], context).toString());
                        jioFile.setModifiedDate(modifiedDate);
                        jioFile.setObjectStatus("A");
                        jioFile.setFolder(false);
                        jioFile.setObjectKey(nativeID);
                        jioFile.setPath(path);
                        jioFile.setJioCloudFileType(2);  //Native file flag

                        if (!TextUtils.isEmpty(path)) {
                            // Example: path /sdcard/Music/song.mp3 with DISPLAY_NAME song.mp3
                            // gives source folder /sdcard/Music. If the display name is null or
                            // not in the path, the last path segment is used as the name.
                            if (objectName == null) {
                                objectName = path.substring(path.lastIndexOf("/") + 1);
                            }
                            if (path.contains(objectName)) {
                                jioFile.setSourceFolder(path.replace("/" + objectName, ""));
                            } else {
                                objectName = path.substring(path.lastIndexOf("/") + 1);
                                jioFile.setSourceFolder(path.replace("/" + objectName, ""));
                            }
                        }
                        jioFile.setObjectName(objectName);
                        mimeType.contains("image");
                        String mimeTypee = JioUtils.getMimeType(path);
                        // The default ringtone is left out of the list
                        boolean isDefaultRingtone = false;
                        // The audio test uses the type from JioUtils.getMimeType(path), not the
                        // cursor's MIME_TYPE, and then reads is_ringtone and title, so projections
                        // for such rows must include both.
                        if (!TextUtils.isEmpty(mimeTypee) && mimeTypee.contains("audio")) {
                            int is_ringtone = cursor.getInt(cursor.getColumnIndex("is_ringtone"));
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            // A row is excluded only when all of these hold: a known ringtone
                            // title, is_ringtone above 0, and a title equal to it ignoring case,
                            // e.g. Bells and bells.
                            isDefaultRingtone = ringtoneTitle != null && is_ringtone > 0 && !TextUtils.isEmpty(ringtoneTitle)
                                    && !TextUtils.isEmpty(title) && title.equalsIgnoreCase(ringtoneTitle);
                        }
                        if (!isDefaultRingtone && !failed) {
                            fileList.add(jioFile);
                        }
                    }

                    JioLog.i("###UV", path + "," + nativeID + "," + createdDate + "," + modifiedDate + "," + objectName + "," + size + "," + mimeType + "id , " + mediastoreid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } while (cursor.moveToNext());
            }
        } catch (
                Exception e) {
            // Rows mapped before a failure stay in the list and are still returned or saved.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // Saving runs even for an empty list, so in unified mode the id and time are committed
        // after a query that found nothing.
        if (!isAddToList)
            saveFiles(fileList);
        failed = false;
        return fileList;
    }

    private String getRootFolderKey() {
        return rootFolderKey;
    }

    /**
     * Folder patterns excluded from the queries.
     *
     * @return the excluded folder patterns
     */
    public String[] getExcludedFolderPatterns() {
        // Default LIKE patterns for paths to leave out; subclasses may override them.
        return new String[]{"%/Android/%", "%/system/%"};
    }

    /**
     * Prepare files for unified view.
     */
    public abstract void prepareFilesForUnifiedView();

    /**
     * Fetch files list.
     *
     * @param sourcePath the source path
     * @return the list
     */
    public abstract List<JioFile> fetchFiles(String sourcePath);

    /**
     * Prepare files.
     */
    public abstract void prepareFiles();


    private void saveFiles(ArrayList<JioFile> fileList) {
        for (JioFile jioFile : fileList) {
            // The build flag chooses which DB method stores each file; the same flag gates the
            // preference commit and the cache step below.
            if (BuildConfig.IS_UNIFIED_VIEW_ENABLED) {
                dbController.addLocalFilesToDBUnifiedView(jioFile, status);
            } else {
                dbController.addLocalFilesToDB(jioFile, status);
            }
        }
        //commit the last id

        if (BuildConfig.IS_UNIFIED_VIEW_ENABLED) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
            JioLog.i("###UV", "commited id " + lastMediaStoreId);
            // Each edit is committed on its own, and the id is written before the time.
            sharedPreferences.edit().putLong("SHARED_PREFERENCE_LAST_MEDIA_STORE_ID", lastMediaStoreId).commit();
            // The time of this save in milliseconds, which subclasses divide by 1000 before
            // comparing it with DATE_MODIFIED; files modified after this moment are picked up by
            // the next delta pass.
            sharedPreferences.edit().putLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", System.currentTimeMillis()).commit();
            //Cache
            DataRepository.getInstance(context).addDeltaFilesToCache(fileList);
        }
    }

    /**
     * Gets data class.
     *
     * @return the data class
     */
    public abstract DataClass getDataClass();

}

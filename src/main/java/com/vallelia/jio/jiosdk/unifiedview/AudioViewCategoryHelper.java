/*
 * Feeds audio entries from the MediaStore into the local file store, always through the base
 * class's queryMediaStore for each content URI of DataClass.Audio. prepareFilesForUnifiedView does
 * a delta pass in two steps: first rows whose _ID is above the last committed id, then older rows
 * modified since the last save time. Both values come from the sync preferences that the base
 * saveFiles writes. prepareFiles saves every row with a positive DATE_ADDED. fetchFiles only
 * returns the rows whose path matches a LIKE pattern, without saving them, and every selection
 * leaves out the excluded folders.
 */
package com.vallelia.jio.jiosdk.unifiedview;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Audio view category helper.
 */
class AudioViewCategoryHelper extends ViewCategoryHelper {


    /**
     * Instantiates a new Audio view category helper.
     *
     * @param context        the context
     * @param dbController   the db controller
     * @param sourcePath     the source path
     * @param unifiedListner the unified listner
     * @param status         the status
     */
    public AudioViewCategoryHelper(Context context, IDBController dbController, String sourcePath, IUnifiedListener unifiedListner, UnifiedViewStatus status) {
        super(context, dbController, sourcePath, unifiedListner, status);
    }

    @Override
    public String[] getExcludedFolderPatterns() {
        // Each entry is a SQL LIKE pattern that JioUtils.excludedFoldersClause appends to the
        // selection, so any path containing /Android/ or /system/ is left out.
        return new String[]{"%/Android/%", "%/system/%"};
    }

    @Override
    public void prepareFilesForUnifiedView() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        // Read once, before the loop; with the default 0 the first query takes every row on the
        // first run.
        long lastmediaId = sharedPreferences.getLong("SHARED_PREFERENCE_LAST_MEDIA_STORE_ID", 0);
        long last_date = sharedPreferences.getLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", 0);
        JioLog.i("###UV", "prepareFilesForUnifiedView  Audio ,lastMediaStoreId ," + lastmediaId + ",last_Date," + last_date);
        for (Uri uri : getDataClass().getContentUris()) {
            // New rows: _ID above the committed id, in ascending order. Passing false makes
            // queryMediaStore save them, which in unified mode also commits the highest id seen.
            queryMediaStore(uri, new String[]{MediaStore.Audio.Media._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Audio.AudioColumns.DATE_MODIFIED, MediaStore.Audio.AudioColumns.DATE_ADDED, MediaStore.Audio.AudioColumns.MIME_TYPE, MediaStore.Audio.AudioColumns.DISPLAY_NAME}, MediaStore.Audio.Media._ID + " > ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns())
                    , new String[]{String.valueOf(lastmediaId)}, MediaStore.Audio.Media._ID + " asc", false);
            // Changed rows: only ids up to the local lastmediaId read above, so rows just picked
            // up by the first query are not taken twice. The preference holds milliseconds while
            // DATE_MODIFIED is in seconds, hence the division: 1,234,567,000 ms is compared as
            // 1,234,567.
            queryMediaStore(uri, new String[]{MediaStore.Audio.Media._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Audio.AudioColumns.DATE_MODIFIED, MediaStore.Audio.AudioColumns.DATE_ADDED, MediaStore.Audio.AudioColumns.MIME_TYPE, MediaStore.Audio.AudioColumns.DISPLAY_NAME}, "(" + MediaStore.Audio.AudioColumns.DATE_MODIFIED + " > ? ) and " + MediaStore.Audio.Media._ID + " <= ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns())
                    , new String[]{String.valueOf(Long.parseLong(String.valueOf(last_date)) / 1000), String.valueOf(lastmediaId)}, MediaStore.Audio.AudioColumns.DATE_MODIFIED + " asc", false);
        }
    }

    @Override
    public List<JioFile> fetchFiles(String sourcePath) {
        List<JioFile> fileList = new ArrayList<JioFile>();
        JioLog.i("###UV", "fetchFiles  Audio ");
        for (Uri uri : getDataClass().getContentUris()) {
            // sourcePath is bound as the LIKE argument, so the caller supplies any wildcards.
            // TITLE and IS_RINGTONE are projected so the default ringtone check can read them, and
            // true returns the rows without saving them.
            fileList.addAll(queryMediaStore(uri, new String[]{MediaStore.Audio.Media._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Audio.AudioColumns.DATE_MODIFIED, MediaStore.Audio.AudioColumns.DATE_ADDED, MediaStore.Audio.AudioColumns.MIME_TYPE, MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.IS_RINGTONE}, MediaStore.Audio.AudioColumns.DATA
                            + " LIKE ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns())
                    , new String[]{sourcePath}, MediaStore.Audio.AudioColumns.DATE_ADDED + " ASC", true));
        }
        return fileList;
    }

    @Override
    public void prepareFiles() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        long last_date = sharedPreferences.getLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", 0);
        JioLog.i("###UV", "prepareFiles audio ");
        for (Uri uri : getDataClass().getContentUris()) {
            // With the argument 0 this matches every row with a positive DATE_ADDED, so it is a
            // full scan whose results are all saved.
            queryMediaStore(uri, new String[]{MediaStore.Audio.Media._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Audio.AudioColumns.DATE_MODIFIED, MediaStore.Audio.AudioColumns.DATE_ADDED, MediaStore.Audio.AudioColumns.MIME_TYPE, MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.IS_RINGTONE}, MediaStore.Audio.AudioColumns.DATE_ADDED + " > ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns())
                    , new String[]{"0"}, MediaStore.Audio.AudioColumns.DATE_ADDED + " ASC", false);
        }
    }

    @Override
    public DataClass getDataClass() {
        return DataClass.Audio;
    }
}

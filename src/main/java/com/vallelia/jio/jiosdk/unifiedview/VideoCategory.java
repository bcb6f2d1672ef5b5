/*
 * Supplies the video section of the unified view: for each content URI of DataClass.Video it
 * builds MediaStore selections and passes them to queryMediaStore from ViewCategoryHelper.
 * prepareFilesForUnifiedView makes an incremental pass based on two saved values, the last media
 * store id and the last create time. prepareFiles makes a full pass over every row added at a
 * positive time, and fetchFiles returns the files whose path matches a LIKE pattern. The three
 * query methods request the same seven columns.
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
 * Helper class to prepare the Videos for Unified view
 *
 */
public class VideoCategory extends ViewCategoryHelper {

    public VideoCategory(Context context, IDBController dbController, String rootFolderKey,
                         IUnifiedListener unifiedListener, UnifiedViewStatus status) {
        super(context, dbController, rootFolderKey, unifiedListener, status);
    }

    /**
     * Passes no exclusion patterns to the queries below.
     */
    @Override
    public String[] getExcludedFolderPatterns() {
        return new String[0];
    }

    @Override
    public void prepareFilesForUnifiedView() {

        // Both saved values default to 0 when absent. On a first run, the first query (id > 0)
        // then matches every row, and the second (id <= 0) matches none.
        SharedPreferences sp = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);

        // Stored in milliseconds and divided by 1000 below to match DATE_MODIFIED. For example,
        // 90000 becomes "90". The String round trip leaves the value unchanged.
        long lastDate = sp.getLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", 0);
        long lastMediaStoreId = sp.getLong("SHARED_PREFERENCE_LAST_MEDIA_STORE_ID", 0);
        JioLog.i("###UV", "prepareFilesForUnifiedView  Video ,lastMediaStoreId ," + lastMediaStoreId + ",last_Date," + lastDate);
        Uri[] contentUris = getDataClass().getContentUris();
        // Each URI gets two passes: rows with ids above the saved id, in ascending id order, and
        // already known rows modified after the saved time, oldest first. The results are not kept
        // here.
        for (Uri contentUri : contentUris) {

            // Files added after the last known media store id
            queryMediaStore(contentUri, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED,
                            MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DISPLAY_NAME
                    }, MediaStore.Files.FileColumns._ID + " > ?"
                            + JioUtils.excludedFoldersClause(getExcludedFolderPatterns()),
                    new String[]{String.valueOf(lastMediaStoreId)},
                    MediaStore.Files.FileColumns._ID + " asc", false);

            // Known files modified since the last run (date in seconds)
            queryMediaStore(contentUri, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED,
                            MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DISPLAY_NAME
                    }, "("+MediaStore.Files.FileColumns.DATE_MODIFIED + " > ? ) and "+MediaStore.Files.FileColumns._ID+" <= ?"
                            + JioUtils.excludedFoldersClause(getExcludedFolderPatterns()),
                    new String[]{String.valueOf(Long.parseLong(String.valueOf(lastDate))/1000),String.valueOf(lastMediaStoreId)},
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " asc", false);

        }
      }

    /**
     * The path is bound as the LIKE argument, so the caller supplies any wildcards. Results from
     * all URIs are appended in URI order, and each URI's block is sorted by date added. This is
     * the only query here that passes true as the final argument.
     */
    @Override
    public List<JioFile> fetchFiles(String path) {
        List<JioFile> files = new ArrayList<>();
        JioLog.i("###UV", "fetchFiles  Video ");
        Uri[] contentUris = getDataClass().getContentUris();
        for (Uri contentUri : contentUris) {
            files.addAll(queryMediaStore(contentUri, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED,
                            MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DISPLAY_NAME,
                    }, MediaStore.Files.FileColumns.DATA + " LIKE ?" +
                            JioUtils.excludedFoldersClause(getExcludedFolderPatterns()),
                    new String[]{path},
                    MediaStore.Files.FileColumns.DATE_ADDED + " ASC", true));
        }
        return files;

    }


    @Override
    public void prepareFiles() {

        SharedPreferences sp = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        long last_Date = sp.getLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", 0);
        JioLog.i("###UV", "prepareFiles  Video ");
        Uri[] contentUris = getDataClass().getContentUris();
        for (Uri contentUri : contentUris) {
            // The fixed "0" argument selects every row with a positive added time, with no id or
            // date cut-off, oldest first.
            queryMediaStore(contentUri, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED,
                            MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DISPLAY_NAME
                    }, MediaStore.Files.FileColumns.DATE_ADDED + " > ?",
                    new String[]{"0"},
                    MediaStore.Files.FileColumns.DATE_ADDED + " ASC", false);


        }

    }


    @Override
    public DataClass getDataClass() {
        // Decides which content URIs all three query methods iterate over.
        return DataClass.Video;
    }

}

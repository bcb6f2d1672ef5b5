/*
 * Reads image rows from MediaStore through the inherited queryMediaStore, over each content URI of
 * DataClass.Images, leaving out paths that match the excluded folder patterns.
 * prepareFilesForUnifiedView does an incremental pass using a saved last MediaStore id and a saved
 * last create time from shared preferences. One query takes rows with a higher id, and a second
 * takes older rows modified since that time. prepareFiles makes a full pass over rows with a
 * positive date_added, and fetchFiles returns the rows whose path matches a LIKE term.
 */
package com.vallelia.jio.jiosdk.unifiedview;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageCategory extends ViewCategoryHelper {

    public ImageCategory(Context context, IDBController dbController, String rootFilePath,
                         IUnifiedListener listener, UnifiedViewStatus status) {
        super(context, dbController, rootFilePath, listener, status);
    }

    @Override
    public String[] getExcludedFolderPatterns() {
        // These are SQL LIKE patterns, where % matches any run of characters, so a path such as
        // /storage/emulated/0/Android/data/x.jpg matches the first one.
        return new String[]{
                "%/Android/%",
                "%/system/%"
        };
    }

    @Override
    public void prepareFilesForUnifiedView() {

        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        long lastCreateDate = sharedPreferences.getLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", 0);
        // Both values default to 0 on a first run, so the id query below takes every row and the
        // modified query takes none, since it needs _id <= 0.
        long lastMediaStoreId = sharedPreferences.getLong("SHARED_PREFERENCE_LAST_MEDIA_STORE_ID", 0);

        JioLog.i("###UV", "prepareFilesForUnifiedView image ,lastMediaStoreId ," + lastMediaStoreId + "," +
                "last_Date," + lastCreateDate);

        Uri[] dataUris = getDataClass().getContentUris();
        for (Uri uri : dataUris) {
            String[] projection = {"_id", "_data", "_size", "date_modified", "date_added", "mime_type", "_display_name"};

            // Picks up rows added since the last saved id, in ascending id order.
            String selection = "_id" + " > ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns());
            String[] selectionArgs = new String[]{String.valueOf(lastMediaStoreId)};
            String sortOrder = "_id" + " asc";
            // The return value is ignored and the flag is false, unlike fetchFiles, which passes
            // true and collects the returned list.
            queryMediaStore(uri, projection, selection, selectionArgs, sortOrder,
                    false);
            projection = new String[]{"_id", "_data", "_size", "date_modified", "date_added", "mime_type", "_display_name"};
            // Catches rows already seen, with an id at or below the saved one, that were modified
            // after the saved time.
            selection = "(" + "date_modified" + " > ? ) " + "and _id <= ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns());
            // MediaStore date_modified is in seconds, so the saved value is treated as
            // milliseconds and divided: 5000 becomes 5. The parse of its own string value gives
            // back the same long.
            selectionArgs = new String[]{String.valueOf(Long.parseLong(String.valueOf(lastCreateDate)) / 1000),
                    String.valueOf(lastMediaStoreId)};
            sortOrder = "date_modified" + " asc";
            queryMediaStore(uri, projection, selection, selectionArgs, sortOrder,
                    false);
        }
    }

    @Override
    public List<JioFile> fetchFiles(String term) {
        String[] crunchifyCols = {"_id", "_data", "_size", "date_modified", "date_added", "mime_type", "_display_name"};
        // The term is used as a LIKE pattern, so a plain path such as folder/name.jpg matches only
        // that path, while % or _ inside a path act as wildcards.
        String crunchifyWhere = "_data" + " LIKE ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns());
        String[] crunchifyArgs = {term};

        List<JioFile> files = new ArrayList<>();
        Uri[] dataUris = getDataClass().getContentUris();
        for (Uri uri : dataUris) {
            // Results from every content URI are joined in URI order, each sorted by date_added.
            files.addAll(queryMediaStore(uri, crunchifyCols, crunchifyWhere, crunchifyArgs, "date_added" + " ASC",
                    true));
        }
        return files;
    }

    @Override
    public void prepareFiles() {
        JioLog.i("###UV", "prepareFiles ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        long lastCreateDate = sharedPreferences.getLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", 0);

        Uri[] dataUris = getDataClass().getContentUris();
        for (Uri uri : dataUris) {

            String[] projection = {"_id", "_data", "_size", "date_modified", "date_added", "mime_type", "_display_name"};

            // The argument "0" selects every row with a positive date_added, regardless of any
            // saved progress.
            String selection = "date_added" + " > ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns());
            String[] selectionArgs = new String[]{"0"};
            String sortOrder = "date_added" + " ASC";
            queryMediaStore(uri, projection, selection, selectionArgs, sortOrder,
                    false);
        }
    }


    @Override
    public DataClass getDataClass() {
        // Supplies the content URIs that each query method loops over.
        return DataClass.Images;
    }
}

/*
 * Feeds document files from the MediaStore into the local file store, using the same three passes
 * as the audio helper but on the Files columns and narrowed to document types. Every selection
 * gets the excluded-folder clause and then the clause from getMimeTypeSelection. That clause
 * accepts a row when its stored MIME type is one of those looked up by getDocumentMimeTypes, or
 * when its path ends in one of seven listed extensions. prepareFilesForUnifiedView saves new and
 * recently modified rows against the committed id and save time, prepareFiles saves all matching
 * rows, and fetchFiles only returns rows matching a path pattern.
 */
package com.vallelia.jio.jiosdk.unifiedview;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The type Document view category helper.
 */
class DocumentViewCategoryHelper extends ViewCategoryHelper {

    /**
     * The Mime type map.
     */
    private MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
    /**
     * The Mime types.
     */
    private Set<String> mimeTypes = new HashSet<String>();

    /**
     * Instantiates a new Document view category helper.
     *
     * @param context        the context
     * @param dbController   the db controller
     * @param sourcePath     the source path
     * @param unifiedListner the unified listner
     * @param status         the status
     */
    public DocumentViewCategoryHelper(Context context, IDBController dbController, String sourcePath, IUnifiedListener unifiedListner, UnifiedViewStatus status) {
        super(context, dbController, sourcePath, unifiedListner, status);
    }

    @Override
    public String[] getExcludedFolderPatterns() {
        // Same LIKE patterns as the base default, appended to each selection through
        // JioUtils.excludedFoldersClause.
        return new String[]{"%/Android/%", "%/system/%"};
    }

    @Override
    public void prepareFilesForUnifiedView() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        long last_date = sharedPreferences.getLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", 0);
        // Both values come from the sync preferences that the base saveFiles writes; 0 means no
        // earlier save, so the first query then takes every matching row.
        long lastmediaId = sharedPreferences.getLong("SHARED_PREFERENCE_LAST_MEDIA_STORE_ID", 0);
        JioLog.i("###UV", "prepareFilesForUnifiedView  Document ,lastMediaStoreId ," + lastmediaId + ",last_Date," + last_date);
        for (Uri uri : getDataClass().getContentUris()) {
            // New rows above the committed id. The MIME clause starts with and, so it narrows the
            // whole selection, and false saves the results.
            queryMediaStore(uri, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DISPLAY_NAME}, MediaStore.Files.FileColumns._ID + " > ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns()) + getMimeTypeSelection()
                    , new String[]{String.valueOf(lastmediaId)}, MediaStore.Files.FileColumns._ID + " asc", false);
            // Rows already seen (id at most the value read above) but modified after the last
            // save. The stored time is in milliseconds and DATE_MODIFIED is in seconds, so
            // 5,000,000 ms is compared as 5,000.
            queryMediaStore(uri, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DISPLAY_NAME}, "(" + MediaStore.Files.FileColumns.DATE_MODIFIED + " > ? ) and " + MediaStore.Files.FileColumns._ID + " <= ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns()) + getMimeTypeSelection()
                    , new String[]{String.valueOf(Long.parseLong(String.valueOf(last_date)) / 1000), String.valueOf(lastmediaId)}, MediaStore.Files.FileColumns.DATE_MODIFIED + " asc", false);
        }

    }

    @Override
    public List<JioFile> fetchFiles(String sourcePath) {
        List<JioFile> fileList = new ArrayList<JioFile>();
        JioLog.i("###UV", "fetchFiles  document ");
        for (Uri uri : getDataClass().getContentUris()) {
            // sourcePath is the bound LIKE argument, so it carries its own wildcards; true returns
            // the rows without saving them.
            fileList.addAll(queryMediaStore(uri, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DISPLAY_NAME}, MediaStore.Files.FileColumns.DATA + " LIKE ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns()) + getMimeTypeSelection()
                    , new String[]{sourcePath}, MediaStore.Files.FileColumns.DATE_ADDED + " ASC", true));
        }
        return fileList;
    }

    @Override
    public void prepareFiles() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        long last_date = sharedPreferences.getLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", 0);
        JioLog.i("###UV", "prepareFiles  Document ");
        for (Uri uri : getDataClass().getContentUris()) {
            // DATE_ADDED > 0 takes every row with a positive added date, so this saves every
            // document row outside the excluded folders.
            queryMediaStore(uri, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DISPLAY_NAME}, MediaStore.Files.FileColumns.DATE_ADDED + " > ?" + JioUtils.excludedFoldersClause(getExcludedFolderPatterns()) + getMimeTypeSelection()
                    , new String[]{"0"}, MediaStore.Files.FileColumns.DATE_ADDED + " ASC", false);
        }
    }

    @Override
    public DataClass getDataClass() {
        return DataClass.Document;
    }

    /**
     * Selection clause matching document mime types or office file extensions.
     */
    private String getMimeTypeSelection() {
        // Recomputed on every call, so each query rebuilds the type list.
        String[] mimeTypes = getDocumentMimeTypes();
        // An empty list adds no clause, so the queries would not be narrowed by type at all.
        if (mimeTypes == null || mimeTypes.length == 0)
            return "";
        StringBuffer andQueryStringBuffer = new StringBuffer();
        for (int i = 0; i < mimeTypes.length; i++) {
            // Types are written into the text rather than as ? placeholders, so the callers'
            // selection arguments keep their positions. With two types T1 and T2 this builds
            // mime_type = 'T1' or mime_type = 'T2'.
            andQueryStringBuffer.append((i == 0 ? "" : " or ") + MediaStore.Files.FileColumns.MIME_TYPE + " = '" + mimeTypes[i] + "'");
        }
        // The result starts with and so it can follow the folder clause. The suffix match on _data
        // also takes rows whose stored MIME type is not in the list, such as report.docx, which
        // matches %docx.
        return " and ((" + andQueryStringBuffer + ") or ((_data like \"%docx\" or _data like \"%xlsx\" or _data like \"%pptx\" or _data like " +
                "\"%ppsx\" or _data like \"%potx\" or _data like \"%xltx\" or _data like \"%dotx\" )" + "))";
    }

    private String[] getDocumentMimeTypes() {
        // Adds into the shared field on each call; because it is a set, repeated calls do not grow
        // it. An extension that MimeTypeMap does not know yields null, and the set keeps at most
        // one null.
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pptx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("ppsx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("odp"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("ppt"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pps"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pptm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("potm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("ppsm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("potx"));

        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pdf"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("one"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xls"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xlsx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xlsb"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xlsm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("ods"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xltx"));

        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("docx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("docm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("odt"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("doc"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("dot"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("dotx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("dotm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("rtf"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("txt"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xps"));

        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pages"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("numbers"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("key"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("gdoc"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("gslides"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("gsheet"));

        // The order follows the HashSet, so the or terms in the clause come out in no fixed order.
        return mimeTypes.toArray(new String[mimeTypes.size()]);
    }
}

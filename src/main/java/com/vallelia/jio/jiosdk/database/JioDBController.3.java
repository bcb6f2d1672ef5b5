package com.vallelia.jio.jiosdk.database;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.JioUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds SQL over the Files table and runs it through dbManager. Every query method returns null
 * without touching the database when dbManager is null. Cursors are handed back open; nothing here
 * closes them.
 */
class JioDBController implements IDBController {

    private final DBManager dbManager;
    private Context context;

    @Override
    public Cursor fetchUnifiedFilesView(FileFilterTypeList.UNIFIED_VIEW_FILTER unifiedFilter, FileFilterTypeList.QUERY_FILTER_LIST queryFilter, FileFilterTypeList.QUERY_SORT_LIST queryType, int limit) {
        if (dbManager == null) {
            return null;
        }
        // A one-element array lets the callback given to fillData store the cursor. cursor[0]
        // stays null if no cursor is stored.
        Cursor[] cursor = new Cursor[1];
        cursor[0] = null;
        String query = "select * ";
        switch (queryFilter) {
            case MIME_TYPE_IMAGE:
                query += " from Files where mimeType = 'image' ";
                break;
            case MIME_TYPE_VIDEO:
                query += " from Files where mimeType = 'video' ";
                break;
            case MIME_TYPE_AUDIO:
                query += " from Files where mimeType = 'audio' ";
                break;
            case MIME_TYPE_IMAGE_AND_VIDEO:
                query += " from Files where (mimeType = 'video' or mimeType = 'image')";
                break;
            case MIME_TYPE_DOCUMENTS:
                query += " from Files where mimeType != 'audio' and mimeType != 'video' and mimeType != 'image' and IsFolder= '0' ";
                break;
            default:
                query += " from Files";
                break;
        }
        // Only MIME_TYPE_ALL reaches the default branch above, which opens no where clause, so it
        // gets " where ". Every other case has already started a where clause, so its condition is
        // joined with " and ".
        if (queryFilter == FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_ALL) {
            query += " where ";
        } else {
            query += " and ";
        }
        // The file source is stored as a code in isJiocloudFile: '2' for local only, '0' for
        // JioCloud only and '1' for files in both. The default case adds no source condition.
        switch (unifiedFilter) {
            case LOCAL_ONLY:
                query += "isJiocloudFile = '2'";
                break;
            case JIOCLOUD_ONLY:
                query += "isJiocloudFile = '0'";
                break;
            case JIOCLOUD_AND_LOCAL:
                query += "isJiocloudFile = '1'";
                break;
            default:
                break;
        }
        // Only rows with status 'A' are returned.
        query += " and " + "ObjectsStatus  = 'A' ";
        // Folders always come first (IsFolder DESC), then the chosen key. Names sort without
        // regard to case.
        switch (queryType) {
            case SORT_BY_NAME:
                query += " order by IsFolder DESC";
                query += " , ObjectsName COLLATE NOCASE ";
                break;
            case SORT_BY_DATE_MODIFIED:
                query += " order by IsFolder DESC";
                query += " , ObjectModifiedDate DESC";
                break;
            default:
                query += " order by IsFolder DESC";
                query += " , file_real_clicked_date DESC";
                break;
        }
        // The limit argument is used as the row offset; the page size is always 250. For example,
        // limit 500 returns rows 501 to 750. A value of -1 turns paging off and returns every
        // matching row.
        if (limit!=-1) {
            query += " limit 250 offset " + limit;
        }

        dbManager.fillData(query, captureCursor(cursor), true);
        return cursor[0];
    }

    @Override
    public Cursor fetchLocalFilesForFolderUnifiedView(String folderKey, FileFilterTypeList.QUERY_FILTER_LIST queryFilter, FileFilterTypeList.QUERY_SORT_LIST queryType, boolean excludeEmptyParentKey, int limit, FileFilterTypeList.UNIFIED_VIEW_FILTER dataFilter) {
        if (dbManager == null) {
            return null;
        }

        Cursor[] cursor = new Cursor[1];
        cursor[0] = null;
        // quotes are doubled so the key cannot break out of the SQL literal
        String escapedFolderKey = folderKey == null ? null : folderKey.replace("'", "''");
        String query = "select * ";
        // The childCount and parentName subqueries are added only for MIME_TYPE_ALL,
        // FILTER_BY_FOLDER and FILTER_BY_FOLDER_PARENT_KEY. They refer to the outer row through
        // the alias ft. fillFileWithInfoFromCursor checks whether these columns exist before
        // reading them.
        if (!queryFilter.equalsName(FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_ALL.toString()) && !queryFilter.equalsName(FileFilterTypeList.QUERY_FILTER_LIST.FILTER_BY_FOLDER.toString()) && !queryFilter.equalsName(FileFilterTypeList.QUERY_FILTER_LIST.FILTER_BY_FOLDER_PARENT_KEY.toString())) {

        } else {
            query += ", (SELECT count(childFiles.ObjectsKey) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A' ) AS childCount, (SELECT parentName.ObjectsName FROM Files parentName WHERE parentName.ObjectsKey = ft.ParentKey and parentName.ObjectsStatus  = 'A') AS parentName";
        }
        // The LEFT JOIN keeps files that have no LorlaNiaFileUrl row. For those files the meeting
        // columns come back as NULL. select * also returns the joined columns, and the meeting
        // fields are read from those.
        query += " from Files ft LEFT JOIN LorlaNiaFileUrl ut ON ft.ObjectsKey = ut.ObjectKey";


        switch (queryFilter) {
            case MIME_TYPE_IMAGE:
                query += " where mimeType = 'image' ";
                break;
            case MIME_TYPE_VIDEO:
                query += " where mimeType = 'video' ";
                break;
            case MIME_TYPE_AUDIO:
                query += " where mimeType = 'audio' ";
                break;
            case MIME_TYPE_TEXT:

                break;
            case MIME_TYPE_IMAGE_AND_VIDEO:
                query += " where (mimeType = 'video' or mimeType = 'image')";
                break;
            case MIME_TYPE_MESSAGE:

                break;

            // "where 1" is always true. It opens the where clause so the later " and " conditions
            // can be appended without a special case.
            case MIME_TYPE_APPLICATION:
                query += " where 1";
                break;
            case MIME_TYPE_DOCUMENTS:
                query += " where mimeType != 'audio' and mimeType != 'video' and mimeType != 'image' and IsFolder= '0' ";
                break;
            case MIME_TYPE_MODEL:

                break;
            case MIME_TYPE_MULTIPART:

                break;

            case MIME_TYPE_FILTER_AUDIO_FROM_ALL:
                query += " where mimeType = 'audio' and ParentKey = '" + escapedFolderKey + "'";
                break;
            // Always true, so later " and " conditions can be appended.
            case MIME_TYPE_NONE:
                query += " where 1";
                break;
            case FILTER_BY_FOLDER_PARENT_KEY:
                query += " where ParentKey = '" + escapedFolderKey + "'" + " and IsFolder = 1";
                break;
            case FILTER_BY_NON_BOARD_FOLDER_PARENT_KEY:
                // LIKE with no wildcard is a whole-value match. In SQLite it ignores ASCII case,
                // so 'fr' also matches.
                query += " where ParentKey = '" + escapedFolderKey + "'" + " and IsFolder = 1 and ObjectType like 'FR'";
                break;
            case FILTER_BY_FOLDER:
                query += " where IsFolder = 1 ";
                break;
            // Each name must contain a dot, because the key is cut at the last one. For example,
            // "k1.jpg" becomes 'k1'. Quotes in the key are doubled to match the escaping of
            // folderKey.
            case FILTER_BY_OFFLINE:
                // offline file names are the object keys plus an extension
                List<String> localOfflineFileList = JioUtils.getOfflineFiles(context);
                if (localOfflineFileList.size() > 0) {
                    query += " where ObjectsKey IN (";
                    for (int i = 0; i < localOfflineFileList.size(); i++) {
                        // The last key closes the parenthesis and every earlier key is followed by
                        // a comma. For example, ["k1.jpg", "k2.mp4"] gives ObjectsKey IN
                        // ('k1','k2').
                        if (i == localOfflineFileList.size() - 1) {
                            query += "'" + localOfflineFileList.get(i).substring(0, localOfflineFileList.get(i).lastIndexOf(".")).replace("'", "''") + "')";

                        } else {
                            query += "'" + localOfflineFileList.get(i).substring(0, localOfflineFileList.get(i).lastIndexOf(".")).replace("'", "''") + "',";

                        }
                    }
                } else {
                    query += " where ObjectsKey IN ( )";
                }
                break;
            case FILTER_BY_BOARD_MEDIA_FILES:
                // These are prefix matches, unlike the exact mimeType comparisons in the other
                // cases.
                query += " where ParentKey = '" + escapedFolderKey + "'" + " and (mimeType like 'audio%' or mimeType like 'video%' or mimeType like 'image%') ";
                break;
            default:
                query += " where ParentKey = '" + escapedFolderKey + "'";
                break;
        }
        // A NULL ParentKey also fails != '', so rows with either an empty or a NULL ParentKey are
        // dropped.
        if (excludeEmptyParentKey) {
            query += " and ParentKey != '' ";
        }
        // Qualified with ft so the condition names the Files column in the joined query.
        query += " and ft.ObjectsStatus  = 'A' ";
        // Here JIOCLOUD_AND_LOCAL adds no isJiocloudFile condition, so every source is returned.
        // In fetchUnifiedFilesView the same value matches only code '1'.
        switch (dataFilter) {

            case LOCAL_ONLY:
                query += " and ft.isJiocloudFile = '2'";
                break;

            case JIOCLOUD_ONLY:
                query += " and ft.isJiocloudFile = '0'";
                break;
            default:
                break;
        }
        switch (queryType) {
            case SORT_BY_NAME:
                query += " order by IsFolder DESC";
                query += " , ObjectsName COLLATE NOCASE ";
                break;
            case SORT_BY_DATE_MODIFIED:
                query += " order by IsFolder DESC";
                query += " , ObjectModifiedDate DESC";
                break;
            // Within folders and within files, shallower hierarchyLevel comes first.
            case SORT_FOR_SEARCH:
                query += " order by IsFolder DESC, hierarchyLevel ASC";
                break;
            default:
                query += " order by IsFolder DESC";
                query += " , file_real_clicked_date DESC";
                break;
        }
        if (limit!=-1) {
            query += " limit 250 offset " + limit;
        }

        dbManager.fillData(query, captureCursor(cursor), true);
        return cursor[0];

    }

    /**
     * Maps the row the cursor is currently on; the caller positions the cursor. The columns read
     * unconditionally must be present, because getColumnIndex returns -1 for a missing column.
     * Integer flag columns are true when non-zero.
     */
    @Override
    public JioFile fillFileWithInfoFromCursor(Cursor objectPointornerDB) {

        if (dbManager == null) {
            return null;
        }

        JioFile jioFile = new JioFile();
        jioFile.mReadonly = objectPointornerDB.getInt(objectPointornerDB
                .getColumnIndex("Objectsreadonly")) != 0;

        jioFile.mHidden = objectPointornerDB.getInt(objectPointornerDB
                .getColumnIndex("Objectshidden")) != 0;

        jioFile.mIsLocked = objectPointornerDB.getInt(objectPointornerDB
                .getColumnIndex("ObjectsLocked")) != 0;

        jioFile.mIsFolder = objectPointornerDB.getInt(objectPointornerDB
                .getColumnIndex("IsFolder")) != 0;

        jioFile.mObjectName = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("ObjectsName"));

        jioFile.mCreatedDate = objectPointornerDB.getLong(objectPointornerDB
                .getColumnIndex("CreatedDate"));

        jioFile.mObjectStatus = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("ObjectsStatus"));

        jioFile.mAddToStoreQuota = objectPointornerDB.getInt(objectPointornerDB
                .getColumnIndex("ObjectsaddToStoreQuota")) != 0;

        jioFile.mObjectKey = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("ObjectsKey"));

        jioFile.mSourceName = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("SourceName"));

        jioFile.mObjectType = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("ObjectType"));

        jioFile.mParentKey = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("ParentKey"));

        jioFile.mFileSize = objectPointornerDB.getLong(objectPointornerDB
                .getColumnIndex("ObjectSize"));

        jioFile.mModifiedDate = objectPointornerDB.getLong(objectPointornerDB
                .getColumnIndex("ObjectModifiedDate"));

        jioFile.mLastUpdatedDate = objectPointornerDB.getLong(objectPointornerDB
                .getColumnIndex("ObjectLastUpdatedDate"));

        jioFile.mFileCreatedDate = objectPointornerDB.getLong(objectPointornerDB
                .getColumnIndex("file_real_clicked_date"));

        jioFile.mMimeType = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("mimeType"));

        jioFile.mMimeSubType = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("mimeSubType"));

        jioFile.mSourceFolder = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("sourceFolder"));

        jioFile.mDeviceName = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("deviceName"));

        jioFile.mIsPanaromic = objectPointornerDB.getInt(objectPointornerDB
                .getColumnIndex("file_is_panaromic"));

        // mImageTranscodeUrl is set only when its base URL is non-empty. Otherwise it keeps the
        // JioFile default.
        String transcodeBaseUrl = JioUtils.getBaseUrl(objectPointornerDB.getString(
                objectPointornerDB.getColumnIndex("imageTranscodeUrl")));

        if (transcodeBaseUrl != null && !transcodeBaseUrl.isEmpty()) {
            jioFile.mImageTranscodeUrl = objectPointornerDB.getString(
                    objectPointornerDB.getColumnIndex("imageTranscodeUrl"));
        }

        String objectDownloadUrl = JioUtils.getBaseUrl(objectPointornerDB.getString(
                objectPointornerDB.getColumnIndex("ObjectUrl")));

        // relative object urls are resolved against the download base url
        if (objectDownloadUrl != null && !objectDownloadUrl.isEmpty()) {
            jioFile.mObjectUrl = objectPointornerDB.getString(
                    objectPointornerDB.getColumnIndex("ObjectUrl"));
        } else {
            jioFile.mObjectUrl = AppUrls.getInstance(context).getBaseDownloadUrl() + objectPointornerDB.getString(
                    objectPointornerDB.getColumnIndex("ObjectUrl"));
        }

        jioFile.mPlayBackUrl = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("playbackUrl"));

        jioFile.mHref = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("href"));

        jioFile.mHrefImage = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("hrefImage"));

        jioFile.mLatitude = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("file_latitude"));

        jioFile.mLongitude = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("file_longitude"));

        // childCount is read only for folders, and only when the query selected the subquery
        // column.
        if (jioFile.mIsFolder && objectPointornerDB.getColumnIndex("childCount") > -1) {
            jioFile.folderChildCount = objectPointornerDB.getInt(objectPointornerDB
                    .getColumnIndex("childCount"));
        }

        // The computed parentName column is preferred; the stored parentObjectName is the
        // fallback.
        if (objectPointornerDB.getColumnIndex("parentName") > -1) {
            jioFile.mParentObjectName = objectPointornerDB.getString(objectPointornerDB
                    .getColumnIndex("parentName"));
        } else {
            jioFile.mParentObjectName = objectPointornerDB.getString(objectPointornerDB
                    .getColumnIndex("parentObjectName"));
        }

        jioFile.mDeviceKey = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("deviceKey"));

        jioFile.mParentObjectType = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("parentObjectType"));

        jioFile.mVersion = objectPointornerDB.getInt(objectPointornerDB
                .getColumnIndex("version"));

        jioFile.mFileType = objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("fileType"));

        jioFile.mFileOwnerInfo = new JioUser();
        jioFile.mFileOwnerInfo.setUserId(objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("ownerUserId")));

        jioFile.mFileOwnerInfo.setProfileName(objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("ownerProfileName")));

        jioFile.mFileOwnerInfo.setProfilePhotoPath(objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("ownerProfileImage")));

        jioFile.setFileNativeUri(objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("native_uri")));

        jioFile.setFileNativeID(objectPointornerDB.getString(objectPointornerDB
                .getColumnIndex("native_id")));

        jioFile.setFileNativeSize(objectPointornerDB.getLong(objectPointornerDB
                .getColumnIndex("native_size")));

        jioFile.setJioCloudFileType(objectPointornerDB.getInt(objectPointornerDB
                .getColumnIndex("isJiocloudFile")));

        // The meeting and document URL columns are present only in queries that join the URL
        // table, so each is read only when found.
        if (objectPointornerDB.getColumnIndex("meetingFileUrl") > -1) {
            jioFile.meetingFileUrl = objectPointornerDB.getString(objectPointornerDB
                    .getColumnIndex("meetingFileUrl"));
        }

        if (objectPointornerDB.getColumnIndex("meetingDocumentUrl") > -1) {
            jioFile.meetingDocumentUrl = objectPointornerDB.getString(objectPointornerDB
                    .getColumnIndex("meetingDocumentUrl"));
        }

        if (objectPointornerDB.getColumnIndex("meetingImageTranscodeUrl") > -1) {
            jioFile.meetingImageTranscodeUrl = objectPointornerDB.getString(objectPointornerDB
                    .getColumnIndex("meetingImageTranscodeUrl"));
        }

        if (objectPointornerDB.getColumnIndex("meetingPlaybackUrl") > -1) {
            jioFile.meetingPlaybackUrl = objectPointornerDB.getString(objectPointornerDB
                    .getColumnIndex("meetingPlaybackUrl"));
        }

        if (objectPointornerDB.getColumnIndex("document_url") > -1) {
            jioFile.documentUrl =
                    objectPointornerDB.getString(objectPointornerDB.getColumnIndex("document_url"));
        }

        if (objectPointornerDB.getColumnIndex("relative_document_url") > -1) {
            jioFile.relativeDocumentUrl =
                    objectPointornerDB.getString(objectPointornerDB.getColumnIndex("relative_document_url"));
        }

        return jioFile;
    }

    @Override
    public Cursor fetchLocalFilesForFolder(String folderKey, FileFilterTypeList.QUERY_FILTER_LIST filter, FileFilterTypeList.QUERY_SORT_LIST sortType, boolean excludeEmptyParentKey, int limit) {
        if (dbManager == null) {
            return null;
        }

        Cursor[] cursor = new Cursor[1];
        cursor[0] = null;
        // quotes are doubled so the key cannot break out of the SQL literal
        String escapedFolderKey = folderKey == null ? null : folderKey.replace("'", "''");
        String query = "select * ";
        if (!filter.equalsName(FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_ALL.toString()) && !filter.equalsName(FileFilterTypeList.QUERY_FILTER_LIST.FILTER_BY_FOLDER.toString()) && !filter.equalsName(FileFilterTypeList.QUERY_FILTER_LIST.FILTER_BY_FOLDER_PARENT_KEY.toString())) {

        } else {
            query += ", (SELECT count(childFiles.ObjectsKey) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A' ) AS childCount, (SELECT parentName.ObjectsName FROM Files parentName WHERE parentName.ObjectsKey = ft.ParentKey and parentName.ObjectsStatus  = 'A') AS parentName";
        }
        query += " from Files ft";

        switch (filter) {
            case MIME_TYPE_IMAGE:
                query += " where mimeType = 'image' ";
                break;
            case MIME_TYPE_VIDEO:
                query += " where mimeType = 'video' ";
                break;
            case MIME_TYPE_AUDIO:
                query += " where mimeType = 'audio' ";
                break;
            case MIME_TYPE_TEXT:

                break;
            case MIME_TYPE_IMAGE_AND_VIDEO:
                query += " where (mimeType = 'video' or mimeType = 'image')";
                break;
            case MIME_TYPE_MESSAGE:

                break;

            case MIME_TYPE_APPLICATION:
                query += " where 1";
                break;
            case MIME_TYPE_DOCUMENTS:
                query += " where mimeType != 'audio' and mimeType != 'video' and mimeType != 'image' and IsFolder= '0' ";
                break;
            case MIME_TYPE_MODEL:

                break;
            case MIME_TYPE_MULTIPART:

                break;

            case MIME_TYPE_FILTER_AUDIO_FROM_ALL:
                query += " where mimeType = 'audio' and ParentKey = '" + escapedFolderKey + "'";
                break;
            case MIME_TYPE_NONE:
                query += " where 1";
                break;
            case FILTER_BY_FOLDER_PARENT_KEY:
                query += " where ParentKey = '" + escapedFolderKey + "'" + " and IsFolder = 1";
                break;
            case FILTER_BY_NON_BOARD_FOLDER_PARENT_KEY:
                query += " where ParentKey = '" + escapedFolderKey + "'" + " and IsFolder = 1 and ObjectType like 'FR'";
                break;
            case FILTER_BY_FOLDER:
                query += " where IsFolder = 1 ";
                break;
            case FILTER_BY_OFFLINE:
                // offline file names are the object keys plus an extension
                List<String> localOfflineFileList = JioUtils.getOfflineFiles(context);
                if (localOfflineFileList.size() > 0) {
                    query += " where ObjectsKey IN (";
                    for (int i = 0; i < localOfflineFileList.size(); i++) {
                        if (i == localOfflineFileList.size() - 1) {
                            query += "'" + localOfflineFileList.get(i).substring(0, localOfflineFileList.get(i).lastIndexOf(".")).replace("'", "''") + "')";

                        } else {
                            query += "'" + localOfflineFileList.get(i).substring(0, localOfflineFileList.get(i).lastIndexOf(".")).replace("'", "''") + "',";

                        }
                    }
                } else {
                    query += " where ObjectsKey IN ( )";
                }
                break;
            case FILTER_BY_BOARD_MEDIA_FILES:
                query += " where ParentKey = '" + escapedFolderKey + "'" + " and (mimeType like 'audio%' or mimeType like 'video%' or mimeType like 'image%') ";
                break;
            default:
                query += " where ParentKey = '" + escapedFolderKey + "'";
                break;
        }
        if (excludeEmptyParentKey) {
            query += " and ParentKey != '' ";
        }
        query += " and ft.ObjectsStatus  = 'A' ";
        switch (sortType) {
            case SORT_BY_NAME:
                query += " order by IsFolder DESC";
                query += " , ObjectsName COLLATE NOCASE ";
                break;
            case SORT_BY_DATE_MODIFIED:
                query += " order by IsFolder DESC";
                query += " , ObjectModifiedDate DESC";
                break;
            case SORT_FOR_SEARCH:
                query += " order by IsFolder DESC, hierarchyLevel ASC";
                break;
            default:
                query += " order by IsFolder DESC";
                query += " , file_real_clicked_date DESC";
                break;
        }

        if (limit!=-1) {
            query += " limit 250 offset " + limit;
        }

        dbManager.fillData(query, captureCursor(cursor), true);
        return cursor[0];
    }

    /**
     * Reads up to 10 active files that have a non-empty access time, newest first. The list is
     * sent to resultReceiver with code 45678 under "recent_file_list" and also returned.
     * resultReceiver must not be null.
     */
    @Override
    public ArrayList<JioFile> fetchRecentFilesList(ResultReceiver resultReceiver) {


        ArrayList<JioFile> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The whole SQL statement travels in the sortOrder argument of the raw-query content
            // URI. The projection, selection and arguments stay null.
            cursor = context.getContentResolver().query(AmikoDataBaseContract.getRawQueryContentURI(), null, null, null,
                    "select * from Files where  file_access_time!='' and ObjectsStatus = 'A' order by file_access_time DESC limit 10");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        list.add(fillFileWithInfoFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            // the files read so far are still delivered
        } finally {
            // Also closes the cursor on the exception path, where the close above is skipped.
            if (cursor != null) {
                cursor.close();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("recent_file_list", list);
        resultReceiver.send(45678, bundle);
        return list;
    }

    /**
     * Returns "" when no active user row fills the key, and null when dbManager is null.
     */
    @Override
    public String fetchRootFolderKey() {

        if (dbManager == null) {
            return null;
        }
        String[] rootFolderKey = new String[1];
        rootFolderKey[0] = "";

        dbManager.fillData("select rootFolderKey from UserInformation where isActive = 1", selectRootFolderKey(rootFolderKey), false);
        return rootFolderKey[0];
    }


}

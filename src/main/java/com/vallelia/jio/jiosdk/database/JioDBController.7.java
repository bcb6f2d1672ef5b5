package com.vallelia.jio.jiosdk.database;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the fixed-menu summary table in step with the Files table and maps cursor rows into
 * caller-owned holders. Each one-element array or packet is an out-parameter filled by fillData.
 */
class JioDBController implements IDBController {
    private final DBManager helper;
    private Context context;

    @NonNull
    public ISelectCommand loadFolderChildCount(final int[] nFileCount) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            // Every row overwrites slot 0, so the last row's folderChildCount
                            // wins. On an empty cursor the slot keeps its old value.
                            nFileCount[0] = cursor.getInt(cursor.getColumnIndex("folderChildCount"));
                        } while (cursor.moveToNext());
                    }
                }
                catch (Exception e) {
                  // A failed read is only printed, so the caller still sees whatever nFileCount[0]
                  // held before.
                  e.printStackTrace();
                }
            }
        };
    }

    @NonNull
    public ISelectCommand captureCursor(final Cursor[] cursor) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor dataCursor) {
                // Hands the cursor out through the array. Nothing here reads or closes it.
                cursor[0] = dataCursor;
            }
        };
    }


    // Builds one row with per-category counts and the latest file's details for the fixed menu entries.
    private String buildSummaryQuery() {
        String sortOrder;
        // 9999 is also the default when the preference is unset, so an unset preference sorts by
        // file_real_clicked_date.
        int sortType = AMPreferences.getInt(context, "sort_type", 9999);
        if (sortType == 9999) {
            // Each fragment closes the parenthesised ORDER BY expression, applies LIMIT 1, closes
            // the scalar subquery and opens its alias. Every subquery that appends it therefore
            // yields one value, or NULL when nothing matches.
            sortOrder = "file_real_clicked_date)  DESC LIMIT 1) as ";
        } else if (sortType == 9998) {
            sortOrder = "ObjectModifiedDate)  DESC LIMIT 1) as ";
        } else {
            sortOrder = "ObjectsName COLLATE NOCASE )  ASC LIMIT 1) as ";
        }

        // Builds an IN list of offline object keys for the offline count and the offline
        // subqueries.
        String mCOfflineFileList = " IN (";
        List<String> fileObjectKeyArrayList = JioUtils.getOfflineFiles(context);
        if (fileObjectKeyArrayList.size() > 0) {
            for (int i = 0; i < fileObjectKeyArrayList.size(); i++) {
                if (i == fileObjectKeyArrayList.size() - 1) {
                    // Each entry must contain a '.'; the key is the text before the last one. For
                    // example "ab.c.jpg" becomes 'ab.c', and the last entry closes the list with
                    // ")".
                    mCOfflineFileList += toSqlLiteral(fileObjectKeyArrayList.get(i).substring(0, fileObjectKeyArrayList.get(i).lastIndexOf("."))) + ")";
                } else {
                    mCOfflineFileList += toSqlLiteral(fileObjectKeyArrayList.get(i).substring(0, fileObjectKeyArrayList.get(i).lastIndexOf("."))) + ",";
                }
            }
        } else {
            // With no offline files the list is " IN ( )", which SQLite accepts and which matches
            // no row. offlineCount then comes back NULL.
            mCOfflineFileList = " IN ( )";
        }

        // sum(case ... then 1 end) is NULL, not 0, when no row matches. A rows whose mimeType is
        // NULL fall in none of the typed counts, because NULL != 'image' is not true. Only rows
        // with ObjectsStatus 'A' are counted, and offlineCount does not exclude deleted rows. Each
        // subquery groups by ObjectModifiedDate, so rows sharing a modified date collapse to one
        // before ordering. "all" and "other" return only sourceFolder, while the typed ones return
        // sourceFolder/ObjectsName. Keys come as "ObjectsKey:ObjectSize", e.g. "k1:2048". The
        // other_file_obj_key and other_file_mime_type subqueries always order by
        // file_real_clicked_date, whatever sort_type says. The offline mime-type subquery has no
        // operationType or IsFolder filter.
        StringBuilder mQuery = new StringBuilder()
                .append("SELECT sum(case when F1.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" then 1 end) as allCount,sum(case when F1.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND F1.mimeType='image' AND F1.IsFolder=0 then 1 end) as photosCount,sum(case when F1.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND F1.mimeType='video' AND F1.IsFolder=0 then 1 end) as videosCount,sum(case when F1.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND F1.mimeType='audio' AND F1.IsFolder=0 then 1 end) as audiosCount,sum(case when F1.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND F1.mimeType!='image' AND mimeType!='video' AND mimeType!='audio' AND F1.IsFolder=0 then 1 end) as otherCount," +
                        "sum(case when F1.ObjectsKey" + mCOfflineFileList + " then 1 end) as offlineCount," +
                        "(SELECT F2.sourceFolder FROM Files as F2 WHERE F2.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 and F2.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("all_file_local_path," +
                        "(SELECT (F3.sourceFolder||'/'||F3.ObjectsName) FROM Files as F3 WHERE F3.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F3.mimeType='image' and F3.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("photos_file_local_path," +
                        "(SELECT (F4.sourceFolder||'/'||F4.ObjectsName)  FROM Files as F4 WHERE F4.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F4.mimeType='video' and F4.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("videos_file_local_path," +
                        "(SELECT (F5.sourceFolder||'/'||F5.ObjectsName) FROM Files as F5 WHERE F5.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F5.mimeType='audio' and F5.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("audios_file_local_path," +
                        "(SELECT F6.sourceFolder FROM Files as F6 WHERE F6.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F6.mimeType!='image' AND F6.mimeType!='video' AND F6.mimeType!='audio' and F6.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("other_file_local_path," +
                        "(SELECT (F7.sourceFolder||'/'||F7.ObjectsName) FROM Files as F7 WHERE F7.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F7.ObjectsKey")
                .append(mCOfflineFileList)
                .append(" and F7.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("offline_file_local_path," +
                        "(SELECT F8.imageTranscodeUrl  FROM Files as F8 WHERE F8.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 and F8.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("all_file_transcode_url," +
                        "(SELECT F9.imageTranscodeUrl FROM Files as F9 WHERE F9.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F9.mimeType='image'  and F9.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("photos_file_transcode_url," +
                        "(SELECT F10.imageTranscodeUrl FROM Files as F10 WHERE F10.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F10.mimeType='video'  and F10.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("videos_file_transcode_url," +
                        "(SELECT F11.imageTranscodeUrl FROM Files as F11 WHERE F11.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F11.mimeType='audio'  and F11.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("audios_file_transcode_url," +
                        "(SELECT F12.imageTranscodeUrl FROM Files as F12 WHERE F12.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F12.mimeType!='image' AND F12.mimeType!='video' AND F12.mimeType!='audio' and F12.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("other_file_transcode_url," +
                        "(SELECT F13.imageTranscodeUrl FROM Files as F13 WHERE F13.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND F13.IsFolder=0 AND F13.ObjectsKey")
                .append(mCOfflineFileList)
                .append(" and F13.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("offline_file_transcode_url," +
                        "(SELECT (F14.ObjectsKey||':'||ObjectSize)  FROM Files as F14 WHERE F14.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 and F14.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("all_file_obj_key," +
                        "(SELECT (F15.ObjectsKey||':'||ObjectSize) FROM Files as F15 WHERE F15.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F15.mimeType='image' and F15.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("photos_file_obj_key," +
                        "(SELECT (F16.ObjectsKey||':'||ObjectSize) FROM Files as F16 WHERE F16.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F16.mimeType='video' and F16.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("videos_file_obj_key," +
                        "(SELECT (F17.ObjectsKey||':'||ObjectSize) FROM Files as F17 WHERE F17.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F17.mimeType='audio' and F17.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("audios_file_obj_key," +
                        "(SELECT (F18.ObjectsKey||':'||ObjectSize) FROM Files as F18 WHERE F18.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F18.mimeType!='image' AND F18.mimeType!='video' AND F18.mimeType!='audio' and F18.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( file_real_clicked_date)  DESC LIMIT 1) as other_file_obj_key, " +
                        "(SELECT (F19.mimeType||':'||mimeSubType) FROM Files as F19 WHERE F19.operationType!=")
                .append(JioConstant.SearchContants.OperationType.DELETE.getValue())
                .append(" AND IsFolder=0 AND F19.mimeType!='image' AND F19.mimeType!='video' AND F19.mimeType!='audio' and F19.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( file_real_clicked_date)  DESC LIMIT 1) as other_file_mime_type, " +
                        "(SELECT (F20.mimeType||':'||mimeSubType) FROM Files as F20 WHERE F20.ObjectsKey")
                .append(mCOfflineFileList)
                .append(" and F20.ObjectsStatus  = 'A' group BY ObjectModifiedDate order by ( ")
                .append(sortOrder)
                .append("offline_file_mime_type FROM Files as F1 where F1.ObjectsStatus  = 'A'");

        return mQuery.toString();
    }

    private static String toSqlLiteral(String value) {
        // String.valueOf turns null into the text 'null', and quotes are doubled, e.g. O'Neil
        // becomes 'O''Neil'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void updateInitialFileViews(Context context, ArrayList<String> fixedFileList) {
        // With the fixed menu disabled, no summary query runs and the table is left as it is.
        if (BuildConfig.DISABLE_FIXED_MENU) {
            return;
        }
        String query = buildSummaryQuery();
        Cursor cursor;
        try {
            // The whole SQL goes in the sort-order argument. Projection, selection and selection
            // arguments are unused.
            cursor = context.getContentResolver().query(AmikoDataBaseContract.getRawQueryContentURI(), null, null, null, query);
            if (cursor != null) {
                // The summary query always has one aggregate row. Each menu entry is updated only
                // if the caller listed its fixed key.
                if (cursor.moveToFirst()) {
                    if (fixedFileList.contains("allfiles_fixed")) {
                        String latestFileLocalPath = cursor.getString(cursor.getColumnIndex("all_file_local_path"));
                        // A non-empty path is escaped. An empty path stays '' and a null path
                        // becomes the text 'null', without escaping.
                        if (!TextUtils.isEmpty(latestFileLocalPath))
                            latestFileLocalPath = DatabaseUtils.sqlEscapeString(latestFileLocalPath);
                        else
                            latestFileLocalPath = "'" + latestFileLocalPath + "'";

                        // The count is spliced in unquoted. A NULL count gives
                        // "initialCountColName=null", which stores SQL NULL rather than 0.
                        // Transcode URL and object key go through toSqlLiteral, so NULL values are
                        // stored as the text 'null'.
                        runExecuteQuery(context, "update initialFileViewListTable set initialCountColName=" + cursor.getString(cursor.getColumnIndex("allCount")) + ",latestFileLocalPath=" + latestFileLocalPath + ",latestFileTranscodeUrl=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("all_file_transcode_url"))) + ", fileObjectKey=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("all_file_obj_key"))) + "  where initialFileViewListTable.fixedObjectKey = 'allfiles_fixed'");
                    }
                    if (fixedFileList.contains("photosfiles_fixed")) {
                        String latestFileLocalPath = cursor.getString(cursor.getColumnIndex("photos_file_local_path"));
                        if (!TextUtils.isEmpty(latestFileLocalPath))
                            latestFileLocalPath = DatabaseUtils.sqlEscapeString(latestFileLocalPath);
                        else
                            latestFileLocalPath = "'" + latestFileLocalPath + "'";
                        runExecuteQuery(context, "update initialFileViewListTable set initialCountColName=" + cursor.getString(cursor.getColumnIndex("photosCount")) + ",latestFileLocalPath=" + latestFileLocalPath + ",latestFileTranscodeUrl=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("photos_file_transcode_url"))) + ", fileObjectKey=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("photos_file_obj_key"))) + "  where initialFileViewListTable.fixedObjectKey = 'photosfiles_fixed'");
                    }
                    if (fixedFileList.contains("videosfiles_fixed")) {
                        String latestFileLocalPath = cursor.getString(cursor.getColumnIndex("videos_file_local_path"));
                        if (!TextUtils.isEmpty(latestFileLocalPath))
                            latestFileLocalPath = DatabaseUtils.sqlEscapeString(latestFileLocalPath);
                        else
                            latestFileLocalPath = "'" + latestFileLocalPath + "'";
                        runExecuteQuery(context, "update initialFileViewListTable set initialCountColName=" + cursor.getString(cursor.getColumnIndex("videosCount")) + ",latestFileLocalPath=" + latestFileLocalPath + ",latestFileTranscodeUrl=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("videos_file_transcode_url"))) + ", fileObjectKey=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("videos_file_obj_key"))) + "  where initialFileViewListTable.fixedObjectKey = 'videosfiles_fixed'");
                    }
                    if (fixedFileList.contains("audiofiles_fixed")) {
                        String latestFileLocalPath = cursor.getString(cursor.getColumnIndex("audios_file_local_path"));
                        if (!TextUtils.isEmpty(latestFileLocalPath))
                            latestFileLocalPath = DatabaseUtils.sqlEscapeString(latestFileLocalPath);
                        else
                            latestFileLocalPath = "'" + latestFileLocalPath + "'";
                        runExecuteQuery(context, "update initialFileViewListTable set initialCountColName=" + cursor.getString(cursor.getColumnIndex("audiosCount")) + ",latestFileLocalPath=" + latestFileLocalPath + ",latestFileTranscodeUrl=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("audios_file_transcode_url"))) + ", fileObjectKey=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("audios_file_obj_key"))) + "  where initialFileViewListTable.fixedObjectKey = 'audiofiles_fixed'");
                    }
                    if (fixedFileList.contains("othersfiles_fixed")) {
                        String latestFileLocalPath = cursor.getString(cursor.getColumnIndex("other_file_local_path"));
                        if (!TextUtils.isEmpty(latestFileLocalPath))
                            latestFileLocalPath = DatabaseUtils.sqlEscapeString(latestFileLocalPath);
                        else
                            latestFileLocalPath = "'" + latestFileLocalPath + "'";
                        // Only the "other" and offline entries also set fixedMimeType, e.g.
                        // "application:pdf".
                        runExecuteQuery(context, "update initialFileViewListTable set initialCountColName=" + cursor.getString(cursor.getColumnIndex("otherCount")) + ",latestFileLocalPath=" + latestFileLocalPath + ",latestFileTranscodeUrl=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("other_file_transcode_url"))) + ", fileObjectKey=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("other_file_obj_key"))) + ", fixedMimeType=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("other_file_mime_type"))) + "  where initialFileViewListTable.fixedObjectKey = 'othersfiles_fixed'");
                    }
                    if (fixedFileList.contains("offlinefiles_fixed")) {
                        // The offline entry escapes its path unconditionally and always stores the
                        // text 'null' as fileObjectKey.
                        runExecuteQuery(context, "update initialFileViewListTable set initialCountColName=" + cursor.getString(cursor.getColumnIndex("offlineCount")) + ",latestFileLocalPath=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("offline_file_local_path"))) + ",latestFileTranscodeUrl=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("offline_file_transcode_url"))) + ", fileObjectKey='null', fixedMimeType=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("offline_file_mime_type"))) + "  where initialFileViewListTable.fixedObjectKey = 'offlinefiles_fixed'");
                    }
                }
                // Reached only when the query and all updates finish without throwing. Any
                // exception is swallowed, and updates already run stay applied.
                cursor.close();
            }
        } catch (Exception ex) {

        }
    }

    private void runExecuteQuery(Context context, String query) {
        Cursor cursor;
        try {
            // The statement runs through the content resolver's query call against the execute
            // URI. The returned cursor is ignored and failures are swallowed, so a failed update
            // just leaves its row unchanged.
            cursor = context.getContentResolver().query(AmikoDataBaseContract.getExecuteQueryContentURI(), null, null, null, query);
        } catch (Exception exepction) {
            String msg = exepction.getMessage();
        }
    }

    /**
     * Copies every column of the Files row from the file. mFileSize and mFileOwnerInfo must be
     * non-null, or this throws before the command is complete.
     */
    private void populateUpdateCommand(JioFile file, UpdateCommand updateCommand) {
        updateCommand.update("ParentKey", file.mParentKey);
        updateCommand.update("ObjectsName", file.mObjectName);
        updateCommand.update("ObjectsDescription", file.mObjectDescription);
        updateCommand.update("Objectsreadonly", file.mReadonly);
        updateCommand.update("Objectshidden", file.mHidden);
        updateCommand.update("ObjectsLocked", file.mIsLocked);
        updateCommand.update("CreatedDate", file.mCreatedDate);
        updateCommand.update("ObjectsStatus", file.mObjectStatus);
        updateCommand.update("ObjectsaddToStoreQuota", file.mAddToStoreQuota);
        updateCommand.update("ObjectsKey", file.mObjectKey);
        updateCommand.update("SourceName", file.mSourceName);
        updateCommand.update("ObjectType", file.mObjectType);
        updateCommand.update("IsFolder", file.mIsFolder);
        updateCommand.update("ObjectSize", file.mFileSize.longValue());
        updateCommand.update("ObjectModifiedDate", file.mModifiedDate);
        updateCommand.update("ObjectLastUpdatedDate", file.mLastUpdatedDate);
        updateCommand.update("file_real_clicked_date", file.mFileCreatedDate);
        updateCommand.update("ObjectUrl", file.mObjectUrl);
        updateCommand.update("mimeType", file.mMimeType);
        updateCommand.update("mimeSubType", file.mMimeSubType);
        updateCommand.update("sourceFolder", file.mSourceFolder);
        updateCommand.update("deviceName", file.mDeviceName);
        updateCommand.update("file_is_panaromic", file.mIsPanaromic);
        updateCommand.update("imageTranscodeUrl", file.mImageTranscodeUrl);
        updateCommand.update("hash", file.mHashValue);
        updateCommand.update("deviceKey", file.mDeviceKey);
        updateCommand.update("parentObjectType", file.mParentObjectType);
        updateCommand.update("parentObjectName", file.mParentObjectName);
        updateCommand.update("version", file.mVersion);
        updateCommand.update("fileType", file.mFileType);
        updateCommand.update("href", file.mHref);
        updateCommand.update("hrefImage", file.mHrefImage);
        updateCommand.update("file_latitude", file.mLatitude);
        updateCommand.update("file_longitude", file.mLongitude);
        // A null owner field is simply not passed, so that column is left out of the update.
        if (file.mFileOwnerInfo.getUserId() != null)
            updateCommand.update("ownerUserId", file.mFileOwnerInfo.getUserId());
        // The check is on the profile name, but the stored value is first and last name joined by
        // a space. A null part prints as "null".
        if (file.mFileOwnerInfo.getProfileName() != null)
            updateCommand.update("ownerProfileName", file.mFileOwnerInfo.getFirstName() + " " + file.mFileOwnerInfo.getLastName());
        if (file.mFileOwnerInfo.getProfilePhotoPath() != null)
            updateCommand.update("ownerProfileImage", file.mFileOwnerInfo.getProfilePhotoPath());
        // These repeat keys already set above, now taken from the getters, and they are issued
        // last.
        updateCommand.update("ObjectUrl", file.getObjectUrl());
        updateCommand.update("imageTranscodeUrl", file.getImageTranscodeUrl());
        updateCommand.update("playbackUrl", file.getPlayBackUrl());
    }


    /**
     * Returns null when there is no DBManager; otherwise returns the same file object after
     * issuing the update.
     */
    private JioFile updateFile(JioFile file, boolean isFullSyncStatus) {
        if (helper == null) {
            return null;
        }
        String where = null;
        // getmHashValue() must be non-null. A non-empty hash identifies the row. Otherwise the row
        // is matched by folder and name, and only among rows with isJiocloudFile '2'.
        if (!file.getmHashValue().isEmpty()) {
            where = "hash = " + DatabaseUtils.sqlEscapeString(String.valueOf(file.mHashValue));
        } else {
            where = "(sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(file.mSourceFolder)) + " AND ObjectsName = " + DatabaseUtils.sqlEscapeString(String.valueOf(file.mObjectName)) + " AND isJiocloudFile = '2')";
        }

        // If no row matches the where clause, nothing is inserted.
        UpdateCommand updateCommand = new UpdateCommand("Files", where);
        populateUpdateCommand(file, updateCommand);
        helper.executeQuery(updateCommand);
        return file;
    }

    @NonNull
    public ISelectCommand loadExistsFlag(final boolean[] exists) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                // Any row at all counts as existing. Column values are not looked at.
                if (cursor.moveToFirst()) {
                    exists[0] = true;
                } else {
                    exists[0] = false;
                }
            }
        };
    }

    /**
     * Counts only rows with ObjectsStatus 'A'. Without a DBManager this returns false, meaning
     * "not known to be empty", and leaves the array untouched.
     */
    public boolean isFileCountZero(int[] nFileCount) {
        if (helper == null) {
            return false;
        }
        ISelectCommand countSelectCmd = selectFileCount(nFileCount);
        helper.fillData("select count(ObjectsName) as fileCount from Files where ObjectsStatus  = 'A'", countSelectCmd, false);
        // A count of 0, or a slot left at a non-positive value, reports empty.
        if (nFileCount[0] <= 0) {
            return true;
        }
        return false;
    }

    @NonNull
    public ISelectCommand loadBytesUploaded(final Long[] bytes) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                // On an empty cursor bytes[0] keeps its previous value, which may be null.
                if (cursor.moveToFirst()) {
                    bytes[0] = cursor.getLong(cursor.getColumnIndex("bytesuploaded"));
                }
            }
        };
    }

    @NonNull
    public ISelectCommand loadUploadData(final ISdkEventInterface.UploadDataPacket packet) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                // Only the first row is read. On an empty cursor the packet's fields are left as
                // they were.
                if (cursor.moveToFirst()) {
                    packet.mUploadID = cursor.getString(cursor.getColumnIndex("uploadid"));
                    packet.mParentKey = cursor.getString(cursor.getColumnIndex("parentid"));
                    packet.mAbsolutePath = cursor.getString(cursor.getColumnIndex("path"));
                    packet.mBytesCurrent = cursor.getLong(cursor.getColumnIndex("bytesuploaded"));
                    packet.mMimeType = cursor.getString(cursor.getColumnIndex("mimetype"));
                    packet.mName = cursor.getString(cursor.getColumnIndex("name"));
                    packet.mHash = cursor.getString(cursor.getColumnIndex("hash"));
                    // Any non-zero isboardfile value means true.
                    packet.mIsBoardfile = cursor.getInt(cursor.getColumnIndex("isboardfile")) != 0;
                }
            }
        };
    }


}

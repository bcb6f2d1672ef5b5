package com.vallelia.jio.jiosdk.database;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.contact.AMDatabaseAccessLayer;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.sync.NewFileOperation;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.ParserUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class JioDBController implements IDBController {

    private final DBManager dbManager;
    private AMDatabaseAccessLayer amDatabaseAccessLayer;
    private ArrayList<DBListener> dbListeners;

    @NonNull
    public ISelectCommand readUploadPackets(final CopyOnWriteArrayList<ISdkEventInterface.UploadDataPacket> uploadDataPackets) {
        return new ISelectCommand() {

            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        ISdkEventInterface.UploadDataPacket dataPacket = new ISdkEventInterface.UploadDataPacket();
                        dataPacket.mUploadID = cursor.getString(cursor.getColumnIndex("uploadid"));
                        dataPacket.mParentKey = cursor.getString(cursor.getColumnIndex("parentid"));
                        dataPacket.mStatus = SdkEvents.EventsStatus.FILE_UPLOAD_QUEUED;
                        dataPacket.mAbsolutePath = cursor.getString(cursor.getColumnIndex("path"));
                        dataPacket.mBytesCurrent = cursor.getLong(cursor.getColumnIndex("bytesuploaded"));
                        dataPacket.mMimeType = cursor.getString(cursor.getColumnIndex("mimetype"));
                        dataPacket.mName = cursor.getString(cursor.getColumnIndex("name"));
                        dataPacket.mHash = cursor.getString(cursor.getColumnIndex("hash"));
                        dataPacket.mIsBoardfile = cursor.getInt(cursor.getColumnIndex("isboardfile")) != 0;
                        uploadDataPackets.add(dataPacket);
                    } while (cursor.moveToNext());
                }
            }
        };
    }

    /**
     * Returns null when there is no database manager.
     */
    @NonNull
    public ISelectCommand deleteUserFileMapping() {

        if (dbManager == null) {
            return null;
        }

        ISelectCommand deleteMappingCommand = new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                // Only the first row is used, and a key of 0 is treated as "no mapping", so
                // nothing is deleted.
                if (cursor.moveToFirst()) {
                    int ufmId = cursor.getInt(cursor.getColumnIndex("UFM_pk"));
                    if (ufmId != 0)
                    {
                        final DeleteCommand deleteCommand = new DeleteCommand("UserFileMapping", "UFM_pk = '" + ufmId + "'");
                        JioDBController.getDbManager(JioDBController.this).executeQuery(deleteCommand);
                    }
                }
            }
        };

        return deleteMappingCommand;
    }

    @NonNull
    public ISelectCommand buildNotificationCommand(JioNotification[] notificationList) {
            return selectNotification(notificationList);
    }

    @NonNull
    public ISelectCommand readNotificationsInto(final List<JioNotification> notifications) {

        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        JioNotification notification = extractNotification(JioDBController.this, cursor);
                        notifications.add(notification);
                    } while (cursor.moveToNext());
                }
            }
        };
    }

    /**
     * A missing column gives index -1 through getColumnIndex. The last three columns use
     * getColumnIndexOrThrow, which throws instead.
     */
    private JioNotification notificationFromCursor(Cursor cursor) {
        JioNotification notification = new JioNotification();
        notification.mNotificationId = cursor.getString(cursor.getColumnIndex("NotificationId"));
        notification.mNotificationMessage = cursor.getString(cursor.getColumnIndex("Message"));
        notification.mNotificationCode = JioUtils.findEnumValue(cursor.getString(cursor.getColumnIndex("NotificationCode")));
        notification.mNotificationImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
        notification.mNotificationMediaUrl = cursor.getString(cursor.getColumnIndex("MediaUrl"));
        notification.mUserId = cursor.getString(cursor.getColumnIndex("NotificationUserId"));
        notification.mUserName = cursor.getString(cursor.getColumnIndex("UserName"));
        notification.mNotificationTime = cursor.getLong(cursor.getColumnIndex("Time"));
        notification.mBoardKey = cursor.getString(cursor.getColumnIndex("BoardKey"));
        notification.mBoardName = cursor.getString(cursor.getColumnIndex("BoardName"));
        notification.mObjectKey = cursor.getString(cursor.getColumnIndex("ObjectKey"));
        notification.mFileName = cursor.getString(cursor.getColumnIndex("FileName"));
        notification.mInviteCode = cursor.getString(cursor.getColumnIndex("InviteCode"));
        notification.mDeviceType = cursor.getString(cursor.getColumnIndex("DeviceType"));
        notification.mNoDuplicates = cursor.getInt(cursor.getColumnIndex("DuplicateContactCounts"));
        notification.mConsumedQuotaPercentage = cursor.getInt(cursor.getColumnIndex("QuotaConsumedPercent"));
        notification.mEmailId = cursor.getString(cursor.getColumnIndex("AppEmailId"));
        notification.link = cursor.getString(cursor.getColumnIndex("link"));
        notification.mStatus = cursor.getString(cursor.getColumnIndex("status"));
        // Only the exact value 1 counts as true here; any other number is false.
        notification.mIsLocal = (cursor.getInt(cursor.getColumnIndex("IsLocal"))) == 1;
        notification.mPriority = cursor.getInt(cursor.getColumnIndex("priority"));
        notification.mCollationId = cursor.getInt(cursor.getColumnIndex("NotificationCollId"));
        notification.isSeen = (cursor.getInt(cursor.getColumnIndex("IsSeen"))) == 1;
        notification.groupId = cursor.getString(cursor.getColumnIndexOrThrow("groupId"));
        notification.notificationType = cursor.getString(cursor.getColumnIndexOrThrow("notificationType"));
        notification.mNotificationExtra = cursor.getString(cursor.getColumnIndexOrThrow("notificationExtra"));
        return notification;
    }

    private InsertCommand insertNotificationCommand(Context context, JioNotification notification, String appUserId) {
        InsertCommand command = createInsertCommand("notifications");
        command.insert("NotificationId", notification.mNotificationId);
        command.insert("Message", notification.mNotificationMessage);
        // mNotificationCode must not be null, because name() is called on it.
        command.insert("NotificationCode", notification.mNotificationCode.name());
        command.insert("link", notification.link);
        command.insert("recipientId", notification.recipientId);
        command.insert("ImageUrl", notification.mNotificationImageUrl);
        command.insert("MediaUrl", notification.mNotificationMediaUrl);
        command.insert("Time", notification.mNotificationTime);
        command.insert("NotificationUserId", notification.mUserId);
        command.insert("UserName", notification.mUserName);
        command.insert("BoardKey", notification.mBoardKey);
        command.insert("BoardName", notification.mBoardName);
        command.insert("ObjectKey", notification.mObjectKey);
        command.insert("FileName", notification.mFileName);
        command.insert("InviteCode", notification.mInviteCode);
        command.insert("DeviceType", notification.mDeviceType);
        command.insert("DuplicateContactCounts", notification.mNoDuplicates);
        command.insert("QuotaConsumedPercent", notification.mConsumedQuotaPercentage);
        command.insert("status", notification.mStatus);
        command.insert("IsLocal", notification.mIsLocal ? 1 : 0);
        command.insert("priority", notification.mPriority);
        command.insert("NotificationCollId", notification.mCollationId);
        command.insert("AppUseId", appUserId);
        command.insert("AppEmailId", notification.mEmailId);
        command.insert("IsSeen", notification.isSeen ? 1 : 0);
        command.insert("groupId", notification.groupId);
        command.insert("notificationType", notification.notificationType);
        command.insert("notificationExtra", notification.mNotificationExtra);
        // A missing preference is read through AMPreferences.getLong, and its default decides the
        // comparison.
        long j = AMPreferences.getLong(context, "app_open_time_millis");
        int i;
        // shouldShow is 1 only for an unseen notification that is newer than the stored app-open
        // time. Example: open time 1000 and notification time 1500 gives 1. Time 900 gives 0, and
        // so does any seen notification.
        if (notification.mNotificationTime > j) {
            i = 1;
        } else {
            i = 0;
        }
        command.insert("shouldShow", !notification.isSeen ? i : 0);
        return command;
    }

    /**
     * The collation table uses its own column names (CollatedUserName, EmailUserId). It has no
     * NotificationId or NotificationUserId column, so these values do not carry over.
     */
    private InsertCommand insertNotificationCollationCommand(JioNotification notification, String appUserId) {
        InsertCommand command = createInsertCommand("NotificationCollation");
        command.insert("NotificationCode", notification.mNotificationCode.name());
        command.insert("ImageUrl", notification.mNotificationImageUrl);
        command.insert("Time", notification.mNotificationTime);
        command.insert("CollatedUserName", notification.mUserName);
        command.insert("MediaUrl", notification.mNotificationMediaUrl);
        command.insert("Message", notification.mNotificationMessage);
        command.insert("BoardKey", notification.mBoardKey);
        command.insert("BoardName", notification.mBoardName);
        command.insert("ObjectKey", notification.mObjectKey);
        command.insert("FileName", notification.mFileName);
        command.insert("InviteCode", notification.mInviteCode);
        command.insert("status", notification.mStatus);
        command.insert("IsLocal", notification.mIsLocal ? 1 : 0);
        command.insert("priority", notification.mPriority);
        command.insert("AppUseId", appUserId);
        command.insert("EmailUserId", notification.mEmailId);
        return command;
    }

    /**
     * NotificationId, AppUseId, link, recipientId, groupId, notificationType and notificationExtra
     * are left untouched. The caller's command supplies the row filter.
     */
    private UpdateCommand updateNotificationCommand(Context context, JioNotification notification, UpdateCommand command) {
        command.update("NotificationCode", notification.mNotificationCode.name());
        command.update("Message", notification.mNotificationMessage);
        command.update("ImageUrl", notification.mNotificationImageUrl);
        command.update("MediaUrl", notification.mNotificationMediaUrl);
        command.update("Time", notification.mNotificationTime);
        command.update("NotificationUserId", notification.mUserId);
        command.update("UserName", notification.mUserName);
        command.update("BoardKey", notification.mBoardKey);
        command.update("BoardName", notification.mBoardName);
        command.update("ObjectKey", notification.mObjectKey);
        command.update("FileName", notification.mFileName);
        command.update("InviteCode", notification.mInviteCode);
        command.update("status", notification.mStatus);
        command.update("IsLocal", notification.mIsLocal ? 1 : 0);
        command.update("priority", notification.mPriority);
        command.update("QuotaConsumedPercent", notification.mConsumedQuotaPercentage);
        command.update("DuplicateContactCounts", notification.mNoDuplicates);
        command.update("DeviceType", notification.mDeviceType);
        command.update("NotificationCollId", notification.mCollationId);
        command.update("AppEmailId", notification.mEmailId);
        command.update("IsSeen", notification.isSeen ? 1 : 0);
        // shouldShow is recomputed on every update with the same rule as on insert, so a
        // notification marked seen stops showing.
        long j = AMPreferences.getLong(context, "app_open_time_millis");
        int i;
        if (notification.mNotificationTime > j) {
            i = 1;
        } else {
            i = 0;
        }
        command.update("shouldShow", !notification.isSeen ? i : 0);
        return command;
    }

    private UpdateCommand updateNotificationCollationCommand(JioNotification notification, UpdateCommand command) {
        command.update("NotificationCode", notification.mNotificationCode.name());
        command.update("ImageUrl", notification.mNotificationImageUrl);
        command.update("MediaUrl", notification.mNotificationMediaUrl);
        command.update("Time", notification.mNotificationTime);
        command.update("CollatedUserName", notification.mUserName);
        command.update("Message", notification.mNotificationMessage);
        command.update("BoardKey", notification.mBoardKey);
        command.update("BoardName", notification.mBoardName);
        command.update("ObjectKey", notification.mObjectKey);
        command.update("FileName", notification.mFileName);
        command.update("InviteCode", notification.mInviteCode);
        command.update("status", notification.mStatus);
        command.update("IsLocal", notification.mIsLocal ? 1 : 0);
        command.update("priority", notification.mPriority);
        command.update("EmailUserId", notification.mEmailId);
        return command;
    }

    /**
     * A null input gives an empty list. An element without "name" contributes an empty string.
     * Malformed JSON, or an element that is not an object, throws JSONException.
     */
    private ArrayList<String> parseNameList(String json) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        if (json != null) {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i).optString("name"));
            }
        }
        return list;
    }

    @Override
    public void fetchMergedData() {

    }

    private String getFileObjectKey2(Cursor cursor) {
       return cursor.getString(cursor.getColumnIndex("FileObjectKey"));
    }

    private long getDownloadId2(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndex("Download_Id"));
    }

    // Logs a delete operation for each file, then marks the files active again.
    private List<JioFile> restoreFilesByKeys(ArrayList<String> keysList) {

        // One-element arrays let the anonymous cursor callbacks assign results, because captured
        // locals must be effectively final.
        final List<JioFile>[] filesRestored = new ArrayList[1];
        final List<JioFile>[] filesBeforRestore = new ArrayList[1];


        try {
            String commaSepValueBuilder = buildKeyList(keysList,  "");


            String selectQuery = "Select *,  (SELECT count(childFiles.ObjectsKey) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount From Files ft where "
                    + "ObjectsKey in ( " + commaSepValueBuilder + " ) and ft.ObjectsStatus  = 'A'";

            dbManager.fillData(selectQuery, new ISelectCommand() {
                @Override
                public void fillData(Cursor cursor) {
                    if (cursor != null) {
                        filesBeforRestore[0] = fillFilesWithInfoFromCursor(cursor);
                    }
                }
            }, false);

            // Setting status 'T' first moves these rows out of the 'A' filter, so the second query
            // reads their post-change state for the operation log's new metadata.
            final UpdateCommand updateCommand = new UpdateCommand("Files", "ObjectsKey in ("+ commaSepValueBuilder +")");
            updateCommand.update("ObjectsStatus", "T");
            dbManager.executeQuery(updateCommand);

            String str = "Select *,  (SELECT count(childFiles.ObjectsKey) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount From Files ft where "
                    + "ObjectsKey in ( " + commaSepValueBuilder + " ) and ft.ObjectsStatus  = 'T'";

            dbManager.fillData(str, new ISelectCommand() {
                @Override
                public void fillData(Cursor cursor) {
                    if (cursor != null  && cursor.moveToFirst()) {
                        filesRestored[0] = fillFilesWithInfoFromCursor(cursor);
                    }
                }
            }, false);

            int noFilesRestored = filesRestored[0] != null ? filesRestored[0].size() : 0;
            if (noFilesRestored > 0) {
                ArrayList<InsertCommand> insertCommands = new ArrayList<>();
                for (int i = 0;  i < noFilesRestored; i++) {
                    JioFile fileRestored = filesRestored[0].get(i);
                    // Before and after rows are paired by list index. Both queries filter on the
                    // same keys, so this assumes they return the same rows in the same order. A
                    // shorter "before" list throws here; the catch below then skips the remaining
                    // updates.
                    JioFile fileBeforRestored = filesBeforRestore[0].get(i);
                    ContentValues fileOperationContentValues = new ContentValues();
                    fileOperationContentValues.put("ObjectKey", fileRestored.mObjectKey);
                    JSONArray objectMetaData = ParserUtil.generateJsonFromInfo(fileBeforRestored);
                    fileOperationContentValues.put("OldObjectMetadata", objectMetaData.toString());
                    fileOperationContentValues.put("OperationUDID", Util.generateRandomStringUUID());
                    fileOperationContentValues.put("OperationType", NewFileOperation.FileOperationType.OPERATION_DELETE.getName());
                    JSONArray newObjectMetaData = ParserUtil.generateJsonFromInfo(fileRestored);
                    fileOperationContentValues.put("NewObjectMetadata", newObjectMetaData.toString());
                    insertCommands.add(new InsertCommand("FileOperation", fileOperationContentValues));
                }
                dbManager.executeBatchQuery(insertCommands);
            }
            // This runs even when nothing was logged. If it is reached, every listed key ends up
            // 'A' with isJiocloudFile 2, whatever state it was in before.
            final UpdateCommand updateCommand2 = new UpdateCommand("Files", "ObjectsKey in ("+ commaSepValueBuilder +")");
            updateCommand2.update("ObjectsStatus", "A");
            updateCommand2.update("isJiocloudFile", 2);
            dbManager.executeQuery(updateCommand2);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when the 'T' query found no rows, or when an exception was thrown before it filled
        // the result.
        return filesRestored[0];
    }



    private List<JioFile> deleteFilesByKeys(ArrayList<String> keysList, boolean isToBeMapped ) {

        final List<JioFile>[] filesMoved = new ArrayList[1];
        final List<JioFile>[] filesMovedFromDrive = new ArrayList[1];


        try {
            String commaSepValueBuilder = buildKeyList(keysList,  "");
            String selectQuery = "Select *,  (SELECT count(childFiles.ObjectsKey) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount From Files ft where "
                    + "ObjectsKey in ( " + commaSepValueBuilder + " ) and ft.ObjectsStatus  = 'A'";

            dbManager.fillData(selectQuery, new ISelectCommand() {
                @Override
                public void fillData(Cursor cursor) {
                    if (cursor != null) {
                        filesMoved[0] = fillFilesWithInfoFromCursor(cursor);
                    }
                }
            }, false);
            if (isToBeMapped) {


                UpdateCommand updateCommand = new UpdateCommand("Files", "ObjectsKey in (" + commaSepValueBuilder + ")");
                updateCommand.update("ObjectsStatus", "T");
                dbManager.executeQuery(updateCommand);

                String str = "Select *,  (SELECT count(childFiles.ObjectsKey) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount From Files ft where "
                        + "ObjectsKey in ( " + commaSepValueBuilder + " ) and ft.ObjectsStatus  = 'T'";

                dbManager.fillData(str, new ISelectCommand() {
                    @Override
                    public void fillData(Cursor cursor) {
                        if (cursor != null && cursor.moveToFirst()) {
                            filesMovedFromDrive[0] = fillFilesWithInfoFromCursor(cursor);
                        }
                    }
                }, false);

                int noFilesMoved = filesMovedFromDrive[0] != null ? filesMovedFromDrive[0].size() : 0;
                if (noFilesMoved > 0) {
                    ArrayList<InsertCommand> insertCommands = new ArrayList<>();
                    for (int i = 0; i < noFilesMoved; i++) {
                        JioFile fileMovedFromDrive = filesMovedFromDrive[0].get(i);
                        // The same index pairing as in restore: the 'A' snapshot taken before the
                        // update must line up with the 'T' snapshot.
                        JioFile fileBeforRestored = filesMoved[0].get(i);
                        ContentValues fileOperationContentValues = new ContentValues();
                        fileOperationContentValues.put("ObjectKey", fileMovedFromDrive.mObjectKey);
                        JSONArray objectMetaData = ParserUtil.generateJsonFromInfo(fileBeforRestored);
                        fileOperationContentValues.put("OldObjectMetadata", objectMetaData.toString());
                        fileOperationContentValues.put("OperationUDID", Util.generateRandomStringUUID());
                        fileOperationContentValues.put("OperationType", NewFileOperation.FileOperationType.OPERATION_DELETE.getName());
                        JSONArray newObjectMetaData = ParserUtil.generateJsonFromInfo(fileMovedFromDrive);
                        fileOperationContentValues.put("NewObjectMetadata", newObjectMetaData.toString());
                        insertCommands.add(new InsertCommand("FileOperation", fileOperationContentValues));
                    }
                    dbManager.executeBatchQuery(insertCommands);
                }
            } else {
                // Without mapping, nothing is logged. The returned files are the rows read before
                // deletion, relabelled "Trash" in memory only.
                if (filesMovedFromDrive[0] == null) {
                    filesMovedFromDrive[0] = new ArrayList<JioFile>();
                }
                for (JioFile file: filesMoved[0]) {
                    file.mObjectStatus = "Trash";
                    filesMovedFromDrive[0].add(file);
                }
            }

            // Rows are removed in both branches, so the returned list is the only remaining copy
            // of their data.
            final DeleteCommand deleteCommand = new DeleteCommand("Files", "ObjectsKey in ("+ commaSepValueBuilder +")");
            dbManager.executeQuery(deleteCommand);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return filesMovedFromDrive[0];
    }

    // Builds a quoted, comma-separated key list for an SQL IN clause.
    private String buildKeyList(ArrayList<String> keysList, String value ) {
        for (int i = 0; i < keysList.size(); i++ ) {
            String key = keysList.get(i) != null ? keysList.get(i).replace("'", "''") : null;
            if (i == keysList.size() - 1) {
                value = "'" + value + key + "'";
            } else {
                value = value + key + "', '";
            }
        }

        return value;
    }

    @Override
    public long getLastCreateDateNativeTable() {
        return 0;
    }

    @Override
    public int getNativeFilesCount() {
        return 0;
    }

    /**
     * Fields are set in order. If one read throws, the object is still returned with only the
     * earlier fields filled.
     */
    private NewFileOperation newFileOperationFromCursor(Cursor cursor) {
        NewFileOperation fileOperation = null;
        try {
            fileOperation = new NewFileOperation();
            fileOperation.setFileObjectKey(cursor.getString(cursor.getColumnIndex("ObjectKey")));
            fileOperation.setOldFilMetadataString(cursor.getString(cursor.getColumnIndex("OldObjectMetadata")));
            fileOperation.setNewFileMetadataString(cursor.getString(cursor.getColumnIndex("NewObjectMetadata")));
            fileOperation.setOperationType(cursor.getString(cursor.getColumnIndex("OperationType")));
            fileOperation.setUdid(cursor.getString(cursor.getColumnIndex("OperationUDID")));
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return fileOperation;
    }

    /**
     * Takes the table name in string as input and checks if that table is present in the database.
     *
     * @param tableName to be checked
     * @return true if table is found, otherwise false
     */
    private boolean tableExists(String tableName) {
        // Without a database manager, every table is reported absent.
        if (dbManager == null)
            return false;

        // Single quotes are doubled so the name stays inside the SQL literal. A null name is
        // compared as the text null.
        String safeTableName = tableName != null ? tableName.replace("'", "''") : null;
        String query = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + safeTableName + "'";

        Cursor cursor = dbManager.rawQuery(query);
        boolean tableExists = false;
        if (cursor != null && cursor.getCount() > 0) {
            tableExists = true;
        }
        // The cursor is closed on every path once the count has been read.
        if (cursor != null) {
            cursor.close();
        }
        return tableExists;
    }

    public int countChildFilesModifiedSince(String parentKey, long days, final ResultReceiver resultReceiver) {

        // Without a database manager the count is 0, the same as when no files match.
        if (dbManager == null)
            return 0;

        final int[] count = {0};
        // The days value is subtracted from epoch milliseconds, so it is taken as a span in
        // milliseconds. Example: 86400000 means the last 24 hours.
        final long diffInDays = System.currentTimeMillis() - days;
        String safeParentKey = parentKey != null ? parentKey.replace("'", "''") : null;

        // Counts distinct active non-folder files. A rename or default operation is matched on
        // ParentKey, and a move with a new parent is matched on newParentKey.
        String query = "SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles " + "where 1 ";
        query = query  + " and (CASE when childFiles.operationType in ("+ JioConstant.SearchContants.OperationType.RENAME.getValue()+"," + JioConstant.SearchContants.OperationType.DEFAULT.getValue() + ")" +
                " THEN childFiles.ParentKey = " + "'" +safeParentKey + "' "+
                " when childFiles.operationType = " + JioConstant.SearchContants.OperationType.MOVE.getValue() +" and childFiles.newParentKey IS NOT NULL" +
                " THEN childFiles.newParentKey = " + "'" +safeParentKey+" and childFiles.ObjectModifiedDate>" + diffInDays + "'" + " END )";
        query = query  + " and ObjectsStatus = 'A' ";
        query = query  + " and IsFolder = 0 ";


        dbManager.fillData(query, new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                // The aggregate yields one row. If the column is absent, the count stays 0.
                if (cursor.moveToFirst()) {
                    do {
                        if (cursor.getColumnIndex("childCount") > -1) {
                            count[0] = cursor.getInt(cursor.getColumnIndex("childCount"));
                        }
                    } while (cursor.moveToNext());
                }
            }
        }, false);
        return count[0];
    }

}

package com.vallelia.jio.jiosdk.database;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.contact.AMDatabaseAccessLayer;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.device.DeviceDetails;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import com.vallelia.jio.jiosdk.sync.NewFileOperation;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.ParserUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

class JioDBController implements IDBController {

    private final DBManager dbManager;
    private ArrayList<DBListener> dbListeners;
    private Context context;
    private AMDatabaseAccessLayer amDatabaseAccessLayer;

    @Override
    public long updateUsedSpace(long usedSpace) {
        long uploadCount = 0;
        if (dbManager == null) {
            return uploadCount;
        }
        try {
            final UpdateCommand upsCommand;
            upsCommand = createUpdateCommand2("UserInformation", "");
            upsCommand.update("usedSpace", usedSpace);
            uploadCount = dbManager.executeQuery(upsCommand);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uploadCount;
    }

    @Override
    public boolean isInUploadQueue(String path, String parent) {
        if (dbManager == null) {
            return false;
        }
        final ArrayList<Boolean> rowPresence = new ArrayList<Boolean>();
        dbManager.fillData("select * from upload where path = " + DatabaseUtils.sqlEscapeString(path) + " and parentid = " + sqlLiteral(parent),
                selectRowPresence(rowPresence), false);
        return rowPresence.size() > 0;
    }

    @Override
    public boolean isObjectExistInFolder(String parentKey, String objectName, String type) {
        if (dbManager == null) {
            return false;
        }
        final boolean[] isPresenceExist = new boolean[]{false};
        final String parentKeyLiteral = sqlLiteral(parentKey);
        final String typeLiteral = sqlLiteral(type);
        final String objectNameLiteral = sqlLiteral(objectName);
        StringBuilder selectQuery = new StringBuilder("select ObjectsName from Files where ")
                .append("CASE when operationType = 3 ")
                .append(" THEN newParentKey = ").append(parentKeyLiteral).append(" and ObjectType = ")
                .append(typeLiteral)
                .append(" and ( LOWER(ObjectsName) = LOWER(").append(objectNameLiteral).append(")")
                .append(" OR LOWER(newObjectsName) = LOWER(").append(objectNameLiteral).append("))")
                .append(" and ObjectsStatus = ").append("'A'")
                .append("  ELSE CASE when ")
                .append("  operationType = 2 ")
                .append(" THEN ")
                .append("(newParentKey = ")
                .append(parentKeyLiteral)
                .append(" OR ")
                .append("ParentKey = ").append(parentKeyLiteral).append(")")
                .append(" and ObjectType = ")
                .append(typeLiteral)
                .append(" and LOWER(newObjectsName) = LOWER(").append(objectNameLiteral).append(")")
                .append(" and ObjectsStatus = ").append("'A'")
                .append("  ELSE CASE when ")
                .append("  operationType = 0 ")
                .append(" THEN ")
                .append("(ParentKey = ")
                .append(parentKeyLiteral)
                .append(")")
                .append(" and ObjectType = ")
                .append(typeLiteral)
                .append(" and LOWER(ObjectsName) = LOWER(").append(objectNameLiteral).append(")")
                .append(" and ObjectsStatus = ").append("'A'")
                .append(" END")
                .append(" END")
                .append(" END");
        dbManager.fillData(selectQuery.toString(), selectExists(isPresenceExist), false);
        return isPresenceExist[0];
    }

    @Override
    public List<JioFile> moveFilesToFolder(
            long parentKey, String targetParentKey
    ) {
        if (dbManager == null) {
            return null;
        }

        final HashMap<String, String> filesToSafeMove = FileOperationCache.getInstance().getMap(parentKey);
        Iterator iterator = filesToSafeMove.entrySet().iterator();
        final ArrayList<JioFile>[] oldFiles = new ArrayList[1];
        final ArrayList<JioFile>[] newFiles = new ArrayList[1];
        // execute batch update query
        try {
            // Create the selection query here
            String objectKeysCondition = "";
            while (iterator.hasNext()) {
                Map.Entry fileIterator = (Map.Entry) iterator.next();
                objectKeysCondition += sqlLiteral(fileIterator.getKey());
                if (iterator.hasNext()) {
                    objectKeysCondition += ", ";
                }
            }

            // Create query
            String selectQuery = String.format(
                    "Select *, " +
                            " (SELECT count(childFiles.ObjectsKey) FROM Files "
                    + "childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount" +
                    " From Files ft where ObjectsKey in ( %1$s " +
                    ") and ft.ObjectsStatus  = 'A'", objectKeysCondition);
            dbManager.fillData(selectQuery, new ISelectCommand() {
                @Override
                public void fillData(Cursor cursor) {
                    if (cursor != null) {
                        oldFiles[0] = fillFilesWithInfoFromCursor(cursor);
                    }

                }
            }, false);

            if (targetParentKey != null) {
                final UpdateCommand upsCommand = new UpdateCommand("Files", "ObjectsKey in (" + objectKeysCondition + ")");
                upsCommand.update("ParentKey", targetParentKey);  // new Parent Key
                dbManager.executeQuery(upsCommand);
            } else {
                final ArrayList commands = new ArrayList<>();
                for (Map.Entry<String, String> fileItemData : filesToSafeMove.entrySet()) {
                    final String fileKey = fileItemData.getKey();
                    final String newParentKey = fileItemData.getValue();

                    final UpdateCommand upsCommand = new UpdateCommand("Files", "ObjectsKey = " + sqlLiteral(fileKey));
                    upsCommand.update("ParentKey", newParentKey);  // new Parent Key
                    commands.add(upsCommand);
                }

                dbManager.executeBatchQuery(commands);
            }

            // Get the file with new ParentKey
            dbManager.fillData(selectQuery, new ISelectCommand() {
                @Override
                public void fillData(Cursor cursor) {
                    if (cursor != null && cursor.moveToFirst()) {
                        newFiles[0] = fillFilesWithInfoFromCursor(cursor);
                    }

                }
            }, false);

            // record each move in the operation table
            int size = newFiles[0] != null ? newFiles[0].size() : 0;
            if(size > 0){
                final ArrayList commands = new ArrayList<>();
                ContentValues cv = null;
                for(int i = 0; i < size; i++){
                    JioFile newFile = newFiles[0].get(i);
                    JioFile oldFile = oldFiles[0].get(i);
                    cv = new ContentValues();
                    cv.put("ObjectKey", newFile.mObjectKey);
                    cv.put("OldObjectMetadata", ParserUtil.generateJsonFromInfo(oldFile).toString());
                    cv.put("OperationUDID", Util.generateRandomStringUUID());
                    cv.put("OperationType", NewFileOperation.FileOperationType.OPERATION_MOVE.getName());
                    cv.put("NewObjectMetadata", ParserUtil.generateJsonFromInfo(newFile).toString());
                    InsertCommand insertUploadFilesCommand = new InsertCommand("FileOperation", cv);
                    commands.add(insertUploadFilesCommand);
                }

                dbManager.executeBatchQuery(commands);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newFiles[0];
    }

    @Override public int performRollBack() {
        return amDatabaseAccessLayer.performRollback();
    }

    @Override
    public long populateLocalContactMappingFromNative() {
        return amDatabaseAccessLayer.populateLocalContactMappingFromNative();
    }

    @Override
    public long populateLocalContactMappingFromNativeAndCAB(CopyOnWriteArrayList<ContactMetadata> matchedContacts) {
        return amDatabaseAccessLayer.populateLocalContactMappingFromNativeAndCAB(matchedContacts);
    }

    @Override
    public void populateNativeTempTable(CopyOnWriteArrayList<ContactMetadata> downloadedContacts, CopyOnWriteArrayList<ContactMetadata> localContactMapping, CopyOnWriteArrayList<ContactMetadata> nativeContacts) {
        amDatabaseAccessLayer.populateNativeTempTable(downloadedContacts, localContactMapping, nativeContacts);
    }

    @Override
    public void prepareInsertCommandRecentFiles(ArrayList<JioFile> filesList) {
        if (dbManager == null) {
            return;
        }
        for (int i = 0; i < filesList.size(); i++) {
            final JioFile jioFile = filesList.get(i);
            final UpdateCommand upsCommand = new UpdateCommand("Files", "ObjectsKey = " + sqlLiteral(jioFile.getObjectKey()));
            upsCommand.update("file_access_time", System.currentTimeMillis());
            dbManager.executeQuery(upsCommand);
        }
    }

    /**
     * Recreates all tables.
     */
    @Override
    public synchronized void recreateTables() {
        if (dbManager == null) {
            return;
        }
        dbManager.rebuildSchema();
    }

    /**
     * Register to the database changes
     *
     * @param dbListener listener to add
     */
    @Override
    public void registerCallback(DBListener dbListener) {
        dbListeners.add(dbListener);
    }

    @Override
    public void removeItemOperationTable(String objectKey, String operationUDID) {
        if (dbManager == null) {
            return;
        }
        DeleteCommand command;
        if (TextUtils.isEmpty(operationUDID)) {
            command = new DeleteCommand("FileOperation",
                    "ObjectKey = " + sqlLiteral(objectKey));
        } else {
            command = new DeleteCommand("FileOperation",
                    "ObjectKey = " + sqlLiteral(objectKey) + " And " + "OperationUDID = " + sqlLiteral(operationUDID));

        }
        dbManager.executeQuery(command);
    }

    @Override
    public void removeOfflineFileInfo(String objectKey) {
        if (dbManager == null) {
            return;
        }
        final long[] downloadID = new long[1];
        dbManager.fillData("select * from " +
                        "OfflineFiles" +
                        " Where FileObjectKey = " + sqlLiteral(objectKey),
                selectLongValue(downloadID), false);

        DeleteCommand command = new DeleteCommand("OfflineFiles",
                "Download_Id = '" + downloadID[0] + "'");
        dbManager.executeQuery(command);
    }

    @Override
    public JioFile renameFile(String objectKey, String newFileName) {
        if (dbManager == null) {
            return null;
        }
        final JioFile oldFiles[] = new JioFile[1];
        final JioFile newFiles[] = new JioFile[1];
        try {

            // Create query
            String selectQuery = String.format(
                    "Select *, " +
                            " (SELECT count(childFiles.ObjectsKey) FROM Files "
                    + "childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount" +
                    " From Files ft where ObjectsKey in ( %1$s " +
                    ") and ft.ObjectsStatus  = 'A'", sqlLiteral(objectKey));

            dbManager.fillData(selectQuery, new ISelectCommand() {
                @Override
                public void fillData(Cursor cursor) {
                    if (cursor != null && cursor.moveToFirst()) {
                        oldFiles[0] = fillFileWithInfoFromCursor(cursor);
                    }
                }
            }, false);

            final UpdateCommand upsCommand = createUpdateCommand2("Files", "ObjectsKey = " + sqlLiteral(objectKey));
            upsCommand.update("ObjectsName", newFileName);
            dbManager.executeQuery(upsCommand);

            // Get the renamed file
            dbManager.fillData(selectQuery, new ISelectCommand() {
                @Override
                public void fillData(Cursor cursor) {
                    if (cursor != null && cursor.moveToFirst()) {
                        newFiles[0] = fillFileWithInfoFromCursor(cursor);
                    }
                }
            }, false);

            // record the rename in the operation table
            ContentValues cv = new ContentValues();
            cv.put("ObjectKey", objectKey);
            cv.put("OldObjectMetadata", ParserUtil.generateJsonFromInfo(oldFiles[0]).toString());
            cv.put("OperationUDID", Util.generateRandomStringUUID());
            cv.put("OperationType", NewFileOperation.FileOperationType.OPERATION_RENAME.getName());
            cv.put("NewObjectMetadata", ParserUtil.generateJsonFromInfo(newFiles[0]).toString());
            InsertCommand insertUploadFilesCommand = new InsertCommand("FileOperation", cv);
            dbManager.executeQuery(insertUploadFilesCommand);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFiles[0];
    }

    /**
     * Clears the upload id of the upload record that carries it.
     *
     * @param currentUploadId upload id of the file
     * @param currentRowId    current row id in local Database
     */
    @Override
    public void resetUploadForFile(String currentUploadId, Long currentRowId) {
        if (dbManager == null)
            return;
        if (currentUploadId == null || currentUploadId.equals("") || currentRowId == null || currentRowId == -1)
            return;

        updateUploadFileMetadata(currentUploadId, currentRowId);

        // Now the upload id can be removed
        final UpdateCommand upsCommand = new UpdateCommand("upload", "uploadid = " + sqlLiteral(currentUploadId));
        upsCommand.update("uploadid", "");

        dbManager.executeQuery(upsCommand);
    }

    /**
     * Updates the file metadata parsed from the given JSON without inserting missing entries.
     *
     * @param userId      user id passed to the metadata parser
     * @param jobId       not used
     * @param arrayString JSON object string holding the file metadata
     */
    @Override
    public void restoreUnprocessedFiles(String userId, String jobId, String arrayString) {
        try {
            updateFileMetadata(ParserUtil.getFileMetadata(userId, new JSONObject(arrayString)), false);
        } catch (JSONException jsonEx) {
        }
    }

    /**
     * Un-register from the database changes
     *
     * @param databaseListener listener to remove
     */
    @Override
    public void unRegisterCallback(DBListener databaseListener) {
        dbListeners.remove(databaseListener);
    }

    @Override
    public List<JioFile> undoMovedFiles(long parentKey, String previousParentKey) {
        return moveFilesToFolder(parentKey, previousParentKey);
    }

    @Override
    public void updateCollationId(final String timestamp, long collationId) {
        if (dbManager == null) {
            return;
        }
        final UpdateCommand ups = new UpdateCommand("notifications", "NotificationId = " + sqlLiteral(timestamp));
        ups.update("NotificationCollId", collationId);

        dbManager.executeQuery(ups);
    }

    @Override
    public boolean updateCollationNotification(final JioNotification notification, String provider) {
        if (dbManager == null) {
            return false;
        }
        final UpdateCommand ups = new UpdateCommand("NotificationCollation", "NotificationCollId_pk = " + notification.mCollationId + "");
        updateNotificationCollationCommand(notification, ups);
        return dbManager.executeQuery(ups) > 0;
    }

    @Override
    public boolean updateCollationNotificationStatus(String collationId, String status, String provider) {
        if (dbManager == null) {
            return false;
        }
        final UpdateCommand ups = new UpdateCommand("NotificationCollation", "NotificationCollId_pk = " + collationId + "");
        ups.update("status", status);
        dbManager.executeQuery(ups);

        // Update the individual notification's status in the notifications table as well.
        final UpdateCommand notificationUpdateCommand = new UpdateCommand("notifications", "NotificationCollId" + " = " + sqlLiteral(collationId) + " AND " + "AppUseId" + " = " + sqlLiteral(provider));
        notificationUpdateCommand.update("status", status);
        return dbManager.executeQuery(notificationUpdateCommand) > 0;
    }

    @Override
    public void updateDeviceDetail(ArrayList<DeviceDetails> deviceDetailsList) {
        if (dbManager == null) {
            return;
        }
        try {
            final DeleteCommand deleteAllDeviceObjectCommand = createDeleteCommand("device_detail", "");
            dbManager.executeQuery(deleteAllDeviceObjectCommand);
            // Batch Query for Insertion
            final ArrayList commands = new ArrayList<>();

            for (DeviceDetails deviceDetails : deviceDetailsList) {

                InsertCommand insertCommand = createInsertCommand("device_detail");
                insertCommand.insert("device_name", deviceDetails.getDeviceName());
                insertCommand.insert("device_key", deviceDetails.getSerial());
                insertCommand.insert("platform_type", deviceDetails.getPlatform_type());
                insertCommand.insert("appName", deviceDetails.getAppName());
                insertCommand.insert("brand", deviceDetails.getBrand());
                insertCommand.insert("model", deviceDetails.getModel());
                insertCommand.insert("deviceType", deviceDetails.getDeviceType());
                insertCommand.insert("last_login_time", deviceDetails.getLastLoginTime());
                if (deviceDetails.isCurrentDevice()) {
                    insertCommand.insert("is_current_device", 1);
                }
                commands.add(insertCommand);
            }

            dbManager.executeBatchQuery(commands);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JioFile updateFileMetadata(JioFile fileMetaData, boolean shouldInsertOnFailure) {
        if (dbManager == null) {
            return null;
        }
        final UpdateCommand upsCommand = new UpdateCommand("Files", "ObjectsKey = " + sqlLiteral(fileMetaData.mObjectKey)
                + " OR " + "(sourceFolder = " + sqlLiteral(fileMetaData.mSourceFolder) +
                " AND " + "ObjectsName = " + sqlLiteral(fileMetaData.mObjectName) +
                " AND " + "ParentKey = " + sqlLiteral(fileMetaData.mParentKey) + " )" +
                " AND isJiocloudFile != 2"
        );
        fillFileUpdateCommand(fileMetaData, upsCommand);

        long uploadCount = dbManager.executeQuery(upsCommand);
        fileMetaData.getObjectName();
        if (uploadCount == 0 && shouldInsertOnFailure) {
            ArrayList<JioFile> dataList = new ArrayList<JioFile>();
            dataList.add(fileMetaData);
            addFilesToDb(dataList, true);
        }
        return fileMetaData;
    }

    @Override
    public JioFile updateFileMetadataForUploadedFile(JioFile fileMetaData, boolean shouldInsertOnFailure) {
        if (dbManager == null) {
            return null;
        }
        final UpdateCommand upsCommand = new UpdateCommand("Files", "ObjectsKey = " + sqlLiteral(fileMetaData.mObjectKey)
                + " OR " + "(sourceFolder = " + sqlLiteral(fileMetaData.mSourceFolder) +
                " AND " + "ObjectsName = " + sqlLiteral(fileMetaData.mObjectName) +
                " AND " + "ParentKey = " + sqlLiteral(fileMetaData.mParentKey) + " )" +
                " AND isJiocloudFile = 2"
        );
        fillFileUpdateCommand(fileMetaData, upsCommand);

        // switch the matched entry's isJiocloudFile state from 2 to 1
        upsCommand.update("isJiocloudFile", 1);

        long uploadCount = dbManager.executeQuery(upsCommand);
        if (uploadCount == 0 && shouldInsertOnFailure) {
            ArrayList<JioFile> dataList = new ArrayList<JioFile>();
            dataList.add(fileMetaData);
            addFilesToDb(dataList, true);
        }
        return fileMetaData;
    }

    @Override
    public void updateFileType(JioFile fileMetaData) {
        if (dbManager == null) {
            return;
        }
        final UpdateCommand upsCommand = new UpdateCommand("Files", "ObjectsKey = " + sqlLiteral(fileMetaData.mObjectKey)
                + " OR " + "(sourceFolder = " + sqlLiteral(fileMetaData.mSourceFolder) +
                " AND " + "ObjectsName = " + sqlLiteral(fileMetaData.mObjectName) + " )");
        upsCommand.update("isJiocloudFile", 0);
        dbManager.executeQuery(upsCommand);
    }

    @Override
    public String updateFilesMetadataHash(String hash, String fileName, String sourceFolderPath) {
        if (dbManager == null) {
            return null;
        }
        final UpdateCommand upsCommand = new UpdateCommand("Files", "ObjectsName = " + sqlLiteral(fileName)
                + " AND " +"sourceFolder = " + sqlLiteral(sourceFolderPath));
        upsCommand.update("hash", hash);

        long result = dbManager.executeQuery(upsCommand);
        if(result != -1) {
            String objectKey = null;
            String query = "select ObjectsKey from Files where ObjectsName = " + sqlLiteral(fileName) +
                    " AND "+"sourceFolder = " + sqlLiteral(sourceFolderPath);
            Cursor cur = context.getContentResolver().query(AmikoDataBaseContract.getRawQueryContentURI(), null, null, null, query);

            if (cur != null) {
                try {
                    if (cur.moveToFirst()) {
                        objectKey = cur.getString(cur.getColumnIndex("ObjectsKey"));
                    }
                } finally {
                    cur.close();
                }
            }
            return objectKey;
        }
        return null;
    }

    @Override
    public boolean updateNotification(Context context, final JioNotification notification, String mProvider) {
        if (dbManager == null) {
            return false;
        }
        final UpdateCommand ups = new UpdateCommand("notifications",
                "NotificationId = " + sqlLiteral(notification.mNotificationId) +
                        " AND " + "AppUseId = " + sqlLiteral(mProvider));
        updateNotificationCommand(context, notification, ups);
        return dbManager.executeQuery(ups) > 0;
    }

    @Override
    public void updateNotificationSeenFlag() {
        if (dbManager == null) {
            return;
        }
        final UpdateCommand ups = new UpdateCommand("notifications", "IsSeen" + " = 0 ");
        ups.update("IsSeen", 1);
        ups.update("shouldShow", 0);
        dbManager.executeQuery(ups);
    }

    @Override
    public boolean updateNotificationStatus(
            final String timestamp, String status, String mProvider
    ) {
        if (dbManager == null) {
            return false;
        }
        final UpdateCommand ups = new UpdateCommand("notifications",
                "NotificationId = " + sqlLiteral(timestamp) +
                        " AND " + "AppUseId = " + sqlLiteral(mProvider));
        ups.update("status", status);
        return dbManager.executeQuery(ups) > 0;
    }

    @Override
    public void updateProfileBinaryHash(ArrayList<ContactMetadata> downloadedContacts) {
        amDatabaseAccessLayer.populateProfileBinaryHash(downloadedContacts);
    }

    @Override
    public void updateToJiocloudFiles() {
        if (dbManager == null) {
            return;
        }
        final UpdateCommand upsCommand = new UpdateCommand("Files", "isJiocloudFile = '1'");
        upsCommand.update("isJiocloudFile", 0);
        dbManager.executeQuery(upsCommand);
    }

    @Override
    public void updateUFMMetadata(String userId, String backupDateId, String arrayString) {
        final UpdateCommand upsCommand = new UpdateCommand("UserFileMapping", "UserId_fk = " + sqlLiteral(userId));
        if (backupDateId != null) {
            upsCommand.update("FileId_fk", backupDateId);
        }
    }

    @Override
    public void updateUploadFileMetadata(String currentUploadId, String currentFilePath) {
        if (dbManager == null) {
            return;
        }
        final UpdateCommand upsCommand = new UpdateCommand("upload", "path = " + DatabaseUtils.sqlEscapeString(currentFilePath));
        upsCommand.update("uploadid", currentUploadId);

        dbManager.executeQuery(upsCommand);
    }

    @Override
    public void updateUploadFileMetadataHash(String uploadFileHash, String currentFilePath) {
        if (dbManager == null) {
            return;
        }
        final UpdateCommand upsCommand = new UpdateCommand("upload", "path = " + DatabaseUtils.sqlEscapeString(currentFilePath));
        upsCommand.update("hash", uploadFileHash);

        dbManager.executeQuery(upsCommand);
    }

    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}

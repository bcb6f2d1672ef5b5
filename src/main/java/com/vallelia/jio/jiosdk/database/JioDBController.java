package com.vallelia.jio.jiosdk.database;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Build;

import androidx.annotation.NonNull;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMDatabaseAccessLayer;
import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.contact.FilterInfo;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.sync.NewFileOperation;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.unifiedview.UnifiedViewStatus;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Builds SQL for files, notifications, uploads and user details and runs it through DBManager; the
 * am-prefixed methods hand contact work to AMDatabaseAccessLayer.
 */
class JioDBController implements IDBController {

    private final DBManager dbManager;
    private ArrayList<DBListener> dbListeners;

    private Context context;
    private static final String APOSTROPHE = "'";
    private static final String AND = " AND ";

    private AMDatabaseAccessLayer amDatabaseAccessLayer;

    /**
     * If createDbManager returns null, the constructor stops early and listeners, the contact
     * access layer and context all stay null. Methods that test dbManager return a default value
     * in that case.
     */
    public JioDBController(Context context) {
        dbManager = createDbManager(context);
        if (dbManager == null) {
            return;
        }
        dbListeners = createListeners();
        amDatabaseAccessLayer = new AMDatabaseAccessLayer(context, dbManager);
        this.context = context;
    }


    /**
     * Returns null without a database. Otherwise it returns a possibly empty list of rows strictly
     * newer than timeStamp, excluding status 'D', newest first.
     */
    private ArrayList<JioNotification> getCollationNotifications(long timeStamp, String appUseId) {
        if (dbManager == null) {
            return null;
        }
        // appUseId is quoted with sqlEscapeString, and a null one is matched as the text 'null'.
        // timeStamp is a long, so it goes in unquoted.
        String newNotificationsQuery = "select * from NotificationCollation where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(appUseId));
        newNotificationsQuery += AND + "Time" + " > " + timeStamp;
        newNotificationsQuery += AND + "status" + " <> 'D'";
        newNotificationsQuery += " order by " + " " + "Time" + " DESC ";
        ArrayList<JioNotification> notifications = new ArrayList<>();
        dbManager.fillData(newNotificationsQuery, createNotificationSelectCommand(notifications), false);
        return notifications;
    }



    // Lets the anonymous select command build a notification from the current cursor row
    public static JioNotification getNotificationFromCursor(JioDBController jioDBController, Cursor cursor) throws JSONException {
        return jioDBController.buildNotification(cursor);

    }

    /**
     * Adds one notification per cursor row in cursor order; an empty cursor leaves the list
     * unchanged.
     */
    @NonNull
    private ISelectCommand createNotificationSelectCommand(final ArrayList<JioNotification> notifications) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor resultSet) {
                if (resultSet.moveToFirst()) {
                    do {
                        // A row whose JSON fails to parse is logged and skipped; later rows are
                        // still read.
                        try {
                            JioNotification jioNotification = getNotificationFromCursor(JioDBController.this, resultSet);
                            notifications.add(jioNotification);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } while (resultSet.moveToNext());
                }
            }
        };
    }


    @Override
    public boolean IsFileTableEmpty() {
        int count[] = {0};
        return isFileCountZero(count);
    }

    /**
     * Returns 0 without a database, otherwise whatever executeQuery returns for the insert.
     */
    @Override
    public long addCollationNotification(JioNotification notification, String appUseId) {
        if(dbManager == null){
            return 0;
        }
        return dbManager.executeQuery(insertNotificationCollationCommand(notification, appUseId));
    }

    @Override
    public void addFilesToDb(ArrayList<JioFile> files, boolean isFrmSync) {

        // First pass: a file that already exists only locally (isJiocloudFile '2', status 'A')
        // with the same folder and name is flipped to 1 rather than inserted again.
        Iterator<JioFile> iterator = files.iterator();
        while (iterator.hasNext()) {

            JioFile fileObject = iterator.next();

            UpdateCommand dataCommand = new UpdateCommand("Files",
                    "sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(fileObject.mSourceFolder)) + " AND " +
                            "ObjectsName = " + DatabaseUtils.sqlEscapeString(fileObject.mObjectName) + " AND isJiocloudFile = '2' AND ObjectsStatus = 'A'");

            // A non-empty hash narrows the match to rows with that hash; with an empty hash,
            // folder and name alone decide.
            if (!(fileObject.getmHashValue().isEmpty())) {
                dataCommand = new UpdateCommand("Files",
                        "sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(fileObject.mSourceFolder)) + " AND " +
                                "ObjectsName = " + DatabaseUtils.sqlEscapeString(fileObject.mObjectName) + " AND isJiocloudFile = '2' AND ObjectsStatus = 'A'" + " AND hash = " + DatabaseUtils.sqlEscapeString(fileObject.getmHashValue()));
            }

            dataCommand.update("isJiocloudFile", 1);
            long result = dbManager.executeQuery(dataCommand);

            fileObject.getObjectName();
            // A positive result means an existing row was linked; the file's own record is then
            // refreshed through updateFile.
            if (result > 0) {
                updateFile(fileObject, false);
                // Removing through the iterator avoids a ConcurrentModificationException and
                // changes the caller's list. Afterwards it holds only the files that found no
                // local row to merge into, and those are the ones inserted below.
                iterator.remove();
            }
        }


        if (dbManager!=null && files.size() > 0) {
            ArrayList<InsertCommand> insertFileList = buildInsertCommands(files, isFrmSync);
            // Meeting-file rows share the batch with the file rows, so both are built from the
            // same reduced list.
            ArrayList<InsertCommand> insertMeetList = buildMeetingFileInserts(files, isFrmSync);
            insertFileList.addAll(insertMeetList);
            dbManager.executeBatchQuery(insertFileList);
        }
    }

    /**
     * Columns are not named after the parameters: thumbNailUrl goes to meetingImageTranscodeUrl
     * and muteUrl to meetingPlaybackUrl. The command is built even without a database but only
     * executed with one.
     */
    @Override
    public void addLorlaNiaUrlsToDb(String fileKey, String fileUrl, String thumbNailUrl, String docUrl, String muteUrl) {
        InsertCommand dataCommand = createInsertCommand("LorlaNiaFileUrl");

        dataCommand.insert("ObjectKey", fileKey);
        dataCommand.insert("meetingFileUrl", fileUrl);
        dataCommand.insert("meetingDocumentUrl", docUrl);
        dataCommand.insert("meetingImageTranscodeUrl", thumbNailUrl);
        dataCommand.insert("meetingPlaybackUrl", muteUrl);

        if(dbManager!=null) {
            dbManager.executeQuery(dataCommand);
        }
    }


    @Override
    public void addLocalFilesToDB(JioFile jiofile, UnifiedViewStatus mUnifiedViewStatus) {
        if(dbManager == null){
            return;
        }
        // A file with the same name and folder already waiting in the operation table, compared
        // case-insensitively, is left alone. A single match skips the whole update.
        List<NewFileOperation> listOfFilesToBeInserted = getFilesInOperationTable();
        int amountOfItemEqualsToTheNewFile = 0;
        for (NewFileOperation event : listOfFilesToBeInserted) {
            JioFile oldFiles = event.getOldFileMetadata();
            if (oldFiles.getObjectName().equalsIgnoreCase(jiofile.getObjectName())
                    && oldFiles.getSourceFolder().equalsIgnoreCase(jiofile.getSourceFolder())) {
                amountOfItemEqualsToTheNewFile++;
            }
        }
        if (amountOfItemEqualsToTheNewFile == 0) {


            UpdateCommand dataCommand;
            // Files under the unified view's placeholder parent are left out
            String filterQuery = "sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(jiofile.mSourceFolder)) + " AND " +
                    "ObjectsName = " + DatabaseUtils.sqlEscapeString(jiofile.mObjectName) + " AND ParentKey != '12UN34IF56IE78D590VIEW68PARENT' AND ObjectsStatus = 'A'";

            // The second match key follows the section in progress, while
            // addLocalFilesToDBUnifiedView looks at the file's MIME type. Images match on capture
            // date, everything else on size.
            if (mUnifiedViewStatus != null && mUnifiedViewStatus.getSectionInProgress() == DataClass.Images) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    filterQuery += AND + "file_real_clicked_date" + " = '" + jiofile.getFileNativeCreatedDate() + APOSTROPHE;
                } else {
                    // Below API 24 the modified date is scaled by 1000 to fit the stored column,
                    // e.g. 1700000000 becomes 1700000000000. The long literal keeps the product in
                    // long arithmetic.
                    filterQuery += AND + "file_real_clicked_date" + " = '" + (jiofile.getModifiedDate() * 1000L) + APOSTROPHE;
                }
            } else {
                filterQuery += AND + "ObjectSize" + " = '" + jiofile.getFileNativeSize() + APOSTROPHE;
            }

            dataCommand = new UpdateCommand("Files",
                    filterQuery);

            dataCommand.update("isJiocloudFile", 1);
            dataCommand.update("native_id", jiofile.getFileNativeID());
            dataCommand.update("native_uri", jiofile.getFileNativeUri());
            dataCommand.update("native_size", jiofile.getFileNativeSize());
            dataCommand.update("native_create_date", jiofile.getFileNativeCreatedDate());

            long result = dbManager.executeQuery(dataCommand);
            // Counters and the preference change only when at least one row was linked; a file
            // with no matching row changes nothing here.
            if (result > 0) {


                try {
                    if (mUnifiedViewStatus != null) {
                        switch (mUnifiedViewStatus.getSectionInProgress()) {
                            case Images:
                                mUnifiedViewStatus.setImagesSize(mUnifiedViewStatus.getImagesSize() + jiofile.getFileNativeSize());
                                break;
                            case Audio:
                                mUnifiedViewStatus.setAudioSize(mUnifiedViewStatus.getAudioSize() + jiofile.getFileNativeSize());
                                break;
                            case Video:
                                mUnifiedViewStatus.setVideosSize(mUnifiedViewStatus.getVideosSize() + jiofile.getFileNativeSize());
                                break;
                            case Document:
                                mUnifiedViewStatus.setDocumentSize(mUnifiedViewStatus.getDocumentSize() + jiofile.getFileNativeSize());
                                break;
                            // Sections other than these four add nothing to any size total.
                            default:
                                break;
                        }


                    }


                    SharedPreferences.Editor editor = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE).edit();
                    editor.putLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", jiofile.mCreatedDate);
                    // commit writes synchronously, so the stored time is on disk before the method
                    // returns.
                    editor.commit();

                } catch (Exception e) {
                    // Failures here are only logged. The row update above has already been
                    // executed and stays.
                    e.printStackTrace();
                }
            }
        }



    }

    @Override
    public void addLocalFilesToDBUnifiedView(JioFile jiofile, UnifiedViewStatus mUnifiedViewStatus) {
        UpdateCommand dataCommand;
        // Matches any active row not marked '2', so a row already set to 1 is matched again and
        // refreshed instead of duplicated.
        String filterQuery = "sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(jiofile.mSourceFolder)) + " AND " +
                "ObjectsName = " + DatabaseUtils.sqlEscapeString(jiofile.mObjectName) + " AND "
                + "isJiocloudFile != '2'" + AND + "ObjectsStatus = 'A'";
        if (jiofile.getMimeType().equalsIgnoreCase(FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_IMAGE.toString())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                filterQuery += AND + "file_real_clicked_date" + " = '" + jiofile.getFileNativeCreatedDate() + APOSTROPHE;
            } else {
                filterQuery += AND + "file_real_clicked_date" + " = '" + (jiofile.getModifiedDate() * 1000L) + APOSTROPHE;
            }
        } else {
            filterQuery += AND + "ObjectSize" + " = '" + jiofile.getFileNativeSize() + APOSTROPHE;
        }


        dataCommand = new UpdateCommand("Files",
                filterQuery);

        dataCommand.update("isJiocloudFile", 1);
        dataCommand.update("native_id", jiofile.getFileNativeID());
        dataCommand.update("native_uri", jiofile.getFileNativeUri());
        dataCommand.update("native_size", jiofile.getFileNativeSize());
        dataCommand.update("native_create_date", jiofile.getFileNativeCreatedDate());

        long result = dbManager.executeQuery(dataCommand);

        jiofile.getObjectName();


        // No row matched (zero or negative result), so the file is new to the table and gets a
        // full row plus its native fields.
        if (result <= 0) {
            //insert newFile record
            InsertCommand fileInsertCommand = buildFileInsert(jiofile);

            //Add the additional data
            fileInsertCommand.insert("native_id", jiofile.getFileNativeID());
            fileInsertCommand.insert("native_uri", jiofile.getFileNativeUri());
            fileInsertCommand.insert("native_size", jiofile.getFileNativeSize());
            fileInsertCommand.insert("native_create_date", jiofile.getFileNativeCreatedDate());
            dbManager.executeQuery(fileInsertCommand);
        } else {
            // Size totals and the free-up time advance only for files linked to an existing row,
            // never for fresh inserts.
            try {
                if (mUnifiedViewStatus != null) {
                    switch (mUnifiedViewStatus.getSectionInProgress()) {
                        case Images:
                            mUnifiedViewStatus.setImagesSize(mUnifiedViewStatus.getImagesSize() + jiofile.getFileNativeSize());
                            break;
                        case Audio:
                            mUnifiedViewStatus.setAudioSize(mUnifiedViewStatus.getAudioSize() + jiofile.getFileNativeSize());
                            break;
                        case Video:
                            mUnifiedViewStatus.setVideosSize(mUnifiedViewStatus.getVideosSize() + jiofile.getFileNativeSize());
                            break;
                        case Document:
                            mUnifiedViewStatus.setDocumentSize(mUnifiedViewStatus.getDocumentSize() + jiofile.getFileNativeSize());
                            break;
                        default:
                            break;
                    }


                }


                SharedPreferences.Editor editor = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE).edit();
                editor.putLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", jiofile.mCreatedDate);
                editor.commit();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean addNotification(Context context, JioNotification notification, String appUseId) {
        if(dbManager==null){
            return false;
        }
        boolean returnValue = false;
        // Silent notifications are never stored. A null notificationType still passes, since
        // equals on the constant side returns false for null.
        if (notification != null && !JioConstant.JioNotificationType.SILENT.getValue().equals(notification.notificationType)) {

            InsertCommand dataCommand = insertNotificationCommand(context, notification, appUseId);
            // True only when executeQuery reports a non-zero result.
            if (dbManager.executeQuery(dataCommand) != 0) {
                returnValue = true;
            }
        }

        return returnValue;
    }

    @Override
    public void addOfflineFileInfo(long downloadID, String fileObjectKey, boolean isFrmSync) {
        if(dbManager == null){
            return;
        }
        InsertCommand dataCommand = createInsertCommand("OfflineFiles");

        dataCommand.insert("Download_Id", downloadID);
        dataCommand.insert("FileObjectKey", fileObjectKey);


        dataCommand.insert("isFrmSync", isFrmSync);

        dbManager.executeQuery(dataCommand);
    }

    @Override
    public void addUFMMetadata(String userId, String remoteFileItemKey, String remoteUserId) {
        if(dbManager == null){
            return;
        }
        InsertCommand dataCommand = createInsertCommand("UserFileMapping");
        dataCommand.insert("UserId_fk", userId);
        dataCommand.insert("FileId_fk", remoteFileItemKey);
        dbManager.executeQuery(dataCommand);
    }


    @Override
    public void addUploadFileMetadata(List<ISdkEventInterface.UploadDataPacket> uploadDataPackets) {
        if(dbManager == null){
            return;
        }
        try {
            ArrayList<InsertCommand> uploadCommands = new ArrayList<>();
            for (ISdkEventInterface.UploadDataPacket dataPacket : uploadDataPackets) {
                InsertCommand dataCommand = createInsertCommand("upload");
                // The key joins path and parent key with no separator, e.g. "/sdcard/a.jpg" + "K9"
                // gives "/sdcard/a.jpgK9", so the same file queued for two folders gets two keys.
                dataCommand.insert("uploadkey", dataPacket.mAbsolutePath + dataPacket.mParentKey);
                dataCommand.insert("path", dataPacket.mAbsolutePath);
                dataCommand.insert("uploadid", dataPacket.mUploadID);
                // Every upload row starts with zero bytes sent.
                dataCommand.insert("bytesuploaded", 0);
                dataCommand.insert("mimetype", dataPacket.mMimeType);
                dataCommand.insert("parentid", dataPacket.mParentKey);
                dataCommand.insert("name", dataPacket.mName);
                dataCommand.insert("hash", dataPacket.mHash);
                dataCommand.insert("isboardfile", dataPacket.mIsBoardfile);
                uploadCommands.add(dataCommand);
            }
            // All packets go in one batch. An exception while building any packet skips the batch
            // entirely, so no partial set is written.
            dbManager.executeBatchQuery(uploadCommands);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void addUserDetailsData(JioUser userDetails) {
        if(dbManager == null){
            return;
        }
        // Insert only when updating the existing user changed no rows.
        if (updateUserDetailsData(userDetails) == 0) {
            InsertCommand dataCommand = createInsertCommand("UserInformation");

            try {
                dataCommand.insert("profileIconPhotoPath", userDetails.getProfileIconPhotoPath());
                // Names, contact details, ids, keys and tokens are encrypted before storage;
                // paths, status, quotas and usage figures are stored as given.
                dataCommand.insert("lastName", EncryptionManager.encryptString(context, userDetails.getLastName()));
                dataCommand.insert("emailId", EncryptionManager.encryptString(context, userDetails.getEmailId()));
                dataCommand.insert("authProviderId", userDetails.getAuthProviderId());
                dataCommand.insert("status", userDetails.getStatus());
                dataCommand.insert("userId", EncryptionManager.encryptString(context, userDetails.getUserId()));
                dataCommand.insert("refreshToken", EncryptionManager.encryptString(context, userDetails.getRefreshToken()));
                dataCommand.insert("accessToken", EncryptionManager.encryptString(context, userDetails.getAccessToken()));
                dataCommand.insert("expiresIn", userDetails.getExpiresIn());
                dataCommand.insert("loginDeviceKey", userDetails.getDeviceId());
                dataCommand.insert("firstName", EncryptionManager.encryptString(context, userDetails.getFirstName()));
                dataCommand.insert("profilePhotoPath", userDetails.getProfilePhotoPath());
                dataCommand.insert("rootFolderKey", EncryptionManager.encryptString(context, userDetails.getRootFolderKey()));
                dataCommand.insert("user_backup_folder_key", EncryptionManager.encryptString(context, userDetails.getBackUpFolderKey()));
                dataCommand.insert("allocatedSpace", userDetails.getAllocatedSpace());
                // These usage figures are boxed; a null one throws, and the catch below skips the
                // whole write.
                dataCommand.insert("usedPhotoSpace", userDetails.getUsedPhotoSpace().longValue());
                dataCommand.insert("usedVideoSpace", userDetails.getUsedVideoSpace().longValue());
                dataCommand.insert("usedAudioSpace", userDetails.getUsedAudioSpace().longValue());
                dataCommand.insert("usedDocumentSpace", userDetails.getUsedDocumentSpace().longValue());
                dataCommand.insert("usedSpace", userDetails.getUsedSpace());
                dataCommand.insert("jtoken", EncryptionManager.encryptString(context, userDetails.getJtoken()));
                dataCommand.insert("loginMode", userDetails.getLoginMode());
                dataCommand.insert("idamUnique", EncryptionManager.encryptString(context, userDetails.getIdamUnique()));
                dataCommand.insert("subscriptionId", EncryptionManager.encryptString(context, userDetails.getSubscriptionId()));
                // Login time is stored in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
                dataCommand.insert("loginTimestamp", System.currentTimeMillis() / 1000);
                dataCommand.insert("isActive", 1);

                // Booleans are stored as 1 or 0.
                dataCommand.insert("isEmailVerified", userDetails.isEmailVerified() ? 1 : 0);
                dataCommand.insert("isMobileNumberVerfied", userDetails.isMobileNumberVerified() ? 1 : 0);
                dataCommand.insert("user_mobile_number", EncryptionManager.encryptString(context, userDetails.getMobileNumber()));
                dataCommand.insert("boardAudioUsage", userDetails.getBoardAudioUsage());
                dataCommand.insert("boardImageUsage", userDetails.getBoardImageUsage());
                dataCommand.insert("boardVideoUsage", userDetails.getBoardVideoUsage());
                dataCommand.insert("boardOtherUsage", userDetails.getBoardOtherUsage());
                dataCommand.insert("referralCode", userDetails.getReferralCode());

                //delete all existing data in the table and insert the new record
                DeleteCommand deleteCommand = createDeleteCommand("UserInformation", "");
                // Every value is built before this delete, so an exception from encryption or from
                // a null boxed usage figure reaches the catch with the stored row still in place.
                // Once the delete runs, the table is emptied, so at most one user row remains
                // after the insert.
                dbManager.executeQuery(deleteCommand);

                dbManager.executeQuery(dataCommand);
                // Runs only after both the delete and the insert.
                JioUtils.invalidateUser(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // A.M SharedObj Functions

    @Override
    public void amCreateMergeContactTable() {
        amDatabaseAccessLayer.createMergeContactTable();
    }

    @Override
    public boolean amExecuteQuery(AMDBConstant.DatabaseOperationType databaseOperationType, CopyOnWriteArrayList listOfBatchOperations) {
        return amDatabaseAccessLayer.executeQuery(databaseOperationType, listOfBatchOperations);
    }

    @Override
    public void amDeleteNativeContacts() {
        amDatabaseAccessLayer.deleteNativeContacts();
    }

    @Override
    public void amDropTable(String nabDataInNative) {
        amDatabaseAccessLayer.dropTable(nabDataInNative);
    }

    @Override
    public CopyOnWriteArrayList<String> amGetDistinctAccountNames() {
        return amDatabaseAccessLayer.getDistinctAccountNames();
    }

    @Override
    public CopyOnWriteArrayList<ContactMetadata> amGetCabForCurrentDeviceID() {
        return amDatabaseAccessLayer.getCabForCurrentDeviceID();
    }

    @Override
    public ConcurrentHashMap<String, Contact> amGetRestoreListForCopy(long restorePoint) {
        return amDatabaseAccessLayer.getRestoreListForCopy(restorePoint);

    }

    @Override
    public int amGetCountOfRestoreListForCopy(long restorePoint,String deviceId) {
        return amDatabaseAccessLayer.getCountOfRestoreListForCopy(restorePoint,deviceId);
    }

    @Override
    public void amInitializePreferences() {
        amDatabaseAccessLayer.initializePreferences();
    }

    @Override
    public void amDeleteRestoreContactsMapping() {
        amDatabaseAccessLayer.deleteRestoreContactsMapping();
    }

    @Override
    public boolean amDeleteBackupMappingState() {
        return amDatabaseAccessLayer.deleteBackupMappingState();
    }

    /**
     * Forwards to getRecords with the given operation type.
     */
    @Override
    public int amGetBackupMappingStateCount(AMDBConstant.GetOperationType getOperationType) {
        return amDatabaseAccessLayer.getRecords(getOperationType);
    }


    @Override
    public long amUpdateContacts(String tableName, ContentValues contentValues, String whereClause, String[] whereArgs) {
        return amDatabaseAccessLayer.updateContacts(tableName,contentValues,whereClause,whereArgs);
    }

    @Override
    public long amUpdateContactImgDownloadStatus(boolean status, String icon) {
        return amDatabaseAccessLayer.updateContactsImgDownloadingStatus(status, icon);
    }

    /**
     * No row is skipped here: an exception from fillFileWithInfoFromCursor propagates out of
     * fillData. An empty cursor leaves the list unchanged.
     */
    @NonNull
    public ISelectCommand createFileSelectCommand(final ArrayList<JioFile> files) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor resultSet) {
                if (resultSet.moveToFirst()) {
                    do {

                            JioFile file = fillFileWithInfoFromCursor(resultSet);
                            files.add(file);

                    } while (resultSet.moveToNext());
                }

            }
        };
    }

    @Override
    public boolean checkIfFileExistInBackUpFolder(String hash, String parentKey) {
        if(dbManager == null){
            return false;
        }

        // Starts false and stays false unless selectExists sets it during the query.
        final boolean[] isAvailable = {false};

        // A null hash or parent key is matched as the text 'null' after String.valueOf.
        String query = "select hash from Files where hash = " + DatabaseUtils.sqlEscapeString(String.valueOf(hash))
                + " and ParentKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(parentKey));

        dbManager.fillData(query, selectExists(isAvailable), false);


        return isAvailable[0];
    }


    @Override
    public ConcurrentHashMap<String, ContactMetadata> amGetBackedUpContacts() {
        return amDatabaseAccessLayer.getBackedUpContacts();
    }


    @Override
    public ConcurrentHashMap<String, ContactMetadata> amLookUpNativeContacts(boolean reverseLookUp, int batchSize, boolean shouldOrderByFirstName) {
        // Always passes null as the last argument to lookUpNativeContacts.
        return amDatabaseAccessLayer.lookUpNativeContacts(reverseLookUp, batchSize, shouldOrderByFirstName, null);
    }

    @Override
    public void amInsertDataIntoTempLogDetailTable(int logType, long restorePoint, long backupPoint) {
        amDatabaseAccessLayer.insertDataIntoTempLogDetailTable(logType,restorePoint,backupPoint);
    }

    @Override
    public void amInsertDataIntoTempLogTable(int state, long currentTime) {
        amDatabaseAccessLayer.insertDataIntoTempLogTable(state,currentTime);
    }

    @Override
    public void amUpdateDataIntoTempLogTable(long lastBackupTime, int dataSent) {
        amDatabaseAccessLayer.updateDataIntoTempLogTable(lastBackupTime,dataSent);
    }

    @Override
    public void amDeleteSetting() {
        amDatabaseAccessLayer.deleteSettingsData();
    }

    @Override
    public void amSetPacketSize(String deviceID) {
        amDatabaseAccessLayer.setPacketSize(deviceID);
    }

    @Override
    public int amGetNativeContactsCountToDelete() {
        return amDatabaseAccessLayer.getNativeContactsCountToDelete();
    }


    @Override
    public JSONArray amGetRestoredGUIDJSONArray() {
        return amDatabaseAccessLayer.getRestoredGUIDJSONArray();
    }


    @Override
    public ArrayList<String> amGetRestoreImageUrlList() {
        return amDatabaseAccessLayer.getRestoreImageUrlList();
    }

    @Override
    public int amGetRestoreImageUrlListSize() {
        return amDatabaseAccessLayer.getRestoreImageUrlListSize();
    }

    @Override
    public ArrayList<String> amGetAccountNameRestore() {
        return amDatabaseAccessLayer.getAccountNameRestore();
    }

    @Override
    public int amGetRestoreProcessedContacts() {
        return amDatabaseAccessLayer.getRestoreProcessedContacts();
    }

    @Override
    public int amGetNABCount() {
        return amDatabaseAccessLayer.getNABContactCount();
    }

    @Override
    public int amGetProfileCount() {
        return amDatabaseAccessLayer.getProfileCount();
    }

    @Override
    public List<FilterInfo> amGetDeviceList() {
        return amDatabaseAccessLayer.getDeviceList();
    }

    @Override
    public List<FilterInfo> amGetGoogleAccountList() {
        return amDatabaseAccessLayer.getGoogleAccountList();
    }
    @Override
    public int amCopyNativeContactsIds(int dataSent, Account value) {
        // Forwards to storeNativeContactsTobeDeleted.
        return amDatabaseAccessLayer.storeNativeContactsTobeDeleted(dataSent,value);
    }

    @Override
    public int amDeleteNativeContactsByLuid() {
        return amDatabaseAccessLayer.deleteNativeContactsByLuid();
    }


    @Override
    public int amGetContactNativeRecordId(String contactKey) {
        // Forwards to amGetContactLuid.
        return  amDatabaseAccessLayer.amGetContactLuid(contactKey);
    }
    @Override
    public long amDeleteData(String tableName, String whereClause, String[] whereArgs) {
        return amDatabaseAccessLayer.deleteData(tableName,whereClause,whereArgs);
    }

    @Override
    public String amPrepareAccountQuery() {
        return amDatabaseAccessLayer.prepareAccountQuery();
    }

    @Override
    public Long amGetHighestLastModifiedTimeFromContactInfo() {
        return amDatabaseAccessLayer.getHighestLastModifiedTimeFromContactInfo();
    }

    @Override
    public ArrayList<Contact> amGetIgnoreList() {
        return amDatabaseAccessLayer.getIgnoreList();
    }
}

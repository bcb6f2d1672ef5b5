/*
 * Stores and queries the SDK's local SQLite data through a DBManager. It covers the Files table
 * and its FileOperation log, notifications and their collations, the upload queue, offline
 * downloads, user and device rows and the fixed-menu summary table, and it hands contact work to
 * AMDatabaseAccessLayer. Most methods build SQL text or Insert/Update/DeleteCommand objects and
 * pass them to DBManager.executeQuery, executeBatchQuery or fillData. fillData gives the result
 * cursor to an ISelectCommand callback, which writes into a one-element array or a list that the
 * caller then returns. Some reads go instead through the content resolver's raw-query URI from
 * AmikoDataBaseContract. File rows become JioFile objects through fillFileWithInfoFromCursor, and
 * rename, move and delete each read the rows, change them, read them again and log the old and new
 * JSON in FileOperation.
 */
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
import android.os.ResultReceiver;
import android.text.TextUtils;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.util.ParserUtil;
import java.io.File;
import android.os.Bundle;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.Notification.NotificationFilterType;
import com.vallelia.jio.jiosdk.contact.ConnectionQuality;
import com.vallelia.jio.jiosdk.util.JioNotificationUtil;
import com.vallelia.jio.jiosdk.device.DeviceDetails;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import com.vallelia.jio.jiosdk.contact.BaseModel;
import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.system.SdkEvents;

/**
 * Implements IDBController over one DBManager. The state its methods share is that manager (held
 * as both dbManager and helper), the listener list, the context used for encryption, preferences
 * and the content resolver, and the contact layer built on the same manager. Most file and
 * notification methods return early with null, 0 or false when dbManager is null. The am* methods
 * and a few others call their delegate without that check.
 */
class JioDBController implements IDBController {

    /**
     * Set once in the constructor and never replaced. The final field helper below holds the same
     * reference: updateFile and isFileCountZero use helper and every other method uses dbManager.
     */
    private final DBManager dbManager;
    /**
     * Filled by registerCallback and emptied by unRegisterCallback and destroy. It is created only
     * after a DBManager exists, so those three methods, which use it without a check, need the
     * constructor to have got past its null test.
     */
    private ArrayList<DBListener> dbListeners;

    /**
     * Assigned last in the constructor. It is used for EncryptionManager, the shared preferences
     * written by addLocalFilesToDB, AppUrls, AMPreferences, JioUtils.getOfflineFiles and every
     * content resolver query in this class.
     */
    private Context context;
    /**
     * Closes a value that was opened with " = '" when a number is written into the SQL text as a
     * quoted literal, e.g. ObjectSize = '2048'.
     */
    private static final String APOSTROPHE = "'";
    /**
     * Surrounded by spaces so that a clause can be appended straight after an existing condition
     * without the two running together.
     */
    private static final String AND = " AND ";

    /**
     * Receives every am* call and several contact helpers. It is constructed with the same
     * DBManager, so contact tables and file tables are reached through one manager.
     */
    private AMDatabaseAccessLayer amDatabaseAccessLayer;

    /**
     * The DBManager comes from the overridable createDbManager and is copied into helper before
     * the null check, because helper is final and must be assigned on every path out of the
     * constructor. When createDbManager returns null, the listener list, the contact layer and
     * context are all left null.
     */
    public JioDBController(Context context) {
        dbManager = createDbManager(context);
        helper = dbManager;
        if (dbManager == null) {
            return;
        }
        dbListeners = createListeners();
        amDatabaseAccessLayer = new AMDatabaseAccessLayer(context, dbManager);
        this.context = context;
    }


    /**
     * Reads the collation rows for one app user that are newer than timeStamp and not in status
     * 'D', newest first, and turns each into a JioNotification through buildNotification. It
     * returns null only when no DBManager exists. Otherwise it returns a list that is empty when
     * no row matches.
     */
    private ArrayList<JioNotification> getCollationNotifications(long timeStamp, String appUseId) {
        if (dbManager == null) {
            return null;
        }
        // String.valueOf turns a null appUseId into the text null, which sqlEscapeString then
        // quotes, so a null id is compared as 'null'. Example with appUseId u1 and timeStamp 1000:
        // select * from NotificationCollation where AppUseId = 'u1' AND Time > 1000 AND status <>
        // 'D' order by  Time DESC.
        String newNotificationsQuery = "select * from NotificationCollation where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(appUseId));
        newNotificationsQuery += AND + "Time" + " > " + timeStamp;
        newNotificationsQuery += AND + "status" + " <> 'D'";
        newNotificationsQuery += " order by " + " " + "Time" + " DESC ";
        ArrayList<JioNotification> notifications = new ArrayList<>();
        // The callback appends to the list declared above. A row whose CollatedUserName is not a
        // valid JSON array throws JSONException inside buildNotification, is printed and is left
        // out, and the remaining rows are still read.
        dbManager.fillData(newNotificationsQuery, createNotificationSelectCommand(notifications), false);
        return notifications;
    }



    // Lets the anonymous select command build a notification from the current cursor row
    public static JioNotification getNotificationFromCursor(JioDBController jioDBController, Cursor cursor) throws JSONException {
        // Static bridge so that anonymous callbacks can reach the private buildNotification, which
        // reads NotificationCollation columns such as CollatedUserName and NotificationCollId_pk,
        // not the notifications-table columns.
        return jioDBController.buildNotification(cursor);

    }

    /**
     * Builds the callback that getCollationNotifications gives to fillData. It starts from the
     * first row, converts each row through getNotificationFromCursor and appends the result. An
     * empty cursor leaves the list untouched, and a JSONException drops only the row that raised
     * it.
     */
    @NonNull
    private ISelectCommand createNotificationSelectCommand(final ArrayList<JioNotification> notifications) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor resultSet) {
                if (resultSet.moveToFirst()) {
                    do {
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


    /**
     * True when Files has no row with ObjectsStatus 'A'. The one-element array lets the select
     * callback inside isFileCountZero write the count. With no helper it returns false, so a
     * missing database reads as not empty.
     */
    @Override
    public boolean IsFileTableEmpty() {
        int count[] = {0};
        return isFileCountZero(count);
    }

    @Override
    public long addCollationNotification(JioNotification notification, String appUseId) {
        if(dbManager == null){
            return 0;
        }
        return dbManager.executeQuery(insertNotificationCollationCommand(notification, appUseId));
    }

    @Override
    public void addFilesToDb(ArrayList<JioFile> files, boolean isFrmSync) {

        // An explicit Iterator is used because matched files are removed while the list is being
        // walked. Removing them inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<JioFile> iterator = files.iterator();
        while (iterator.hasNext()) {

            JioFile fileObject = iterator.next();

            // Match used when the file has no hash: same source folder and object name among
            // active rows whose isJiocloudFile is 2, the value fetchUnifiedFilesView uses for
            // LOCAL_ONLY.
            UpdateCommand dataCommand = new UpdateCommand("Files",
                    "sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(fileObject.mSourceFolder)) + " AND " +
                            "ObjectsName = " + DatabaseUtils.sqlEscapeString(fileObject.mObjectName) + " AND isJiocloudFile = '2' AND ObjectsStatus = 'A'");

            // isEmpty is called on the hash directly, so getmHashValue must not return null for
            // any file passed in.
            if (!(fileObject.getmHashValue().isEmpty())) {
                // With a hash the match also requires the same hash, so a local row with the same
                // name but different content is not adopted and the file goes on to be inserted.
                dataCommand = new UpdateCommand("Files",
                        "sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(fileObject.mSourceFolder)) + " AND " +
                                "ObjectsName = " + DatabaseUtils.sqlEscapeString(fileObject.mObjectName) + " AND isJiocloudFile = '2' AND ObjectsStatus = 'A'" + " AND hash = " + DatabaseUtils.sqlEscapeString(fileObject.getmHashValue()));
            }

            // 1 is the value that fetchUnifiedFilesView selects for JIOCLOUD_AND_LOCAL, so an
            // adopted row moves from the local-only view into the combined one.
            dataCommand.update("isJiocloudFile", 1);
            // A positive result is taken as at least one row updated. updateFile then copies the
            // full metadata into the table, and the file is dropped so that the insert pass does
            // not add it a second time.
            long result = dbManager.executeQuery(dataCommand);

            fileObject.getObjectName();
            if (result > 0) {
                updateFile(fileObject, false);
                iterator.remove();
            }
        }


        // Runs only when some files are still in the list. The meeting-url inserts are appended
        // after the file inserts, so one executeBatchQuery call writes both kinds.
        if (dbManager!=null && files.size() > 0) {
            // buildInsertCommands recurses into folders through getFileColl.
            // buildMeetingFileInserts only looks at the top-level files in the list.
            ArrayList<InsertCommand> insertFileList = buildInsertCommands(files, isFrmSync);
            ArrayList<InsertCommand> insertMeetList = buildMeetingFileInserts(files, isFrmSync);
            insertFileList.addAll(insertMeetList);
            dbManager.executeBatchQuery(insertFileList);
        }
    }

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
        // getFilesInOperationTable loads at most 50 rows, so a pending entry beyond those is not
        // seen by this check.
        List<NewFileOperation> listOfFilesToBeInserted = getFilesInOperationTable();
        int amountOfItemEqualsToTheNewFile = 0;
        for (NewFileOperation event : listOfFilesToBeInserted) {
            JioFile oldFiles = event.getOldFileMetadata();
            // Both sides are compared ignoring case, e.g. IMG_1.JPG in /DCIM counts as equal to
            // img_1.jpg in /dcim. equalsIgnoreCase is called on the old file's name and folder, so
            // both must be non-null.
            if (oldFiles.getObjectName().equalsIgnoreCase(jiofile.getObjectName())
                    && oldFiles.getSourceFolder().equalsIgnoreCase(jiofile.getSourceFolder())) {
                amountOfItemEqualsToTheNewFile++;
            }
        }
        // Any pending operation on the same path skips the whole update, the section totals and
        // the preference write.
        if (amountOfItemEqualsToTheNewFile == 0) {


            UpdateCommand dataCommand;
            // Files under the unified view's placeholder parent are left out
            String filterQuery = "sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(jiofile.mSourceFolder)) + " AND " +
                    "ObjectsName = " + DatabaseUtils.sqlEscapeString(jiofile.mObjectName) + " AND ParentKey != '12UN34IF56IE78D590VIEW68PARENT' AND ObjectsStatus = 'A'";

            // While the Images section is in progress the row is matched on
            // file_real_clicked_date; in every other case on ObjectSize. From API 24 (N) on, the
            // native create date is compared. Below that, the modified date is multiplied by 1000,
            // e.g. 5 becomes 5000.
            if (mUnifiedViewStatus != null && mUnifiedViewStatus.getSectionInProgress() == DataClass.Images) {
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

            // These five columns are the only ones written. The rest of the row, including name,
            // key and urls, keeps its stored values.
            dataCommand.update("isJiocloudFile", 1);
            dataCommand.update("native_id", jiofile.getFileNativeID());
            dataCommand.update("native_uri", jiofile.getFileNativeUri());
            dataCommand.update("native_size", jiofile.getFileNativeSize());
            dataCommand.update("native_create_date", jiofile.getFileNativeCreatedDate());

            // A result above 0 is taken as a matched row. Without a match there are no totals to
            // add and no date to save.
            long result = dbManager.executeQuery(dataCommand);
            if (result > 0) {


                // The status and preference work is wrapped so that an exception there is printed
                // and does not reach the caller. The row update has already been executed by then.
                try {
                    if (mUnifiedViewStatus != null) {
                        // Only Images, Audio, Video and Document add to a total. Any other
                        // DataClass value leaves every total as it was. Example: an images total
                        // of 100 and a file with native size 50 give 150.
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


                    // commit writes synchronously, so the value is stored before the method
                    // returns. When several files match in turn, the last one processed decides
                    // the stored created date.
                    SharedPreferences.Editor editor = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE).edit();
                    editor.putLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_FREE_UP_LAST_CREATE_TIME", jiofile.mCreatedDate);
                    editor.commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }



    }

    @Override
    public void addLocalFilesToDBUnifiedView(JioFile jiofile, UnifiedViewStatus mUnifiedViewStatus) {
        UpdateCommand dataCommand;
        String filterQuery = "sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(jiofile.mSourceFolder)) + " AND " +
                "ObjectsName = " + DatabaseUtils.sqlEscapeString(jiofile.mObjectName) + " AND "
                + "isJiocloudFile != '2'" + AND + "ObjectsStatus = 'A'";
        // The image case is decided by comparing the file's MIME type, ignoring case, with the
        // MIME_TYPE_IMAGE enum's text, where addLocalFilesToDB uses the section in progress
        // instead. getMimeType must not be null.
        if (jiofile.getMimeType().equalsIgnoreCase(FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_IMAGE.toString())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                filterQuery += AND + "file_real_clicked_date" + " = '" + jiofile.getFileNativeCreatedDate() + APOSTROPHE;
            } else {
                filterQuery += AND + "file_real_clicked_date" + " = '" + (jiofile.getModifiedDate() * 1000L) + APOSTROPHE;
            }
        } else {
            filterQuery += AND + "ObjectSize" + " = '" + jiofile.getFileNativeSize() + APOSTROPHE;
        }


        // The where text follows the same pattern as in addLocalFilesToDB: folder, name, status
        // and then either the date or the size.
        dataCommand = new UpdateCommand("Files",
                filterQuery);

        dataCommand.update("isJiocloudFile", 1);
        dataCommand.update("native_id", jiofile.getFileNativeID());
        dataCommand.update("native_uri", jiofile.getFileNativeUri());
        dataCommand.update("native_size", jiofile.getFileNativeSize());
        dataCommand.update("native_create_date", jiofile.getFileNativeCreatedDate());

        // The result decides between the two branches below. A result of 0 or less, including any
        // negative failure value, leads to the insert.
        long result = dbManager.executeQuery(dataCommand);

        jiofile.getObjectName();


        // No row matched, so the file is inserted as a new row. The section totals and the saved
        // created date are left alone in this branch.
        if (result <= 0) {
            //insert newFile record
            InsertCommand fileInsertCommand = buildFileInsert(jiofile);

            //Add the additional data
            fileInsertCommand.insert("native_id", jiofile.getFileNativeID());
            // These four native columns come after buildFileInsert's own columns, so the new row
            // holds the device details as well as the metadata.
            fileInsertCommand.insert("native_uri", jiofile.getFileNativeUri());
            fileInsertCommand.insert("native_size", jiofile.getFileNativeSize());
            fileInsertCommand.insert("native_create_date", jiofile.getFileNativeCreatedDate());
            dbManager.executeQuery(fileInsertCommand);
        } else {
            // Only a matched existing row adds to the section total and stores the created date,
            // exactly as in addLocalFilesToDB. A failure here is printed and swallowed.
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
        // The constant stands on the left of equals, so a notification whose notificationType is
        // null does not count as SILENT and is stored.
        if (notification != null && !JioConstant.JioNotificationType.SILENT.getValue().equals(notification.notificationType)) {

            // shouldShow is worked out inside insertNotificationCommand from IsSeen, the
            // notification time and the stored app-open time.
            InsertCommand dataCommand = insertNotificationCommand(context, notification, appUseId);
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


        // Stored as a boolean value. getOfflineAccessFlow reads the column as an int and treats
        // anything above 0 as true.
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
                dataCommand.insert("uploadkey", dataPacket.mAbsolutePath + dataPacket.mParentKey);
                dataCommand.insert("path", dataPacket.mAbsolutePath);
                dataCommand.insert("uploadid", dataPacket.mUploadID);
                // Every queued upload starts at 0 bytes. updateUploadFileMetadata(String, Long)
                // later advances this value, and getUploadFileMetadata and getUploadQueue read it
                // back.
                dataCommand.insert("bytesuploaded", 0);
                dataCommand.insert("mimetype", dataPacket.mMimeType);
                // String.valueOf stores a null parent key as the text null. isInUploadQueue and
                // deleteUploadFileMetadata compare parentid in the same text form.
                dataCommand.insert("parentid", String.valueOf(dataPacket.mParentKey));
                dataCommand.insert("name", dataPacket.mName);
                dataCommand.insert("hash", dataPacket.mHash);
                dataCommand.insert("isboardfile", dataPacket.mIsBoardfile);
                uploadCommands.add(dataCommand);
            }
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
        if (updateUserDetailsData(userDetails) == 0) {
            InsertCommand dataCommand = createInsertCommand("UserInformation");

            try {
                // All values are gathered before any statement runs. A null used-space getter
                // makes longValue throw, the exception is caught, and neither the delete nor the
                // insert has run.
                dataCommand.insert("profileIconPhotoPath", userDetails.getProfileIconPhotoPath());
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
                dataCommand.insert("usedPhotoSpace", userDetails.getUsedPhotoSpace().longValue());
                dataCommand.insert("usedVideoSpace", userDetails.getUsedVideoSpace().longValue());
                dataCommand.insert("usedAudioSpace", userDetails.getUsedAudioSpace().longValue());
                dataCommand.insert("usedDocumentSpace", userDetails.getUsedDocumentSpace().longValue());
                dataCommand.insert("usedSpace", userDetails.getUsedSpace());
                dataCommand.insert("jtoken", EncryptionManager.encryptString(context, userDetails.getJtoken()));
                dataCommand.insert("loginMode", userDetails.getLoginMode());
                dataCommand.insert("idamUnique", EncryptionManager.encryptString(context, userDetails.getIdamUnique()));
                dataCommand.insert("subscriptionId", EncryptionManager.encryptString(context, userDetails.getSubscriptionId()));
                // Seconds, not milliseconds, e.g. 1234567 ms becomes 1234. updateUserDetailsData
                // writes the same column in the same unit.
                dataCommand.insert("loginTimestamp", System.currentTimeMillis() / 1000);
                dataCommand.insert("isActive", 1);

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
                // The delete runs before the insert, so the fresh row is not removed together with
                // the old ones and the table ends with this user.
                dbManager.executeQuery(deleteCommand);

                dbManager.executeQuery(dataCommand);
                // Called after the insert, in the same order updateUserDetailsData uses after its
                // own update.
                JioUtils.invalidateUser(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // A.M SharedObj Functions

    @Override
    public void amCreateMergeContactTable() {
        // This method and the am* methods after it are pass-throughs to amDatabaseAccessLayer.
        // None of them checks for a null layer, so they need the constructor to have created it.
        amDatabaseAccessLayer.createMergeContactTable();
    }

    @Override
    public boolean amExecuteQuery(AMDBConstant.DatabaseOperationType databaseOperationType, CopyOnWriteArrayList listOfBatchOperations) {
        // Runs a list of batch operations of one type in the contact layer and returns its success
        // flag. An overload further down takes a single BaseModel instead.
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
        // Returns the contacts to copy for a restore point, keyed by string, as the contact layer
        // builds them.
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

    @Override
    public int amGetBackupMappingStateCount(AMDBConstant.GetOperationType getOperationType) {
        // Counts records for the given operation type through the layer's getRecords, despite the
        // method's name mentioning backup mapping state.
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

        // A one-element array so that the anonymous callback, which can only capture effectively
        // final variables, can write the answer.
        final boolean[] isAvailable = {false};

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
        // The fourth argument of lookUpNativeContacts is passed as null. The other three come
        // straight from the caller.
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
        // Forwards to storeNativeContactsTobeDeleted with the count and the account, and returns
        // its result.
        return amDatabaseAccessLayer.storeNativeContactsTobeDeleted(dataSent,value);
    }

    @Override
    public int amDeleteNativeContactsByLuid() {
        return amDatabaseAccessLayer.deleteNativeContactsByLuid();
    }


    @Override
    public int amGetContactNativeRecordId(String contactKey) {
        // Forwards to amGetContactLuid, which reads the native record id for the contact key.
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




    @Override
    public JioConstant.UploadStatus checkIfFileIsUploaded(String path, String hash, long fileSize) {
        if (dbManager == null) {
            return JioConstant.UploadStatus.ERROR;
        } else {
            // Preset to true, but loadExistsFlag writes it on both of its branches, so once
            // fillData delivers a cursor the query decides the answer.
            final boolean[] exists = {true};
            final File file = new File(path);

            if (file.getParentFile() == null) {
                return JioConstant.UploadStatus.ALREADY_EXIST;
            }

            if (file.exists()) {
                String sourcePath = file.getParentFile().getAbsolutePath();
                final long fileCreatedTime = JioUtils.getFileCreatedDate(file, path);
                // LIKE without wildcards matches whole text but ignores ASCII case in SQLite, so
                // IMG.jpg matches img.JPG. A percent sign or underscore in the name still acts as
                // a wildcard.
                String query = "select * from Files where (ObjectsName like " + DatabaseUtils.sqlEscapeString(file.getName()) + " AND hash = " + DatabaseUtils.sqlEscapeString(String.valueOf(hash)) + ")";
                // Example for /sdcard/DCIM/a.jpg with hash h and size 10: (ObjectsName like
                // 'a.jpg' AND hash = 'h') OR (sourceFolder like '/sdcard/DCIM' AND ObjectsName
                // like 'a.jpg' AND (file_real_clicked_date = t OR ObjectSize = 10)), where t is
                // JioUtils.getFileCreatedDate.
                query += " OR (sourceFolder like " + DatabaseUtils.sqlEscapeString(sourcePath) + " AND " + "ObjectsName like " + DatabaseUtils.sqlEscapeString(file.getName());
                query += " AND (file_real_clicked_date = " + fileCreatedTime + " OR ObjectSize = " + fileSize + "))";

                dbManager.fillData(query, loadExistsFlag(exists), false);

                if (exists[0]) {
                    return JioConstant.UploadStatus.ALREADY_EXIST;
                } else {
                    return JioConstant.UploadStatus.UPLOAD;
                }
            } else {
                return JioConstant.UploadStatus.ALREADY_EXIST;
            }
        }
    }

    @Override
    public boolean checkIfParentExists(String parentKey) {
        if (dbManager == null) {
            return false;
        }
        final boolean[] exists = {false};
        String query = "select * from Files where ObjectsKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(parentKey)) + " and ObjectsStatus = 'A' ";
        dbManager.fillData(query, selectHasRows(exists), false);
        return exists[0];
    }

    @Override
    public void clearAmikoTables() {
        if (dbManager == null) {
            return;
        }

        ArrayList query = new ArrayList<>();
        if (tableExists("contact_info")) {
            query.add(new DeleteCommand("contact_info", null));

        }

        if (tableExists("raw_contacts_mapping")) {
            query.add(new DeleteCommand("raw_contacts_mapping", null));
        }

        if (tableExists("restore_deleted_contacts")) {
            query.add(new DeleteCommand("restore_deleted_contacts", null));
        }
        if (tableExists("native_contacts_temp")) {
            query.add(new DeleteCommand("native_contacts_temp", null));
        }

        if (tableExists("address_book")) {
            query.add(new DeleteCommand("address_book", null));
        }

        if (tableExists("device_Mapping")) {
            query.add(new DeleteCommand("device_Mapping", null));
        }

        if (tableExists("backup_mapping_temp")) {
            query.add(new DeleteCommand("backup_mapping_temp", null));
        }

        if (tableExists("section_index")) {
            query.add(new DeleteCommand("section_index", null));
        }

        if (tableExists("restore_raw_contacts_mapping")) {
            query.add(new DeleteCommand("restore_raw_contacts_mapping", null));
        }

        if (tableExists("search_contact_info")) {
            query.add(new DeleteCommand("search_contact_info", null));
        }

        if (tableExists("de_dupe_merge")) {
            query.add(new DeleteCommand("de_dupe_merge", null));
        }

        if (tableExists("merge_duplicate_contact")) {
            query.add(new DeleteCommand("merge_duplicate_contact", null));
        }

        if (tableExists("copy_contact")) {
            query.add(new DeleteCommand("copy_contact", null));
        }

        dbManager.executeBatchQuery(query);
    }

    @Override
    public synchronized void clearAppData(boolean hasFiles) {
        if (dbManager == null) {
            return;
        }
        dbManager.applyOption(hasFiles);
        dbManager.rebuildSchema();
    }

    @Override
    public void clearTablesForDbRefresh() {
        if (dbManager == null) return;
        // Delegates to DBManager.refreshTables. Nothing happens without a DBManager.
        dbManager.refreshTables();
    }

    @Override
    public void createTriggers() {
        if (dbManager == null) return;

        dbManager.clearState();

        ArrayList<JioFile> dummyFiles = new ArrayList<>();
        JioFile dummyJioFile = new JioFile();
        dummyJioFile.mObjectKey = "fake";
        dummyJioFile.mParentKey = "fake";
        dummyJioFile.mObjectType = "des";
        dummyFiles.add(dummyJioFile);
        addFilesToDb(dummyFiles, true);
    }

    @NonNull
    public ISelectCommand newNotificationListFiller(final ArrayList<JioNotification> notifications) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (!cursor.moveToFirst()) {
                    return;
                }
                do {
                    JioNotification notification = extractNotification(JioDBController.this, cursor);

                    notifications.add(notification);
                } while (cursor.moveToNext());
            }
        };
    }

    @Override
    public void deleteAllNotification(String status, String tableName) {
        if (dbManager == null)
            return;
        if (TextUtils.isEmpty(status) || TextUtils.isEmpty(tableName))
            return;

        String whereClause = "status = " + DatabaseUtils.sqlEscapeString(status);

        DeleteCommand removeCollation = new DeleteCommand("NotificationCollation", whereClause);
        dbManager.executeQuery(removeCollation);

        DeleteCommand removeNotifications = new DeleteCommand("notifications", whereClause);
        dbManager.executeQuery(removeNotifications);
    }

    @Override
    public long deleteFile(String objectKey) {
        if (dbManager == null) {
            return 0;
        }
        UpdateCommand query = new UpdateCommand("Files", "ObjectsKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(objectKey)));
        query.update("ObjectsStatus", "T");
        return dbManager.executeQuery(query);
    }

    @Override
    public List<JioFile> deleteFileAndUpdateOperationTable(ArrayList<String> fileKeys, int flag) {
        List<JioFile> jioFiles = null;
        if (dbManager == null) {
            return jioFiles;
        }


        switch (flag) {
            case 0:
                jioFiles = deleteFilesByKeys(fileKeys, true);
                break;
            case 1:
                jioFiles = restoreFilesByKeys(fileKeys);
                break;
            case 2:
                jioFiles = deleteFilesByKeys(fileKeys, false);
                break;
        }
        return jioFiles;
    }

    @Override
    public JioFile deleteFolderAndUpdateOperationTable(String objectKey) {

        if (dbManager == null) {
            return null;
        }

        JioFile[] files = new JioFile[1];
        JioFile[] newJioFile = new JioFile[1];

        try {
            // sqlEscapeString already wraps the key in quotes, so the %1$s placeholder receives a
            // complete literal such as 'k1'. String.format takes the array as its varargs, and
            // %1$s picks its first element.
            String[] selectionArgs = {DatabaseUtils.sqlEscapeString(String.valueOf(objectKey))};



            // childCount counts only active children, e.g. a folder with three active children and
            // one in status 'T' reports 3.
            String sql = String.format("Select *,  " +
                    "(SELECT count(childFiles.ObjectsKey) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount From Files ft " +
                    "where ObjectsKey in ( %1$s ) and ft.ObjectsStatus  = 'A'", selectionArgs);
            dbManager.fillData(sql, new ISelectCommand() {
                @Override
                public void fillData(Cursor cursor) {
                    if (cursor != null && cursor.moveToFirst()) {
                        files[0] = fillFileWithInfoFromCursor(cursor);

                    }
                }
            }, false);

            // The status changes before the second read, which is why that read filters on 'T'
            // instead of 'A'.
            UpdateCommand updateQuery = createUpdateCommand("Files", "ObjectsKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(objectKey)));
            updateQuery.update("ObjectsStatus", "T");
            dbManager.executeQuery(updateQuery);

            String sql2 = String.format("Select *,  " +
                    "(SELECT count(childFiles.ObjectsKey) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount From Files ft " +
                    "where ObjectsKey in ( %1$s ) and ft.ObjectsStatus  = 'T'", selectionArgs);

            dbManager.fillData(sql2, new ISelectCommand() {
                @Override
                public void fillData(Cursor cursor) {
                    if (cursor != null && cursor.moveToFirst()) {
                        newJioFile[0] = fillFileWithInfoFromCursor(cursor);

                    }
                }
            }, false);


            ContentValues content = new ContentValues();
            content.put("ObjectKey", objectKey);
            // ParserUtil.generateJsonFromInfo turns each copy into a JSON object.
            // getFilesInOperationTable later reads both strings back through
            // newFileOperationFromCursor.
            content.put("OldObjectMetadata", ParserUtil.generateJsonFromInfo(files[0]).toString());
            content.put("NewObjectMetadata", ParserUtil.generateJsonFromInfo(newJioFile[0]).toString());
            content.put("OperationUDID", Util.generateRandomStringUUID());
            content.put("OperationType", NewFileOperation.FileOperationType.OPERATION_DELETE.getName());

            InsertCommand insertToTableFileOperation = new InsertCommand("FileOperation", content);
            dbManager.executeQuery(insertToTableFileOperation);

            // The row itself goes only after the log entry has been written, so the FileOperation
            // row keeps the metadata the Files table no longer holds.
            DeleteCommand query = new DeleteCommand("Files", "ObjectsKey in (" + DatabaseUtils.sqlEscapeString(String.valueOf(objectKey)) + ")");

            dbManager.executeQuery(query);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return newJioFile[0];
    }

    @Override
    public void deleteFromFiles(String objectKey) {

        if (dbManager == null) {
            return;
        }

        DeleteCommand query = new DeleteCommand("Files", "isJiocloudFile = 2");

        dbManager.executeQuery(query);

    }

    @Override
    public boolean deleteNotification(JioNotification notification, String accountId) {
        if (dbManager == null) return false;

        // Re-reads the stored copy by id and the account's user id to learn its collation id.
        JioNotification notify = getNotification(notification.mNotificationId, accountId);

        // 0 is the collation id carried by ungrouped notifications, as the NotificationCollId = 0
        // filters in the notification reads show.
        if (notify != null && notify.mCollationId != 0L) {
            // The collation id is written into the SQL as quoted text, e.g. 42 becomes '42'.
            DeleteCommand removeFromCollationQ = new DeleteCommand("NotificationCollation", "NotificationCollId_pk = '" + notify.mCollationId + "'");
            dbManager.executeQuery(removeFromCollationQ);

            DeleteCommand removeFromNotifyQ = new DeleteCommand("notifications", "NotificationCollId = '" + notify.mCollationId + "'");
            return dbManager.executeQuery(removeFromNotifyQ) > 0;
        } else {
            // Fallback when the stored copy is missing or not grouped. Only the notifications
            // table is touched.
            DeleteCommand removeFromNotifyQ = new DeleteCommand("notifications", "NotificationId = " + DatabaseUtils.sqlEscapeString(String.valueOf(notification.mNotificationId)));
            return dbManager.executeQuery(removeFromNotifyQ) > 0;
        }
    }

    @Override
    public void deleteRemoteDevice(String deviceUdId, ResultReceiver receiver) {
        // Hands the device id and receiver to the contact layer, which does the delete and any
        // reply.
        amDatabaseAccessLayer.deleteRemoteDeviceFromDataBase(deviceUdId, receiver);
    }

    @Override
    public void deleteRestoreContacts() {
        // Removes the contact_info rows flagged is_restore=1 through the contact layer, without
        // catching exceptions.
        amDatabaseAccessLayer.deleteData("contact_info", "is_restore=1 ", null);

    }

    @Override
    public void deleteRestoreMapping() {
        try {
            // The same delete as deleteRestoreContacts, except that an exception is printed here
            // and does not reach the caller.
            amDatabaseAccessLayer.deleteData("contact_info", "is_restore=1 ", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void deleteUFMMetadata(String userId, String fileId) {
        if (dbManager == null) return;
        String sql = "select * from UserFileMapping where UserId_fk = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)) + " and FileId_fk = " + DatabaseUtils.sqlEscapeString(String.valueOf(fileId));
        dbManager.fillData(sql, deleteUserFileMapping(), false);
    }

    @Override
    public void deleteUploadFileMetadata(String filePath, String parentId) {
        if (dbManager == null) return;
        DeleteCommand query = null;

        if (filePath != null) {
            query = new DeleteCommand("upload", "path = " + DatabaseUtils.sqlEscapeString(filePath) + " and parentid = " + DatabaseUtils.sqlEscapeString(String.valueOf(parentId)));
        } else {
            query = new DeleteCommand("upload", " 1 ");
        }
        dbManager.executeQuery(query);
    }

    @Override
    public void destroy() {
        dbListeners.clear();
    }

    @NonNull
    public ISelectCommand newNotificationListLoader(final ArrayList<JioNotification> notifications) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (!cursor.moveToFirst()) {
                    return;
                }

                do {
                    JioNotification notification = extractNotification(JioDBController.this, cursor);

                    notifications.add(notification);
                } while (cursor.moveToNext());
            }
        };
    }

    @Override
    public ArrayList<JioFile> fetchFixedFilesForMime(Context context, ArrayList<String> filterType) {
        updateInitialFileViews(context, filterType);
        return loadInitialFiles();
    }

    @Override
    public ArrayList<JioFile> fetchFixedInitialFiles(Context context) {
        ArrayList<String> filterType = new ArrayList<>();
        filterType.add("allfiles_fixed");
        filterType.add("photosfiles_fixed");
        filterType.add("videosfiles_fixed");
        filterType.add("audiofiles_fixed");
        filterType.add("othersfiles_fixed");
        filterType.add("offlinefiles_fixed");

        updateInitialFileViews(context, filterType);
        return loadInitialFiles();
    }

    @Override
    public ArrayList<JioFile> fetchFreeUpFiles() {
        ArrayList<JioFile> filesList = new ArrayList<JioFile>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(AmikoDataBaseContract.getRawQueryContentURI(), null, null, null,
                    "select * from Files where  isJiocloudFile = ' 1 ' ");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        filesList.add(fillFileWithInfoFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

        } catch (Exception ex) {
            ex.getMessage();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return filesList;
    }

    @Override
    public long fetchFreeUpSpace() {
        Cursor cursor = null;
        long table_row_count = 0;
        try {
            cursor = context.getContentResolver().query(AmikoDataBaseContract.getRawQueryContentURI(), null, null, null,
                    "SELECT SUM(native_size) as Total FROM Files WHERE " + "isJiocloudFile" + " = 1");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    table_row_count = cursor.getLong(cursor.getColumnIndex("Total"));
                }
                cursor.close();
            }

        } catch (Exception ex) {
            ex.getMessage();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return table_row_count;
    }

    @Override
    public JioFile fetchLocalFileMetadata(String fileId) {
        JioFile file = null;

        if (dbManager == null) {
            return null;
        }

        // fetchLocalFileMetadataByHash and fetchLocalFileMetadataByPath lock the same monitor, so
        // the three lookups do not interleave with each other.
        synchronized (dbManager) {
            // The LEFT JOIN keeps files that have no LorlaNiaFileUrl row. childCount and parentName
            // consider only active rows. If several rows match, the last one read wins.
            String sql = "select *,  (SELECT count(*) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount, (SELECT parentName.ObjectsName FROM Files parentName WHERE parentName.ObjectsKey = ft.ParentKey and parentName.ObjectsStatus  = 'A' ) AS parentName from "+
                    "Files ft LEFT JOIN LorlaNiaFileUrl ut ON ft.ObjectsKey = ut.ObjectKey"+
                    " WHERE ft.ObjectsStatus  = 'A' and ft.ObjectsKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(fileId));

            // The cursor from rawQuery is read here and closed in finally, including after an
            // exception during the read.
            Cursor cursor = dbManager.rawQuery(sql);

            try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        file = fillFileWithInfoFromCursor(cursor);

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return file;
    }

    @Override
    public JioFile fetchLocalFileMetadataByHash(String hash, String sourcePath, String fileName) {
        JioFile file = null;

        if (dbManager == null) {
            return null;
        }

        synchronized (dbManager) {
             String sql = "select *  from "+
                    "Files ft WHERE ft.hash = " + DatabaseUtils.sqlEscapeString(String.valueOf(hash)) + " and ft.ObjectsStatus  = 'A' ";
            // LIKE ignores ASCII case and treats percent and underscore in the path or name as
            // wildcards.
            sql += " and (ft.sourceFolder like " + DatabaseUtils.sqlEscapeString(String.valueOf(sourcePath)) + " AND "+
                     "ft.ObjectsName like " + DatabaseUtils.sqlEscapeString(String.valueOf(fileName)) + ")";
            Cursor cursor = dbManager.rawQuery(sql);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        file = fillFileWithInfoFromCursor(cursor);

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return file;
    }

    @Override
    public JioFile fetchLocalFileMetadataByPath(String sourcePath, String fileName) {
        JioFile file = null;

        if (dbManager == null) {
            return null;
        }

        synchronized (dbManager) {
             String sql = "select *,  (SELECT count(*) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount, (SELECT parentName.ObjectsName FROM Files parentName WHERE parentName.ObjectsKey = ft.ParentKey and parentName.ObjectsStatus  = 'A' ) AS parentName from "+
                    "Files ft LEFT JOIN LorlaNiaFileUrl ut ON ft.ObjectsKey = ut.ObjectKey"+
                    " WHERE ft.ObjectsStatus  = 'A' and ft.sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(sourcePath)) +
                    " and ft.ObjectsName = " + DatabaseUtils.sqlEscapeString(String.valueOf(fileName));

            Cursor cursor = dbManager.rawQuery(sql);

            try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        file = fillFileWithInfoFromCursor(cursor);

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return file;
    }

    @Override
    public int fetchLocalFilesCountForFolder(String folderKey) {
        if (dbManager == null) return 0;

        int[] child = {0};

        String sql = "SELECT count(*) as folderChildCount FROM Files childFiles WHERE childFiles.ParentKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(folderKey)) + " and childFiles.ObjectsStatus  = 'A'";
        dbManager.fillData(sql, loadFolderChildCount(child), false);
        return child[0];
    }

    @Override
    public ArrayList<JioFile> fetchLocalFilesForFileIDs(ArrayList<String> fileIds) {
        if (dbManager == null) return null;
        ArrayList<JioFile> jioFiles = new ArrayList<>();
        if (fileIds.size() > 0) {
            String sql = "select *,  " +
                    "(SELECT count(*) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount, "+
                    "(SELECT parentName.ObjectsName FROM Files parentName WHERE parentName.ObjectsKey = ft.ParentKey and parentName.ObjectsStatus  = 'A' ) AS parentName from " +
                    "Files ft LEFT JOIN LorlaNiaFileUrl ut ON ft.ObjectsKey = ut.ObjectKey" +
                    " WHERE ft.ObjectsStatus  = 'A' and ft.ObjectsKey IN (";
            for (int i = 0; i < fileIds.size(); i++) {
                 if (i == fileIds.size() - 1) {
                     sql = sql + DatabaseUtils.sqlEscapeString(String.valueOf(fileIds.get(i))) + ")";
                 } else {
                     sql = sql + DatabaseUtils.sqlEscapeString(String.valueOf(fileIds.get(i))) + ",";
                 }
            }
            dbManager.fillData(sql, selectFiles(jioFiles), false);
        }
        return jioFiles;
    }




    @Override
    public Cursor fetchUnifiedFilesView(FileFilterTypeList.UNIFIED_VIEW_FILTER unifiedFilter, FileFilterTypeList.QUERY_FILTER_LIST queryFilter, FileFilterTypeList.QUERY_SORT_LIST queryType, int limit) {
        if (dbManager == null) {
            return null;
        }
        Cursor[] cursor = new Cursor[1];
        cursor[0] = null;
        String query = "select * ";
        // mimeType holds only the top-level type, so the tests compare with plain image, video and
        // audio. MIME_TYPE_DOCUMENTS keeps every other type except folders.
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
        // The default branch above opens no where clause, so it gets " where ". Every other case
        // has already started a where clause, so its condition is joined with " and ".
        if (!query.contains(" where ")) {
            query += " where ";
        } else {
            query += " and ";
        }
        // Maps the filter to isJiocloudFile: LOCAL_ONLY 2, JIOCLOUD_ONLY 0, JIOCLOUD_AND_LOCAL 1.
        // Any other value appends 1, which keeps every row.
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
                query += "1";
                break;
        }
        query += " and " + "ObjectsStatus  = 'A' ";
        // IsFolder DESC leads each order, so folders always come before files. SORT_BY_NAME then
        // uses NOCASE, e.g. apple sorts before Banana.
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
        // limit is the offset, not the page size. Each call returns at most 250 rows, and -1
        // returns all of them, e.g. limit 500 gives rows 501 to 750.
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
        // childCount and parentName are selected only for MIME_TYPE_ALL, FILTER_BY_FOLDER and
        // FILTER_BY_FOLDER_PARENT_KEY. The other filters keep a plain select *, and the parent
        // name then comes from the stored parentObjectName.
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
                // A null folderKey is concatenated as the text null inside quotes, so it only
                // matches a ParentKey that holds the text null.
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
                // Each offline file name loses everything from its last dot, e.g. k123.mp4 becomes
                // k123. A name without a dot makes lastIndexOf return -1 and substring throw. With
                // no offline files the list is IN ( ), which SQLite accepts and which matches no
                // row.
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
        // Drops rows whose ParentKey is the empty string. Rows whose ParentKey is NULL are not
        // removed by this test.
        if (excludeEmptyParentKey) {
            query += " and ParentKey != '' ";
        }
        query += " and ft.ObjectsStatus  = 'A' ";
        // Only LOCAL_ONLY and JIOCLOUD_ONLY narrow the rows here. JIOCLOUD_AND_LOCAL and any other
        // value add nothing, unlike in fetchUnifiedFilesView.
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
            // buildFileInsert writes hierarchyLevel 1 for every row it inserts, so among those
            // rows this order only separates folders from files.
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

    @Override
    public JioFile fillFileWithInfoFromCursor(Cursor objectPointornerDB) {

        if (dbManager == null) {
            return null;
        }

        JioFile jioFile = new JioFile();
        // Integer flags become booleans with != 0, e.g. a stored 2 reads as true.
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

        // imageTranscodeUrl is kept only when JioUtils.getBaseUrl finds a base in it. Otherwise
        // the field keeps the value a new JioFile starts with.
        String transcodeBaseUrl = JioUtils.getBaseUrl(objectPointornerDB.getString(
                objectPointornerDB.getColumnIndex("imageTranscodeUrl")));

        if (transcodeBaseUrl != null && !transcodeBaseUrl.isEmpty()) {
            jioFile.mImageTranscodeUrl = objectPointornerDB.getString(
                    objectPointornerDB.getColumnIndex("imageTranscodeUrl"));
        }

        // The same getBaseUrl test decides whether ObjectUrl is kept as stored or prefixed, e.g. a
        // stored /obj/1 with base download url X becomes X/obj/1. A null stored value becomes X
        // followed by the text null.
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

        // childCount is applied to folders only, so files keep whatever folderChildCount a new
        // JioFile starts with.
        if (jioFile.mIsFolder && objectPointornerDB.getColumnIndex("childCount") > -1) {
            jioFile.folderChildCount = objectPointornerDB.getInt(objectPointornerDB
                    .getColumnIndex("childCount"));
        }

        // parentName comes from the subquery in the folder and metadata reads. Other queries fall
        // back to the stored parentObjectName column.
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

        // A new JioUser is attached every time, even when all three owner columns are null.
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

        // Takes the stored 0, 1 or 2 as is, the values the unified filters map to JIOCLOUD_ONLY,
        // JIOCLOUD_AND_LOCAL and LOCAL_ONLY.
        jioFile.setJioCloudFileType(objectPointornerDB.getInt(objectPointornerDB
                .getColumnIndex("isJiocloudFile")));

        // These columns exist only when the query joined LorlaNiaFileUrl, so plain Files reads
        // leave the meeting fields unset.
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
                query += " where 1";
                break;
            case MIME_TYPE_IMAGE_AND_VIDEO:
                query += " where (mimeType = 'video' or mimeType = 'image')";
                break;
            case MIME_TYPE_MESSAGE:
                query += " where 1";
                break;

            case MIME_TYPE_APPLICATION:
                query += " where 1";
                break;
            case MIME_TYPE_DOCUMENTS:
                query += " where mimeType != 'audio' and mimeType != 'video' and mimeType != 'image' and IsFolder= '0' ";
                break;
            case MIME_TYPE_MODEL:
                query += " where 1";
                break;
            case MIME_TYPE_MULTIPART:
                query += " where 1";
                break;

            case MIME_TYPE_FILTER_AUDIO_FROM_ALL:
                query += " where mimeType = 'audio' and ParentKey = '" + escapedFolderKey + "'";
                break;
            case MIME_TYPE_NONE:
                query += " where 1";
                break;
            case FILTER_BY_FOLDER_PARENT_KEY:
                // Lists only folders directly under folderKey. The non-board variant below also
                // needs ObjectType like 'FR', the type loadInitialFiles gives to fixed-menu
                // entries.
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
                // Same key list as in the unified view: extension dropped at the last dot, quotes
                // doubled, and IN ( ) when there are no offline files.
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

        // Offset paging as in fetchUnifiedFilesView: up to 250 rows starting after limit, or all
        // rows when limit is -1.
        if (limit!=-1) {
            query += " limit 250 offset " + limit;
        }

        dbManager.fillData(query, captureCursor(cursor), true);
        return cursor[0];
    }

    @Override
    public ArrayList<JioFile> fetchRecentFilesList(ResultReceiver resultReceiver) {


        ArrayList<JioFile> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // file_access_time != '' leaves out rows where the column holds the empty string.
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
            if (cursor != null) {
                cursor.close();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("recent_file_list", list);
        resultReceiver.send(45678, bundle);
        return list;
    }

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






  @Override
  public ArrayList<JioFile> fillFilesWithInfoFromCursor(final Cursor cursor) {
    JioFile tempFile;
    ArrayList<JioFile> jioFilesList = new ArrayList<>();
    if (cursor.moveToFirst()) {
      do {
        tempFile = fillFileWithInfoFromCursor(cursor);
        jioFilesList.add(tempFile);
      }
      while (cursor.moveToNext());
    }

    return jioFilesList;
  }


  @Override
  public ISdkEventInterface.UploadDataPacket fillUploadInfo(String path) {
    if (dbManager == null) {
      return null;
    }
    ISdkEventInterface.UploadDataPacket uploadData = new ISdkEventInterface.UploadDataPacket();
    String sql = "select * from upload where path = " + DatabaseUtils.sqlEscapeString(path);
    dbManager.fillData(sql, loadUploadData(uploadData), false);
    return uploadData;
  }

  @Override
  public List<JioNotification> findNotifications(String notificationCode, String board, String objectKey, String appUserId) {
    if (dbManager == null) {
      return null;
    }
    List<JioNotification> jioNotifications = null;

    StringBuilder query = new StringBuilder();
    // String.valueOf turns a null user, code or board into the text null before quoting, so such
    // an argument is compared as 'null'.
    query.append("select * from notifications where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(appUserId)))
        .append(" AND NotificationCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(notificationCode)))
        .append(" AND BoardKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(board)));

    if(!TextUtils.isEmpty(objectKey)){
      query.append(" AND ObjectKey = " + DatabaseUtils.sqlEscapeString(objectKey));
    }
    query.append(" AND Time > " + JioNotificationUtil.getNotificationTimeLimit());
    query.append(" AND status <> 'D'");
    query.append(" order by  Time DESC ");

    jioNotifications = new ArrayList<>();
    dbManager.fillData(query.toString(), newNotificationListLoader((ArrayList<JioNotification>) jioNotifications), false);
    return jioNotifications;
  }

  @Override
  public long generateNativeTempTable() {
    return amDatabaseAccessLayer.generateNativeTempTable();
  }

  @Override
  public CopyOnWriteArrayList<ContactMetadata> getAddedContacts() {
    return amDatabaseAccessLayer.getAddedContacts();
  }

  @Override
  public ConcurrentHashMap<String, List<ContactMetadata>> getAddedModifiedImageBinaries() {
    return amDatabaseAccessLayer.getAddedModifiedImageBinaries();
  }

  @Override
  public List<Long> getAllDownloadIDs() {
    if (dbManager == null) {
      return null;
    }
    List<Long> downloadIdList = new ArrayList<>();
    String sql = "select * from OfflineFiles";
    dbManager.fillData(sql, selectLongList(downloadIdList), false);
    return downloadIdList;
  }

  @Override
  public ArrayList<JioNotification> getBoardSpecificNotification(String boardKey, NotificationFilterType notificationFilterType, String appUseId) {
    if (dbManager == null) {
      return null;
    }
    ArrayList<JioNotification> jioNotifications = null;
    StringBuilder query = new StringBuilder();
    long previousNoOfDays = JioNotificationUtil.getNotificationTimeLimit();
    query.append("select * from notifications where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(appUseId)));
    query.append(" AND Time > " + previousNoOfDays);
    query.append(" AND NotificationCollId = 0");
    query.append(" AND BoardKey =" + DatabaseUtils.sqlEscapeString(String.valueOf(boardKey)) + " ");

    switch (notificationFilterType) {
      case READ:
        query.append(" AND status = '").append(NotificationFilterType.READ.getValue()).append("'");
        break;
      case UNREAD:
        query.append(" AND status = '").append(NotificationFilterType.UNREAD.getValue()).append("'");
        break;
      case DELETE:
        query.append(" AND status = '").append(NotificationFilterType.DELETE.getValue()).append("'");
        break;
      default:
        query.append(" AND status <> 'D'");
        jioNotifications = getCollationNotifications(previousNoOfDays, appUseId);
        break;
    }
    // Keeps only notifications whose type equals the BOTH value and drops the comment code,
    // whatever the status filter.
    query.append(" AND notificationType = '").append(JioConstant.JioNotificationType.BOTH.getValue()).append("'");
    query.append(" AND NotificationCode <> '").append(JioConstant.JioNotificationCode.comment).append("'");
    query.append(" order by  Time DESC ");
    ArrayList<JioNotification> notificationList = new ArrayList<>();
    dbManager.fillData(query.toString(), newNotificationListFiller(notificationList), false);
    if (jioNotifications != null) {
      notificationList.addAll(jioNotifications);
    }

    return notificationList;
  }

  @Override
  public Integer getCabCount() {
    return amDatabaseAccessLayer.getCabCount();
  }

  @Override
  public CopyOnWriteArrayList<ContactMetadata> getDeletedContacts() {
    return amDatabaseAccessLayer.getDeletedContacts();
  }

  @Override
  public int getDeviceCount() {
    return amDatabaseAccessLayer.getDeviceCount();
  }

  @Override
  public String getDeviceNameByDeviceKey(String deviceKey) {
    return amDatabaseAccessLayer.getDeviceNameByDeviceKey(deviceKey);
  }

  @Override
  public int getDistinctUsersForBoard(String notificationCode, String board, NotificationFilterType notificationFilterType, String appUseId) {
    if (dbManager == null) {
      return 0;
    }
    StringBuilder query = new StringBuilder();
    long previousNoOfDays = JioNotificationUtil.getNotificationTimeLimit();

    query.append("SELECT DISTINCT NotificationUserId")
        .append(" FROM notifications where AppUseId = ").append(DatabaseUtils.sqlEscapeString(String.valueOf(appUseId)));
    query.append(" AND Time > " + previousNoOfDays);
    query.append(" AND NotificationCollId = 0 ");

    switch (notificationFilterType) {
      case READ:
        query.append(" AND status = '").append(NotificationFilterType.READ.getValue()).append("'");
        break;
      case UNREAD:
        query.append(" AND status = '").append(NotificationFilterType.UNREAD.getValue()).append("'");
        break;
      case DELETE:
        query.append(" AND status = '").append(NotificationFilterType.DELETE.getValue()).append("'");
        break;
      default:
        query.append(" AND status <> 'D'");
        break;
    }
    query.append(" AND BoardKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(board)));
    query.append(" AND NotificationCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(notificationCode)));
    query.append(" order by  Time DESC ");

    int[] count = new int[1];
    dbManager.fillData(query.toString(), selectRowCount(count), false);
    return count[0];
  }

  @Override
  public long getDownloadId(String objectkey) {
    if (dbManager == null) {
      return 0;
    }
    long downloadId[] = {0};

    String sql = "select * from OfflineFiles Where FileObjectKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(objectkey));
    dbManager.fillData(sql, selectLongValue(downloadId), false);
    return downloadId[0];
  }

  @Override
  public String getFileObjectKey(long downloadId) {
    if (dbManager == null) {
      return null;
    }
    String fileObjectkey[] = {null};

    String sql = "select FileObjectKey from OfflineFiles Where Download_Id = " + "'" + downloadId + "'";
    dbManager.fillData(sql, selectStringValue(fileObjectkey), false);
    return fileObjectkey[0];
  }

  @Override
  public int getFilesCountBasedOnUploadDate(String path, long uploadDate, ResultReceiver result) {
    int count = countChildFilesModifiedSince(path, uploadDate, result);
    Bundle returnBundle = new Bundle();
    returnBundle.putString("JIOSERVICE_RESULT_TYPE",
            "JIOSERVICE_RESULT");
    returnBundle.putInt("folder_children_file_count_return_value", count);
    result.send(1, returnBundle);
    return count;
  }

  @Override
  public List<NewFileOperation> getFilesInOperationTable() {
    if (dbManager == null) {
      return null;
    }
    List<NewFileOperation> operationList = new ArrayList<>();
    String sql = "Select * From FileOperation Limit 50";
    ISelectCommand selectCommand = new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor == null) {
          return;
        }
        if (cursor.moveToFirst()) {
          do {

            NewFileOperation operation = JioDBController.extractFileOperation(JioDBController.this, cursor);
            if (operation != null) {
              operationList.add(operation);
            }

          } while (cursor.moveToNext());
        }

      }
    };
    dbManager.fillData(sql, selectCommand, false);
    return operationList;
  }

  @Override
  public ArrayList<JioFile> getFilesWhichUploaded(ArrayList<String> fileList) {
    if (dbManager == null) {
      return null;
    }
    ArrayList<JioFile> jiofileList = new ArrayList<>();

    StringBuilder pathName = new StringBuilder();
    StringBuilder fileName = new StringBuilder();

    int i;
    for (i = 0; i < fileList.size(); i++) {
      pathName.append(
          DatabaseUtils.sqlEscapeString("/" + fileList.get(i).substring(1, fileList.get(i).lastIndexOf("/"))) + (i ==
              (fileList.size() - 1) ? "" : ","));
      fileName.append(DatabaseUtils.sqlEscapeString(fileList.get(i).substring(fileList.get(i).lastIndexOf("/") + 1))
          + (i == (fileList.size() - 1) ? "" : ","));
    }

    String query = "select * from Files where sourceFolder IN ("
        + pathName.toString() + ") AND ObjectsName IN (" +
        fileName.toString() + ")";

    dbManager.fillData(query, createFileSelectCommand(jiofileList), false);

    return jiofileList;
  }
  @Override
  public int getFolderChildCount(String path, ResultReceiver result, FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, FileFilterTypeList.QUERY_SORT_LIST query_sort_list) {
    if (dbManager == null) {
      return 0;
    }
    int[] count = {0};
    StringBuilder builder = new StringBuilder();
    switch (query_filter_list) {
      case MIME_TYPE_ALL:
        builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
        builder.append(" and (CASE when childFiles.operationType in ("
            + JioConstant.SearchContants.OperationType.RENAME.getValue() + ","
            + JioConstant.SearchContants.OperationType.DEFAULT.getValue()
            + ") THEN childFiles.ParentKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(path))
            + "  when childFiles.operationType = "
            + JioConstant.SearchContants.OperationType.MOVE.getValue()
            + " and childFiles.newParentKey IS NOT NULL THEN childFiles.newParentKey = "
            + DatabaseUtils.sqlEscapeString(String.valueOf(path)) + " END )");
        break;
      case MIME_TYPE_IMAGE_AND_VIDEO:
        // The MIME filters count matching files anywhere in the table, leaving out rows whose
        // operationType is DELETE, e.g. every active image for MIME_TYPE_IMAGE.
        builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
        builder.append(" and childFiles.operationType != "
            + JioConstant.SearchContants.OperationType.DELETE.getValue());
        builder.append(" and (childFiles.mimeType = 'video' or childFiles.mimeType = 'image')");
        break;
      case MIME_TYPE_IMAGE:
        builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
        builder.append(" and childFiles.operationType != "
            + JioConstant.SearchContants.OperationType.DELETE.getValue());
        builder.append(" and childFiles.mimeType = 'image' ");

        break;

      case MIME_TYPE_VIDEO:
        builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
        builder.append(" and childFiles.operationType != "
            + JioConstant.SearchContants.OperationType.DELETE.getValue());
        builder.append(" and childFiles.mimeType = 'video' ");
        break;
      case MIME_TYPE_AUDIO:
        builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
        builder.append(" and childFiles.operationType != "
            + JioConstant.SearchContants.OperationType.DELETE.getValue());
        builder.append(" and childFiles.mimeType = 'audio' ");

        break;
      case MIME_TYPE_DOCUMENTS:
        builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
        builder.append(" and childFiles.operationType != "
            + JioConstant.SearchContants.OperationType.DELETE.getValue());
        builder.append(" and childFiles.mimeType != 'audio'");
        builder.append(" and childFiles.mimeType != 'video'");
        builder.append(" and childFiles.mimeType != 'image'");
        builder.append(" and childFiles.IsFolder= '0' ");
        break;
      case FILTER_BY_OFFLINE:
        List<String> offlineFiles = JioUtils.getOfflineFiles(context);
        // With no offline files the break inside the if is skipped and control falls through to
        // default, which counts all active files.
        if (offlineFiles.size() > 0) {
          builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
          builder.append(" and childFiles.operationType != "
              + JioConstant.SearchContants.OperationType.DELETE.getValue());
          builder.append(" and childFiles.ObjectsKey IN (");
          for (int i = 0; i < offlineFiles.size(); i++) {
            if (i == offlineFiles.size() - 1) {
              builder.append(DatabaseUtils.sqlEscapeString(offlineFiles.get(i).substring(0,
                  offlineFiles.get(i).lastIndexOf("."))));
              builder.append(")");
            } else {
              builder.append(DatabaseUtils.sqlEscapeString(offlineFiles.get(i).substring(0,
                  offlineFiles.get(i).lastIndexOf("."))));
              builder.append(",");
            }
          }
          break;
        }
      default:
        builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
        break;
    }
    builder.append(" and ObjectsStatus = 'A' ");
    // Added for every filter, so folders are never counted, including by MIME_TYPE_DOCUMENTS.
    builder.append(" and IsFolder = 0 ");
    // The order by clauses do not change a count. The query returns one row.
    switch (query_sort_list) {
      case SORT_FOR_SEARCH:
        builder.append(" order by IsFolder DESC, hierarchyLevel ASC");
        break;
      case SORT_BY_SIZE:
        builder.append(" order by IsFolder DESC , ObjectSize");
        break;
      case SORT_BY_NAME:
        builder.append(" order by IsFolder DESC");
        builder.append(" , ObjectsName COLLATE NOCASE ");
        break;
      default:
        builder.append(" order by IsFolder DESC");
        builder.append(" , ObjectModifiedDate DESC");
        break;
    }
    String sql = builder.toString();
    ISelectCommand selectCommand = new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor.moveToFirst()) {
          do {
            if (cursor.getColumnIndex("childCount") > -1) {
              count[0] = cursor.getInt(cursor.getColumnIndex("childCount"));
            }
          } while (cursor.moveToNext());
        }
      }
    };
    dbManager.fillData(sql, selectCommand, false);
    return count[0];
  }

  @Override
  public long getLastModifiedDate() {
    if (dbManager == null) {
      return 0;
    }
    long date[] = new long[1];
    String query = "SELECT MAX(ObjectModifiedDate) FROM Files ft where ft.ObjectsStatus  = 'A' ";
    dbManager.fillData(query, selectLong(date), false);
    return date[0];
  }

  @Override
  public CopyOnWriteArrayList<ContactMetadata> getModifiedContacts() {
    return amDatabaseAccessLayer.getModifiedContacts();
  }

  @Override
  public ConcurrentHashMap<String, ContactMetadata> getNativeTempContacts(boolean getModified) {
    return amDatabaseAccessLayer.lookUpNativeTempContacts(getModified);
  }

  @Override
  public JioNotification getNotification(String notificationId, String appUserId) {
    if (dbManager == null) {
      return null;
    }

    StringBuilder query = new StringBuilder();
    query.append("select * from notifications where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(appUserId)))
        .append(" AND NotificationId = " + DatabaseUtils.sqlEscapeString(String.valueOf(notificationId)));

    JioNotification jioNotification[] = {null};

    dbManager.fillData(query.toString(), buildNotificationCommand(jioNotification), false);

    return jioNotification[0];
  }

  @Override
  public JioNotification getNotificationByType(JioConstant.JioNotificationCode notificationCode, String userId) {
    if (dbManager == null) {
      return null;
    }
    StringBuilder query = new StringBuilder();
    query.append("select * from notifications where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)));
    query.append(" AND NotificationCode = '" + notificationCode.name() + "'");
    query.append(" AND status <> 'D'");

    JioNotification jioNotification[] = {null};
    dbManager.fillData(query.toString(), selectNotification(jioNotification), false);

    return jioNotification[0];
  }

  @Override
  public JioNotification getNotificationCollation(String notificationCollId, String userId) {
    if (dbManager == null) {
      return null;
    }
    StringBuilder query = new StringBuilder();
    query.append("select * from NotificationCollation where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)));
    query.append(" AND NotificationCollId_pk = " + DatabaseUtils.sqlEscapeString(String.valueOf(notificationCollId)));
    query.append(" AND status <> 'D'");

    JioNotification[] jioNotification = {null};
    dbManager.fillData(query.toString(), selectNotificationDetails(jioNotification), false);

    return jioNotification[0];
  }

  @Override
  public List<JioNotification> getNotificationListByCollation(String collationId, String userId) {
    if (dbManager == null) {
      return null;
    }
    StringBuilder query = new StringBuilder();
    query.append("select * from notifications where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)));
    query.append(" AND NotificationCollId = ").append(DatabaseUtils.sqlEscapeString(String.valueOf(collationId)));
    List<JioNotification> jioNotificationList = new ArrayList<>();
    dbManager.fillData(query.toString(), readNotificationsInto(jioNotificationList), false);
    return jioNotificationList;
  }

  @Override
  public ArrayList<JioNotification> getNotifications(NotificationFilterType notificationFilterType, String appUseId) {
    if (dbManager == null) {
      return null;
    }
    ArrayList<JioNotification> jioNotifications = null;

    StringBuilder query = new StringBuilder();
    long previousNoOfDays = JioNotificationUtil.getNotificationTimeLimit();
    query.append("select * from notifications where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(appUseId)));
    query.append(" AND Time > " + previousNoOfDays);
    query.append(" AND NotificationCollId = 0 ");

    switch (notificationFilterType) {
      case READ:
        query.append(" AND status = '").append(NotificationFilterType.READ.getValue()).append("'");
        break;
      case UNREAD:
        query.append(" AND status = '").append(NotificationFilterType.UNREAD.getValue()).append("'");
        break;
      case DELETE:
        query.append(" AND status = '").append(NotificationFilterType.DELETE.getValue()).append("'");
        break;
      default:
        query.append(" AND status <> 'D'");
        jioNotifications = getCollationNotifications(previousNoOfDays, appUseId);
        break;
    }
    query.append(" AND NotificationCode <> '").append(JioConstant.JioNotificationCode.forceLogout).append("'");
    query.append(" AND NotificationCode <> '").append(JioConstant.JioNotificationCode.contactsDeleted).append("'");
    query.append(" AND NotificationCode <> '").append(JioConstant.JioNotificationCode.backupSettings).append("'");
    query.append(" order by  Time DESC ");

    ArrayList<JioNotification> notificationList = new ArrayList<>();
    dbManager.fillData(query.toString(), newNotificationListFiller(notificationList), false);

    if(jioNotifications != null) {
      notificationList.addAll(jioNotifications);
    }

    return notificationList;
  }

  @Override
  public boolean getOfflineAccessFlow(long downloadId) {
    if (dbManager == null) {
      return false;
    }
    boolean isSync[] = {false};

    String sql = "select * from OfflineFiles Where Download_Id = " + "'" + downloadId + "'";
    dbManager.fillData(sql, selectIsFromSync(isSync), false);
    return isSync[0];
  }

  @Override
  public int getUnReadNotificationCount(String userId, long previousNoOfDays) {

    if (dbManager == null) {
      return 0;
    }
    StringBuilder query = new StringBuilder();

    query.append("Select count(*) From notifications where IsSeen = 0 AND AppUseId = ")
        .append(DatabaseUtils.sqlEscapeString(String.valueOf(userId)));
    query.append(" AND Time > " + previousNoOfDays);

    int[] count = new int[1];
    dbManager.fillData(query.toString(), selectFirstInt(count), false);
    return count[0];
  }

  @Override
  public ArrayList<JioNotification> getUnreadNotificationForBoard(ArrayList<String> notificationCodes, String board, NotificationFilterType notificationFilterType, String appUseId) {
    if (dbManager == null) {
      return null;
    }
    ArrayList<JioNotification> jioNotifications = null;

    StringBuilder query = new StringBuilder();
    long previousNoOfDays = JioNotificationUtil.getNotificationTimeLimit();

    query.append("SELECT *  FROM notifications where AppUseId = ").append(DatabaseUtils.sqlEscapeString(String.valueOf(appUseId)));
    query.append(" AND Time > " + previousNoOfDays);
    query.append(" AND NotificationCollId = 0 ");

    switch (notificationFilterType) {
        case READ:
          query.append(" AND status = '").append(NotificationFilterType.READ.getValue()).append("'");
          break;
        case UNREAD:
          query.append(" AND status = '").append(NotificationFilterType.UNREAD.getValue()).append("'");
          break;
        case DELETE:
          query.append(" AND status = '").append(NotificationFilterType.DELETE.getValue()).append("'");
          break;
        default:
          query.append(" AND status <> 'D'");
          break;
      }
    query.append(" AND BoardKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(board)));

    StringBuilder builder = new StringBuilder();

    for (int i = 0; i < notificationCodes.size(); i++) {
      if (i == notificationCodes.size() - 1) {
        builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(notificationCodes.get(i))));
      } else {
        builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(notificationCodes.get(i))) + ",");
      }
    }

    if (!TextUtils.isEmpty(builder.toString())) {
      query.append(" AND NotificationCode IN (").append(builder.toString()).append(")");
    }
    query.append(" order by  Time DESC ");


    jioNotifications = new ArrayList<>();
    dbManager.fillData(query.toString(), newNotificationListFiller(jioNotifications), false);

    return jioNotifications;
  }

  @Override
  public Long getUploadFileMetadata(String uploadId, String userId) {
    if (dbManager == null) {
      return 0L;
    }
    Long[] bytesUploaded = new Long[1];
    String sql = "select * from upload where uploadid = " + DatabaseUtils.sqlEscapeString(uploadId);
    dbManager.fillData(sql, loadBytesUploaded(bytesUploaded), false);
    return bytesUploaded[0];
  }

  @Override
  public CopyOnWriteArrayList<ISdkEventInterface.UploadDataPacket> getUploadQueue() {
    if (dbManager == null) {
      return null;
    }
    CopyOnWriteArrayList<ISdkEventInterface.UploadDataPacket> uploadQueue = new CopyOnWriteArrayList<>();
    dbManager.fillData("select * from upload", readUploadPackets(uploadQueue), false);
    return uploadQueue;
  }

  @Override
  public void insertProfileData() {
    if (null == dbManager) {
      return;
    }
    String[] stringArray = new String[3];
    stringArray[0] = "BatteryRange";
    stringArray[1] = "NetworkMode";
    stringArray[2] = "NetworkRange";
    for (String val : stringArray) {
      InsertCommand insertCommand =
          createInsertCommand("profile_parameters");
      insertCommand.insert("param_name", val);
      dbManager.executeQuery(insertCommand);
    }

    String connectionQualityType[] = {ConnectionQuality.POOR.name(), ConnectionQuality.MODERATE.name(),
        ConnectionQuality.GOOD.name(), ConnectionQuality.EXCELLENT.name()};
    int packetSize[] = {32768, 65536, 98304, 131072};
    // The id is looked up after the inserts above, so it finds the NetworkMode row that was just
    // written.
    int paramId = amDatabaseAccessLayer.getParamId("NetworkMode");
    // The two arrays are paired by index, so they must keep the same length and order as the four
    // qualities.
    for (int i = 0; i < 4; i++) {
      InsertCommand insertCommand =
          createInsertCommand("network_profile_details");
      insertCommand.insert("param_id", paramId);
      insertCommand.insert("network_type", connectionQualityType[i]);
      insertCommand.insert("packet_size", packetSize[i]);
      dbManager.executeQuery(insertCommand);
    }
  }

  @Override
  public boolean isCabCachedDataPresent() {
    return amDatabaseAccessLayer.isCabCachedDataPresent();
  }

  @Override
  public boolean isContactSettingEnabled() {
    return amDatabaseAccessLayer.isContactSettingEnabled();
  }



    @Override
    public long updateUsedSpace(long usedSpace) {
        long uploadCount = 0;
        if (dbManager == null) {
            return uploadCount;
        }
        try {
            final UpdateCommand upsCommand;
            upsCommand = createUpdateCommand("UserInformation", "");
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
        // LOWER is applied to both sides, so Report.pdf finds a row named report.PDF. All three
        // literals are escaped once, before the text is assembled.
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
            // Joins the cached keys into a literal list, e.g. keys a and b give 'a', 'b'. An empty
            // map leaves the list empty, so the IN clause matches nothing.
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

            // One update moves the whole set. The per-file branch below instead sends one update
            // per entry in a single batch.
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
            // Old and new copies are paired by index, so both reads must return the same rows in
            // the same order. An IndexOutOfBoundsException is caught by the outer handler and
            // skips the whole log batch.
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
        // Forwards to the contact layer's performRollback and returns its count.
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
        // Takes the same controller lock as clearAppData. Unlike that method, applyOption is not
        // called before the rebuild.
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
        // ArrayList allows duplicates, so a listener registered twice is kept twice. The list must
        // exist, which needs the constructor to have found a DBManager.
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

            final UpdateCommand upsCommand = createUpdateCommand("Files", "ObjectsKey = " + sqlLiteral(objectKey));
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
        // Returns without a change for a null or empty id, a null row id or -1.
        if (currentUploadId == null || currentUploadId.equals("") || currentRowId == null || currentRowId == -1)
            return;

        // Resolves to the (String, Long) overload, which writes currentRowId into bytesuploaded of
        // the row with this upload id. It has to run first, because once the id is cleared the row
        // can no longer be found by it.
        updateUploadFileMetadata(currentUploadId, currentRowId);

        // Now the upload id can be removed
        final UpdateCommand upsCommand = new UpdateCommand("upload", "uploadid = " + sqlLiteral(currentUploadId));
        // Clearing the id to '' keeps the row in the queue, where path-based calls can still reach
        // it.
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
            // An unparsable string is silently ignored. A parsed file is updated only, never
            // inserted, because false is passed.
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
        // ArrayList.remove drops only the first equal entry, so a listener added twice needs two
        // removals.
        dbListeners.remove(databaseListener);
    }

    @Override
    public List<JioFile> undoMovedFiles(long parentKey, String previousParentKey) {
        // Uses the same cached key set with previousParentKey as the target. A null previous
        // parent sends each file back to the parent stored with it in the cache map.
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
                // is_current_device is written only for the current device. Other rows leave the
                // column unset.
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
        // populateUpdateCommand dereferences mFileOwnerInfo and mFileSize, so both must be set on
        // the file.
        populateUpdateCommand(fileMetaData, upsCommand);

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
        populateUpdateCommand(fileMetaData, upsCommand);

        // the entry with the uploaded key, whatever its state, or the local-only entry (2) at the
        // file's path is switched to 1: the file is now both on the device and in the cloud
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

    /**
     * Converts any value with String.valueOf and quotes it, doubling inner single quotes, e.g.
     * O'Neil becomes 'O''Neil' and null becomes 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


    @Override
    public int updateUserDetailsData(JioUser user) {
        if (null == dbManager) {
            return 0;
        }
        long rowId = -1;
        try {
            UpdateCommand command = createUpdateCommand("UserInformation", "userId = '" + EncryptionManager.encryptString(context, user.getUserId()) + "'");

            if (!TextUtils.isEmpty(user.getProfileIconPhotoPath()))
                command.update("profileIconPhotoPath", user.getProfileIconPhotoPath());

            if (!TextUtils.isEmpty(user.getLastName())) {
                command.update("lastName", EncryptionManager.encryptString(context, user.getLastName()));
            }

            if (!TextUtils.isEmpty(user.getEmailId())) {
                command.update("emailId", EncryptionManager.encryptString(context, user.getEmailId()));
            }

            if (!TextUtils.isEmpty(user.getAuthProviderId())) {
                command.update("authProviderId", user.getAuthProviderId());
            }

            if (!TextUtils.isEmpty(user.getStatus())) {
                command.update("status", user.getStatus());
            }

            if (!TextUtils.isEmpty(user.getRefreshToken())) {
                command.update("refreshToken", EncryptionManager.encryptString(context, user.getRefreshToken()));
            }

            if (!TextUtils.isEmpty(user.getAccessToken())) {
                command.update("accessToken", EncryptionManager.encryptString(context, user.getAccessToken()));
            }

            if (!TextUtils.isEmpty(user.getExpiresIn())) {
                command.update("expiresIn", user.getExpiresIn());
            }
            if (!TextUtils.isEmpty(user.getDeviceId())) {
                command.update("loginDeviceKey", user.getDeviceId());
            }

            if (!TextUtils.isEmpty(user.getFirstName())) {
                command.update("firstName", EncryptionManager.encryptString(context, user.getFirstName()));
            }

            if (!TextUtils.isEmpty(user.getProfilePhotoPath())) {
                command.update("profilePhotoPath", user.getProfilePhotoPath());
            }

            if (!TextUtils.isEmpty(user.getRootFolderKey())) {
                command.update("rootFolderKey", EncryptionManager.encryptString(context, user.getRootFolderKey()));
            }

            if (!TextUtils.isEmpty(user.getBackUpFolderKey())) {
                command.update("user_backup_folder_key", EncryptionManager.encryptString(context, user.getBackUpFolderKey()));
            }

            command.update("allocatedSpace", user.getAllocatedSpace());

            // The used-space values are written only when present, where addUserDetailsData
            // unboxes them without a check.
            if (user.getUsedPhotoSpace()!=null)
            command.update("usedPhotoSpace", user.getUsedPhotoSpace().longValue());

            if (user.getUsedVideoSpace()!=null)
            command.update("usedVideoSpace", user.getUsedVideoSpace().longValue());

            if (user.getUsedAudioSpace()!=null)
            command.update("usedAudioSpace", user.getUsedAudioSpace().longValue());

            if (user.getUsedDocumentSpace()!=null)
            command.update("usedDocumentSpace", user.getUsedDocumentSpace().longValue());

            command.update("usedSpace", user.getUsedSpace());

            if (!TextUtils.isEmpty(user.getJtoken())) {
                command.update("jtoken", EncryptionManager.encryptString(context, user.getJtoken()));
            }

            if (!TextUtils.isEmpty(user.getLoginMode())) {
                command.update("loginMode", user.getLoginMode());
            }

            if (!TextUtils.isEmpty(user.getIdamUnique())) {
                command.update("idamUnique", EncryptionManager.encryptString(context, user.getIdamUnique()));
            }

            if (!TextUtils.isEmpty(user.getSubscriptionId())) {
                command.update("subscriptionId", EncryptionManager.encryptString(context, user.getSubscriptionId()));
            }

            command.update("isEmailVerified", (user.isEmailVerified())?1:0);
            command.update("isMobileNumberVerfied", (user.isMobileNumberVerified())?1:0);

            if (!TextUtils.isEmpty(user.getMobileNumber())) {
                command.update("user_mobile_number", EncryptionManager.encryptString(context, user.getMobileNumber()));
            }

            command.update("boardAudioUsage", user.getBoardAudioUsage());
            command.update("boardImageUsage", user.getBoardImageUsage());
            command.update("boardVideoUsage", user.getBoardVideoUsage());
            command.update("boardOtherUsage", user.getBoardOtherUsage());
            // Seconds, as in addUserDetailsData, e.g. 1234567 ms becomes 1234.
            command.update("loginTimestamp", (System.currentTimeMillis() / 1000));
            command.update("isActive", 1);

            command.update("referralCode", user.getReferralCode());


            rowId = dbManager.executeQuery(command);
            // Only after a row changed are the other users deactivated. When nothing changed,
            // addUserDetailsData goes on to replace the table.
            if (rowId != 0) {
                JioUtils.invalidateUser(false);
                // mark every other stored user as inactive
                UpdateCommand updateCommand = buildUpdateCommand("UserInformation", "isActive= 1 and userId not like '" + EncryptionManager.encryptString(context, user.getUserId()) + "'");
                updateCommand.update("isActive", 0);

                dbManager.executeQuery(updateCommand);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
        return (int) rowId;
    }

    public static String extractString(JioDBController controller, Cursor cursor) {
        // Static bridge that lets the anonymous callbacks reach the private reader. It returns
        // column 0 of the current row.
        return controller.readStringFromCursor(cursor);
    }

    @Override
    public boolean amExecuteQuery(AMDBConstant.DatabaseOperationType amDatabaseOperType, BaseModel amDbBaseModel) {
        // Runs one model operation in the contact layer and returns its success flag.
        return amDatabaseAccessLayer.executeQuery(amDatabaseOperType, amDbBaseModel);
    }

    @NonNull
    public ISelectCommand selectRowCount(final int[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    result[0] = cursor.getCount();
                }
            }
        };
    }

    @NonNull
    public ISelectCommand selectFirstInt(final int[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    result[0] = cursor.getInt(0);
                }
            }
        };
    }


    @NonNull
    public UpdateCommand createUpdateCommand(String tableName, String where) throws Exception {
        return new UpdateCommand(tableName, where);
    }

    @NonNull
    public ISelectCommand selectNotification(final JioNotification[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    result[0] = extractNotification(JioDBController.this,cursor);
                }
            }
        };
    }

    /**
     * Adds one entry to result when the query finds a row, so an empty list means no match.
     */
    @NonNull
    public ISelectCommand selectRowPresence(final ArrayList<Boolean> result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor != null && cursor.getCount() > 0) {
                    result.add(true);
                }
            }
        };
    }

    @NonNull
    public ISelectCommand selectExists(final boolean[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor != null && cursor.getCount() > 0) {
                    result[0] = true;
                }
            }
        };

    }

    /**
     * Adds a LorlaNiaFileUrl insert only for files whose meetingFileUrl and
     * meetingImageTranscodeUrl are both non-empty. Unlike buildInsertCommands, folder children are
     * not walked.
     */
    private ArrayList<InsertCommand> buildMeetingFileInserts(ArrayList<JioFile> jioFiles, boolean isForSync) {
        ArrayList<InsertCommand> commandsList = new ArrayList<>();
        for (int i = 0; i < jioFiles.size(); i++) {
            JioFile entity = jioFiles.get(i);
            if ((!TextUtils.isEmpty(entity.meetingFileUrl)) && (!TextUtils.isEmpty(entity.meetingImageTranscodeUrl))) {
                commandsList.add(buildMeetingFileInsert(entity));
            }
        }
        return commandsList;
    }


    @NonNull
    public ISelectCommand selectIsFromSync(final boolean[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    result[0] = cursor.getInt(cursor.getColumnIndex("isFrmSync")) > 0;
                }
            }
        };
    }

    @Override
    public void updateUploadFileMetadata(String id, Long bytesUploaded) {
        if (null == dbManager) {
            return;
        }
        if ((id != null) && (!id.equals("")) && (bytesUploaded!=null)&& (bytesUploaded!=-1)) {
            UpdateCommand command = new UpdateCommand("upload", "uploadid = " + DatabaseUtils.sqlEscapeString(id));
            command.update("bytesuploaded", bytesUploaded.longValue());

            dbManager.executeQuery(command);
        }
    }

    private InsertCommand buildMeetingFileInsert(JioFile lorlaNiaFileUrlEntity) {
        // The five columns match the ones addLorlaNiaUrlsToDb writes, so rows from either path
        // join the same way.
        InsertCommand command = createInsertCommand("LorlaNiaFileUrl");
        command.insert("ObjectKey", lorlaNiaFileUrlEntity.mObjectKey);
        command.insert("meetingFileUrl", lorlaNiaFileUrlEntity.meetingFileUrl);
        command.insert("meetingDocumentUrl", lorlaNiaFileUrlEntity.meetingDocumentUrl);
        command.insert("meetingImageTranscodeUrl", lorlaNiaFileUrlEntity.meetingImageTranscodeUrl);
        command.insert("meetingPlaybackUrl", lorlaNiaFileUrlEntity.meetingPlaybackUrl);
        return command;
    }


    @Override
    public void updateUploadFileMetadata(String id, int retryCount) {
        if (null == dbManager) {
            return;
        }
        if ((id != null) && (!id.equals("")) && (retryCount != -1)) {
            UpdateCommand command = new UpdateCommand("upload", "uploadid = " + DatabaseUtils.sqlEscapeString(id));
            command.update("retrycount", retryCount);

            dbManager.executeQuery(command);
        }
    }

    /**
     * Turns each initialFileViewListTable row, in fetchSequence order, into a JioFile for the
     * fixed menu. The count goes to folderChildCount and the latest local path to
     * mObjectDescription. Any exception stops the read and returns the entries built so far.
     */
    private ArrayList<JioFile> loadInitialFiles() {
        ArrayList<JioFile> files = new ArrayList<>();
        Cursor cursor = null;
        String rawQuery;

        rawQuery = "select * from initialFileViewListTable order by fetchSequence";

        try {

            cursor = context.getContentResolver().query
                    (AmikoDataBaseContract.getRawQueryContentURI(), null, null, null, rawQuery);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    JioFile initialFiles = new JioFile();
                    initialFiles.mObjectKey = cursor.getString(cursor.getColumnIndex("fixedObjectKey"));
                    initialFiles.mObjectName = cursor.getString(cursor.getColumnIndex("objectDisplayName"));
                    initialFiles.folderChildCount = cursor.getInt(cursor.getColumnIndex("initialCountColName"));
                    String imageTranscodeUrlFromDB = cursor.getString(cursor.getColumnIndex("latestFileTranscodeUrl"));
                    String baseUrl = JioUtils.getBaseUrl(imageTranscodeUrlFromDB);
                    if (null != baseUrl && !baseUrl.isEmpty()) {
                        initialFiles.mImageTranscodeUrl = cursor.getString(cursor.getColumnIndex("latestFileTranscodeUrl"));
                    } else {
                        // Same rule as for ObjectUrl: a url without a base found by getBaseUrl
                        // gets the base download url prefixed.
                        initialFiles.mImageTranscodeUrl = AppUrls.getInstance(context).getBaseDownloadUrl() + cursor.getString(cursor.getColumnIndex("latestFileTranscodeUrl"));
                    }
                    initialFiles.mIsFolder = cursor.getInt(cursor.getColumnIndex("fixedFolderType")) == 1;
                    // Each entry is given ObjectType FR, the type that
                    // FILTER_BY_NON_BOARD_FOLDER_PARENT_KEY matches with like 'FR'.
                    initialFiles.mObjectType = "FR";
                    initialFiles.mMimeSubType = cursor.getString(cursor.getColumnIndex("fixedMimeType"));
                    initialFiles.mObjectDescription = cursor.getString(cursor.getColumnIndex("latestFileLocalPath"));
                    String name = "";
                    // stored as "parentName:size"
                    String fileObjectKey = cursor.getString(cursor.getColumnIndex("fileObjectKey"));
                    if (null != fileObjectKey && !fileObjectKey.equalsIgnoreCase("null") && !fileObjectKey.isEmpty()) {
                        // Example: a:2048.0 splits into a and 2048.0, and the regex strips a
                        // trailing dot and zeros to give 2048. The offline entry stores the text
                        // null and is skipped. A value without a colon makes split[1] throw, which
                        // ends the read.
                        String[] split = fileObjectKey.split(":");
                        String regex = "\\.0*$";
                        name = split[0];
                        initialFiles.mParentObjectName = name;
                        initialFiles.mFileSize = Long.parseLong(split[1].replaceAll(regex, ""));
                    }

                    files.add(initialFiles);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return files;
    }

    public static long extractLong(JioDBController controller, Cursor cursor) {
        // Static bridge for the callbacks. It returns column 0 of the current row as a long.
        return controller.readLongFromCursor(cursor);
    }

    /** The first column of the cursor's current row, as selectStringValue reads it. */
    private String readStringFromCursor(Cursor cursor) {
        return cursor.getString(0);
    }

    /** The first column of the cursor's current row, as the long selects read it. */
    private long readLongFromCursor(Cursor cursor) {
        return cursor.getLong(0);
    }

    public static Context getContext(JioDBController controller) {
        // Lets the root-key callback reach the context it needs for decryption.
        return controller.context;
    }

    public static JioNotification extractNotification(JioDBController controller, Cursor cursor) {
        // Reads notifications-table columns. NotificationCollation rows go through
        // getNotificationFromCursor and buildNotification instead.
        return controller.notificationFromCursor(cursor);
    }

    public static DBManager getDbManager(JioDBController controller) {
        // Lets the deleteUserFileMapping callback run its delete on this controller's manager.
        return controller.dbManager;
    }

    public static NewFileOperation extractFileOperation(JioDBController controller, Cursor cursor) {
        // Static bridge to the private parser of FileOperation rows, used by
        // getFilesInOperationTable.
        return controller.newFileOperationFromCursor(cursor);
    }

    public static String extractObjectsKey(JioDBController controller, Cursor cursor) {
        return controller.readObjectsKey(cursor);
    }

    @NonNull
    public ArrayList<IDBController.DBListener> createListeners() {
        return new ArrayList<>();
    }

    @NonNull
    public synchronized DBManager createDbManager(Context context) {
        return new DBManager(context);
    }

    @NonNull
    public UpdateCommand buildUpdateCommand(String tableName, String where) throws Exception {
        return new UpdateCommand(tableName, where);
    }

    @NonNull
    public DeleteCommand createDeleteCommand(String tableName, String where) {
        return new DeleteCommand(tableName, null);
    }

    @NonNull
    public ISelectCommand selectFiles(final ArrayList<JioFile> result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        result.add(JioDBController.this.fillFileWithInfoFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        };
    }

    @NonNull
    public ISelectCommand selectLong(final long[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        result[0] = cursor.getLong(0);
                    } while (cursor.moveToNext());
                }
            }
        };
    }

    /**
     * Depth-first: each file's insert is followed by inserts for its getFileColl children,
     * recursively, so a parent precedes its descendants in the batch. Example: folder F holding
     * file c and folder S with d gives F, c, S, d. getFileColl must be non-null for every folder.
     */
    private ArrayList<InsertCommand> buildInsertCommands(ArrayList<JioFile> jioFiles, boolean isForSync) {
        ArrayList<InsertCommand> commandsList = new ArrayList<>();
        for (int i = 0; i < jioFiles.size(); i++) {
            JioFile entity = jioFiles.get(i);
            commandsList.add(buildFileInsert(entity));
            if (entity.ismIsFolder()) {
                ArrayList<JioFile> jioFile = entity.getFileColl();
                ArrayList<InsertCommand> list = buildInsertCommands(jioFile, isForSync);
                int size = list.size();
                if (size > 0) {
                    commandsList.addAll(list);
                }
            }
        }
        return commandsList;
    }


    @NonNull
    public ISelectCommand selectFileCount(final int[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        result[0] = cursor.getInt(cursor.getColumnIndex("fileCount"));
                    } while (cursor.moveToNext());
                }
            }
        };
    }

    @NonNull
    public ISelectCommand selectHasRows(final boolean[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.getCount() >= 1) {
                    result[0] = true;
                }
            }
        };
    }


    @NonNull
    public ISelectCommand selectBooleanList(final ArrayList<Boolean> result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    result.add(Boolean.TRUE);
                }
            }
        };
    }


    @NonNull
    public ISelectCommand selectNotificationDetails(final JioNotification[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    try {
                        result[0] = getNotificationFromCursor(JioDBController.this, cursor);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Maps a JioFile to the Files columns and fixes hierarchyLevel at 1. The owner name is stored
     * as first name, a space and last name, e.g. A and B give 'A B', and 'null null' when both are
     * null. getFileSize and getOriginalFileSize are unboxed, so both must be non-null.
     */
    private InsertCommand buildFileInsert(JioFile file) {

        InsertCommand command = createInsertCommand("Files");
        command.insert("ParentKey", file.mParentKey);
        command.insert("ObjectsName", file.mObjectName);
        command.insert("ObjectsDescription", file.mObjectDescription);
        command.insert("Objectsreadonly", file.mReadonly);
        command.insert("Objectshidden", file.mHidden);
        command.insert("ObjectsLocked", file.mIsLocked);
        command.insert("CreatedDate", file.mCreatedDate);
        command.insert("ObjectsStatus", file.mObjectStatus);
        command.insert("ObjectsaddToStoreQuota", file.mAddToStoreQuota);
        command.insert("ObjectsKey", file.mObjectKey);
        command.insert("SourceName", file.mSourceName);
        command.insert("ObjectType", file.mObjectType);
        command.insert("IsFolder", file.mIsFolder);
        command.insert("ObjectSize", file.getFileSize().longValue());
        command.insert("ObjectModifiedDate", file.mModifiedDate);
        command.insert("ObjectLastUpdatedDate", file.mLastUpdatedDate);
        command.insert("file_real_clicked_date", file.mFileCreatedDate);
        command.insert("ObjectUrl", file.mObjectUrl);
        command.insert("mimeType", file.mMimeType);
        command.insert("mimeSubType", file.mMimeSubType);
        command.insert("sourceFolder", file.mSourceFolder);
        command.insert("deviceName", file.mDeviceName);
        command.insert("file_is_panaromic", file.mIsPanaromic);
        command.insert("imageTranscodeUrl", file.mImageTranscodeUrl);
        command.insert("playbackUrl", file.mPlayBackUrl);
        command.insert("hierarchyLevel", 1);
        command.insert("deviceKey", file.mDeviceKey);
        command.insert("parentObjectType", file.mParentObjectType);
        command.insert("parentObjectName", file.mParentObjectName);
        command.insert("version", file.mVersion);
        command.insert("fileType", file.mFileType);
        command.insert("href", file.mHref);
        command.insert("hrefImage", file.mHrefImage);
        command.insert("hash", file.mHashValue);
        command.insert("file_latitude", file.mLatitude);
        command.insert("file_longitude", file.mLongitude);
        command.insert("document_url", file.documentUrl);
        command.insert("relative_document_url", file.relativeDocumentUrl);
        if (file.getFileOwnerInfo() != null) {
            command.insert("ownerUserId", file.getFileOwnerInfo().getUserId());
            command.insert("ownerProfileName", file.getFileOwnerInfo().getFirstName() + " " + file.getFileOwnerInfo().getLastName());
            command.insert("ownerProfileImage", file.getFileOwnerInfo().getProfilePhotoPath());
        }
        command.insert("originalSize", file.getOriginalFileSize().longValue());
        command.insert("isJiocloudFile", file.getJioCloudFileType());
        return command;
    }

    /**
     * Reads a NotificationCollation row. CollatedUserName keeps the raw JSON in mUserName and is
     * also parsed into mCollatedUsers. mCollationId comes from NotificationCollId_pk, the key that
     * deleteNotification and updateCollationNotification use.
     */
    private JioNotification buildNotification(Cursor cursor) throws JSONException {
        JioNotification notification = new JioNotification();
        notification.mNotificationCode = JioUtils.findEnumValue(cursor.getString(cursor.getColumnIndex("NotificationCode")));
        notification.mNotificationImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
        notification.mNotificationMediaUrl = cursor.getString(cursor.getColumnIndex("MediaUrl"));
        notification.mNotificationMessage = cursor.getString(cursor.getColumnIndex("Message"));
        notification.mUserName = cursor.getString(cursor.getColumnIndex("CollatedUserName"));
        // Throws JSONException for text that is not a JSON array of objects. Callers catch it and
        // drop the row.
        ArrayList<String> finalList = parseNameList(notification.mUserName);
        notification.mCollatedUsers = finalList;
        notification.mNotificationTime = cursor.getLong(cursor.getColumnIndex("Time"));
        notification.mBoardKey = cursor.getString(cursor.getColumnIndex("BoardKey"));
        notification.mBoardName = cursor.getString(cursor.getColumnIndex("BoardName"));
        notification.mObjectKey = cursor.getString(cursor.getColumnIndex("ObjectKey"));
        notification.mFileName = cursor.getString(cursor.getColumnIndex("FileName"));
        notification.mInviteCode = cursor.getString(cursor.getColumnIndex("InviteCode"));
        notification.mEmailId = cursor.getString(cursor.getColumnIndex("EmailUserId"));
        notification.mStatus = cursor.getString(cursor.getColumnIndex("status"));
        notification.mIsLocal = cursor.getInt(cursor.getColumnIndex("IsLocal")) == 1;
        notification.mPriority = cursor.getInt(cursor.getColumnIndex("priority"));
        notification.mCollationId = cursor.getInt(cursor.getColumnIndex("NotificationCollId_pk"));
        notification.mEmailId = cursor.getString(cursor.getColumnIndex("EmailUserId"));
        return notification;
    }

    @NonNull
    public ISelectCommand selectLongValue(final long[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    result[0] = extractLong(JioDBController.this,cursor);
                }
            }
        };
    }

    @NonNull
    public ISelectCommand selectStringValue(final String[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {
                    result[0] = extractString(JioDBController.this,cursor);
                }
            }
        };
    }

    @NonNull
    public ISelectCommand selectLongList(final List<Long> result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                if (cursor.moveToFirst()) {

                    do {
                        long rsult = extractLong(JioDBController.this,cursor);
                        result.add(rsult);
                    } while (cursor.moveToNext());
                }
            }
        };
    }

    private String readObjectsKey(Cursor cursor) {
        // Reads ObjectsKey by name from the current row.
        String objectKey = cursor.getString(cursor.getColumnIndex("ObjectsKey"));
        return objectKey;
    }


    @NonNull
    public InsertCommand createInsertCommand(String tableName) {
        return new InsertCommand(tableName);
    }

    @NonNull
    public ISelectCommand selectRootFolderKey(final String[] result) {

        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            String rootFolderEncryptedKey = cursor.getString(cursor.getColumnIndex("rootFolderKey"));
                            result[0] = EncryptionManager.decryptString(getContext(JioDBController.this), rootFolderEncryptedKey);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
    }


    /**
     * Final alias of dbManager, assigned in the constructor before its null check. updateFile and
     * isFileCountZero check and use this field.
     */
    private final DBManager helper;

    @NonNull
    public ISelectCommand loadFolderChildCount(final int[] nFileCount) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            nFileCount[0] = cursor.getInt(cursor.getColumnIndex("folderChildCount"));
                        } while (cursor.moveToNext());
                    }
                }
                catch (Exception e) {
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
                cursor[0] = dataCursor;
            }
        };
    }


    // Builds one row with per-category counts and the latest file's details for the fixed menu entries.
    private String buildSummaryQuery() {
        String sortOrder;
        // sort_type picks how each subquery chooses its single row: 9999, which is also the
        // default when unset, uses file_real_clicked_date descending, 9998 uses ObjectModifiedDate
        // descending, and any other value uses the name ascending, ignoring case.
        int sortType = AMPreferences.getInt(context, "sort_type", 9999);
        if (sortType == 9999) {
            // Each fragment closes the ORDER BY and its subquery and starts the alias, e.g. order
            // by ( file_real_clicked_date)  DESC LIMIT 1) as all_file_local_path.
            sortOrder = "file_real_clicked_date)  DESC LIMIT 1) as ";
        } else if (sortType == 9998) {
            sortOrder = "ObjectModifiedDate)  DESC LIMIT 1) as ";
        } else {
            sortOrder = "ObjectsName COLLATE NOCASE )  ASC LIMIT 1) as ";
        }

        String mCOfflineFileList = " IN (";
        List<String> fileObjectKeyArrayList = JioUtils.getOfflineFiles(context);
        // Offline keys lose their extension and are quoted, e.g. a.mp4 and b.pdf give IN
        // ('a','b'). No offline files give IN ( ), which matches nothing.
        if (fileObjectKeyArrayList.size() > 0) {
            for (int i = 0; i < fileObjectKeyArrayList.size(); i++) {
                if (i == fileObjectKeyArrayList.size() - 1) {
                    mCOfflineFileList += toSqlLiteral(fileObjectKeyArrayList.get(i).substring(0, fileObjectKeyArrayList.get(i).lastIndexOf("."))) + ")";
                } else {
                    mCOfflineFileList += toSqlLiteral(fileObjectKeyArrayList.get(i).substring(0, fileObjectKeyArrayList.get(i).lastIndexOf("."))) + ",";
                }
            }
        } else {
            mCOfflineFileList = " IN ( )";
        }

        // One row over the active Files aliased F1. The CASE sums give per-category counts, and a
        // sum with nothing to add is NULL. Each scalar subquery from F2 to F20 picks one
        // non-folder file per category and returns its path, transcode url, key:size or
        // type:subtype. All and other paths hold only the folder, while the rest are folder/name.
        // other_file_obj_key and other_file_mime_type always order by file_real_clicked_date.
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
        // Same quoting as sqlLiteral, for String values, e.g. null becomes 'null'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void updateInitialFileViews(Context context, ArrayList<String> fixedFileList) {
        // Skipped entirely when BuildConfig.DISABLE_FIXED_MENU is set. Otherwise it runs
        // buildSummaryQuery once and, for each requested fixed key, writes count, latest path,
        // transcode url and key:size into the matching initialFileViewListTable row. Exceptions
        // are dropped, which leaves any entries not yet written as they were.
        if (BuildConfig.DISABLE_FIXED_MENU) {
            return;
        }
        String query = buildSummaryQuery();
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(AmikoDataBaseContract.getRawQueryContentURI(), null, null, null, query);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    if (fixedFileList.contains("allfiles_fixed")) {
                        String latestFileLocalPath = cursor.getString(cursor.getColumnIndex("all_file_local_path"));
                        // A non-empty path is escaped. An empty one is written as '' and a null
                        // one as the quoted text 'null'.
                        if (!TextUtils.isEmpty(latestFileLocalPath))
                            latestFileLocalPath = DatabaseUtils.sqlEscapeString(latestFileLocalPath);
                        else
                            latestFileLocalPath = "'" + latestFileLocalPath + "'";

                        // The count is written unquoted, so a NULL sum comes back as a null string
                        // and becomes the SQL keyword null.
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
                        // The other entry also stores type:subtype in fixedMimeType, taken from
                        // F19.
                        runExecuteQuery(context, "update initialFileViewListTable set initialCountColName=" + cursor.getString(cursor.getColumnIndex("otherCount")) + ",latestFileLocalPath=" + latestFileLocalPath + ",latestFileTranscodeUrl=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("other_file_transcode_url"))) + ", fileObjectKey=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("other_file_obj_key"))) + ", fixedMimeType=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("other_file_mime_type"))) + "  where initialFileViewListTable.fixedObjectKey = 'othersfiles_fixed'");
                    }
                    if (fixedFileList.contains("offlinefiles_fixed")) {
                        // fileObjectKey is set to the text 'null', which loadInitialFiles skips
                        // when it splits key and size.
                        runExecuteQuery(context, "update initialFileViewListTable set initialCountColName=" + cursor.getString(cursor.getColumnIndex("offlineCount")) + ",latestFileLocalPath=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("offline_file_local_path"))) + ",latestFileTranscodeUrl=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("offline_file_transcode_url"))) + ", fileObjectKey='null', fixedMimeType=" + toSqlLiteral(cursor.getString(cursor.getColumnIndex("offline_file_mime_type"))) + "  where initialFileViewListTable.fixedObjectKey = 'offlinefiles_fixed'");
                    }
                }
                cursor.close();
            }
        } catch (Exception ex) {

        }
    }

    private void runExecuteQuery(Context context, String query) {
        // Sends the statement through the content resolver's execute-query URI, with the SQL in
        // the sortOrder slot. The returned cursor is not read, and exceptions are dropped.
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(AmikoDataBaseContract.getExecuteQueryContentURI(), null, null, null, query);
        } catch (Exception exepction) {
            String msg = exepction.getMessage();
        }
    }

    private void populateUpdateCommand(JioFile file, UpdateCommand updateCommand) {
        // Copies the JioFile into an UpdateCommand. Columns not set here, such as isJiocloudFile,
        // the native_* fields and the document urls, keep their stored values. Owner columns are
        // set only when the owner's value is non-null. ownerProfileName is tested with
        // getProfileName but written as first name plus last name. mFileOwnerInfo and mFileSize
        // must be non-null.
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
        if (file.mFileOwnerInfo.getUserId() != null)
            updateCommand.update("ownerUserId", file.mFileOwnerInfo.getUserId());
        if (file.mFileOwnerInfo.getProfileName() != null)
            updateCommand.update("ownerProfileName", file.mFileOwnerInfo.getFirstName() + " " + file.mFileOwnerInfo.getLastName());
        if (file.mFileOwnerInfo.getProfilePhotoPath() != null)
            updateCommand.update("ownerProfileImage", file.mFileOwnerInfo.getProfilePhotoPath());
        updateCommand.update("ObjectUrl", file.getObjectUrl());
        updateCommand.update("imageTranscodeUrl", file.getImageTranscodeUrl());
        updateCommand.update("playbackUrl", file.getPlayBackUrl());
    }


    private JioFile updateFile(JioFile file, boolean isFullSyncStatus) {
        // With a hash, updates every row that carries that hash. Without one, updates the
        // local-only row at the same folder and name. It returns the file, or null when helper is
        // null, and the update result is not passed on.
        if (helper == null) {
            return null;
        }
        String where = null;
        if (!file.getmHashValue().isEmpty()) {
            where = "hash = " + DatabaseUtils.sqlEscapeString(String.valueOf(file.mHashValue));
        } else {
            where = "(sourceFolder = " + DatabaseUtils.sqlEscapeString(String.valueOf(file.mSourceFolder)) + " AND ObjectsName = " + DatabaseUtils.sqlEscapeString(String.valueOf(file.mObjectName)) + " AND isJiocloudFile = '2')";
        }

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
                if (cursor.moveToFirst()) {
                    exists[0] = true;
                } else {
                    exists[0] = false;
                }
            }
        };
    }

    /**
     * count(ObjectsName) leaves out rows whose name is NULL. It returns true for a count of zero
     * or less, and false when helper is null.
     */
    public boolean isFileCountZero(int[] nFileCount) {
        if (helper == null) {
            return false;
        }
        ISelectCommand countSelectCmd = selectFileCount(nFileCount);
        helper.fillData("select count(ObjectsName) as fileCount from Files where ObjectsStatus  = 'A'", countSelectCmd, false);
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
                if (cursor.moveToFirst()) {
                    packet.mUploadID = cursor.getString(cursor.getColumnIndex("uploadid"));
                    packet.mParentKey = cursor.getString(cursor.getColumnIndex("parentid"));
                    packet.mAbsolutePath = cursor.getString(cursor.getColumnIndex("path"));
                    packet.mBytesCurrent = cursor.getLong(cursor.getColumnIndex("bytesuploaded"));
                    packet.mMimeType = cursor.getString(cursor.getColumnIndex("mimetype"));
                    packet.mName = cursor.getString(cursor.getColumnIndex("name"));
                    packet.mHash = cursor.getString(cursor.getColumnIndex("hash"));
                    packet.mIsBoardfile = cursor.getInt(cursor.getColumnIndex("isboardfile")) != 0;
                }
            }
        };
    }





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

    @NonNull
    public ISelectCommand deleteUserFileMapping() {

        if (dbManager == null) {
            return null;
        }

        ISelectCommand deleteMappingCommand = new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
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
     * getColumnIndexOrThrow for groupId, notificationType and notificationExtra throws
     * IllegalArgumentException when a column is missing. The other reads use getColumnIndex, which
     * returns -1 for a missing column.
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
        notification.mIsLocal = (cursor.getInt(cursor.getColumnIndex("IsLocal"))) == 1;
        notification.mPriority = cursor.getInt(cursor.getColumnIndex("priority"));
        notification.mCollationId = cursor.getInt(cursor.getColumnIndex("NotificationCollId"));
        notification.isSeen = (cursor.getInt(cursor.getColumnIndex("IsSeen"))) == 1;
        notification.groupId = cursor.getString(cursor.getColumnIndexOrThrow("groupId"));
        notification.notificationType = cursor.getString(cursor.getColumnIndexOrThrow("notificationType"));
        notification.mNotificationExtra = cursor.getString(cursor.getColumnIndexOrThrow("notificationExtra"));
        return notification;
    }

    /**
     * shouldShow is 1 only for an unseen notification whose Time is later than the stored
     * app_open_time_millis. Example: Time 200 with app open at 100 gives 1, Time 50 gives 0, and
     * any seen notification gives 0.
     */
    private InsertCommand insertNotificationCommand(Context context, JioNotification notification, String appUserId) {
        InsertCommand command = createInsertCommand("notifications");
        command.insert("NotificationId", notification.mNotificationId);
        command.insert("Message", notification.mNotificationMessage);
        // name() is called on mNotificationCode, so a notification without a code throws here.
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
        long j = AMPreferences.getLong(context, "app_open_time_millis");
        int i;
        if (notification.mNotificationTime > j) {
            i = 1;
        } else {
            i = 0;
        }
        command.insert("shouldShow", !notification.isSeen ? i : 0);
        return command;
    }

    private InsertCommand insertNotificationCollationCommand(JioNotification notification, String appUserId) {
        // mUserName goes to CollatedUserName, which buildNotification parses as a JSON array of
        // objects with a name field.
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
     * Unlike the insert, NotificationId, link, recipientId, AppUseId, groupId, notificationType
     * and notificationExtra are not rewritten by an update.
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

    /**
     * Rewrites every collation column that insertNotificationCollationCommand writes except
     * AppUseId.
     */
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

    private ArrayList<String> parseNameList(String json) throws JSONException {
        // A null input gives an empty list. An element that is not an object throws JSONException,
        // and an object without name gives the empty string.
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

        // Reads the active rows, sets them to 'T', reads them back as 'T', logs each pair as
        // OPERATION_DELETE and finally sets status 'A' and isJiocloudFile 2. The returned list
        // holds the 'T' copies read before that final update.
        final List<JioFile>[] filesRestored = new ArrayList[1];
        final List<JioFile>[] filesBeforRestore = new ArrayList[1];


        try {
            // Yields a quoted key list such as 'a', 'b' for the IN clauses below.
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
                    // Pairs the two reads by index, so both must return the same rows in the same
                    // order. A mismatch throws and is caught, which skips the log batch and the
                    // final update.
                    JioFile fileBeforRestored = filesBeforRestore[0].get(i);
                    ContentValues fileOperationContentValues = new ContentValues();
                    fileOperationContentValues.put("ObjectKey", fileRestored.mObjectKey);
                    JSONObject objectMetaData = ParserUtil.generateJsonFromInfo(fileBeforRestored);
                    fileOperationContentValues.put("OldObjectMetadata", objectMetaData.toString());
                    fileOperationContentValues.put("OperationUDID", Util.generateRandomStringUUID());
                    fileOperationContentValues.put("OperationType", NewFileOperation.FileOperationType.OPERATION_DELETE.getName());
                    JSONObject newObjectMetaData = ParserUtil.generateJsonFromInfo(fileRestored);
                    fileOperationContentValues.put("NewObjectMetadata", newObjectMetaData.toString());
                    insertCommands.add(new InsertCommand("FileOperation", fileOperationContentValues));
                }
                dbManager.executeBatchQuery(insertCommands);
            }
            final UpdateCommand updateCommand2 = new UpdateCommand("Files", "ObjectsKey in ("+ commaSepValueBuilder +")");
            updateCommand2.update("ObjectsStatus", "A");
            updateCommand2.update("isJiocloudFile", 2);
            dbManager.executeQuery(updateCommand2);


        } catch (Exception e) {
            e.printStackTrace();
        }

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
            // In this branch the second read supplies the returned list, and pairing by index
            // needs both reads in the same order.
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
                        JioFile fileBeforRestored = filesMoved[0].get(i);
                        ContentValues fileOperationContentValues = new ContentValues();
                        fileOperationContentValues.put("ObjectKey", fileMovedFromDrive.mObjectKey);
                        JSONObject objectMetaData = ParserUtil.generateJsonFromInfo(fileBeforRestored);
                        fileOperationContentValues.put("OldObjectMetadata", objectMetaData.toString());
                        fileOperationContentValues.put("OperationUDID", Util.generateRandomStringUUID());
                        fileOperationContentValues.put("OperationType", NewFileOperation.FileOperationType.OPERATION_DELETE.getName());
                        JSONObject newObjectMetaData = ParserUtil.generateJsonFromInfo(fileMovedFromDrive);
                        fileOperationContentValues.put("NewObjectMetadata", newObjectMetaData.toString());
                        insertCommands.add(new InsertCommand("FileOperation", fileOperationContentValues));
                    }
                    dbManager.executeBatchQuery(insertCommands);
                }
            } else {
                if (filesMovedFromDrive[0] == null) {
                    filesMovedFromDrive[0] = new ArrayList<JioFile>();
                }
                for (JioFile file: filesMoved[0]) {
                    file.mObjectStatus = "Trash";
                    filesMovedFromDrive[0].add(file);
                }
            }

            // The delete runs in both branches, after any logging.
            final DeleteCommand deleteCommand = new DeleteCommand("Files", "ObjectsKey in ("+ commaSepValueBuilder +")");
            dbManager.executeQuery(deleteCommand);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return filesMovedFromDrive[0];
    }

    // Builds a quoted, comma-separated key list for an SQL IN clause.
    private String buildKeyList(ArrayList<String> keysList, String value ) {
        // Trace for [a, b] with an empty start: step 0 gives a', ' and step 1 wraps it as 'a',
        // 'b'. A single key k gives 'k'. A null key becomes the text null. An empty list returns
        // the start value unchanged, so IN ( ) matches nothing.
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

    private NewFileOperation newFileOperationFromCursor(Cursor cursor) {
        // A failing column read is printed, and the partly filled object is still returned. Only a
        // failing constructor leaves the result null.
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
        if (dbManager == null)
            return false;

        // Names are compared exactly in sqlite_master, so device_Mapping must keep its capital M
        // to be found.
        String safeTableName = tableName != null ? tableName.replace("'", "''") : null;
        String query = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + safeTableName + "'";

        Cursor cursor = dbManager.rawQuery(query);
        boolean tableExists = false;
        if (cursor != null && cursor.getCount() > 0) {
            tableExists = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return tableExists;
    }

    public int countChildFilesModifiedSince(String parentKey, long days, final ResultReceiver resultReceiver) {

        if (dbManager == null)
            return 0;

        final int[] count = {0};
        final long diffInDays = System.currentTimeMillis() - days;
        String safeParentKey = parentKey != null ? parentKey.replace("'", "''") : null;

        String query = "SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles " + "where 1 ";
        query = query  + " and (CASE when childFiles.operationType in ("+ JioConstant.SearchContants.OperationType.RENAME.getValue()+"," + JioConstant.SearchContants.OperationType.DEFAULT.getValue() + ")" +
                " THEN childFiles.ParentKey = " + "'" +safeParentKey + "' "+
                " when childFiles.operationType = " + JioConstant.SearchContants.OperationType.MOVE.getValue() +" and childFiles.newParentKey IS NOT NULL" +
                " THEN childFiles.newParentKey = " + "'" +safeParentKey+ "'" + " END )" + " and childFiles.ObjectModifiedDate>" + diffInDays;
        query = query  + " and ObjectsStatus = 'A' ";
        query = query  + " and IsFolder = 0 ";


        dbManager.fillData(query, new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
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

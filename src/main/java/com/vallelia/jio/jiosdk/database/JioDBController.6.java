package com.vallelia.jio.jiosdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMDatabaseAccessLayer;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.contact.BaseModel;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.sync.NewFileOperation;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.JioUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

class JioDBController implements IDBController {
    private ArrayList<IDBController.DBListener> dbListeners;
    private final DBManager dbManager;
    private AMDatabaseAccessLayer amDatabaseAccessLayer;
    private Context context;

    @Override
    public int updateUserDetailsData(JioUser user) {
        if (null == dbManager) {
            return 0;
        }
        long rowId = -1;
        try {
            // The WHERE clause compares against the encrypted user id. It matches a stored row
            // only if encryptString gives the same text as when that row was written.
            UpdateCommand command = createUpdateCommand("UserInformation", "userId = '" + EncryptionManager.encryptString(context, user.getUserId()) + "'");

            // String fields are written only when non-empty, so a blank value keeps the column's
            // current value rather than clearing it.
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

            // allocatedSpace, usedSpace, the verification flags and the board usage figures are
            // written on every call, even when they are unset on the user.
            command.update("allocatedSpace", user.getAllocatedSpace());

            // The per-type used-space columns are skipped when null. longValue() would throw on a
            // null, and the catch below would turn that into a return of 0.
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
            // The value is stored in seconds. For example, 12345678 ms becomes 12345.
            command.update("loginTimestamp", (System.currentTimeMillis() / 1000));
            // This row becomes the active user, and the query below clears the flag on every other
            // row. Afterwards at most one row has isActive = 1.
            command.update("isActive", 1);

            command.update("referralCode", user.getReferralCode());


            // rowId is whatever executeQuery returns for the update. Zero is taken to mean no row
            // matched, and then the other users are left untouched.
            rowId = dbManager.executeQuery(command);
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
        // The long row result is narrowed to int for the interface.
        return (int) rowId;
    }

    /**
     * Static bridges like this let code holding only a controller reference reach its private
     * readers and fields.
     */
    public static String extractString(JioDBController controller, Cursor cursor) {
        return controller.readStringFromCursor(cursor);
    }

    @Override
    public boolean amExecuteQuery(AMDBConstant.DatabaseOperationType amDatabaseOperType, BaseModel amDbBaseModel) {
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

    @NonNull
    public ISelectCommand selectExists(final boolean[] result) {
        return new ISelectCommand() {
            @Override
            public void fillData(Cursor cursor) {
                // Unlike selectHasRows, this tolerates a null cursor and leaves result[0]
                // unchanged.
                if (cursor != null && cursor.getCount() > 0) {
                    result[0] = true;
                }
            }
        };

    }

    /**
     * Only files with both a meeting file URL and a transcode URL get a row. Folders are not
     * descended into here, and isForSync has no effect.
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
                    // Any positive stored value counts as true, not just 1.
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
        // A null, empty id or a bytesUploaded of -1 means "nothing to record", and no query is
        // run.
        if ((id != null) && (!id.equals("")) && (bytesUploaded!=null)&& (bytesUploaded!=-1)) {
            // The id is quoted by sqlEscapeString, so quotes inside it cannot end the literal.
            UpdateCommand command = new UpdateCommand("upload", "uploadid = " + DatabaseUtils.sqlEscapeString(id));
            command.update("bytesuploaded", bytesUploaded.longValue());

            dbManager.executeQuery(command);
        }
    }

    private InsertCommand buildMeetingFileInsert(JioFile lorlaNiaFileUrlEntity) {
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
        // A retryCount of -1 is treated as "no value", and nothing is written.
        if ((id != null) && (!id.equals("")) && (retryCount != -1)) {
            UpdateCommand command = new UpdateCommand("upload", "uploadid = " + DatabaseUtils.sqlEscapeString(id));
            command.update("retrycount", retryCount);

            dbManager.executeQuery(command);
        }
    }

    private ArrayList<JioFile> loadInitialFiles() {
        ArrayList<JioFile> files = new ArrayList<>();
        Cursor cursor = null;
        String rawQuery;

        // The fetchSequence ordering decides the order of the returned list.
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
                    // When getBaseUrl finds a base in the stored value, it is kept as is.
                    // Otherwise the value is treated as a path and prefixed with the base download
                    // URL.
                    String baseUrl = JioUtils.getBaseUrl(imageTranscodeUrlFromDB);
                    if (null != baseUrl && !baseUrl.isEmpty()) {
                        initialFiles.mImageTranscodeUrl = cursor.getString(cursor.getColumnIndex("latestFileTranscodeUrl"));
                    } else {
                        initialFiles.mImageTranscodeUrl = AppUrls.getInstance(context).getBaseDownloadUrl() + cursor.getString(cursor.getColumnIndex("latestFileTranscodeUrl"));
                    }
                    initialFiles.mIsFolder = cursor.getInt(cursor.getColumnIndex("fixedFolderType")) == 1;
                    // Every entry built here is given the object type "FR".
                    initialFiles.mObjectType = "FR";
                    initialFiles.mMimeSubType = cursor.getString(cursor.getColumnIndex("fixedMimeType"));
                    initialFiles.mObjectDescription = cursor.getString(cursor.getColumnIndex("latestFileLocalPath"));
                    String name = "";
                    // stored as "parentName:size"
                    String fileObjectKey = cursor.getString(cursor.getColumnIndex("fileObjectKey"));
                    // A literal "null" string is treated the same as a missing value.
                    if (null != fileObjectKey && !fileObjectKey.equalsIgnoreCase("null") && !fileObjectKey.isEmpty()) {
                        String[] split = fileObjectKey.split(":");
                        // Removes a trailing dot and any zeros after it, so a size of "1024.00"
                        // becomes "1024" before parsing.
                        String regex = "\\.0*$";
                        name = split[0];
                        initialFiles.mParentObjectName = name;
                        // If the value has no ':' or the size is not a whole number, an exception
                        // is thrown. The catch below then ends the read, returning only the rows
                        // collected before this one.
                        initialFiles.mFileSize = Long.parseLong(split[1].replaceAll(regex, ""));
                    }

                    files.add(initialFiles);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignore) {
        } finally {
            // The cursor is closed on every path, including after an exception partway through the
            // loop.
            if (cursor != null) {
                cursor.close();
            }
        }

        return files;
    }

    public static long extractLong(JioDBController controller, Cursor cursor) {
        return controller.readLongFromCursor(cursor);
    }

    public static Context getContext(JioDBController controller) {
        return controller.context;
    }

    public static JioNotification extractNotification(JioDBController controller, Cursor cursor) {
        return controller.readNotification(cursor);
    }

    public static DBManager getDbManager(JioDBController controller) {
        return controller.dbManager;
    }

    public static NewFileOperation extractFileOperation(JioDBController controller, Cursor cursor) {
        return controller.readFileOperation(cursor);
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
                    // Every row is visited but each overwrites result[0], so the last row's first
                    // column wins.
                    do {
                        result[0] = cursor.getLong(0);
                    } while (cursor.moveToNext());
                }
            }
        };
    }

    /**
     * This is a depth-first walk: each folder's own row is added before the rows of its contents,
     * and nesting of any depth is flattened into one list.
     */
    private ArrayList<InsertCommand> buildInsertCommands(ArrayList<JioFile> jioFiles, boolean isForSync) {
        ArrayList<InsertCommand> commandsList = new ArrayList<>();
        for (int i = 0; i < jioFiles.size(); i++) {
            JioFile entity = jioFiles.get(i);
            commandsList.add(buildFileInsert(entity));
            if (entity.ismIsFolder()) {
                // For folders, getFileColl must return a list, since its size is read without a
                // null check.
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
                        // As with selectLong, only the last row's fileCount survives.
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
                // Unlike selectExists, this reads the count without a null check.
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
                // At most one TRUE is added, whatever the row count. No rows leaves the list
                // unchanged.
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
                        // A JSONException is printed and result[0] is left as it was.
                        result[0] = getNotificationFromCursor(JioDBController.this, cursor);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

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
        // getFileSize() and getOriginalFileSize() are unboxed, so both must be non-null for the
        // insert to be built.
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
        // hierarchyLevel is always 1, including for children reached through the recursion in
        // buildInsertCommands.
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
        // The owner columns are filled only when owner info is present. The profile name is first
        // and last name joined by one space.
        if (file.getFileOwnerInfo() != null) {
            command.insert("ownerUserId", file.getFileOwnerInfo().getUserId());
            command.insert("ownerProfileName", file.getFileOwnerInfo().getFirstName() + " " + file.getFileOwnerInfo().getLastName());
            command.insert("ownerProfileImage", file.getFileOwnerInfo().getProfilePhotoPath());
        }
        command.insert("originalSize", file.getOriginalFileSize().longValue());
        command.insert("isJiocloudFile", file.getJioCloudFileType());
        return command;
    }

    private JioNotification buildNotification(Cursor cursor) throws JSONException {
        JioNotification notification = new JioNotification();
        // The stored code string is mapped back to its enum value through JioUtils.findEnumValue.
        notification.mNotificationCode = JioUtils.findEnumValue(cursor.getString(cursor.getColumnIndex("NotificationCode")));
        notification.mNotificationImageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
        notification.mNotificationMediaUrl = cursor.getString(cursor.getColumnIndex("MediaUrl"));
        notification.mNotificationMessage = cursor.getString(cursor.getColumnIndex("Message"));
        notification.mUserName = cursor.getString(cursor.getColumnIndex("CollatedUserName"));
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
        // Only a stored value of exactly 1 counts as local.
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
                    // Each row is decrypted in turn, and the last row's key is the one kept.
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

}

/*
 * Declares the operations the SDK runs against its local database: file and folder queries, upload
 * and download tracking, contact backup and restore tables, device, user and notification records,
 * and calls that clear or rebuild tables. Callers learn about row changes by registering a
 * DBListener, which is told of adds, deletes and updates, each with a transaction id and a list of
 * strings. Many contact methods return CopyOnWriteArrayList or ConcurrentHashMap, which several
 * threads can read and change without outside locking. The interface extends IDestroy, so an
 * implementer is released through destroy.
 */
package com.vallelia.jio.jiosdk.database;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.Notification.NotificationFilterType;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.BaseModel;
import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.contact.FilterInfo;
import com.vallelia.jio.jiosdk.device.DeviceDetails;
import com.vallelia.jio.jiosdk.sync.NewFileOperation;
import com.vallelia.jio.jiosdk.system.IDestroy;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.unifiedview.UnifiedViewStatus;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.JioConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public interface IDBController extends IDestroy{
    /**
     * A field in an interface is implicitly public static final, so this one list is shared by
     * every implementer and every caller in the process. Final fixes only the reference. The
     * ArrayList itself can still be changed and is not synchronized, so threads that add to it and
     * read it at the same time must coordinate among themselves.
     */
    ArrayList<String> verifiedParentKeys = new ArrayList<String>();

    /**
     * Change callback passed to registerCallback; the three methods split notices by kind of
     * change, and each pairs a transaction id with a list of strings.
     */
    interface DBListener{
        public void onDBAdd(String transactionId, ArrayList<String> arr);
        public void onDBDelete(String transactionId, ArrayList<String> arr);
        public void onDBUpdate(String transactionId, ArrayList<String> arr);
    }

    void registerCallback(DBListener dbListener);
    void unRegisterCallback(DBListener dbChangeListener);

    @Override
    void destroy();
    void clearAppData(boolean settingsData);
    void recreateTables();
    void clearTablesForDbRefresh();
    void fetchMergedData();
    void clearAmikoTables();

    boolean IsFileTableEmpty();
    String fetchRootFolderKey();
    JioFile fetchLocalFileMetadata(String objectKey);

    void updateFileType(JioFile file);
    void updateProfileBinaryHash(ArrayList<ContactMetadata> modifiedContacts);
    JioFile updateFileMetadataForUploadedFile(JioFile filemetadata, boolean updateFilesTable);
    JioFile updateFileMetadata(JioFile filemetadata, boolean updateFilesTable);
    void updateDeviceDetail(ArrayList<DeviceDetails> devices);
    String updateFilesMetadataHash(String objectKey, String md5HashData, String ctime);
    void updateToJiocloudFiles();

    /**
     * Returns an open Cursor that the caller must close. Compared with fetchLocalFilesForFolder
     * below, it takes one extra argument, a UNIFIED_VIEW_FILTER, alongside the same folder,
     * filter, sort, order and file type arguments.
     */
    Cursor fetchLocalFilesForFolderUnifiedView(String folderKey, FileFilterTypeList.QUERY_FILTER_LIST filter,
                                               FileFilterTypeList.QUERY_SORT_LIST sort, boolean ascending,
                                               int fileTypeValue, FileFilterTypeList.UNIFIED_VIEW_FILTER unifiedViewFilter);
    public Cursor fetchLocalFilesForFolder(String folderKey, FileFilterTypeList.QUERY_FILTER_LIST filter, FileFilterTypeList.QUERY_SORT_LIST sort,
                                           boolean ascending, int fileTypeValue);
    ArrayList<JioFile> fetchLocalFilesForFileIDs(ArrayList<String> fileIDs);
    ArrayList<JioFile> fetchFreeUpFiles();
    /**
     * An android.os.ResultReceiver argument lets the implementation send a result code and a
     * Bundle back to the caller. These arrive on the receiver's Handler if it was built with one.
     */
    ArrayList<JioFile> fetchRecentFilesList(ResultReceiver resultReceiver);
    ArrayList<JioFile> fetchFixedFilesForMime(Context context, ArrayList<String> mimeTypes);
    ArrayList<JioFile> fetchFixedInitialFiles(Context context);
    long fetchFreeUpSpace();

    void addLocalFilesToDBUnifiedView(JioFile jioFile, UnifiedViewStatus unifiedViewStatus);
    void addLocalFilesToDB(JioFile jioFile, UnifiedViewStatus unifiedViewStatus);
    void addFilesToDb(ArrayList<JioFile> files, boolean isToAdd);
    void createTriggers();

    /* Files */
    JioFile fillFileWithInfoFromCursor(Cursor cursor);
    Cursor fetchUnifiedFilesView(FileFilterTypeList.UNIFIED_VIEW_FILTER unifiedViewFilter, FileFilterTypeList.QUERY_FILTER_LIST filter,
                                 FileFilterTypeList.QUERY_SORT_LIST sort, int limit);
    JioFile renameFile(String fileName, String folderKey);
    void addUploadFileMetadata(List<ISdkEventInterface.UploadDataPacket> list);
    /**
     * A CopyOnWriteArrayList hands each iterator a snapshot of the list, so callers can loop over
     * the queue while other threads add packets. The cost is that every write copies the backing
     * array.
     */
    CopyOnWriteArrayList<ISdkEventInterface.UploadDataPacket> getUploadQueue();
    boolean isInUploadQueue(String fileName, String folderKey);
    void deleteUploadFileMetadata(String fileName, String folderKey);
    ArrayList<JioFile> fillFilesWithInfoFromCursor(Cursor cursor);
    int fetchLocalFilesCountForFolder(String folderKey);
    List<JioFile> deleteFileAndUpdateOperationTable(ArrayList<String> deleteFileKeys,
                                                    int tag);
    List<JioFile> undoMovedFiles(long currenttimestamp, String folderKey);
    List<JioFile> moveFilesToFolder(long currenttimestamp, String folderKey);
    JioFile deleteFolderAndUpdateOperationTable(String folderKey);
    ISdkEventInterface.UploadDataPacket fillUploadInfo(String album);
    List<NewFileOperation> getFilesInOperationTable();
    void removeItemOperationTable(String objectKey, String folderKey);
    void resetUploadForFile(String fileName, Long status);
    /**
     * The result is a boxed Long. Assigning it to a primitive long unboxes it, which throws
     * NullPointerException whenever the implementation returns null.
     */
    Long getUploadFileMetadata(String fileName, String folderKey);
    /**
     * Three overloads share this name and a String first argument, and Java picks one by the
     * static type of the second argument. An int goes to this version and a String to the next. A
     * Long, or a primitive long, goes to the third: a long cannot narrow to int, so it is boxed.
     * So updateUploadFileMetadata(key, 2) calls the int overload and updateUploadFileMetadata(key,
     * 2L) the Long one.
     */
    void updateUploadFileMetadata(String fileName, int status);
    void updateUploadFileMetadata(String fileName, String folderKey);
    void updateUploadFileMetadata(String objectKey, Long status);
    void prepareInsertCommandRecentFiles(ArrayList<JioFile> jioFileList);
    int performRollBack();
    long getLastModifiedDate();
    ArrayList<JioFile> getFilesWhichUploaded(ArrayList<String> fileName);
    long deleteFile(String s);
    int getFilesCountBasedOnUploadDate(String autoupload, long fileSize, ResultReceiver resultReceiver);
    boolean isObjectExistInFolder(String objectName,String ctime, String parentKey);
    boolean checkIfParentExists(String parentKey);
    /**
     * This method and the contact getters below return concurrent collections. ConcurrentHashMap,
     * unlike HashMap, rejects null keys and values, so entries built from missing data cannot be
     * stored as null.
     */
    CopyOnWriteArrayList<String> amGetDistinctAccountNames();
    ConcurrentHashMap<String, ContactMetadata> amGetBackedUpContacts();
    CopyOnWriteArrayList<ContactMetadata> amGetCabForCurrentDeviceID();
    CopyOnWriteArrayList<ContactMetadata> getModifiedContacts();
    CopyOnWriteArrayList<ContactMetadata> getDeletedContacts();
    CopyOnWriteArrayList<ContactMetadata> getAddedContacts();
    ConcurrentHashMap<String, List<ContactMetadata>> getAddedModifiedImageBinaries();
    void amInsertDataIntoTempLogDetailTable(int status, long id, long lastBackupTimestamp);
    void amDeleteNativeContacts();
    void amDeleteSetting();
    void amCreateMergeContactTable();
    /**
     * Returns a boxed Long, so the same unboxing rule as getUploadFileMetadata applies when a
     * caller stores it in a primitive.
     */
    Long amGetHighestLastModifiedTimeFromContactInfo();
    long populateLocalContactMappingFromNativeAndCAB(CopyOnWriteArrayList<ContactMetadata> modifiedContacts);
    /**
     * Overloaded with the amExecuteQuery below. A BaseModel argument selects this one, and a
     * CopyOnWriteArrayList selects the other. That list is raw, so the compiler does not check its
     * element type.
     */
    boolean amExecuteQuery(AMDBConstant.DatabaseOperationType opration, BaseModel model);
    /**
     * tableName, ContentValues, where and whereArgs follow the argument order of
     * SQLiteDatabase.update, so a where clause with ? placeholders pairs with whereArgs in the
     * same order.
     */
    long amUpdateContacts(String tableName, ContentValues updatedValues, String where,
                          String[] whereArgs);
    boolean amExecuteQuery(AMDBConstant.DatabaseOperationType opration, CopyOnWriteArrayList objectList);
    int amGetProfileCount();
    int amGetNABCount();
    int amCopyNativeContactsIds(int minimun, Account account);
    long generateNativeTempTable();
    void populateNativeTempTable(CopyOnWriteArrayList<ContactMetadata> nativeContactsList,
                                 CopyOnWriteArrayList<ContactMetadata> cabContactsList, CopyOnWriteArrayList<ContactMetadata> intersectionSet);
    ConcurrentHashMap<String, ContactMetadata> getNativeTempContacts(boolean isProfile);
    String amPrepareAccountQuery();
    ConcurrentHashMap<String, ContactMetadata> amLookUpNativeContacts(boolean includeProfile, int contactsPerRange,
                                                                      boolean b);
    int amGetContactNativeRecordId(String sourceGUID);
    void amDropTable(String tableName);
    long populateLocalContactMappingFromNative();
    int amDeleteNativeContactsByLuid();
    /**
     * Arguments follow SQLiteDatabase.delete: the table, then a where clause, then its placeholder
     * arguments in order.
     */
    long amDeleteData(String tableName, String where, String[] whereArgs);
    int getNativeFilesCount();
    long getLastCreateDateNativeTable();
    void amInsertDataIntoTempLogTable(int status, long deleteimgtime);
    void amUpdateDataIntoTempLogTable(long contactId, int contactLuid);
    void amInitializePreferences();
    boolean isContactSettingEnabled();
    int getDeviceCount();
    long updateUsedSpace(long length);
    int amGetNativeContactsCountToDelete();
    long addCollationNotification(JioNotification collationNotification, String accountId);
    boolean updateNotification(Context context, JioNotification notification, String accountId);
    boolean deleteNotification(JioNotification notification, String accountId);
    List<JioNotification> getNotificationListByCollation(String jioAccountId, String collationId);
    void updateCollationId(String filterId, long id);
    boolean addNotification(Context context, JioNotification notification, String accountId);
    boolean updateCollationNotification(JioNotification notification, String attribute);
    void updateNotificationSeenFlag();
    JioNotification getNotificationByType(JioConstant.JioNotificationCode type, String accountId);
    List<Long> getAllDownloadIDs();
    long getDownloadId(String objectKey);
    void updateUFMMetadata(String fileName, String folderKey, String status);
    void addUFMMetadata(String fileName, String folderKey, String status);
    void deleteUFMMetadata(String fileName, String folderKey);
    String getFileObjectKey(long downloadID);
    void addOfflineFileInfo(long id, String fileType, boolean isOffline);
    void removeOfflineFileInfo(String fileKey);
    boolean getOfflineAccessFlow(long pathId);
    ArrayList<String> amGetAccountNameRestore();
    void amSetPacketSize(String packetSize);
    void amDeleteRestoreContactsMapping();
    int amGetBackupMappingStateCount(AMDBConstant.GetOperationType opration);
    JioNotification getNotification(String accountId, String id);
    void deleteAllNotification(String userAccount, String accountId);
    boolean updateNotificationStatus(String notificationId, String fileName, String status);
    boolean isCabCachedDataPresent();
    /**
     * Returns a boxed Integer, so unboxing it into an int throws NullPointerException if the
     * implementation returns null.
     */
    Integer getCabCount();
    void deleteRestoreContacts();
    void deleteRestoreMapping();
    void addLorlaNiaUrlsToDb(String meetUrl, String speakerUrl, String listenerUrl,String title, String id);
    void restoreUnprocessedFiles(String status, String status2,String objectKey);
    int amGetRestoreProcessedContacts();
    int amGetCountOfRestoreListForCopy(long minimum, String restoredContactCAB);
    ConcurrentHashMap<String, Contact> amGetRestoreListForCopy(long minimum);
    /**
     * JSONArray comes from org.json, the parser bundled with Android.
     */
    JSONArray amGetRestoredGUIDJSONArray();
    boolean updateCollationNotificationStatus(String status, String objectKey, String status2);
    int getUnReadNotificationCount(String type, long id);
    /**
     * Filtering is split among this method and the three below: by user role, read flag,
     * NotificationFilterType and account id.
     */
    int getDistinctUsersForBoard(String userRole, String isRead, NotificationFilterType unreadFilterType,
                                         String accountId);
    ArrayList<JioNotification> getBoardSpecificNotification(String userRole, NotificationFilterType  unreadFilterType,
                                      String accountId);
    ArrayList<JioNotification> getNotifications(NotificationFilterType traverseFilterType, String accountId);
    List<JioNotification> findNotifications(String accountId, String type, String key, String value);
    ArrayList<JioNotification> getUnreadNotificationForBoard(ArrayList<String> list, String isRead,
                                                                   NotificationFilterType unreadFilterType,
                                                                   String accountId);

    boolean amDeleteBackupMappingState();
    void addUserDetailsData(JioUser jioUser);
    ArrayList<Contact> amGetIgnoreList();
    JioNotification getNotificationCollation(String collation, String accountId);
    ArrayList<String> amGetRestoreImageUrlList();
    int amGetRestoreImageUrlListSize();
    List<FilterInfo> amGetDeviceList();
    void insertProfileData();
    List<FilterInfo> amGetGoogleAccountList();
    long amUpdateContactImgDownloadStatus(boolean decision, String accountId);
    int updateUserDetailsData(JioUser jioUser);
    void updateUploadFileMetadataHash(String fileName, String folderKey);
    /**
     * Go by the types, not the names. The third argument is a QUERY_FILTER_LIST and the fourth a
     * QUERY_SORT_LIST, so a call passes the filter value where the parameter says sort.
     */
    int getFolderChildCount(String objectKey, ResultReceiver resultRecoverReceiver, FileFilterTypeList.QUERY_FILTER_LIST sort,
                            FileFilterTypeList.QUERY_SORT_LIST diff);
    String getDeviceNameByDeviceKey(String oldDeviceId);
    void deleteRemoteDevice(String remoteDeviceKey, ResultReceiver rrResultReceiver);
    boolean checkIfFileExistInBackUpFolder(String backUpFolderName, String checkFolderExistValue);
    void deleteFromFiles(String backUpFolderKey);
    JioFile fetchLocalFileMetadataByHash(String objectKey, String hashData, String key);
    /**
     * Returns a JioConstant.UploadStatus value, not a boolean, so callers can tell apart more
     * outcomes than uploaded or not.
     */
    JioConstant.UploadStatus checkIfFileIsUploaded(String recorderFileName, String videoKey, long backUpFileSize);
    JioFile fetchLocalFileMetadataByPath(String localPath, String objectKey);

}

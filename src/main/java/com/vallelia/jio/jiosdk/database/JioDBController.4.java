package com.vallelia.jio.jiosdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.Notification.NotificationFilterType;
import com.vallelia.jio.jiosdk.contact.AMDatabaseAccessLayer;
import com.vallelia.jio.jiosdk.contact.ConnectionQuality;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.sync.NewFileOperation;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioNotificationUtil;
import com.vallelia.jio.jiosdk.util.JioUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds SQL for the notifications, upload, OfflineFiles, Files and FileOperation tables and runs
 * it through dbManager. Contact and device calls go straight to amDatabaseAccessLayer with no null
 * check. Most methods return null, 0 or false when dbManager is null instead of throwing.
 */
class JioDBController implements IDBController {
  private final DBManager dbManager;

  private AMDatabaseAccessLayer amDatabaseAccessLayer;

  private Context context;

  @Override
  public ArrayList<JioFile> fillFilesWithInfoFromCursor(final Cursor cursor) {
    // An empty cursor yields an empty list. The cursor is only read here and is left open.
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
    // The path is escaped as a string literal so quotes in file names cannot break the query.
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
    // String.valueOf turns a null argument into the text "null", so a null id or key matches rows
    // that store that literal text rather than failing.
    query.append("select * from notifications where AppUseId = " + DatabaseUtils.sqlEscapeString(String.valueOf(appUserId)))
        .append(" AND NotificationCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(notificationCode)))
        .append(" AND BoardKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(board)));

    // The ObjectKey condition is added only for a non-empty key. A null or empty key matches every
    // object.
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
    // NotificationCollId = 0 leaves out rows that belong to a collation. In the default case those
    // rows are supplied by getCollationNotifications instead.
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
        // With no specific filter, collated notifications are fetched separately and appended
        // after the time-sorted list. They are not merged into the Time DESC order.
        jioNotifications = getCollationNotifications(previousNoOfDays, appUseId);
        break;
    }
    // This keeps only notifications of type BOTH and drops comment notifications.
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

    // DISTINCT keeps one row per user, and the row count from selectRowCount becomes the number of
    // users. The ORDER BY does not affect that count.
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
    // 0 is returned both when there is no database and when the slot is left at its initial value.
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

    // The numeric id is wrapped in quotes and compared as a literal against Download_Id.
    String sql = "select * from OfflineFiles Where Download_Id = " + "'" + downloadId + "'";
    dbManager.fillData(sql, selectStringValue(fileObjectkey), false);
    return fileObjectkey[0];
  }

  @Override
  public int getFilesCountBasedOnUploadDate(String path, long uploadDate, ResultReceiver result) {
    // Callers must pass a non-null receiver. The count is both sent through it with code 1 and
    // returned.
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
    // At most 50 operations are read per call. Rows that cannot be turned into an operation are
    // skipped.
    String sql = "Select * From FileOperation Limit 50";
    ISelectCommand selectCommand = new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        // A null cursor leaves the list empty.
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
      // Each entry is split at its last "/". For "/a/b.jpg" the folder is "/a" and the name is
      // "b.jpg". An entry whose only "/" is at index 0, or that has no "/", makes substring throw.
      // The two IN lists are matched independently, so a name from one path can pair with a folder
      // from another.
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
    // A one-element array lets the anonymous callback below write the result, because a captured
    // local must be effectively final. The other one-slot arrays in this class follow the same
    // pattern.
    int[] count = {0};
    StringBuilder builder = new StringBuilder();
    switch (query_filter_list) {
      case MIME_TYPE_ALL:
        // "where 1" is always true, so every later clause can start with " and" whatever the case.
        // Only this case compares against path. Renamed or default rows match on ParentKey, and
        // moved rows match on newParentKey. Any other operation type leaves the CASE without an
        // ELSE, so it yields NULL and the row is not counted.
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
        builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
        builder.append(" and childFiles.operationType != "
            + JioConstant.SearchContants.OperationType.DELETE.getValue());
        builder.append(" and childFiles.mimeType = 'video' And  childFiles.mimeType = 'image'");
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
        // Each offline name has its extension cut off to get an object key, for example
        // "abc123.jpg" becomes "abc123". A name with no "." makes substring throw.
        List<String> offlineFiles = JioUtils.getOfflineFiles(context);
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
          // The break sits inside the if. With no offline files, control falls through to default
          // and counts every active non-folder file without a key filter.
          break;
        }
      default:
        builder.append("SELECT count(distinct childFiles.ObjectsKey) AS childCount FROM Files childFiles where 1 ");
        break;
    }
    // These two conditions apply to every case above, so the query only counts active entries with
    // IsFolder 0.
    builder.append(" and ObjectsStatus = 'A' ");
    builder.append(" and IsFolder = 0 ");
    // The query returns one aggregate row, so the sort clause does not change the count.
    switch (query_sort_list) {
      case SORT_FOR_SEARCH:
        builder.append(" order by IsFolder DESC, hierarchyLevel ASC");
        break;
      case SORT_BY_SIZE:
        builder.append(" , ObjectSize");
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
            // If several rows came back, the last childCount read would win.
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
    // MAX over active files only. With no such rows the result is SQL NULL, and what the slot then
    // holds depends on selectLong.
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
    // The enum name is put in quotes unescaped, so the constant's name must not contain a quote.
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
    // forceLogout, contactsDeleted and backupSettings codes are never listed here, whatever the
    // filter.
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

    // Unlike the list queries, this counts by IsSeen only, ignoring status and collation.
    // previousNoOfDays is compared directly with Time, so it must be in the same units as Time.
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

    // The codes are joined into a comma-separated list of escaped literals. An empty list leaves
    // the builder empty, and then no code filter is applied at all.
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
    // The slot starts as null, so null comes back unless the loader sets it. Callers unboxing to
    // long must handle that.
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
    // Every upload row is loaded. A CopyOnWriteArrayList lets callers iterate while the queue is
    // changed elsewhere.
    dbManager.fillData("select * from upload", readUploadPackets(uploadQueue), false);
    return uploadQueue;
  }

  @Override
  public void insertProfileData() {
    if (null == dbManager) {
      return;
    }
    // The parameter names must be inserted first, because getParamId("NetworkMode") below looks up
    // the row this loop creates.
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
    // The arrays pair by index: POOR 32768 (32 KiB), MODERATE 65536 (64 KiB), GOOD 98304 (96 KiB),
    // EXCELLENT 131072 (128 KiB). The loop bound of 4 must match both arrays.
    int packetSize[] = {32768, 65536, 98304, 131072};
    int paramId = amDatabaseAccessLayer.getParamId("NetworkMode");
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
}

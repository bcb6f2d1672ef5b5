package com.vallelia.jio.jiosdk.database;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.contact.AMDatabaseAccessLayer;
import com.vallelia.jio.jiosdk.sync.NewFileOperation;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Local database access behind IDBController. Almost every method first checks dbManager for null
 * and returns a neutral value (ERROR, false, 0, null or nothing) instead of touching the database.
 */
class JioDBController implements IDBController {

    private ArrayList<DBListener> dbListeners;
    private final DBManager dbManager;
    private Context context;
    private AMDatabaseAccessLayer amDatabaseAccessLayer;


    @Override
    public JioConstant.UploadStatus checkIfFileIsUploaded(String path, String hash, long fileSize) {
        if (dbManager == null) {
            return JioConstant.UploadStatus.ERROR;
        } else {
            // Starts as true so that, unless the query callback clears it, the file counts as
            // already uploaded.
            final boolean[] exists = {true};
            final File file = new File(path);

            // A bare name with no parent folder is reported as ALREADY_EXIST, so it is never
            // queued for upload.
            if (file.getParentFile() == null) {
                return JioConstant.UploadStatus.ALREADY_EXIST;
            }

            if (file.exists()) {
                String sourcePath = file.getParentFile().getAbsolutePath();
                final long fileCreatedTime = JioUtils.getFileCreatedDate(file, path);
                // A row matches in one of two ways: the same name and hash in any folder, or the
                // same folder and name with either the same created time or the same size.
                String query = "select * from Files where (ObjectsName like " + DatabaseUtils.sqlEscapeString(file.getName()) + " AND hash = " + DatabaseUtils.sqlEscapeString(String.valueOf(hash)) + ")";
                query += " OR (sourceFolder like " + DatabaseUtils.sqlEscapeString(sourcePath) + " AND " + "ObjectsName like " + DatabaseUtils.sqlEscapeString(file.getName());
                query += " AND (file_real_clicked_date = " + fileCreatedTime + " OR ObjectSize = " + fileSize + "))";

                dbManager.fillData(query, loadExistsFlag(exists), false);

                if (exists[0]) {
                    return JioConstant.UploadStatus.ALREADY_EXIST;
                } else {
                    return JioConstant.UploadStatus.UPLOAD;
                }
            } else {
                // A path that no longer exists on disk is also reported as ALREADY_EXIST, so
                // nothing is uploaded for it.
                return JioConstant.UploadStatus.ALREADY_EXIST;
            }
        }
    }

    @Override
    public boolean checkIfParentExists(String parentKey) {
        if (dbManager == null) {
            return false;
        }
        // Stays false unless the callback sees at least one active ('A') row with this key.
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

        // Only tables that exist get a delete, so no statement names a table that was never
        // created. If none exist, an empty batch is passed on.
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

    /**
     * Synchronized so two clears cannot interleave. applyOption runs before rebuildSchema.
     */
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
        dbManager.refreshTables();
    }

    @Override
    public void createTriggers() {
        if (dbManager == null) return;

        // This clears state and then inserts one placeholder row keyed "fake" through addFilesToDb
        // with the flag set to true. It issues no trigger SQL of its own.
        dbManager.clearState();

        ArrayList<JioFile> dummyFiles = new ArrayList<>();
        JioFile dummyJioFile = new JioFile();
        dummyJioFile.mObjectKey = "fake";
        dummyJioFile.mParentKey = "fake";
        dummyJioFile.mObjectType = "des";
        dummyFiles.add(dummyJioFile);
        addFilesToDb(dummyFiles, true);
    }

    /**
     * Adds one notification per row, in cursor order. An empty cursor leaves the list unchanged.
     * The cursor must not be null.
     */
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

        // The same escaped status filter removes the matching collation rows first, then the
        // matching notifications.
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
        // A soft delete: the row stays and its status becomes 'T'. The result is whatever
        // executeQuery reports, or 0 when there is no dbManager.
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


        // 0 deletes with the flag set to true, 1 restores, 2 deletes with the flag set to false.
        // Any other value returns null, the same as when there is no dbManager.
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

        // One-element arrays let the anonymous callbacks hand their rows back to this method.
        JioFile[] files = new JioFile[1];
        JioFile[] newJioFile = new JioFile[1];

        try {
            // The value is already quoted by sqlEscapeString and is put into %1$s as text. It is
            // not a bind argument.
            String[] selectionArgs = {DatabaseUtils.sqlEscapeString(String.valueOf(objectKey))};



            // Read while the row is still 'A', so OldObjectMetadata records the state before the
            // change.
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

            UpdateCommand updateQuery = createUpdateCommand2("Files", "ObjectsKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(objectKey)));
            updateQuery.update("ObjectsStatus", "T");
            dbManager.executeQuery(updateQuery);

            // Re-read after the status flip to capture the 'T' state. childCount still counts only
            // active children.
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


            // The operation record is written before the Files row is deleted, because neither
            // snapshot could be read after that.
            ContentValues content = new ContentValues();
            content.put("ObjectKey", objectKey);
            content.put("OldObjectMetadata", ParserUtil.generateJsonFromInfo(files[0]).toString());
            content.put("NewObjectMetadata", ParserUtil.generateJsonFromInfo(newJioFile[0]).toString());
            content.put("OperationUDID", Util.generateRandomStringUUID());
            content.put("OperationType", NewFileOperation.FileOperationType.OPERATION_DELETE.getName());

            InsertCommand insertToTableFileOperation = new InsertCommand("FileOperation", content);
            dbManager.executeQuery(insertToTableFileOperation);

            // The row is then removed outright, so the returned JioFile describes a row that is no
            // longer in Files.
            DeleteCommand query = new DeleteCommand("Files", "ObjectsKey in (" + DatabaseUtils.sqlEscapeString(String.valueOf(objectKey)) + ")");

            dbManager.executeQuery(query);


        } catch (Exception e) {
            // Any failure is only printed. Steps that already ran stay applied, and the return
            // value is whatever newJioFile holds at that point.
            e.printStackTrace();
        }

        return newJioFile[0];
    }

    @Override
    public void deleteFromFiles(String objectKey) {

        if (dbManager == null) {
            return;
        }

        // Removes every Files row whose isJiocloudFile is 2.
        DeleteCommand query = new DeleteCommand("Files", "isJiocloudFile = 2");

        dbManager.executeQuery(query);

    }

    @Override
    public boolean deleteNotification(JioNotification notification, String status) {
        if (dbManager == null) return false;

        // Re-reads the stored copy by id and status to learn its collation id.
        JioNotification notify = getNotification(notification.mNotificationId, status);

        // A non-zero collation id removes the collation and every notification in it. Otherwise
        // only the one notification is removed by id. The result is true only if notification rows
        // were deleted.
        if (notify != null && notify.mCollationId != 0L) {
            DeleteCommand removeFromCollationQ = new DeleteCommand("NotificationCollation", "NotificationCollId_pk = '" + notify.mCollationId + "'");
            dbManager.executeQuery(removeFromCollationQ);

            DeleteCommand removeFromNotifyQ = new DeleteCommand("notifications", "NotificationCollId = '" + notify.mCollationId + "'");
            return dbManager.executeQuery(removeFromNotifyQ) > 0;
        } else {
            DeleteCommand removeFromNotifyQ = new DeleteCommand("notifications", "NotificationId = " + DatabaseUtils.sqlEscapeString(String.valueOf(notification.mNotificationId)));
            return dbManager.executeQuery(removeFromNotifyQ) > 0;
        }
    }

    @Override
    public void deleteRemoteDevice(String deviceUdId, ResultReceiver receiver) {
        amDatabaseAccessLayer.deleteRemoteDeviceFromDataBase(deviceUdId, receiver);
    }

    @Override
    public void deleteRestoreContacts() {
        amDatabaseAccessLayer.deleteData("contact_info", "is_restore=1 ", null);

    }

    @Override
    public void deleteRestoreMapping() {
        try {
            amDatabaseAccessLayer.deleteData("contact_info", "is_restore=1 ", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void deleteUFMMetadata(String userId, String fileId) {
        if (dbManager == null) return;
        String sql = "select * from UserFileMapping where UserId_fk = " + DatabaseUtils.sqlEscapeString(userId + " and FileId_fk = " + fileId + " ");
        dbManager.fillData(sql, deleteUserFileMapping(), false);
    }

    @Override
    public void deleteUploadFileMetadata(String filePath, String parentId) {
        if (dbManager == null) return;
        DeleteCommand query = null;

        // With a null path the condition " 1 " matches every row, so the whole upload table is
        // cleared.
        if (filePath != null) {
            query = new DeleteCommand("upload", "path = " + DatabaseUtils.sqlEscapeString(filePath) + " and parentid = " + DatabaseUtils.sqlEscapeString(String.valueOf(parentId)));
        } else {
            query = new DeleteCommand("upload", " 1 ");
        }
        dbManager.executeQuery(query);
    }

    @Override
    public void destroy() {
        // Only the listeners are dropped. dbManager stays open.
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
        // The views are refreshed before reading, so the load reflects the given filters.
        updateInitialFileViews(context, filterType);
        return loadInitialFiles();
    }

    @Override
    public ArrayList<JioFile> fetchFixedInitialFiles(Context context) {
        // The six fixed view names refreshed before the initial load.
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
            // The SQL travels through the raw-query content URI in the sortOrder argument. The
            // projection, selection and args are unused.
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
            // On any exception the rows collected so far are returned, possibly none.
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
                    table_row_count = cursor.getInt(cursor.getColumnIndex("Total"));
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

        // Locks dbManager so this read cannot interleave with other blocks that lock the same
        // object.
        synchronized (dbManager) {
            // The LEFT JOIN keeps files that have no LorlaNiaFileUrl row. childCount and parentName
            // consider only active rows. If several rows match, the last one read wins.
            String sql = "select *,  (SELECT count(*) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount, (SELECT parentName.ObjectsName FROM Files parentName WHERE parentName.ObjectsKey = ft.ParentKey and parentName.ObjectsStatus  = 'A' ) AS parentName from "+
                    "Files ft LEFT JOIN LorlaNiaFileUrl ut ON ft.ObjectsKey = ut.ObjectKey"+
                    " WHERE ft.ObjectsStatus  = 'A' and ft.ObjectsKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(fileId));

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
            // The hash must match exactly. Folder and name use LIKE, so '%' or '_' in them act as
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
             // Unlike the hash lookup, folder and name are compared with '=' here.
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

        // Only active ('A') children are counted. The callback writes the count into child[0],
        // which stays 0 if nothing is written.
        String sql = "SELECT count(*) as folderChildCount FROM Files childFiles WHERE childFiles.ParentKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(folderKey)) + " and childFiles.ObjectsStatus  = 'A'";
        dbManager.fillData(sql, loadFolderChildCount(child), false);
        return child[0];
    }

    @Override
    public ArrayList<JioFile> fetchLocalFilesForFileIDs(ArrayList<String> fileIds) {
        if (dbManager == null) return null;
        ArrayList<JioFile> jioFiles = new ArrayList<>();
        // An empty id list skips the query and returns an empty list. A missing dbManager returns
        // null instead.
        if (fileIds.size() > 0) {
            String sql = "select *,  " +
                    "(SELECT count(*) FROM Files childFiles WHERE childFiles.ParentKey = ft.ObjectsKey and childFiles.ObjectsStatus  = 'A') AS childCount, "+
                    "(SELECT parentName.ObjectsName FROM Files parentName WHERE parentName.ObjectsKey = ft.ParentKey and parentName.ObjectsStatus  = 'A' ) AS parentName from " +
                    "Files ft LEFT JOIN LorlaNiaFileUrl ut ON ft.ObjectsKey = ut.ObjectKey" +
                    " WHERE ft.ObjectsStatus  = 'A' and ft.ObjectsKey IN (";
            // Each id is escaped and joined with commas, and the last one closes the list. For
            // example, ids a and b give IN ('a','b').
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

}

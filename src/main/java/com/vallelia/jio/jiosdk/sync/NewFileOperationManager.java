/*
 * Carries out file operations against the local database through IDBController and reports each
 * outcome to a ResultReceiver with result code 1, a JIOSERVICE_RESULT type tag, and the file or
 * file list under JIOSYSTEM_FILE_OBJ. Rename, delete, folder delete and move make the database
 * change first and then send what it returned. Offline download completion combines the platform
 * DownloadManager for status, the database for the download-to-file mapping and metadata, and
 * FileOperationCache plus DataRepository for in-memory copies.
 */
package com.vallelia.jio.jiosdk.sync;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.Repository.DataRepository;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.environment.NativeEnvironment;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.FlavorConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class NewFileOperationManager implements IFileOperationManager {

    private final DownloadManager downloadManager;
    private final IDBController dbController;
    private final Context context;

    public NewFileOperationManager(IDBController dbController, Context context) {
        this.dbController = dbController;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.context = context;
    }

    /**
     * Single-file reply; the receiver must be non-null, and a null jioFile is still sent under the
     * same key.
     */
    private void sendFileResult(ResultReceiver result_Receiver, JioFile jioFile) {
        Bundle bundleResult = new Bundle();
        bundleResult.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
        bundleResult.putParcelable("JIOSYSTEM_FILE_OBJ", jioFile);
        result_Receiver.send(1, bundleResult);
    }

    @Override
    public boolean renameFile(String fileObjectKey, String
            newFileName, ResultReceiver result_Receiver) {
        // Only a non-null result from the database counts as success; on failure the receiver
        // hears nothing and false is returned.
        JioFile jioFile = dbController.renameFile(fileObjectKey, newFileName);
        if (jioFile != null) {
            JioAnalyticUtil.logModifyFileEvent("RENAME", jioFile.mMimeType, "Folder", context);
            sendFileResult(result_Receiver, jioFile);
        }
        return jioFile != null;
    }

    @Override
    public boolean deleteFile(ArrayList<String> fileObjectKeys, ResultReceiver result_Receiver, int isAlbum) {
        ArrayList<JioFile> jioFileList = (ArrayList<JioFile>) dbController.deleteFileAndUpdateOperationTable(
                fileObjectKeys,
                isAlbum);
        // A delete has no operation id, so -1 is sent under operation_time.
        sendFileListResult(result_Receiver, jioFileList, -1L);
        return true;
    }

    @Override
    public boolean deleteFolder(String folderObjectKey, ResultReceiver resultReceiver) {
        sendFileResult(resultReceiver, dbController.deleteFolderAndUpdateOperationTable(folderObjectKey));
        return false;
    }

    @Override
    public boolean moveFileToFolder(long operationId, String parentId, ResultReceiver result_Receiver) {
        // Copied into an ArrayList because putParcelableArrayList needs that type; the operationId
        // is sent back under operation_time.
        ArrayList<JioFile> files = new ArrayList<>(dbController.moveFilesToFolder(operationId, parentId));
        sendFileListResult(result_Receiver, files, operationId);
        return true;
    }

    @Override
    public boolean undoFile(long operationId, String udid) {
        return true;
    }

    @Override
    public ArrayList<JioFile> getPathTillFolder(String folderId, String folderMasterObjectKey,
                                                ResultReceiver resultReceiver) {
        // Walks parent links upward from folderId, adding each folder child-first, until it
        // reaches folderMasterObjectKey, then appends that stop folder. Example: C's parent is B
        // and B's parent is A, with A as the stop key; the loop adds C, then B, stops with
        // folderId equal to A, and the final step adds A, giving [C, B, A].
        ArrayList<JioFile> pathTillFolder = new ArrayList<>();
        // Starts non-null so that when the walk is skipped, for example when folderId equals the
        // stop key, the stop folder's metadata is still added on its own.
        JioFile file = new JioFile();
        if (!TextUtils.isEmpty(folderId) && !TextUtils.isEmpty(folderMasterObjectKey)
                && !folderId.equals(folderMasterObjectKey)) {
            do {
                file = dbController.fetchLocalFileMetadata(folderId);
                if (file != null) {
                    pathTillFolder.add(file);
                    folderId = file.getParentKey();
                }
            } while (!folderId.equals(folderMasterObjectKey) && file != null);
        }
        // A null lookup during the walk leaves file null, so the stop folder is not appended and
        // the partial path is returned.
        if (file != null) {
            JioFile rootFolder = dbController.fetchLocalFileMetadata(folderId);
            pathTillFolder.add(rootFolder);
        }
        return pathTillFolder;
    }

    @Override
    public void removeFromOperationQueue(String key, String udid) {
        dbController.removeItemOperationTable(key, udid);
    }

    @Override
    public void onDownloadCompleteOfOfflineAccess(long downloadId, ResultReceiver result_Receiver) {
        JioUser jioUser = JioUtils.fetchUserDetails(context);
        // Nothing happens without a signed-in user that has an id, and no reply is sent either.
        if (jioUser != null && jioUser.getUserId() != null) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            // An id DownloadManager no longer knows gives an empty cursor, which skips straight to
            // closing it.
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = c.getInt(columnIndex);
                boolean addInCache = false;
                NativeEnvironment environment = new NativeEnvironment(FlavorConstant.getModules());
                // Reads come from a new controller built from NativeEnvironment, not from the
                // instance field.
                IDBController dbController = environment.getDBController(context);
                String fileObjectKey = dbController.getFileObjectKey(downloadId);
                // Downloads without a database mapping are ignored, and the cursor is closed
                // before the early return.
                if (fileObjectKey == null) {
                    c.close();
                    return;
                }
                int reason = 0;
                // On success the pending offline record is removed and the file is marked for the
                // repository cache; any other status reads COLUMN_REASON instead.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    dbController.removeOfflineFileInfo(fileObjectKey);
                    addInCache = true;
                } else {
                    reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                    // On 401 a token refresh is triggered, through a local broadcast in LorlaNia
                    // builds and through JioDriveAPI otherwise. The receiver is not notified.
                    if (reason == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
                            LocalBroadcastManager.getInstance(context)
                                    .sendBroadcast(new Intent("lorlania_refresh_token_expired"));
                        } else {
                            JioDriveAPI.refreshToken(context);
                        }
                    }
                    // The pending offline record is removed after a failed download as well.
                    dbController.removeOfflineFileInfo(fileObjectKey);
                }
                JioFile jioFile = dbController.fetchLocalFileMetadata(fileObjectKey);
                // With no metadata in the database, the copy held in FileOperationCache is used
                // instead and nothing is added to the repository cache.
                if (jioFile == null) {
                    jioFile = FileOperationCache.getInstance().getOfflineFile(fileObjectKey);
                    addInCache = false;
                }
                // After a 401 the receiver is skipped; every other outcome is sent, even when
                // jioFile is still null.
                if (result_Receiver != null && reason != HttpURLConnection.HTTP_UNAUTHORIZED)
                    sendFileResult(result_Receiver, jioFile);
                // The in-memory offline entry is dropped on every path that reaches this point.
                FileOperationCache.getInstance().removeOfflineFile(fileObjectKey);
                if (addInCache)
                    DataRepository.getInstance(context).addOfflineFileToCache(jioFile);
                if (jioFile != null) {
                    JioAnalyticUtil.logDownloadEvent(status == DownloadManager.STATUS_SUCCESSFUL, jioFile.getObjectName(),
                            jioFile.getFileType(), jioFile.getFileSize(), "OFFLINE", context);
                }
            }
            c.close();
        }
    }

    @Override
    public void restoreUnprocessedFiles(String batchId, String objectKey, String udid) {
        dbController.restoreUnprocessedFiles(batchId, objectKey, udid);
    }

    private void sendFileListResult(ResultReceiver result_Receiver, ArrayList<JioFile> jioFileList,
                                    long operationId) {
        Bundle bundleResult = new Bundle();
        bundleResult.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
        bundleResult.putParcelableArrayList("JIOSYSTEM_FILE_OBJ", jioFileList);
        bundleResult.putLong("operation_time", operationId);
        result_Receiver.send(1, bundleResult);
    }
}

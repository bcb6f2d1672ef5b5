/*
 * File and folder operations on the local store (rename, delete, move, path lookup, offline
 * download completion and operation-queue upkeep), with results for most methods going back
 * through the passed ResultReceiver.
 */
package com.vallelia.jio.jiosdk.sync;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.system.JioFile;

import java.util.ArrayList;

public interface IFileOperationManager {

    boolean renameFile(String name, String newFileName, ResultReceiver resultReceiver);

    boolean deleteFile(ArrayList<String> key, ResultReceiver resultReceiver, int isAlbum);

    boolean moveFileToFolder(long operationId, String folderId, ResultReceiver resultReceiver);

    boolean undoFile(long operationId, String udid);

    /**
     * NewFileOperationManager reads the first argument as the starting folder key and the second
     * as the key where the upward walk stops.
     */
    ArrayList<JioFile> getPathTillFolder(String path, String folderId, ResultReceiver resultReceiver);

    void removeFromOperationQueue(String key, String udid);

    void onDownloadCompleteOfOfflineAccess(long id, ResultReceiver resultReceiver);

    boolean deleteFolder(String jioFolderId, ResultReceiver resultReceiver);

    /**
     * Updates the status of a partially uploaded batch to unprocessed.
     */
    void restoreUnprocessedFiles(String batchId, String objectKey, String udid);
}

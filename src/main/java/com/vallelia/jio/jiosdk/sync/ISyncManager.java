/*
 * Contract for syncing the file tree and serving file lists. List queries take filter, sort and an
 * operationTime and answer through a ResultReceiver, while getFileForFileID returns its JioFile
 * directly. Sync comes in several entry points (initial, delta, serial batch and directional
 * batch), and getOperationManager hands out the IFileOperationManager used for changes to files.
 */
package com.vallelia.jio.jiosdk.sync;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;

import java.util.ArrayList;

public interface ISyncManager {

    void initSync(String key, boolean forceSync, ResultReceiver resultReceiver);

    void getFileListForFolderID(String folderId, ResultReceiver result_Receiver,
                                FileFilterTypeList.QUERY_FILTER_LIST category, FileFilterTypeList.QUERY_SORT_LIST sort,
                                boolean asc, long operationTime);

    void getFileAndPlayOperationQueue(String playOperationQueue, ResultReceiver result_Receiver,
                                      FileFilterTypeList.QUERY_FILTER_LIST category, FileFilterTypeList.QUERY_SORT_LIST sort,
                                      boolean asc, long operationTime);

    /**
     * The unified view takes a UNIFIED_VIEW_FILTER category plus a QUERY_FILTER_LIST, and its sort
     * argument is named search here.
     */
    void getFileListForUnifiedView(ResultReceiver result_Receiver,
                                   FileFilterTypeList.UNIFIED_VIEW_FILTER category, FileFilterTypeList.QUERY_FILTER_LIST filter,
                                   FileFilterTypeList.QUERY_SORT_LIST search, long operationTime);

    /**
     * Unlike the list queries, this returns its result on the calling thread, so the caller waits
     * until the lookup finishes.
     */
    JioFile getFileForFileID(String fileId);

    void getFileListForFileIDs(ArrayList<String> fileObjectKeys, ResultReceiver resultReceiver);

    void cancelFileListPageRequest(String key, FileFilterTypeList.QUERY_FILTER_LIST category);

    void doDeltaSync();

    void clearSyncData();

    void doSerialBatchSync();

    void doSyncNotification();

    void doBatchSync(boolean isDownSync);

    void getFolderChildCount(String folderId, ResultReceiver result_Receiver,
                             FileFilterTypeList.QUERY_FILTER_LIST category,
                             FileFilterTypeList.QUERY_SORT_LIST sort);

    void getPublicLinkForFileIds(ArrayList<String> selectedObjectList, String cloudId, JioUser jioUser,
                                 ResultReceiver resultReceiver, JioFile jioFile);

    /**
     * Callers get the file operation manager from here instead of constructing one themselves.
     */
    IFileOperationManager getOperationManager();

    void sendFileToReceiver(JioFile jioFile, ResultReceiver result_Receiver);

    void deleteFileForMeeting(String owner, String accessToken, JioUser user, ResultReceiver result_Receiver);
}

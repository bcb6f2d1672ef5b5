/*
 * Keeps the local file database in step with the server and streams local file lists back to
 * callers through ResultReceiver bundles. The initial sync pages through the server's full file
 * list, one InitialSyncTask per page, and keeps its next link in the shared sync preferences until
 * a page has fewer than 1000 objects. After that, the delta sync asks for changes since the stored
 * last sync date. A batch sync pushes queued file operations to the server, and separate tasks
 * pull notifications and refresh backup status. Each task field acts as a single-run guard and is
 * cleared when the run ends, which lets the next run be started.
 */
package com.vallelia.jio.jiosdk.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.Repository.DataRepository;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupStatus;
import com.vallelia.jio.jiosdk.contact.AMAsyncTask;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AmikoManager;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.INetworkDetector;
import com.vallelia.jio.jiosdk.detector.JioNetworkUtil;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.upload.IUploadManager;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.JioWorkManagerUtil;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Syncs files, notifications and pending operations between the local database and the server.
 */
public class NativeSyncManager implements ISyncManager {

  private final Context context;
  private final IHttpManager httpManager;
  private final IDBController dbController;
  private final INetworkDetector networkDetector;
  private final AmikoManager amikoManager;
  private IFileOperationManager operationManager;
  private final IUploadManager uploadManager;
  private final INotificationManager notificationManager;
  /**
   * Set when doBatchSync is called while a batch task is still running.
   * BatchSyncTask.onPostExecute clears it and starts one more run, so several requests that arrive
   * during one run collapse into a single rerun.
   */
  private boolean batchSyncRequested = false;
  /**
   * Folder key stored by initSync and passed to each InitialSyncTask when it is created. A task
   * restarted for the next page therefore uses the latest key, not the one the first page used.
   */
  private String initialSyncKey = "";
  /**
   * Non-null while an initial sync page is in flight, and startInitialSync only starts a task when
   * this is null. Paging works by clearing this field inside the running task and then calling
   * startInitialSync, so every page runs as a new task.
   */
  private InitialSyncTask initialSyncTask = null;
  private FilesDeltaSyncTask filesDeltaSyncTask;
  private BatchSyncTask batchSyncTask;
  private AMInitialSyncTask amInitialSyncTask;
  /**
   * Keeps networkConnected current. Only a transition to TYPE_CONNECTED counts as online; every
   * other new status counts as offline.
   */
  private JioNetworkUtil.INetworkListener networkListener =
      (oldStatus, newConnStatus, connType, connSubType) -> {
        networkConnected =
            newConnStatus == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_CONNECTED;
      };
  /**
   * Read by the initial sync fetches. When it is false they send no request and treat the page as
   * missing.
   */
  private boolean networkConnected;

  private BackupStatusTask backupStatusTask = null;
  private NotificationInitialSyncTask notificationSyncTask;
  /**
   * Paged folder-list tasks, keyed by the object key followed by the string form of the filter, so
   * the same folder with two filters gets two entries.
   */
  private HashMap<String, FileListPageTask> pendingFileListTasks;


  /**
   * The collaborators are kept for the life of the manager. The network listener is attached here
   * and never detached in this class.
   */
  public NativeSyncManager(Context context, IHttpManager httpManager,
                           IDBController dbController, INetworkDetector networkDetector,
                           AmikoManager amikoManager, IUploadManager uploadManager,
                           INotificationManager notificationManager) {
    this.context = context;
    this.httpManager = httpManager;
    this.dbController = dbController;
    this.networkDetector = networkDetector;
    this.amikoManager = amikoManager;
    // Built eagerly here. clearSyncData sets it to null and getOperationManager builds it again on
    // demand, so code inside the class reaches it through getOperationManager.
    this.operationManager = new NewFileOperationManager(dbController, context);
    this.uploadManager = uploadManager;
    this.notificationManager = notificationManager;
    this.pendingFileListTasks = new HashMap<>();
    // Seeded from the current state, because the listener only reports later changes.
    networkConnected = NetworkStateUtil.isNetworkConnected(context);
    this.networkDetector.attachListener(
        networkListener);
  }

  /**
   * Paged file list task that can be cancelled through {@link #cancelFileListPageRequest}.
   */
  public abstract class FileListPageTask extends AsyncTask<Void, Void, Boolean> {
    FileListPageTask() {
    }
  }

  /**
   * One-element array that lets an HTTP callback hand a JSONObject back to the background thread
   * waiting on a latch. The slot starts as null, which the callers read as "no response".
   */
  @NonNull
  public JSONObject[] createResultHolder() {
    return new JSONObject[1];
  }

  /**
   * On success the local row for objectKey is deleted before RESULT_LOCAL is sent, so a receiver
   * that queries the database sees the deletion. If the request cannot be built (IOException or
   * JSONException), a new JioTejException is sent as the fault and the original cause is only
   * printed.
   */
  @Override
  public void deleteFileForMeeting(String objectKey, String meetingId, JioUser user,
                                   ResultReceiver resultReceiver) {
    try {
      httpManager.getDeleteObjectForMeeting(objectKey, meetingId, user.getUserId(),
          new JioFile.IFileDeleteFileResponse() {
            @Override
            public void onFault(JioTejException e) {
              sendFaultResult(e, resultReceiver);
            }

            @Override
            public void onFileDeleted() {
              dbController.deleteFile(objectKey);
              Bundle resultBundle = new Bundle();
              resultBundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
              resultReceiver.send(JioResultReceiver.RESULT_LOCAL, resultBundle);
            }
          });
    } catch (IOException e) {
      e.printStackTrace();
      sendFaultResult(new JioTejException(), resultReceiver);
    } catch (JSONException e) {
      e.printStackTrace();
      sendFaultResult(new JioTejException(), resultReceiver);
    }
  }

  @Override
  public void doDeltaSync() {
    runDeltaSync();
  }

  /**
   * At most one delta task exists at a time. The field is cleared in
   * FilesDeltaSyncTask.onPostExecute, which may call this again to fetch the next delta page.
   */
  private void runDeltaSync() {
    if (filesDeltaSyncTask == null) {
      filesDeltaSyncTask = createDeltaSyncTask();
      filesDeltaSyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
  }

  /**
   * The new task goes through execute(), so it runs on AsyncTask's serial executor. A call made
   * while a run is in progress only sets batchSyncRequested.
   */
  @Override
  public void doBatchSync(boolean onlyCurrent) {
    if (batchSyncTask == null) {
      batchSyncTask = new BatchSyncTask();
      batchSyncTask.execute();
    } else {
      batchSyncRequested = true;
    }
  }


  /**
   * The key must be built the same way as in getFileAndPlayOperationQueue. Only a pending or
   * running task is cancelled, and cancel(true) may interrupt it. The task's own onCancelled
   * closes its cursor and removes its map entry.
   */
  @Override
  public void cancelFileListPageRequest(String objectKey, FileFilterTypeList.QUERY_FILTER_LIST queryFilterList) {
    Objects.toString(queryFilterList);
    if (pendingFileListTasks != null && pendingFileListTasks.containsKey(objectKey + queryFilterList)) {
      FileListPageTask cancelTask = pendingFileListTasks.get(objectKey + queryFilterList);
      if (cancelTask != null &&
          (cancelTask.getStatus() == AsyncTask.Status.PENDING ||
              cancelTask.getStatus() == AsyncTask.Status.RUNNING)
      ) {
        cancelTask.cancel(true);
      }
    }
  }

  /**
   * Blocks the calling thread until the batch task's doInBackground returns. batchSyncTask is
   * cleared only in onPostExecute, so the field can still be set when get() returns. If a run is
   * already in progress, the call sets the rerun flag and returns at once without waiting.
   */
  @Override
  public void doSerialBatchSync() {
    try {
      if (batchSyncTask == null) {
        batchSyncTask = new BatchSyncTask();
        batchSyncTask.execute().get();
      } else {
        batchSyncRequested = true;
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (ExecutionException e) {
      e.printStackTrace();
    }
  }

  @Override
    public void getFileListForFolderID(String folderID, ResultReceiver resultReceiver,
                                       FileFilterTypeList.QUERY_FILTER_LIST queryFilterList, FileFilterTypeList.QUERY_SORT_LIST sortFilterList,
                                       boolean fetchAll, long timestamp) {
        // Delegates straight to the paged folder query.
        getFileAndPlayOperationQueue(folderID, resultReceiver, queryFilterList,
                sortFilterList, fetchAll, timestamp);
    }



  /**
   * Streams a folder's local and cloud rows to the receiver in batches on a pool thread,
   * re-querying the database with an advancing limit after each batch. A null cursor sends nothing
   * at all. An empty cursor sends one empty list synchronously. The folder metadata lookup here is
   * used only for the log line, and an unknown key gets a blank JioFile.
   */
  @Override
  public void getFileAndPlayOperationQueue(String objectKey, ResultReceiver resultReceiver,
                                           FileFilterTypeList.QUERY_FILTER_LIST queryFilterList,
                                           FileFilterTypeList.QUERY_SORT_LIST sortFilterList,
                                           boolean fetchAll, long timestamp) {
    JioFile mFolder = dbController.fetchLocalFileMetadata(objectKey);
    if (mFolder == null) {
      mFolder = new JioFile();
      mFolder.mObjectKey = objectKey;
    }
    JioLog.d("NativeSyncManager", "Folder " + mFolder.getObjectName() + ", Key " + objectKey);
    // limit, current, the list and the cursor are one-element arrays so the anonymous task can
    // reassign them. A captured local variable could not be changed from inside it.
    final int[] limit = {0};
    final Cursor[] fileCursor = {dbController.fetchLocalFilesForFolderUnifiedView(objectKey, queryFilterList, sortFilterList, fetchAll, limit[0],
            FileFilterTypeList.UNIFIED_VIEW_FILTER.JIOCLOUD_AND_LOCAL)};
    if (fileCursor[0] != null) {
      final int[] current = {0};
      final ArrayList<JioFile>[] jioFileList = new ArrayList[]{new ArrayList<>()};
      // The default batch is 250. With fetchAll the batch size is the first cursor's row count, so
      // the whole result goes out when the last row is reached.
      int sendSize = 250;
      if (fetchAll) {
        sendSize = fileCursor[0].getCount();
      }
      final int finalChunkSize = sendSize;
      if (fileCursor[0].moveToFirst()) {
        // Only created when the first cursor has at least one row. The empty case is handled in
        // the else branch below.
        FileListPageTask fop = new FileListPageTask() {
          boolean isCancelled = false;

          @Override
          public void onCancelled() {
            // A flag local to this task, set here when the task is cancelled. The loop below also
            // checks AsyncTask's own isCancelled().
            isCancelled = true;
            JioLog.d("NativeSyncManager", "onCancelled " + objectKey);
            fileCursor[0].close();
            // The two-argument remove only drops the entry if it still maps to this task, so a
            // newer task registered under the same key is kept.
            pendingFileListTasks.remove(objectKey + queryFilterList, this);
          }

          @Override
          public Boolean doInBackground(Void... voids) {
            do {
              if (fileCursor[0].getPosition() >= 0) {
                // Each row read is added to the batch before the send check, so the row that
                // triggers a send is part of that batch.
                jioFileList[0].add(fillFileFromCursor(fileCursor[0]));
                // A batch is sent when the counter reaches the batch size or the cursor is on its
                // last row. With 250 the counter reaches 250 on the 251st row read, and only then
                // is the batch sent.
                if (current[0] >= finalChunkSize || fileCursor[0].isLast()) {
                  if (jioFileList[0] != null) {
                    if (!isCancelled()) {
                      if (!isCancelled) {
                        sendFileList(jioFileList[0], resultReceiver, timestamp);
                      }
                      current[0] = 0;
                      jioFileList[0] = new ArrayList<>();
                      // After a send, the cursor is closed and replaced with a new query whose
                      // limit has grown by one batch. For example, 0 becomes 250 after the first
                      // batch.
                      limit[0] += finalChunkSize;
                      fileCursor[0].close();
                      if (!isCancelled) {
                        // If the task was flagged as cancelled, the closed cursor is kept, and the
                        // isClosed check in the loop condition ends the loop.
                        fileCursor[0] = dbController.fetchLocalFilesForFolderUnifiedView(objectKey, queryFilterList, sortFilterList, fetchAll, limit[0],
                                FileFilterTypeList.UNIFIED_VIEW_FILTER.JIOCLOUD_AND_LOCAL);
                      }
                    }
                  }
                }
                // Runs after a send as well, so the counter restarts at 1, not 0, for the next
                // cursor.
                current[0]++;
              }
            } while (fileCursor[0] != null && !fileCursor[0].isClosed() && fileCursor[0].moveToNext() && !isCancelled());
            return false;
          }

          @Override
          public void onPostExecute(Boolean result) {
            fileCursor[0].close();
            // Removes the map entry only if it still points to this task.
            pendingFileListTasks.remove(objectKey + queryFilterList, this);
          }
        };
        JioUser jioUser = JioUtils.fetchUserDetails(context);
        // Only for the user's root folder is an older task under the same key cancelled before the
        // new one replaces it. For other folders the older task keeps running and simply loses its
        // map entry.
        if (jioUser != null && objectKey.equals(jioUser.getRootFolderKey()) && pendingFileListTasks.containsKey(objectKey + queryFilterList)) {
          cancelFileListPageRequest(objectKey, queryFilterList);
          pendingFileListTasks.put(objectKey + queryFilterList, fop);
          Objects.toString(queryFilterList);
        } else {
          pendingFileListTasks.put(objectKey + queryFilterList, fop);
          Objects.toString(queryFilterList);
        }
        // Runs on the shared thread pool, so list requests for different folders proceed in
        // parallel.
        fop.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      } else {
        // The cursor had no rows, so an empty list is sent at once with the caller's timestamp.
        sendFileList(jioFileList[0], resultReceiver, timestamp);
        fileCursor[0].close();
      }
    }
  }

  @Override
  public void getFileListForUnifiedView(ResultReceiver resultReceiver, FileFilterTypeList.UNIFIED_VIEW_FILTER
          unified_view_filter, FileFilterTypeList.QUERY_FILTER_LIST queryFilterList, FileFilterTypeList.QUERY_SORT_LIST sortFilterList, long timestamp) {
    // Delegates straight to the unified view query.
    getFileUnifiedFiles(resultReceiver, unified_view_filter, queryFilterList,
            sortFilterList, timestamp);
  }

  /**
   * Uses the same cursor-paging loop as getFileAndPlayOperationQueue, but over the unified view
   * for the given filter. These tasks are not put in pendingFileListTasks, so
   * cancelFileListPageRequest cannot reach them.
   */
  public void getFileUnifiedFiles(ResultReceiver resultReceiver, FileFilterTypeList.UNIFIED_VIEW_FILTER
          unified_view_filter, FileFilterTypeList.QUERY_FILTER_LIST queryFilterList,
                                  FileFilterTypeList.QUERY_SORT_LIST sortFilterList, long timestamp) {
    final int[] limit = {0};
    final Cursor[] fileCursor = {dbController.fetchUnifiedFilesView(unified_view_filter,
            queryFilterList, sortFilterList, limit[0])};

    if (fileCursor[0] != null) {
      final int[] current = {0};
      final ArrayList<JioFile>[] jioFileList = new ArrayList[]{new ArrayList<>()};
      // The batch size is the whole first result, so normally all rows arrive in one list. After
      // that send the next query uses that count as its limit.
      int sendSize = fileCursor[0].getCount();
      final int finalChunkSize = sendSize;
      if (fileCursor[0].moveToFirst()) {
        FileListPageTask fop = new FileListPageTask() {

          @Override
          public void onCancelled() {
            // Cancellation only closes the cursor. The next cursor call in the loop then sees a
            // closed cursor and stops.
            fileCursor[0].close();
          }

          @Override
          public Boolean doInBackground(Void... voids) {
            do {
              if (fileCursor[0].getPosition() >= 0) {
                jioFileList[0].add(fillFileFromCursor(fileCursor[0]));
                if (current[0] >= finalChunkSize || fileCursor[0].isLast()) {
                  if (jioFileList[0] != null) {
                    if (!isCancelled()) {
                      sendFileList(jioFileList[0], resultReceiver, timestamp);
                      current[0] = 0;
                      jioFileList[0] = new ArrayList<>();
                      limit[0] += finalChunkSize;
                      fileCursor[0].close();
                      // The replacement query uses the advanced limit. If it returns no rows or
                      // null, the loop condition ends the task.
                      fileCursor[0] = dbController.fetchUnifiedFilesView(unified_view_filter, queryFilterList,
                              sortFilterList, limit[0]);
                    }
                  }
                }
                current[0]++;
              }
            } while (fileCursor[0] != null && !fileCursor[0].isClosed() && fileCursor[0].moveToNext() && !isCancelled());
            return false;
          }

          @Override
          public void onPostExecute(Boolean result) {
            fileCursor[0].close();
          }
        };
        fop.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      } else {
        // An empty first result is still answered with an empty list, so the receiver gets a
        // reply.
        sendFileList(jioFileList[0], resultReceiver, timestamp);
        fileCursor[0].close();
      }
    }
  }


  @Override
  public void initSync(String folderKey, boolean isAutoInit, ResultReceiver resultReceiver) {
    // Stored before any checks, so even a call without a signed-in user changes the folder key
    // used by later initial sync tasks.
    this.initialSyncKey = folderKey;
    JioUser jioUser = JioUtils.fetchUserDetails(context);
    // Without a user or user id nothing is started.
    if (!(jioUser == null || jioUser.getUserId() == null)) {
      SharedPreferences mSharedPreferenceSync = context.getSharedPreferences(
          "com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
      boolean isCompleted = mSharedPreferenceSync.getBoolean(
          "com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_ISCOMPLETE", false);
      // The initial sync starts only when none is in flight and the preferences do not yet mark it
      // complete. Once complete, later calls here skip it, and FilesDeltaSyncTask takes over.
      if (initialSyncTask == null &&
          (!isCompleted)) {
        startInitialSync(resultReceiver);
      }

      // The AM and notification syncs are skipped when BuildConfig.IS_LORLANIA_SDK_BUILD is set.
      if (amInitialSyncTask == null && !BuildConfig.IS_LORLANIA_SDK_BUILD) {
        // The AM and notification tasks start at most once per manager, because their fields stay
        // set after they finish. Only clearSyncData resets them, and doSyncNotification starts a
        // new notification task when the old one has finished.
        amInitialSyncTask = getAmInitialSyncTask();
        amInitialSyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resultReceiver);
      }

      if (notificationSyncTask == null && !BuildConfig.IS_LORLANIA_SDK_BUILD) {
        notificationSyncTask = createNotificationSyncTask(jioUser);
        notificationSyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
    }
  }

  /**
   * Returns a new task on every call. initSync keeps the one it starts in amInitialSyncTask.
   */
  public AMInitialSyncTask getAmInitialSyncTask() {
    return new AMInitialSyncTask();
  }

  @Override
  public void doSyncNotification() {
    JioUser jioUser = JioUtils.fetchUserDetails(context);
    if (!(jioUser == null || jioUser.getUserId() == null)) {
      // Unlike initSync, this also restarts a notification sync that has already FINISHED. A
      // running one is left alone.
      if (notificationSyncTask == null ||
          notificationSyncTask.getStatus() == AsyncTask.Status.FINISHED) {
        notificationSyncTask = createNotificationSyncTask(jioUser);
        notificationSyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
    }
  }

  @NonNull
  public NotificationInitialSyncTask createNotificationSyncTask(JioUser jioUser) {
    return new NotificationInitialSyncTask(jioUser);
  }

  @Override
  public void getPublicLinkForFileIds(ArrayList<String> fileIds, String url, JioUser user,
                                      ResultReceiver resultReceiver, JioFile jioFile) {
    try {
      httpManager.getPublicLinkForFileIds(fileIds, url, user.getUserId(),
          new JioFile.IFilePublicLinkForFile() {
            @Override
            public void onFault(JioTejException e) {
              sendFaultResult(e, resultReceiver);
            }

            @Override
            public void onGetPublicLinkForFileIds(HashMap<String, String> result) {
              // Map keys missing from the result become null values in the bundle. Outside the
              // flagged build only the share URL is filled and the other three stay null.
              String shareUrl = "";
              String playBackUrl = null;
              String transCodedUrl = null;
              String documentUrl = null;
              // In the flagged build, the four URLs and the file id from the response are first
              // written to the database and then sent with the caller's file details. The other
              // path sends null for the file, so the bundle has no file fields.
              if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
                shareUrl = result.get("lorlania_share_url");
                transCodedUrl = result.get("lorlania_image_transcoded_url");
                playBackUrl = result.get("lorlania_media_playback_url");
                documentUrl = result.get("lorlania_document_url");
                String fileID = result.get("JIOSYSTEM_FILE_ID");
                dbController.addLorlaNiaUrlsToDb(fileID, shareUrl, transCodedUrl, documentUrl, playBackUrl);
                sendFileDetailsResult(shareUrl, transCodedUrl, playBackUrl, documentUrl, resultReceiver, JioResultReceiver.RESULT_LOCAL,
                    "JIOSERVICE_RESULT", jioFile);
              } else {
                shareUrl = result.get("share_url");
                sendFileDetailsResult(shareUrl, transCodedUrl, playBackUrl, documentUrl, resultReceiver, JioResultReceiver.RESULT_LOCAL,
                    "JIOSERVICE_RESULT", null);
              }
            }
          });
    } catch (IOException | JSONException e) {
      e.printStackTrace();
      sendFaultResult(new JioTejException(), resultReceiver);
    }
  }


  @Override
  public void clearSyncData() {
    // The initial and AM task references are dropped without cancelling those tasks, so the next
    // initSync can start fresh ones. Only the notification task is cancelled.
    initialSyncTask = null;
    amInitialSyncTask = null;
    if (notificationSyncTask != null) {
      notificationSyncTask.cancel(true);
    }
    notificationSyncTask = null;
    // getOperationManager builds a new operation manager on its next call.
    operationManager = null;
  }

  @Override
  public void getFileListForFileIDs(ArrayList<String> fileIDs, ResultReceiver resultReceiver) {
    ArrayList<JioFile> fileList = dbController.fetchLocalFilesForFileIDs(fileIDs);
    // Answers synchronously from the database in one list, with -1 as the timestamp.
    sendFileList(fileList, resultReceiver, -1);
    return;
  }


  @Override
  public JioFile getFileForFileID(String fileID) {
    JioFile mCurrentFolder = null;
    ArrayList<JioFile> folderList = new ArrayList<>();
    JioFile jioFile = dbController.fetchLocalFileMetadata(fileID);
    if (jioFile == null) {
      return null;
    }
    folderList.add(jioFile);
    if (folderList.size() > 0) {
      mCurrentFolder = folderList.get(0);
    }
    return mCurrentFolder;
  }


  /**
   * Called both from outside and from inside a running InitialSyncTask. In the latter case the
   * caller clears initialSyncTask first, so this starts the task for the next page or the retry.
   */
  private void startInitialSync(ResultReceiver resultReceiver) {
    if (initialSyncTask == null) {
      initialSyncTask = createInitialSyncTask();
      initialSyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resultReceiver);
    }
  }

  @NonNull
  public InitialSyncTask createInitialSyncTask() {
    // Reads initialSyncKey at creation time, so each page task uses the latest key stored by
    // initSync.
    return new InitialSyncTask(initialSyncKey);
  }

  @NonNull
  public FilesDeltaSyncTask createDeltaSyncTask() {
    return new FilesDeltaSyncTask();
  }

  public Boolean isDistributionSdk() {
    // Read by FilesDeltaSyncTask to decide whether to reset the thumbnail initial sync flag.
    return BuildConfig.IS_DISTRIBUTION_SDK;
  }

  // To get the status of folder child items.
  @Override
  public void getFolderChildCount(String parentKey, ResultReceiver resultReceiver,
                                  FileFilterTypeList.QUERY_FILTER_LIST fetchA,
                                  FileFilterTypeList.QUERY_SORT_LIST fetch) {
    // The count is computed synchronously by the database controller, and the receiver is passed
    // through to it as well.
    int childFileCount = dbController.getFolderChildCount(
        parentKey,
        resultReceiver,
        fetchA,
        fetch);
    Bundle resultBundle = new Bundle();
    resultBundle.putString("JIOSERVICE_RESULT_TYPE",
        "JIOSERVICE_RESULT");
    resultBundle.putInt(
        "folder_children_file_count_return_value", childFileCount);
    // Always replies with result code 1. No fault path is taken here.
    resultReceiver.send(1, resultBundle);

  }

  @Override
  public IFileOperationManager getOperationManager() {
    // Rebuilds the manager after clearSyncData has set it to null. Batch response handling goes
    // through this method for that reason.
    if (this.operationManager == null) {
      this.operationManager = new NewFileOperationManager(dbController, context);
    }
    return this.operationManager;
  }

  private void sendFaultResult(JioTejException e, ResultReceiver resultReceiver) {
    // A null receiver means nothing is sent. The exception is carried as a Serializable with
    // result code -1.
    if (resultReceiver != null) {
      Bundle errorBundle = new Bundle();
      errorBundle.putString("JIOSERVICE_RESULT_TYPE",
          "JIOSERVICE_FAULT");
      errorBundle.putSerializable("JIOSERVICE_EXCEPTION", e);
      resultReceiver.send(-1, errorBundle);
    }
  }


  private JioFile fillFileFromCursor(Cursor cursor) {
    // Reads the cursor's current row. The caller is responsible for positioning the cursor.
    return (dbController.fillFileWithInfoFromCursor(cursor));
  }

  /*
   * @param jioFileList - files to send
   * @param resultReceiver - receiver of the result
   * @param timestamp= data that application send to identify their call
   * */
  public void sendFileList(ArrayList<JioFile> jioFileList, ResultReceiver resultReceiver, long timestamp) {
    Bundle resultBundle = new Bundle();
    resultBundle.putString("JIOSERVICE_RESULT_TYPE",
        "JIOSERVICE_RESULT");
    resultBundle.putParcelableArrayList("JIOSERVICE_GET_FILES", jioFileList);
    resultBundle.putLong("com.vallelia.jio.jiosdk.timestamp", timestamp);
    resultReceiver.send(1, resultBundle);
  }

  @Override
  public void sendFileToReceiver(JioFile file, ResultReceiver resultReceiver) {
    Bundle resultBundle = new Bundle();
    resultBundle.putString(
        "JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
    resultBundle.putParcelable(
        "JIOSYSTEM_FILE_OBJ",
        file);
    resultReceiver.send(1, resultBundle);
  }

  public void sendFileDetailsResult(String shareUrl, String transcodedUrl, String playbackUrl,
                                    String documentUrl, ResultReceiver resultReceiver, int resultCode,
                                    String resultType, JioFile file) {
    Bundle resultBundle = new Bundle();
    resultBundle.putString("JIOSERVICE_RESULT_TYPE", resultType);
    resultBundle.putString("lorlania_share_url", shareUrl);
    resultBundle.putString("lorlania_document_url", documentUrl);
    resultBundle.putString("lorlania_image_transcoded_url", transcodedUrl);
    resultBundle.putString("lorlania_media_playback_url", playbackUrl);
    // The size, name, creation date and object key are added only when a file is given. Numeric
    // values are converted to strings.
    if (file != null) {
      resultBundle.putString("file_size", String.valueOf(file.getFileSize()));
      resultBundle.putString("FILE_NAME", file.getObjectName());
      resultBundle.putString("file_created_date", String.valueOf(file.getCreatedDate()));
      resultBundle.putString("objectKey", file.mObjectKey);
    }
    resultReceiver.send(resultCode, resultBundle);
  }

  /**
   * Callback that stores the server response in {@code result[0]} and releases the latch.
   */
  @NonNull
  public IHttpManager.IHttpCallback createHttpCallback(ResultReceiver resultReceiver, CountDownLatch latch,
                                                       JSONObject[] result) {
    // The waiting thread calls latch.await() with no timeout, so exactly one of these callbacks
    // must count down for it to resume.
    return new IHttpManager.IHttpCallback() {
      @Override
      public void onResult(String response, JSONObject jsonObject) {
        // A null body is stored as an empty object, so the caller can tell "server answered" from
        // "no answer" (null).
        JSONObject value = jsonObject == null ? new JSONObject() : jsonObject;
        result[0] = value;
        latch.countDown();
      }

      @Override
      public void onFault(JioTejException e) {
        // Clears the in-flight marker so a later startInitialSync can run again.
        initialSyncTask = null;
        try {
          // Stores an object with an error key. fetchFirstPage checks for this key and skips
          // processing. On the next-page path, the object has no objects array, so processPage
          // returns right after parsing.
          result[0] = new JSONObject("{\"error\":\"\"}");
        } catch (JSONException e1) {
          e1.printStackTrace();
        }
        sendFaultResult(e, resultReceiver);
        latch.countDown();
      }
    };
  }

  /**
   * Callback that stores the notification list in {@code result[0]} and releases the latch.
   */
  @NonNull
  public INotificationManager.SimpleNotificationCallback createNotificationCallback(CountDownLatch latch,
                                                                                   JSONObject[] result) {
    return new INotificationManager.SimpleNotificationCallback() {
      @Override
      public void onNotificationList(JSONObject jsonObject) {
        // The base class handling runs before the result is stored and the latch released.
        super.onNotificationList(jsonObject);
        result[0] = jsonObject;
        latch.countDown();
      }

      @Override
      public void onFault(JioTejException e) {
        super.onFault(e);
        // On a fault result[0] stays null, so fetchNotifications returns null for this page.
        latch.countDown();
      }
    };
  }

  /**
   * Acts only once per preferences file, on the first page that reaches this call. It records that
   * the first call is done, keeps lastSyncDate only when it is non-zero (that value seeds
   * FilesDeltaSyncTask), commits, and tells the upload manager.
   */
  private void markFirstSyncCall(Long lastSyncDate, SharedPreferences sharedPreferences,
                                 SharedPreferences.Editor editor) {
    if (!sharedPreferences.getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_FIRST_CALL_DONE", false)) {
      editor.putBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_FIRST_CALL_DONE", true);
      if (lastSyncDate.longValue() != 0L) {
        editor.putLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_LAST_SYNC_DATE", lastSyncDate);
      }
      // Uses the same editor as processPage, so this commit also writes anything processPage put
      // into it and had not yet committed.
      editor.commit();
      uploadManager.onInitSyncCompleted();
    }
  }

  private static void cacheFileList(Context context) {
    // Refreshes the repository's cached file list after a page is stored in the database.
    DataRepository.getInstance(context).addFileListToCache();
  }

  private static void cacheDeltaFiles(Context context, ArrayList<JioFile> files) {
    // Adds only the changed files from a delta page to the repository cache.
    DataRepository.getInstance(context).addDeltaFilesToCache(files);
  }

  /**
   * AsyncTask that does initial sync with the server.
   */
  public class InitialSyncTask extends AsyncTask<ResultReceiver, Void, ResultReceiver> {
    /**
     * Folder whose local files are queried when the sync completes. It is fixed when the task is
     * created.
     */
    private final String folderKey;

    /**
     * Instantiates a new Sync task.
     *
     * @param folderKey the folder key
     */
    public InitialSyncTask(String folderKey) {
      this.folderKey = folderKey;
    }

    @Override
    public ResultReceiver doInBackground(ResultReceiver... resultReceivers) {
      JioLog.d("initalSync", "Fetching initial sync data");
      SharedPreferences mSharedPreferenceSync = context.getSharedPreferences(
          "com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
      boolean isCompleted = mSharedPreferenceSync.getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_ISCOMPLETE",
          false);
      // A completed initial sync is not repeated. This run hands over to the delta sync and
      // returns the receiver untouched.
      if (isCompleted) {
        JioDriveAPI.triggerDeltaSync(context);
        return resultReceivers[0];
      }
      String next = mSharedPreferenceSync.getString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_NEXT", "");
      // An empty stored next link means no page has been stored yet, so the first page is
      // requested. Any other stored value resumes from that link.
      if (next != null && next.isEmpty()) {
        fetchFirstPage(resultReceivers[0]);
      } else {
        fetchAndProcessSync(next, resultReceivers[0]);
      }

      return resultReceivers[0];
    }

    private void fetchAndProcessSync(String next, ResultReceiver resultReceiver) {
      // The HTTP call answers asynchronously. The latch turns it into a blocking wait on this
      // background thread.
      CountDownLatch latch = new CountDownLatch(1);
      final JSONObject[] jsonObject = createResultHolder();
      if (networkConnected) {
        try {
          httpManager.getAllFilesFromServer(next, createHttpCallback(resultReceiver, latch, jsonObject));
        } catch (Exception e) {
          latch.countDown();
        }
        try {
          latch.await();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      } else {
        // Offline: no request is sent, the holder stays null and the field is cleared.
        // handleInitialResult then starts a new task at once.
        initialSyncTask = null;
      }
      handleInitialResult(resultReceiver, jsonObject[0]);
    }

    public void handleInitialResult(ResultReceiver resultReceiver, JSONObject jsonObject) {
      // Any response, including the error marker, goes to processPage. A null means no answer and
      // triggers another attempt through startInitialSync.
      if (jsonObject != null) {
        processPage(jsonObject, resultReceiver);
        jsonObject = new JSONObject();
      } else {
        startInitialSync(resultReceiver);
      }
    }

    private void fetchFirstPage(ResultReceiver resultReceiver) {
      CountDownLatch latch = new CountDownLatch(1);
      final JSONObject[] jsonObject = createResultHolder();
      if (networkConnected) {
        try {
          // An empty link asks the server for the first page.
          httpManager.getAllFilesFromServer("", createHttpCallback(resultReceiver, latch, jsonObject));
        } catch (Exception e) {
          initialSyncTask = null;
          latch.countDown();
        }
        try {
          latch.await();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      } else {
        initialSyncTask = null;
      }
      // No answer at all starts another attempt. An answer carrying the error key is dropped,
      // because onFault already reported it and cleared the task.
      if (jsonObject[0] == null) {
        startInitialSync(resultReceiver);
      } else if (!jsonObject[0].has("error")) {
        processPage(jsonObject[0], resultReceiver);
        jsonObject[0] = null;
      }
    }

    private void addFilesFromPage(JSONObject jsonObject) {
      ArrayList<JioFile> jioFilesList = null;
      try {
        // The false flag is passed to the parser for full-list pages. FilesDeltaSyncTask passes
        // true. If parsing fails, nothing is added to the database or cache.
        jioFilesList = ParserUtil.getFileListFromFolderJson(jsonObject,
            false);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      if (jioFilesList != null) {
        // The page's files are written before the objects array is checked, so even a page that
        // ends processing early may add rows.
        dbController.addFilesToDb(jioFilesList, true);
        cacheFileList(context);
      }
      ArrayList<String> deletedFileKeys = new ArrayList<>();
    }

    private void processPage(JSONObject jsonObject, ResultReceiver resultReceiver) {
      addFilesFromPage(jsonObject);
      // A response without an objects array ends processing here. Preferences, the backup status
      // task and the first-call mark are left untouched.
      if (jsonObject.optJSONArray("objects") == null) {
        return;
      }

      final int fileCount = jsonObject.optJSONArray("objects").length();
      // Stays 0 unless the page carries lastSyncDate or lastSyncTime; lastSyncDate is preferred
      // when both are present.
      Long lastSyncDate = 0L;
      String next;
      SharedPreferences sharedPreferences = context.getSharedPreferences(
          "com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      try {
        if (jsonObject.has("lastSyncDate")) {
          lastSyncDate = jsonObject.has("lastSyncDate") ? jsonObject.getLong("lastSyncDate") : 0;
        } else if (jsonObject.has("lastSyncTime")) {
          lastSyncDate = jsonObject.has("lastSyncTime") ? jsonObject.getLong("lastSyncTime") : 0;
        }
        // Storage space is updated only when both allocatedSpace and usedSpace are present.
        if (jsonObject.has("allocatedSpace") && jsonObject.has(
            "usedSpace")) {
          Long totalSpace = 0L;
          Long usedSpace = 0L;
          if (jsonObject.has("allocatedSpace")) {
            totalSpace = jsonObject.getLong("allocatedSpace");
          }
          if (jsonObject.has("usedSpace")) {
            usedSpace = jsonObject.getLong("usedSpace");
          }
          JioDriveAPI.updateUserStorageSpace(context, usedSpace, totalSpace);
        }

      } catch (JSONException e) {
        e.printStackTrace();
        // A malformed number clears the marker and requests another run. The rest of this method
        // still runs with the values read so far.
        initialSyncTask = null;
        startInitialSync(resultReceiver);

      }
      next = jsonObject.optString("nextLink", "");
      // A page with fewer than 1000 objects is treated as the last one. For example, 999 objects
      // marks the sync complete, while 1000 objects with a next link starts the next page.
      if (fileCount < 1000) {
        //set initial sync complete and reschedule the media scheduler.
        editor.putBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_ISCOMPLETE", true);
        scheduleMediaJob();

        editor.commit();
        // Cleared only after the completion flag is committed, so a new initSync sees the sync as
        // complete.
        initialSyncTask = null;
        uploadManager.onSyncCompleted();
        // Only the first row of the folder, sorted by creation date, is read. The list sent to the
        // receiver therefore holds at most one file, or none if the folder is empty.
        Cursor fileCursor = dbController.fetchLocalFilesForFolder(folderKey,
            FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_ALL,
            FileFilterTypeList.QUERY_SORT_LIST.SORT_BY_DATE_CREATED, false, -1);
        ArrayList<JioFile> jioFileList = new ArrayList<JioFile>();
        JioFile jioFile;
        if (fileCursor != null) {
          if (fileCursor.moveToFirst()) {
            jioFile = fillFileFromCursor(fileCursor);
            jioFileList.add(jioFile);
          }
          fileCursor.close();
        }
        sendFileList(jioFileList, resultReceiver, -1);
        // Runs after the completion reply has been sent.
        runAutoBackup();
      } else {
        JSONObject retValue = new JSONObject();
        // The link is stored before the next task starts, because InitialSyncTask reads it back
        // from preferences. If a full page has no link, nothing is stored and no next task is
        // started.
        if (!next.isEmpty()) {
          editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_NEXT", next);
          editor.commit();
          initialSyncTask = null;
          startInitialSync(resultReceiver);

        }
      }
      // Runs for every processed page, not only the last, so backup counts follow the database as
      // it fills.
      startBackupStatusTask();
      markFirstSyncCall(lastSyncDate, sharedPreferences, editor);
    }
  }


  public void startBackupStatusTask() {
    // A running status task is cancelled and replaced. Its doInBackground checks cancellation only
    // at the start, so a task already past that check may still finish.
    if (backupStatusTask != null) {
      backupStatusTask.cancel(true);
      backupStatusTask = null;
    }
    backupStatusTask = new BackupStatusTask();
    // Runs on the pool named by AMAsyncTask.THREAD_POOL_EXECUTOR, not AsyncTask's.
    backupStatusTask.executeOnExecutor(AMAsyncTask.THREAD_POOL_EXECUTOR);
  }

  private void runAutoBackup() {
    JioUser jioUser = JioUtils.fetchUserDetails(context);
    // Needs a user id and the backup switch setting. Auto backup starts only when that switch is
    // on and storage permission is granted.
    if (jioUser != null) {
      if (jioUser.getUserId() != null) {
        CopyOnWriteArrayList<SettingModel> settings =
            SharedSettingManager.getInstance().getCurrentAppSettings(context);
        ConcurrentHashMap<JioConstant.AppSettings, Object> appSettings =
            SettingHelper.getInstance().getCurrentSetting(settings);
        if (appSettings.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
          // The setting is cast directly to Boolean, so it must be stored as a Boolean for this
          // key.
          Boolean result = (Boolean) appSettings.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS);
          if (result) {
            if (JioUtils.isStoragePermissionAllowed(context)) {
              BackupConfig config = SettingHelper.getInstance().
                  getConfig(context, appSettings, jioUser.getUserId());
              // Turns the generic saved config into an automatic backup run that does the real
              // work, not only preparation.
              config.backupType = BackupConfig.BACKUP_TYPE_AUTO;
              config.onlyPrepare = false;
              JioDriveAPI.startAutoBackup(context, config, null);
            }
          }
        }
      }
    }
  }

  // Media Job Scheduler: schedules it once, or again when the configured duration changed.
  private void scheduleMediaJob() {
    SharedPreferences sharedPreferences = context.getSharedPreferences(
        "com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
    // Whether the job counts as added, and the duration it was scheduled with, are read from the
    // same sync preferences file. cancelMediaJob resets both before a reschedule.
    if (!sharedPreferences.getBoolean("com.vallelia.jio.jiosdk.IS_MEDIA_JOB_SCHEDULER_ADDED", false)) {
      long notifyDuration = FileOperationCache.getInstance().getRemoteConfigWrapper()
          .getLong("android_photo_click_notify_duration");
      // duration in days converted to seconds
      int interval = (int) (86400000L * notifyDuration / 1000);
      JioWorkManagerUtil.INSTANCE.setMediaJobScheduler(context, interval, notifyDuration);
    } else {
      long notifyDuration = FileOperationCache.getInstance().getRemoteConfigWrapper()
          .getLong("android_photo_click_notify_duration");
      // When the job is already added, it is rescheduled only if the remote duration differs from
      // the stored one. Otherwise nothing happens.
      if (sharedPreferences.getLong("com.vallelia.jio.jiosdk.TIME_DURATION", 0L) != notifyDuration) {
        cancelMediaJob();
        int interval = (int) (86400000L * notifyDuration / 1000);
        JioWorkManagerUtil.INSTANCE.setMediaJobScheduler(context, interval, notifyDuration);
      }
    }
  }

  private void cancelMediaJob() {
    // The work is cancelled by the same name the scheduler uses. The flags are reset so the next
    // scheduleMediaJob treats the job as not added.
    JioWorkManagerUtil.INSTANCE.cancelWork(context, "media_job_scheduler");
    SharedPreferences.Editor editor = context.getSharedPreferences(
        "com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE).edit();
    editor.putBoolean("com.vallelia.jio.jiosdk.IS_MEDIA_JOB_SCHEDULER_ADDED", false);
    editor.putLong("com.vallelia.jio.jiosdk.TIME_DURATION", 0L);
    // apply() writes asynchronously. That is enough here because the caller reschedules right away
    // without rereading these keys.
    editor.apply();
  }

  /**
   * AsyncTask that does delta sync with the server.
   */
  public class FilesDeltaSyncTask extends AsyncTask<Void, Void, Boolean> {

    @Override
    public Boolean doInBackground(Void... voids) {
      SharedPreferences mSharedPreferenceSync = context.getSharedPreferences(
          "com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
      long lastSyncDate = 0;
      /*
       * The last nextLink from prefs is added to the next api call for the sync.
       */
      String url = "";
      boolean isCompleted = mSharedPreferenceSync.getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_ISCOMPLETE",
          false);
      // The stored date comes from markFirstSyncCall or from the previous delta run. A pending
      // next-page URL from an unfinished delta run is resumed.
      lastSyncDate = mSharedPreferenceSync.getLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_LAST_SYNC_DATE", 0);
      url = mSharedPreferenceSync.getString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_DELTA_NEXT_PAGE_URL", "");

      SharedPreferences.Editor editor = mSharedPreferenceSync.edit();

      // The stored date plus one is sent. For example, a stored 0 becomes 1, which passes the
      // check below. Only a completed initial sync allows a delta request.
      lastSyncDate += 1;
      if (lastSyncDate < 1 || !isCompleted) {
        // Returning true means "done", so no follow-up delta run is started.
        return true;
      }
      JSONObject jsonObject = null;
      try {
        // A synchronous call on this pool thread. A null response ends the run as done.
        jsonObject = httpManager.doDeltaSync(lastSyncDate, url);
        if (jsonObject == null) {
          return true;
        }
        ArrayList<JioFile> jioFileList = ParserUtil.getFileListFromFolderJson(jsonObject, true);
        if (jioFileList == null) {
          jioFileList = new ArrayList<>();
        }
        for (int i = 0; i < jioFileList.size(); i++) {
          JioFile jioFile = jioFileList.get(i);
          // Files with status D or T are treated as removed: the offline copy is deleted and the
          // quota exhaust time is reset. Other files have their pending local operation dropped,
          // because the server state replaces it.
          if (jioFile.mObjectStatus.equalsIgnoreCase(
              "D") ||
              jioFile.mObjectStatus.equalsIgnoreCase(
                  "T")) {
            JioUtils.resetQuotaExhaustTime();
            JioUtils.deleteOfflineFile(context, jioFileList.get(i).mObjectKey);
          } else {

            dbController.removeItemOperationTable(jioFile.mObjectKey, "");
          }
          // Every changed file, deleted or not, has its metadata written with the true flag.
          dbController.updateFileMetadata(jioFile, true);
        }
        if (jioFileList.size() > 0) {
          // Upload refresh and the cache update happen only when the page held at least one file.
          uploadManager.forceFileRefresh();
          JioLog.d("TESTING_DELTA_RESPONSE", "nativeSyncManager " + jioFileList.size());
          cacheDeltaFiles(context, jioFileList);
        }
        startBackupStatusTask();
        if (jsonObject.has("allocatedSpace") &&
            jsonObject.has("usedSpace")) {
          Long totalSpace = 0L;
          Long usedSpace = 0L;
          if (jsonObject.has("allocatedSpace")) {
            totalSpace = jsonObject.getLong("allocatedSpace");
          }
          if (jsonObject.has("usedSpace")) {
            usedSpace = jsonObject.getLong("usedSpace");
          }
          JioDriveAPI.updateUserStorageSpace(context, usedSpace, totalSpace);
        }
        // A next link means more delta pages remain. It is stored and false is returned, so
        // onPostExecute starts another run right away. The last sync date is not advanced until
        // the final page.
        if (jsonObject.has("nextLink")) {
          String nextLink = jsonObject.getString("nextLink");
          editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_DELTA_NEXT_PAGE_URL", nextLink);
          editor.commit();
          return false;
        } else {
          url = "";
          // On the final page the next URL is cleared. The new last sync date is stored only when
          // the page provides a non-zero one.
          if (jsonObject.has("lastSyncDate")) {
            lastSyncDate = jsonObject.has("lastSyncDate") ? jsonObject.getLong("lastSyncDate") : 0;
          } else if (jsonObject.has("lastSyncTime")) {
            lastSyncDate = jsonObject.has("lastSyncTime") ? jsonObject.getLong("lastSyncTime") : 0;
          }

          editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_DELTA_NEXT_PAGE_URL", url);
          if (lastSyncDate != 0) {
            editor.putLong("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_LAST_SYNC_DATE", lastSyncDate);
            editor.commit();
          }
          editor.commit();
          return true;
        }
      } catch (JSONException e) {
        // Parse and server errors also return true, so no immediate retry follows.
        e.printStackTrace();
      } catch (JioTejException e) {
      }

      return true;
    }

    @Override
    public void onPostExecute(Boolean isAllSynced) {
      // Cleared first so runDeltaSync below can create the next task.
      filesDeltaSyncTask = null;
      if (!isAllSynced) {
        runDeltaSync();
      } else {
        scheduleMediaJob();
        // In the distribution SDK running inside the host package named here, with storage
        // permission granted, the thumbnail initial sync flag is reset once the delta sync has
        // fully caught up.
        if (isDistributionSdk() && context.getPackageName().equalsIgnoreCase("com.galsavik.myjio")) {
          if (JioUtils.isStoragePermissionAllowed(context)) {
            AMPreferences.putBoolean(context, "IS_THUMBNAIL_INITIAL_SYNC", false);
          }
        }
      }
      super.onPostExecute(isAllSynced);
    }
  }

  /**
   * AsyncTask that does push batch data to the server.
   * <p>
   * Fetches data from the dbController.
   */
  public class BatchSyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Selects between applying server responses (true) and only dequeuing the matching operations
     * (false). It starts as true.
     */
    boolean isBackWardCompatible = true;

    /**
     * Instantiates a new Batch sync task.
     */
    private BatchSyncTask() {
    }

    @Override
    public Boolean doInBackground(Void... voids) {
      try {
        // Unknown or disconnected connectivity returns false. onPostExecute then leaves
        // batchSyncRequested set for a later successful run.
        if (JioNetworkUtil.getInstance().getConnectivityStatus() ==
            JioNetworkUtil.CONN_STATUS_ENUM.TYPE_UNKNOWN
            ||
            JioNetworkUtil.getInstance().getConnectivityStatus() ==
                JioNetworkUtil.CONN_STATUS_ENUM.TYPE_DISCONNECTED) {
          return false;
        }
        int totalItems = 0;
        boolean isMoreItems = false;
        do {
          // Fetched again on each pass because handled operations are removed from the table
          // during the pass.
          List<NewFileOperation> fileList = dbController.getFilesInOperationTable();
          if (fileList != null) {
            totalItems = fileList.size();
          } else {
            totalItems = 0;
          }

          if (totalItems > 0) {
            // A batch of exactly 50 is taken to mean more may be waiting, so the loop fetches
            // again. For example, 50 items loop again, while 37 items end the run.
            isMoreItems = (totalItems == 50);
            if (!fileList.isEmpty()) {
              AppUrls appUrls = AppUrls.getInstance(context);
              JSONObject jsonObject = httpManager.pushBatchChangesToServer(fileList,
                  appUrls.getNewFileBatchUdateUrl());
              if (this.isBackWardCompatible) {
                if (BuildConfig.IS_BACKWARD_COMPATIBLE) {
                   JSONArray unprocessed = processObjectsResponse(jsonObject);
                   // Unprocessed entries are not removed from the queue in this mode. Stopping the
                   // loop keeps them from being resent within the same run.
                   if (unprocessed != null && unprocessed.length() > 0) {
                     isMoreItems = false;
                   }
                } else {
                  // In this mode unprocessed entries are restored and dequeued, so a full batch of
                  // 50 can loop again.
                  processBatchResponse(jsonObject);
                }
              } else {
                removeFromQueueOnly(jsonObject);
              }
            }
          } else {
            isMoreItems = false;
          }
        } while (isMoreItems);
      } catch (JSONException e) {
        e.printStackTrace();
      } catch (JioTejException e) {
        e.printStackTrace();
      }
      // Errors also return true, so a requested rerun still happens after a failed push.
      return true;
    }

    @Override
    public void onProgressUpdate(Void... values) {
      super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(Boolean result) {
      batchSyncTask = null;
      // A queued request is replayed only after a successful run. Clearing the flag first means
      // one replay covers every request made during the run.
      if (batchSyncRequested && result) {
        batchSyncRequested = false;
        NativeSyncManager.this.doBatchSync(true);
      }
    }


    /**
     * Dequeues each acknowledged entry by object key and correlation id without touching file
     * metadata. Entries without an object body are skipped.
     */
    private void removeFromQueueOnly(JSONObject jsonObject) {
      try {
        JSONArray objectsArray = jsonObject.optJSONArray("objects");
        if (objectsArray != null) {
          for (int i = 0; i < objectsArray.length(); i++) {
            final JSONObject object = objectsArray.getJSONObject(i);
            final String key = object.optString("correlationId");
            JSONObject filesObject = object.optJSONObject("object");
            if (filesObject != null && filesObject.length() > 0) {
              String objectKey = filesObject.optString("objectKey");
              getOperationManager().removeFromOperationQueue(objectKey, key);
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    /**
     * Process single object in a batch response (backward compatibility)
     *
     * @param jsonObject - Batch response from server
     * @throws JSONException if an entry of the response is not an object
     */
    private JSONArray processObjectsResponse(JSONObject jsonObject) throws JSONException {
      // In this response shape each objects entry is a file record itself, with objectKey and
      // status at the top level and no correlation id.
      JSONArray objectsArray = jsonObject.optJSONArray("objects");
      JSONArray unprocessedArray = jsonObject.optJSONArray("unprocessed");
      if (objectsArray != null) {
        for (int i = 0; i < objectsArray.length(); i++) {
          final JSONObject object = objectsArray.getJSONObject(i);
          final String objectKey = object.optString("objectKey");
          // Object type FR marks a folder. The flag is copied onto the parsed file before it is
          // stored.
          final boolean isFolder = object.optString("objectType").equalsIgnoreCase("FR");
          JioFile jioFile = ParserUtil.getFileMetadata("", object);
          jioFile.mIsFolder = isFolder;
          if (object.optString("status").equalsIgnoreCase(
              "T") ||
              object.optString("status").equalsIgnoreCase(
                  "D")) {
            JioUtils.deleteOfflineFile(context, objectKey);
            JioUtils.resetQuotaExhaustTime();
          }
          // The status is written even for deleted entries, so the database row is kept with
          // status D or T rather than removed.
          jioFile.setObjectStatus(object.optString("status"));

          // update metadata to db if found list of files
          dbController.updateFileMetadata(jioFile, true);
          //Removing this item from operation queue
          getOperationManager().removeFromOperationQueue(objectKey, "");
        }
      }
      if (unprocessedArray != null) {
        // Returns the unprocessed array as given, or null when it is absent. The caller only
        // checks whether it has entries.
        return unprocessedArray;
      }
      return null;
    }

    /**
     * Process batch response
     *
     * @param jsonObject - Batch response from server
     * @return the number of unprocessed entries
     * @throws JSONException if an entry of the response is not an object
     */
    private int processBatchResponse(JSONObject jsonObject) throws JSONException {
      // Counted first, because the unprocessed entries are handled after all acknowledged objects.
      JSONArray unprocessed = jsonObject.optJSONArray("unprocessed");
      int unprocessedCount = 0;
      if (unprocessed != null) {
        unprocessedCount = unprocessed.length();
      }
      JSONArray objectsArray = jsonObject.optJSONArray("objects");
      if (objectsArray != null) {
        for (int i = 0; i < objectsArray.length(); i++) {
          final JSONObject object = objectsArray.getJSONObject(i);
          // Each entry wraps the file in an object field, and its correlation id names the queued
          // operation it answers.
          final String key = object.optString("correlationId");
          final String operation = object.optString("operation");
          JSONObject filesObject = object.optJSONObject("object");
          if (filesObject != null && filesObject.length() > 0) {
            String objectKey = filesObject.optString("objectKey");
            JioFile findFile = ParserUtil.getFileMetadata(objectKey, filesObject);
            // update metadata to db if found list of files
            dbController.updateFileMetadata(findFile, false);
            boolean isFolder = filesObject.optString("objectType").equalsIgnoreCase(
                "FR");

            if (filesObject.optString("status").equalsIgnoreCase(
                "T")
                || filesObject.optString("status").equalsIgnoreCase(
                "D")) {
              JioUtils.resetQuotaExhaustTime();
              JioUtils.deleteOfflineFile(
                  context,
                  objectKey);
              // A deleted or trashed folder also starts a delta sync. runDeltaSync does nothing if
              // one is already running.
              if (isFolder) {
                NativeSyncManager.this.doDeltaSync();
              }
            }
            getOperationManager().removeFromOperationQueue(objectKey, key);

          }
        }
      }

      for (int i = 0; i < unprocessedCount; i++) {
        final JSONObject object = unprocessed.getJSONObject(i);
        final String key = object.optString("correlationId");
        JSONObject filesObject = object.optJSONObject("object");
        // Entries without an object body or without a correlation id are left in the queue
        // untouched.
        if (filesObject == null || key.length() <= 0) {
          continue;
          // won't process it.
        }
        String objectKey = filesObject.optString("objectKey");

        // The server's copy of the object is handed back to the operation manager before the queue
        // entry is removed.
        getOperationManager().restoreUnprocessedFiles(objectKey, key,
            filesObject.toString());
        getOperationManager().removeFromOperationQueue(objectKey, key);
      }
      return unprocessedCount;
    }
  }

  /**
   * AsyncTask that does initial sync by fetching notification data with the server.
   */
  public class NotificationInitialSyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * Its user id, encrypted, becomes part of the preference key for this user's last notification
     * sync time.
     */
    private JioUser jioUser;

    public NotificationInitialSyncTask(JioUser jioUser) {
      this.jioUser = jioUser;
    }

    @Override
    public Void doInBackground(Void... voids) {
      try {
        if (notificationManager != null) {
          SharedPreferences sharedPreferencesInitialNotificaionSync = context.getSharedPreferences(
              "com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_NOTIFICATION", Context.MODE_PRIVATE);
          // Each user has a separate last sync time, and 0 means fetch from the start.
          long lastSyncTime = sharedPreferencesInitialNotificaionSync.getLong("last_notification_sync_time_" + EncryptionManager.encryptString(context, jioUser.getUserId()), 0);
          JSONObject jsonObject;
          String nextLink = null;
          do {
            jsonObject = fetchNotifications(String.valueOf(lastSyncTime), nextLink);
            // The notification manager parses and stores the page and returns the next link, or an
            // empty value when there are no more pages.
            nextLink = notificationManager.processNotificationData(jsonObject, this);
            if (!TextUtils.isEmpty(nextLink)) {
              Uri uri = Uri.parse(nextLink);
              String time = uri.getQueryParameter("time");
              // The time query parameter of the next link becomes the new lower bound. A link
              // without a numeric time throws, and the outer catch then ends the task.
              long timeLong = Long.valueOf(time);
              // A next link whose time does not move forward would request the same page again, so
              // the loop stops.
              if (lastSyncTime == timeLong) {
                break;
              } else {
                lastSyncTime = timeLong;
              }
            }
          } while (!TextUtils.isEmpty(nextLink));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      return null;
    }

    /**
     * Sends pending notification deletions first, then requests up to 500 notifications.
     * Cancellation is checked between the steps, and null is returned when cancelled, when no
     * answer arrives, or on a fault.
     */
    private JSONObject fetchNotifications(String timeStamp, String nextlink) {
      JSONObject result;
      CountDownLatch latch = new CountDownLatch(1);
      JSONObject[] jsonObject = new JSONObject[1];
      try {
        JSONObject deleteNotifications = notificationManager.getDeletedNotificationJson();
        if (isCancelled()) {
          return null;
        }
        if (deleteNotifications != null) {
          try {
            httpManager.pushNotificationStatus(deleteNotifications);
            // Local notifications marked D are removed only after the deletion push succeeds. A
            // failed push keeps them for the next run.
            notificationManager.deleteAllNotification("D");
          } catch (JioTejException e) {
            e.printStackTrace();
          }
        }
        if (isCancelled()) {
          return null;
        }
        httpManager.getNotifications(timeStamp, nextlink, 500, createNotificationCallback(latch, jsonObject));
      } catch (Exception e) {
        // Any failure before the request was sent releases the latch, so the wait below returns at
        // once with a null result.
        latch.countDown();
      }
      try {
        latch.await();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      if (this.isCancelled()) {
        return null;
      }
      result = jsonObject[0];
      return result;
    }

  }

  /**
   * Starts the AM download with a null argument. The receiver passed to execute is not read.
   */
  public class AMInitialSyncTask extends AMAsyncTask<ResultReceiver, Void, Void> {

    @Override
    public Void doInBackground(ResultReceiver... voids) {
      amikoManager.startCabDownloadData(null);
      return null;
    }
  }

  /**
   * To update backup status
   */
  public class BackupStatusTask extends AMAsyncTask<Void, Void, Void> {

    private BackupStatusTask() {
    }

    @Override
    public Void doInBackground(Void... voids) {
      // Cancellation is checked only here, before the database query and the status update.
      if (this.isCancelled()) {
        return null;
      }
      // Media counts are built from the fixed initial files list and written for all entries with
      // the false flag.
      ArrayList<JioFile> files = dbController.fetchFixedInitialFiles(context);
      BackupStatus backupStatus = new BackupStatus();
      SharedSettingManager.getInstance().getBackupStatusWithMediaCounts(files, backupStatus);
      SharedSettingManager.getInstance().updateBackupStatusForAll(context, backupStatus, false);
      return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
      JioLog.d("onPostExecute", "AMAsyncTask-------------------");
    }
  }


}

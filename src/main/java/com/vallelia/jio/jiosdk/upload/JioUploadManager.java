/*
 * Keeps the upload queue in the database through IDBController and works through it on one worker
 * thread. pushToQueue stores new packets and calls triggerUpload, which starts uploadQueue unless
 * the queue is paused, offline or already running. uploadQueue takes packets from nextPacket and
 * hands each one to uploadOne. uploadOne calls uploadFileSingle with callbacks that record the
 * outcome, update or delete the row, and report to listeners through sendUploadMetadataToReceiver.
 * Caller threads and the worker share volatile flags: pauseUpload, cancel, clearUpload and
 * setNetworkStatus change them, and resumeUpload or a returning network calls triggerUpload again.
 */
package com.vallelia.jio.jiosdk.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallelia.jio.jiosdk.autobackup.IBackupManager;
import com.vallelia.jio.jiosdk.autobackup.model.BackupInterrupt;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.http.IUploadHttpTasks;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the files queued in the upload table one at a time through the upload HTTP tasks and
 * tells the queue listeners about each step. Uploading stops while paused (by the user or by the
 * SDK), while the network is gone, and after an error; triggerUpload starts it again.
 */
public class JioUploadManager implements IUploadManager {

    private static final String TAG = "JioUploadManager";
    /** Attempts of one file before it leaves the queue with an error. */
    private static final int MAX_RETRIES = 3;

    /**
     * Passed to most listener callbacks.
     */
    private final Context context;
    /**
     * Holds the upload queue. Every queue read goes back to it through getUploadQueue; this class
     * keeps no list of its own.
     */
    private final IDBController dbController;
    /**
     * Performs the HTTP upload and also receives the pause state through setPauseResumeUploads.
     */
    private final IUploadHttpTasks uploadHttpTasks;
    /**
     * Its MANUAL_UPLOAD interrupt is paused or resumed only when the user pauses or resumes.
     */
    private final IBackupManager backupManager;
    /**
     * Copy-on-write, so the send methods can loop over listeners while other threads add or remove
     * them.
     */
    private final List<IBaseUploadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A single thread, so at most one uploadQueue loop runs at a time.
     */
    private final ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set only by a user pause; while it is true, resumeUpload ignores resumes that are not
     * manual.
     */
    private volatile boolean isPausedManual;
    /**
     * Set by every pause, whether from the user or the SDK (such as a full quota), and by
     * cancelUploadWithoutresume. uploadQueue checks it before each packet.
     */
    private volatile boolean isPaused;
    /**
     * Starts true, so uploads can run before any setNetworkStatus call.
     */
    private volatile boolean isNetworkAvailable = true;
    /**
     * True from triggerUpload until uploadQueue's finally block; while set, a second start is
     * refused.
     */
    private volatile boolean isUploading;
    /**
     * The packet uploadOne is working on, visible to pause and cancel on other threads. It is null
     * between uploads.
     */
    private volatile ISdkEventInterface.UploadDataPacket currentPacket;
    /**
     * Set when the packet in flight is cancelled or the queue is cleared, so the upload callbacks
     * skip handling the result. uploadOne resets it for each packet.
     */
    private volatile boolean currentCancelled;
    /**
     * The parent key pushToQueue uses when no path is given. It is null until setBackUpFolderKey
     * is called.
     */
    private String backUpFolderKey;

    public JioUploadManager(Context context, IDBController dbController, IUploadHttpTasks uploadHttpTasks,
                            IBackupManager backupManager) {
        this.context = context;
        this.dbController = dbController;
        this.uploadHttpTasks = uploadHttpTasks;
        this.backupManager = backupManager;
    }

    /**
     * Listeners added through the SDK event interface join the same list as those from
     * addUploadQueueListener.
     */
    @Override
    public void addQueueListener(ISdkEventInterface.SdkEventListner listner) {
        addUploadQueueListener(listner);
    }

    @Override
    public void removeQueueListener(ISdkEventInterface.SdkEventListner listner) {
        removeUploadQueueListener(listner);
    }

    @Override
    public void addUploadQueueListener(IBaseUploadListener newListener) {
        // A null listener, or one already registered, is ignored, so each listener receives each
        // event once.
        if (newListener != null && !listeners.contains(newListener)) {
            listeners.add(newListener);
        }
    }

    @Override
    public void removeUploadQueueListener(IBaseUploadListener oldListner) {
        // Removing an unknown or null listener does nothing.
        listeners.remove(oldListner);
    }

    /**
     * Queues each file under the folder (the backup folder when none is given) and starts
     * uploading. A file already queued for that folder is not queued twice.
     */
    @Override
    public void pushToQueue(String path, List<Uri> paths, SdkEvents.UPLOAD_TO uploadTo, int forceEncrypt,
                            String backUpFolderEventId) throws FileNotFoundException {
        // A given path takes precedence; with neither a path nor a backup key, parentKey is null.
        String parentKey = path != null ? path : backUpFolderKey;
        List<ISdkEventInterface.UploadDataPacket> queued = new ArrayList<>();
        for (Uri uri : paths) {
            // The uri's path is read as a file path. One that names no existing file throws
            // FileNotFoundException, with the uri as the message.
            String filePath = uri.getPath();
            File file = filePath == null ? null : new File(filePath);
            if (file == null || !file.exists()) {
                // Packets are only collected in this loop and stored after it, so one missing file
                // throws before any file of the call is stored.
                throw new FileNotFoundException(String.valueOf(uri));
            }
            // A skipped file raises no event.
            if (dbController.isInUploadQueue(file.getAbsolutePath(), parentKey)) {
                continue;
            }
            // For example, "photo.jpg" gives "jpg", which MimeTypeMap maps to "image/jpeg". An
            // unknown extension gives a null mime type.
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // Each packet gets a new random upload id and starts at 0 bytes uploaded. The third
            // argument is true only for UPLOAD_TO_BOARDS. The mime type's part before '/' is
            // passed as well ("image" from "image/jpeg"), or null when there is no mime type.
            ISdkEventInterface.UploadDataPacket packet = new ISdkEventInterface.UploadDataPacket(
                    UUID.randomUUID().toString(), parentKey, uploadTo == SdkEvents.UPLOAD_TO.UPLOAD_TO_BOARDS,
                    mimeType, file.getAbsolutePath(), file.length(), 0L, file.getName(), false, null,
                    mimeType == null ? null : mimeType.substring(0, mimeType.indexOf('/')), forceEncrypt,
                    backUpFolderEventId);
            queued.add(packet);
        }
        // When every file was already queued, nothing is stored, reported or started.
        if (queued.isEmpty()) {
            return;
        }
        // Stored before listeners hear of it and before triggerUpload, because nextPacket reads
        // the queue from the database.
        dbController.addUploadFileMetadata(queued);
        sendUploadQueuedStatusToReceiver(queued, null, new ArrayList<JioFile>());
        triggerUpload();
    }

    @Override
    public void triggerUpload() {
        // If the queue is paused, offline or already running, nothing happens. resumeUpload,
        // setNetworkStatus(true), pushToQueue and the sync callbacks call this again later.
        if (isPaused || !isNetworkAvailable || isUploading) {
            return;
        }
        // Set on the caller thread before the task is queued, so calls made before the worker
        // starts return early.
        isUploading = true;
        uploadExecutor.execute(this::uploadQueue);
    }

    /** Runs on the upload thread: the queue, oldest first, until it is empty, paused or an upload fails. */
    private void uploadQueue() {
        try {
            // The flags are read again before each packet, so a pause or a lost network stops the
            // loop after the current file.
            while (!isPaused && isNetworkAvailable) {
                ISdkEventInterface.UploadDataPacket packet = nextPacket();
                // uploadOne returns false on an attempt that still has retries left, on a full
                // quota, or when no callback has run yet; any of these ends the loop. The next
                // triggerUpload starts again from the first pending packet.
                if (packet == null || !uploadOne(packet)) {
                    break;
                }
            }
        } finally {
            // Cleared even when an upload throws, so triggerUpload can start a new loop.
            currentPacket = null;
            isUploading = false;
        }
    }

    private ISdkEventInterface.UploadDataPacket nextPacket() {
        List<ISdkEventInterface.UploadDataPacket> queue = dbController.getUploadQueue();
        // A null queue is treated as empty.
        if (queue == null) {
            return null;
        }
        for (ISdkEventInterface.UploadDataPacket packet : queue) {
            // Only cancelled and completed packets are skipped; any other status, including error
            // or paused, makes the packet the next to upload.
            if (packet.mStatus != SdkEvents.EventsStatus.FILE_UPLOAD_CANCELLED
                    && packet.mStatus != SdkEvents.EventsStatus.FILE_UPLOAD_COMPLETE) {
                return packet;
            }
        }
        return null;
    }

    /** Uploads one file; true when it is done with (uploaded, or dropped after its last retry). */
    private boolean uploadOne(final ISdkEventInterface.UploadDataPacket packet) {
        // Stored so that pauseUpload and cancel on other threads can reach this packet.
        currentPacket = packet;
        currentCancelled = false;
        // A one-element array lets the lambdas write the outcome. It is read as soon as
        // uploadFileSingle returns, so a callback that has not run by then leaves it false.
        final boolean[] done = {false};
        // Listeners get onUploadStarted before the upload request is made.
        sendUploadMetadataToReceiver(packet, packet.mBytesTotal, packet.mBytesCurrent,
                SdkEvents.EventsStatus.FILE_UPLOAD_METADATA_SENT, null, null, null);
        Response.Listener<String> onUploaded = response -> {
            // Cancelled while in flight: cancel has already deleted the row, so the answer is
            // ignored and the loop may move on.
            if (currentCancelled) {
                done[0] = true;
                return;
            }
            JSONObject json = null;
            JioFile jioFile = null;
            try {
                json = new JSONObject(response);
                // The answer's objectKey field is passed, together with the whole JSON, to build
                // the uploaded file's metadata.
                jioFile = ParserUtil.getFileMetadata(json.optString("objectKey"), json);
            } catch (JSONException e) {
                JioLog.e(TAG, "upload answer is not JSON: " + response);
            }
            // An answer that is not JSON counts as a failed attempt, with status 0 and the raw
            // answer as the body.
            if (json == null) {
                done[0] = failed(packet, 0, response);
                return;
            }
            // A JSON answer that yields no file metadata still completes the upload; only the
            // metadata update is skipped.
            if (jioFile != null) {
                dbController.updateFileMetadataForUploadedFile(jioFile, true);
            }
            // The row is deleted before COMPLETE is reported, so a listener that reads the queue
            // no longer sees this file.
            dbController.deleteUploadFileMetadata(packet.mAbsolutePath, packet.mParentKey);
            packet.mStatus = SdkEvents.EventsStatus.FILE_UPLOAD_COMPLETE;
            sendUploadMetadataToReceiver(packet, packet.mBytesTotal, packet.mBytesTotal,
                    SdkEvents.EventsStatus.FILE_UPLOAD_COMPLETE, null, jioFile, json);
            done[0] = true;
        };
        Response.ErrorListener onError = error -> {
            NetworkResponse networkResponse = error.networkResponse;
            // With no network response, the status is 0 and the body is null.
            int statusCode = networkResponse == null ? 0 : networkResponse.statusCode;
            // new String decodes with the platform charset, which is UTF-8 on Android.
            String body = networkResponse == null || networkResponse.data == null ? null : new String(networkResponse.data);
            // If the packet was cancelled, the result is true without calling failed, so there is
            // no retry count and no error event. Otherwise it is the result of failed.
            done[0] = !currentCancelled && failed(packet, statusCode, body) || currentCancelled;
        };
        IHttpManager.MultipartProgressListener onProgress = (bytesTransferred, totalBytes, percentage) -> {
            // Storing the byte count means later pause, error and cancel events carry the bytes
            // sent so far.
            packet.mBytesCurrent = bytesTransferred;
            sendUploadMetadataToReceiver(packet, totalBytes, bytesTransferred,
                    SdkEvents.EventsStatus.FILE_UPLOAD_PROGRESS, null, null, null);
        };
        // isPaused is passed as it stands now; later pause changes reach the HTTP side through
        // setPauseResumeUploads.
        uploadHttpTasks.uploadFileSingle(packet, packet.mParentKey, packet.mJioMeetingId, onUploaded, onError,
                onProgress, packet.isAutoUpload(), packet.mHash, false, isPaused);
        return done[0];
    }

    /** An upload failed: it stays queued for a retry, or leaves the queue after the last one. */
    private boolean failed(ISdkEventInterface.UploadDataPacket packet, int statusCode, String body) {
        // The count is kept on the packet object. With MAX_RETRIES at 3, counts 1 and 2 leave the
        // row queued and return false; the third failure deletes the row and returns true.
        packet.retryCount++;
        packet.mServerErrorCode = statusCode;
        packet.mServerErrorMsg = body;
        // The same status and body go into the exception passed to listeners.
        JioTejException exception = new JioTejException();
        exception.setStatusCode(statusCode);
        exception.setServerErrorResponse(body);
        exception.setError(body);
        // 507: the user's storage quota is full; nothing else will upload until it is freed.
        if (statusCode == 507) {
            packet.mStatus = SdkEvents.EventsStatus.FILE_UPLOAD_QUOTA_FULL;
            sendUploadMetadataToReceiver(packet, packet.mBytesTotal, packet.mBytesCurrent,
                    SdkEvents.EventsStatus.FILE_UPLOAD_QUOTA_FULL, exception, null, null);
            // This is an SDK pause, not a manual one: it sets isPaused, and because currentPacket
            // is this packet, the packet is also marked PAUSED and reported. Returning false ends
            // the loop; a resume not blocked by a manual pause restarts it.
            pauseUpload(false, isNetworkAvailable);
            return false;
        }
        // Any other status, 0 included, is an ordinary error, which listeners receive through
        // onBroadcastErrorImpl.
        packet.mStatus = SdkEvents.EventsStatus.FILE_UPLOAD_ERROR;
        sendUploadMetadataToReceiver(packet, packet.mBytesTotal, packet.mBytesCurrent,
                SdkEvents.EventsStatus.FILE_UPLOAD_ERROR, exception, null, null);
        if (packet.retryCount >= MAX_RETRIES) {
            dbController.deleteUploadFileMetadata(packet.mAbsolutePath, packet.mParentKey);
            return true;
        }
        return false;
    }

    @Override
    public void sendUploadMetadataToReceiver(ISdkEventInterface.UploadDataPacket uploadDataPacket, Long bytesTotal,
                                             Long bytesCurrent, SdkEvents.EventsStatus sdkState, JioTejException tejException,
                                             JioFile jioFile, JSONObject jsonObjectFromServer) {
        String filePath = uploadDataPacket.getFilePath();
        String uploadId = uploadDataPacket.getUploadID();
        // Each listener gets the callback that matches sdkState; with no listeners, nothing
        // happens.
        for (IBaseUploadListener listener : listeners) {
            switch (sdkState) {
                case FILE_UPLOAD_QUEUED:
                    // Each listener gets its own one-packet list, with an empty file list.
                    List<ISdkEventInterface.UploadDataPacket> one = new ArrayList<>();
                    one.add(uploadDataPacket);
                    listener.onUploadQueued(one, new ArrayList<JioFile>());
                    break;
                case FILE_UPLOAD_METADATA_SENT:
                    listener.onUploadStarted(filePath, uploadId, null, uploadDataPacket.mParentKey, context);
                    break;
                case FILE_UPLOAD_PROGRESS:
                    listener.onBroadcastProgressImpl(filePath, uploadId, bytesCurrent, bytesTotal,
                            uploadDataPacket.getPathForUpload(), uploadDataPacket.mMimeType, context);
                    break;
                case FILE_UPLOAD_COMPLETE:
                    listener.onBroadcastInfoImpl(sdkState, uploadId, filePath, jioFile, jsonObjectFromServer,
                            uploadDataPacket.getPathForUpload(), uploadDataPacket.mMimeType, false, context);
                    break;
                case FILE_UPLOAD_PAUSED:
                    listener.onUploadPaused(filePath, uploadId, jioFile, null, uploadDataPacket.mParentKey, context);
                    break;
                case FILE_UPLOAD_RESUME:
                    listener.onUploadResumed(filePath, uploadId, jioFile, null, uploadDataPacket.mParentKey, context);
                    break;
                case FILE_UPLOAD_CANCELLED:
                    listener.onUploadCancelled(filePath, uploadId, jioFile, null, uploadDataPacket.mParentKey, context);
                    break;
                case FILE_UPLOAD_QUOTA_FULL:
                    listener.onUploadQuotaFull(filePath, uploadId, jioFile, null, uploadDataPacket.mParentKey);
                    break;
                // FILE_UPLOAD_ERROR, and any status not listed above, goes to onBroadcastErrorImpl
                // with the exception.
                default:
                    listener.onBroadcastErrorImpl(filePath, uploadId, jioFile, tejException,
                            uploadDataPacket.getPathForUpload(), uploadDataPacket.mMimeType, context);
                    break;
            }
        }
    }

    @Override
    public void sendUploadQueuedStatusToReceiver(List<ISdkEventInterface.UploadDataPacket> queue, Exception ex,
                                                 List<JioFile> files) {
        // ex is not passed on; every listener receives the same queue and file lists.
        for (IBaseUploadListener listener : listeners) {
            listener.onUploadQueued(queue, files);
        }
    }

    @Override
    public void cancelSingleUpload(String path, String parentKey, ISdkEventInterface.UploadQueueRequestCallbackListener callback) {
        List<ISdkEventInterface.UploadDataPacket> queue = dbController.getUploadQueue();
        if (queue != null) {
            for (ISdkEventInterface.UploadDataPacket packet : queue) {
                // path may match the upload id, the absolute path or the file name. A null path
                // matches nothing, so only the callback runs.
                boolean same = path != null && (path.equals(packet.mUploadID) || path.equals(packet.mAbsolutePath)
                        || path.equals(packet.mName));
                // A null parentKey matches the file in any folder, so one call can cancel several
                // packets.
                if (same && (parentKey == null || parentKey.equals(packet.mParentKey))) {
                    cancel(packet);
                }
            }
        }
        if (callback != null) {
            sendQueueToListener(callback);
        }
    }

    private void cancel(ISdkEventInterface.UploadDataPacket packet) {
        ISdkEventInterface.UploadDataPacket current = currentPacket;
        // Only the packet in flight sets currentCancelled; other packets are just removed from the
        // table before the loop reaches them.
        if (current != null && current.mUploadID != null && current.mUploadID.equals(packet.mUploadID)) {
            currentCancelled = true;
        }
        // The row is deleted before the event, so a listener that reads the queue no longer sees
        // it.
        dbController.deleteUploadFileMetadata(packet.mAbsolutePath, packet.mParentKey);
        packet.mStatus = SdkEvents.EventsStatus.FILE_UPLOAD_CANCELLED;
        sendUploadMetadataToReceiver(packet, packet.mBytesTotal, packet.mBytesCurrent,
                SdkEvents.EventsStatus.FILE_UPLOAD_CANCELLED, null, null, null);
    }

    @Override
    public void cancelUpload(ISdkEventInterface.UploadQueueRequestCallbackListener callback) {
        List<ISdkEventInterface.UploadDataPacket> queue = dbController.getUploadQueue();
        if (queue != null) {
            for (ISdkEventInterface.UploadDataPacket packet : queue) {
                // Each packet is cancelled separately, so listeners get one onUploadCancelled per
                // file.
                cancel(packet);
            }
        }
        if (callback != null) {
            sendQueueToListener(callback);
        }
    }

    /** Cancels everything and stays paused until resumeUpload. */
    @Override
    public void cancelUploadWithoutresume() {
        // Paused first, so the loop stops and no new start picks up packets while they are being
        // cancelled. isPausedManual is not set, so any resume ends this pause.
        isPaused = true;
        uploadHttpTasks.setPauseResumeUploads(true);
        cancelUpload(null);
    }

    /** Empties the queue without telling the listeners (sign-out). */
    @Override
    public void clearUpload() {
        List<ISdkEventInterface.UploadDataPacket> queue = dbController.getUploadQueue();
        if (queue != null) {
            for (ISdkEventInterface.UploadDataPacket packet : queue) {
                dbController.deleteUploadFileMetadata(packet.mAbsolutePath, packet.mParentKey);
            }
        }
        // An upload in flight will ignore its answer. isPaused and the network state are left
        // unchanged, while clearing isPausedManual lets a later non-manual resume go through.
        currentCancelled = true;
        isPausedManual = false;
    }

    /** Tells the listeners the queue as it stands. */
    @Override
    public void forceFileRefresh() {
        List<ISdkEventInterface.UploadDataPacket> queue = dbController.getUploadQueue();
        // A null queue is reported as an empty list.
        sendUploadQueuedStatusToReceiver(queue == null ? new ArrayList<ISdkEventInterface.UploadDataPacket>() : queue,
                null, new ArrayList<JioFile>());
    }

    @Override
    public boolean getIsPausedManual() {
        return isPausedManual;
    }

    /** True while the queue is being uploaded. */
    @Override
    public boolean getUploadQueueStatus() {
        return isUploading;
    }

    @Override
    public void onInitSyncCompleted() {
        // Starts uploading once the initial sync is done, unless something blocks it.
        triggerUpload();
    }

    @Override
    public void onSyncCompleted() {
        // Each completed sync tries to start the queue again.
        triggerUpload();
    }

    @Override
    public void pauseUpload(boolean isPausedManually, boolean isNetworkAvailable) {
        // Every pause sets isPaused. Only a manual pause also sets isPausedManual and pauses the
        // backup manager's MANUAL_UPLOAD, so an SDK pause can be ended by any resume.
        isPaused = true;
        if (isPausedManually) {
            isPausedManual = true;
            backupManager.pause(BackupInterrupt.MANUAL_UPLOAD);
        }
        // The HTTP tasks get the pause as well; uploadQueue itself stops before its next packet.
        uploadHttpTasks.setPauseResumeUploads(true);
        ISdkEventInterface.UploadDataPacket current = currentPacket;
        if (current != null) {
            // Only the packet in flight is marked PAUSED; queued packets keep their status.
            current.mStatus = SdkEvents.EventsStatus.FILE_UPLOAD_PAUSED;
            sendUploadMetadataToReceiver(current, current.mBytesTotal, current.mBytesCurrent,
                    SdkEvents.EventsStatus.FILE_UPLOAD_PAUSED, null, null, null);
        }
    }

    /** A pause the user made holds until the user resumes. */
    @Override
    public void resumeUpload(boolean isResumedManually, ISdkEventInterface.UploadQueueRequestCallbackListener callback) {
        // A resume that is not manual, arriving during a user pause, changes nothing; the callback
        // still gets the queue.
        if (isPausedManual && !isResumedManually) {
            if (callback != null) {
                sendQueueToListener(callback);
            }
            return;
        }
        if (isResumedManually && isPausedManual) {
            // The backup manager is resumed only when the user had paused it.
            backupManager.resume(BackupInterrupt.MANUAL_UPLOAD);
        }
        isPausedManual = false;
        isPaused = false;
        uploadHttpTasks.setPauseResumeUploads(false);
        // The packet that will go next is marked RESUME and reported before the loop starts. With
        // an empty queue, no resume event is sent.
        ISdkEventInterface.UploadDataPacket next = nextPacket();
        if (next != null) {
            next.mStatus = SdkEvents.EventsStatus.FILE_UPLOAD_RESUME;
            sendUploadMetadataToReceiver(next, next.mBytesTotal, next.mBytesCurrent,
                    SdkEvents.EventsStatus.FILE_UPLOAD_RESUME, null, null, null);
        }
        // This still does nothing while offline or while a loop is running.
        triggerUpload();
        if (callback != null) {
            sendQueueToListener(callback);
        }
    }

    @Override
    public void sendQueueToListener(ISdkEventInterface.UploadQueueRequestCallbackListener callback) {
        List<ISdkEventInterface.UploadDataPacket> queue = dbController.getUploadQueue();
        // The callback gets a copy of the list, or an empty list when the queue is null.
        callback.onUploadQueueResponseImpl(queue == null
                ? new ArrayList<ISdkEventInterface.UploadDataPacket>() : new ArrayList<>(queue));
    }

    @Override
    public void setNetworkStatus(boolean isAvailable) {
        // Going offline stops the loop before its next packet; this method does not touch the
        // upload in progress.
        isNetworkAvailable = isAvailable;
        for (IBaseUploadListener listener : listeners) {
            listener.onNetworkChanged(isAvailable);
        }
        // Coming back online restarts uploading unless the queue is paused.
        if (isAvailable) {
            triggerUpload();
        }
    }

    @Override
    public void setBackUpFolderKey(String folderKey) {
        // Used by later pushToQueue calls that give no path; packets already queued keep their
        // key.
        this.backUpFolderKey = folderKey;
    }

    @Override
    public void publishBatteryStatus(BatteryInfo batteryInfo) {
        // Does the same as onPublishBatteryStatus.
        onPublishBatteryStatus(batteryInfo);
    }

    @Override
    public void onPublishBatteryStatus(BatteryInfo batteryInfo) {
        // Battery state is only passed on; it does not pause uploads here.
        for (IBaseUploadListener listener : listeners) {
            listener.onBatteryStatusChange(batteryInfo);
        }
    }

    @Override
    public void onMessageBackupEventReceived(Bundle eventStateInfo) {
        for (IBaseUploadListener listener : listeners) {
            // Only listeners that are SdkEventListner receive backup and restore events; other
            // listeners are skipped.
            if (listener instanceof ISdkEventInterface.SdkEventListner) {
                ((ISdkEventInterface.SdkEventListner) listener).onMessageBackupHandleEvent(eventStateInfo);
            }
        }
    }

    @Override
    public void onContactBackupEventReceived(Bundle bundle) {
        for (IBaseUploadListener listener : listeners) {
            if (listener instanceof ISdkEventInterface.SdkEventListner) {
                ((ISdkEventInterface.SdkEventListner) listener).onContactBackupHandleEvent(bundle);
            }
        }
    }

    @Override
    public void onContactRestoreHandleEvent(Bundle bundle) {
        for (IBaseUploadListener listener : listeners) {
            if (listener instanceof ISdkEventInterface.SdkEventListner) {
                ((ISdkEventInterface.SdkEventListner) listener).onContactRestoreHandleEvent(bundle);
            }
        }
    }
}

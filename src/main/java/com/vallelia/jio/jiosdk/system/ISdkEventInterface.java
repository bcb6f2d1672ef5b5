/*
 * Defines the contract between an SDK and its host app for queuing file uploads and reporting
 * backup, restore, notification and state events. Listener classes accept calls on any thread and
 * repost them to the Android main looper before calling their abstract hooks, so app code in those
 * hooks runs on the UI thread after the call has returned. UploadDataPacket is a mutable record of
 * one queued file, its byte progress and server error details, read through IUploadPacket. The
 * interface methods let callers register listeners, push URIs into the queue, pause, resume or
 * cancel uploads, and pass network, battery and backup events in.
 */
package com.vallelia.jio.jiosdk.system;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.util.BatteryInfo;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *        SDK event and upload queue operations.
 */
public interface ISdkEventInterface {

    /**
     * Base for app listeners: the public onBroadcast methods are entry points that move work onto
     * the main thread and then dispatch to the abstract hooks below.
     */
    abstract class SdkEventListner extends IBaseUploadListener implements ICallback {
        /**
         * Built from Looper.getMainLooper(), so a listener can be created on any thread, even one
         * without its own looper, and every post through it runs on the main thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        /**
         * This callback is used when user set any back up setting
         */
        public abstract void backUpSettingChanged();

        /**
         * This callback is called when the backup time is updated
         */
        public abstract void onBackupTimeUpdate(Bundle bundle);

        /**
         * Uses a fresh main-looper Handler instead of the shared field, with the same effect:
         * onClearAppData runs later on the main thread, not inside this call.
         */
        public void onBroadcastClearDataImpl() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onClearAppData();
                }
            });
        }

        public abstract void onClearAppData();

        /**
         * StateCode selects the hook: 103 goes to contact backup and 104 to contact restore, while
         * any other code is dropped. For example, code 104 with bundle b posts a Runnable that
         * calls onContactRestoreHandleEvent(b).
         */
        public void onBroadcastInfoImplAmiko(final Bundle eventStateInfo, int StateCode) {

            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The code is tested inside the Runnable, so the choice of hook is made on
                        // the main thread. StateCode can be captured without final because it is
                        // effectively final.
                        if (StateCode == 103) {
                            onContactBackupHandleEvent(eventStateInfo);
                        } else if (StateCode == 104) {
                            onContactRestoreHandleEvent(eventStateInfo);
                        }
                    }
                });
            }
        }

        /**
         * Only code 103 is forwarded, to onMessageBackupHandleEvent. Every other code, 104
         * included, is ignored on this path.
         */
        public void onBroadcastInfoImplMessage(final Bundle eventStateInfo, final int stateCode) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(stateCode == 103)
                        {
                            onMessageBackupHandleEvent(eventStateInfo);
                        }
                    }
                });
            }
        }

        public abstract void onContactBackupHandleEvent(Bundle eventStateInfo);

        public abstract void onContactRestoreHandleEvent(Bundle eventStateInfo);

        public abstract void onMessageBackupHandleEvent(Bundle eventStateInfo);

        /**
         * This hook and the notification hooks below have no main-thread wrapper in this class, so
         * the thread they run on depends on the caller.
         */
        public abstract void onNotificationUnReadCountUpdate(Bundle eventStateInfo);

        public abstract void onNotificationAdded(JioNotification notification);

        public abstract void onNotificationUpdate(JioNotification notification);

        public abstract void onNotificationListUpdate();

        public abstract void onNotificationDelete(JioNotification notification);

        /**
         * Forwards the bundle unchanged, with no state-code filter, to onStateChangeAmiko on the
         * main thread.
         */
        public void onBroadcastInfoStateAmiko(final Bundle eventStateInfo) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onStateChangeAmiko(eventStateInfo);
                    }
                });
            }
        }

        public abstract void onStateChangeAmiko(Bundle eventStateInfo);
    }

    /**
     * Implements Parcelable without defining its methods, so each concrete subclass must supply
     * the parcel methods as well as onUploadQueueResponse.
     */
    abstract class UploadQueueRequestCallbackListener implements Parcelable {

        /**
         * Receives the current upload queue on the main thread.
         * @param uploadQueue
         */
        public abstract void onUploadQueueResponse(ArrayList<? extends IUploadPacket> uploadQueue);

        /**
         * Posts the list reference as given, so changes made to that list before the Runnable runs
         * are what onUploadQueueResponse sees.
         */
        public void onUploadQueueResponseImpl(final ArrayList<? extends IUploadPacket> uploadQueue) {
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    onUploadQueueResponse(uploadQueue);
                }
            });
        }
    }

    /**
     * Read view of one queued upload; setFileBytesTotal is its only mutator.
     */
    interface IUploadPacket {
        String getFilePath();

        String getFileName();

        Long getFileSize();

        SdkEvents.EventsStatus getStatus();

        Long getUpldCmpltSize();

        String getObjectType();

        String getParentFolderKey();

        void setFileBytesTotal(long bytesTotal);

        boolean getIsBoardOnly();

        int getRetryCount();

        boolean isAutoUpload();

        int getServerErrorCode();

        int getUploadActionType();

        String getServerErrorMessage();
    }

    /**
     * All state is in public, unsynchronized fields, so queue code may read or write them directly
     * as well as through the getters.
     */
    class UploadDataPacket implements IUploadPacket {
        public String mAbsolutePath;
        public String mName;
        public String mUploadID;
        /**
         * Contains uploaded/total in bytes
         */
        public Long mBytesCurrent = mBytesTotal=(long) 0;
        /**
         * Field initializers run in order, so the chained assignment above has already set this to
         * 0 and this line sets it to 0 again. Because the type is boxed Long, it holds null if the
         * constructor is given null.
         */
        public Long mBytesTotal=(long) 0;
        public String mMimeType;
        public String mParentKey=null;
        public boolean mIsBoardfile=false;
        public SdkEvents.EventsStatus mStatus;
        public String mMessage;
        public boolean mIsFileInChunks=false;
        public String mHash;
        public String mObjectType;
        /**
         * Starts at 0 and is public, so queue code can change it; getRetryCount reports it.
         */
        public int retryCount=0;
        /**
         * -1 and null are the defaults until a server error code and message are stored.
         */
        public int mServerErrorCode=-1;
        public String mServerErrorMsg=null;
        /**
         * Path used for upload; falls back to mAbsolutePath when empty.
         */
        protected String pathForUpload="";

        /**
         * Remains -1 for packets built with the no-argument constructor.
         */
        public int mUploadActionType=-1;

        public String mJioMeetingId=null;

        /**
         * Leaves mStatus and mMessage null and pathForUpload empty, so getPathForUpload falls back
         * to mAbsolutePath.
         */
        public UploadDataPacket() {
        }

        /**
         * Copies through the full constructor, so the copy starts as FILE_UPLOAD_QUEUED with an
         * empty message. retryCount, the server error fields and any custom pathForUpload are not
         * carried over, and the upload path resets to mAbsolutePath.
         */
        public UploadDataPacket cloneSelf() {
            UploadDataPacket packet = new UploadDataPacket(mUploadID, mParentKey, mIsBoardfile, mMimeType,
                    mAbsolutePath, mBytesTotal, mBytesCurrent, mName, mIsFileInChunks, mHash, mObjectType, mUploadActionType,mJioMeetingId);
            return packet;
        }

        /**
         * The fallback is stored, not just returned. If mAbsolutePath is "/a/b.jpg" on the first
         * call, that value is kept, and a later change to mAbsolutePath is not reflected. If
         * mAbsolutePath is also empty, the check repeats on each call.
         */
        public String getPathForUpload() {
            if (pathForUpload.isEmpty()) {
                pathForUpload = mAbsolutePath;
            }
            return pathForUpload;
        }

        /**
         * Passing "" restores the fallback to mAbsolutePath on the next getPathForUpload call.
         */
        public void setpathForUpload(String pathForUpload) {
            this.pathForUpload = pathForUpload;
        }

        /**
         * completedBytes comes before fileName in the argument order. Every packet built here
         * starts as FILE_UPLOAD_QUEUED with an empty message, and its upload path equals absPath.
         */
        public UploadDataPacket(String uploadID, String parentKey, boolean isBoard, String mineType, String absPath, Long totalBytes, Long completedBytes, String fileName, boolean isFileInChunks, String hash, String fileObjectType, int uploadActionType,String jioMeetingID) {
            mAbsolutePath = absPath;
            pathForUpload = mAbsolutePath;
            mUploadID = uploadID;
            mMimeType = mineType;
            mParentKey = parentKey;
            mIsBoardfile = isBoard;
            mName = fileName;
            mBytesTotal = totalBytes;
            mBytesCurrent = completedBytes;
            mStatus = SdkEvents.EventsStatus.FILE_UPLOAD_QUEUED;
            mMessage = "";
            mHash = hash;
            mIsFileInChunks = isFileInChunks;
            mObjectType = fileObjectType;
            mUploadActionType = uploadActionType;
            mJioMeetingId =jioMeetingID;
        }

        public String getUploadID() {
            return mUploadID;
        }

        public String getFilePath() {
            return mAbsolutePath;
        }

        public String getFileName() {
            return mName;
        }

        public Long getFileSize() {
            return mBytesTotal;
        }

        /**
         * The primitive is boxed into mBytesTotal, so getFileSize returns the new total from then
         * on.
         */
        @Override
        public void setFileBytesTotal(long bytesTotal) {
           mBytesTotal= bytesTotal;
        }

        public SdkEvents.EventsStatus getStatus() {
            return mStatus;
        }

        /**
         * Returns the bytes uploaded so far. With getFileSize it gives progress, for example 512
         * of 2048 bytes is 25%.
         */
        public Long getUpldCmpltSize() {
            return mBytesCurrent;
        }

        @Override
        public String getObjectType() {
            return this.mObjectType;
        }

        @Override
        public String getParentFolderKey() {
            return this.mParentKey;
        }

        @Override
        public boolean getIsBoardOnly() {
            return mIsBoardfile;
        }

        @Override
        public int getRetryCount() {
            return retryCount;
        }

        /**
         * This class always returns false.
         */
        @Override
        public boolean isAutoUpload() {
            return false;
        }

        @Override
        public int getServerErrorCode() {
            return mServerErrorCode;
        }

        @Override
        public int getUploadActionType() {
            return mUploadActionType;
        }

        @Override
        public String getServerErrorMessage() {
            return mServerErrorMsg;
        }
    }

    /**
     * To add queue listener.
     * @param newListener
     */
    void addQueueListener(SdkEventListner newListener);

    /**
     * To remove queue listener.
     * @param oldListner
     */
    void removeQueueListener(SdkEventListner oldListner);

    /**
     * Adds the given files to the upload queue.
     * @param uuid
     * @param filePaths
     * @param isBoard
     * @param appSpecType
     * @param parentFolderKey
     * @throws FileNotFoundException
     */
    void pushToQueue(String uuid, List<Uri> filePaths, SdkEvents.UPLOAD_TO isBoard, int appSpecType, String parentFolderKey) throws FileNotFoundException;

    /**
     * Reports the upload status and metadata of a packet.
     * @param uploadPacket
     * @param status
     */
    void sendUploadMetadataToReceiver(UploadDataPacket uploadPacket, Long bytesTotal, Long bytesCurrent, final SdkEvents.EventsStatus status, JioTejException errorMessage, JioFile file, JSONObject object);

    /**
     * Reports the result of adding files to the upload queue.
     * @param queue
     * @param ex
     */
    void sendUploadQueuedStatusToReceiver(List<UploadDataPacket> queue, Exception ex, List<JioFile> files);

    /**
     * Cancels a single upload.
     * @param taskId
     */
    void cancelSingleUpload(String taskId, String parentFolderKey, UploadQueueRequestCallbackListener callbackListener);

    void cancelUpload(UploadQueueRequestCallbackListener callbackListener);

    void cancelUploadWithoutresume();

    void onInitSyncCompleted();

    void onSyncCompleted();

    /**
     * This method is referred by app to resume previously running upload.
     * @param autoRetry
     * @param callbackListener
     */
    void resumeUpload(boolean autoRetry, UploadQueueRequestCallbackListener callbackListener);

    /**
     * This method is referred by app to pause currently running upload task.
     * @param autoRetry
     * @param isOnActionCalled
     */
    void pauseUpload(boolean autoRetry, boolean isOnActionCalled);

    void forceFileRefresh();

    void clearUpload();

    void sendQueueToListener(UploadQueueRequestCallbackListener callbackListener);

    void setNetworkStatus(boolean isConnected);

    void triggerUpload();

    /**
     * Takes the base IBaseUploadListener, while addQueueListener takes SdkEventListner, a subclass
     * of it, so an SdkEventListner can be passed to either method.
     */
    void addUploadQueueListener(IBaseUploadListener newListener);

    void removeUploadQueueListener(IBaseUploadListener oldListner);

    void onPublishBatteryStatus(BatteryInfo batteryInfo);

    /**
     * This function is used to receive message back up event bundle
     * @param eventStateInfo
     */
    void onMessageBackupEventReceived(Bundle eventStateInfo);

    /**
     * This function is used to receive contact back up event bundle
     * @param eventStateInfo
     */
    void onContactBackupEventReceived(Bundle eventStateInfo);

    /**
     * This function is used to receive restore back up event bundle
     * @param eventStateInfo
     */
    void onContactRestoreHandleEvent(Bundle eventStateInfo);
}

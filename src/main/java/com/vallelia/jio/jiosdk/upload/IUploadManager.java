package com.vallelia.jio.jiosdk.upload;

import android.net.Uri;
import android.os.Bundle;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;

import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONObject;

/**
 * Upload manager contract. Most methods re-declare ISdkEventInterface members. getIsPausedManual,
 * getUploadQueueStatus, setBackUpFolderKey and publishBatteryStatus are added here.
 */
public interface IUploadManager extends ISdkEventInterface {

    @Override
    void addQueueListener(ISdkEventInterface.SdkEventListner listner);

    /**
     * Cancels upload from specific path and parent key.
     *
     * @param path      path of the file that need to be cancelled.
     * @param parentKey parentKey of the file that need to be cancelled.
     */
    @Override
    void cancelSingleUpload(String path, String parentKey, ISdkEventInterface.UploadQueueRequestCallbackListener callback);

    @Override
    void cancelUpload(ISdkEventInterface.UploadQueueRequestCallbackListener callback);

    /**
     * Cancel upload without resume
     */
    @Override
    void cancelUploadWithoutresume();

    @Override
    void clearUpload();

    @Override
    void forceFileRefresh();

    boolean getIsPausedManual();

    boolean getUploadQueueStatus();

    @Override
    void onContactBackupEventReceived(Bundle bundle);

    @Override
    void onContactRestoreHandleEvent(Bundle bundle);

    /**
     * A manual pause and the network state are passed as separate flags.
     */
    @Override
    void pauseUpload(boolean isPausedManually, boolean isNetworkAvailable);

    /**
     * Sets the backup folder key.
     *
     * @param folderKey
     */
    void setBackUpFolderKey(String folderKey);

    /**
     * @param path
     * @param paths
     * @param uploadTo
     * @param forceEncrypt
     * @param backUpFolderEventId
     * @throws FileNotFoundException
     */
    @Override
    void pushToQueue(String path, List<Uri> paths, SdkEvents.UPLOAD_TO uploadTo, int forceEncrypt, String backUpFolderEventId) throws FileNotFoundException;

    @Override
    void removeQueueListener(ISdkEventInterface.SdkEventListner listner);

    /**
     * Start or resume upload.
     */
    @Override
    void resumeUpload(boolean isResumedManually, ISdkEventInterface.UploadQueueRequestCallbackListener callback);

    @Override
    void sendQueueToListener(ISdkEventInterface.UploadQueueRequestCallbackListener callback);

    /**
     * countProgress and tempTotal are boxed Long values and carry progress against a total.
     */
    @Override
    void sendUploadMetadataToReceiver(ISdkEventInterface.UploadDataPacket uploadDataPacket, Long countProgress,
                                      Long tempTotal, SdkEvents.EventsStatus sdkState, JioTejException tejException, JioFile jioFile, JSONObject jsonObjectFromServer);

    @Override
    void setNetworkStatus(boolean isAvailable);

    @Override
    void triggerUpload();

    /**
     * Passes battery state to the upload manager.
     */
    void publishBatteryStatus(BatteryInfo batteryInfo);
}

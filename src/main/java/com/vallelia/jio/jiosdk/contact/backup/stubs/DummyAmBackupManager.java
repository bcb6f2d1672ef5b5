/*
 * Implements IAMBackupManager with empty bodies covering backup control, status, upload queue
 * management, listener registration and event callbacks. No argument is stored or called, so
 * ResultReceivers and listeners passed in never hear back. Only deleteValuesFromTable returns a
 * value, and it is always -1.
 */
package com.vallelia.jio.jiosdk.contact.backup.stubs;

import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.backup.IAMBackupManager;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class DummyAmBackupManager implements IAMBackupManager {
    /**
     * No backup starts, and the receiver never reports progress or completion.
     */
    @Override
    public void startContactBackup(@NotNull ResultReceiver resultReceiver, boolean isAmScreen) {
    }

    @Override
    public void pauseContactBackup() {
    }

    @Override
    public void cancelContactBackup() {
    }

    /**
     * Restarting behaves the same as starting: nothing runs.
     */
    @Override
    public void restartContactBackup(@NotNull ResultReceiver resultReceiver) {
    }

    /**
     * No status is written to the receiver, so a caller relying on it for state gets nothing.
     */
    @Override
    public void getBackupStatus(@NotNull ResultReceiver resultReceiver) {

    }

    /**
     * The running flag is discarded, so getBackupStatus cannot reflect it.
     */
    @Override
    public void setBackupStatus(boolean isBackupRunning) {

    }

    @Override
    public void deleteBackupMappingState() {

    }

    /**
     * Returns -1 for every table, clause and argument list without running a delete.
     */
    @Override
    public long deleteValuesFromTable(@NotNull String table, @NotNull String whereClause,
        @NotNull String[] whereArgs) {
        return -1;
    }

    /**
     * Neither last-backup time is updated, and neither receiver is called.
     */
    @Override
    public void updateLastBackupTimeAccount(@NotNull ResultReceiver resultReceiver) {

    }

    @Override
    public void updateLastBackupTimeDevice(@NotNull ResultReceiver resultReceiver) {

    }

    /**
     * Battery level changes are ignored.
     */
    @Override
    public void batteryLevelChanged(int level) {

    }

    @Override
    public void clearDataOnLogout() {

    }

    @Override
    public void setNetworkStatus(boolean networkConnected) {

    }

    @Override
    public void forceFileRefresh() {

    }

    /**
     * No change log is built.
     */
    @Override
    public void identifyChangeLog() {

    }

    @Override
    public void onInitSyncCompleted() {

    }

    /**
     * Network state changes are ignored, as is the flag passed to setNetworkStatus above.
     */
    @Override
    public void handleNetworkChange(@NotNull ContactNetworkUtil.CONN_STATUS_ENUM conn_status) {

    }

    /**
     * No contacts are selected, and the receiver is not called.
     */
    @Override
    public void identifyContactsToBackup(@NotNull ResultReceiver resultReceiver) {
    }

    @Override
    public void sendUploadMetadataToReceiver(@Nullable ISdkEventInterface.UploadDataPacket uploadPacket,
        @Nullable Long uploadedChunkSize, @Nullable Long totalSize, @Nullable SdkEvents.EventsStatus status,
        @Nullable JioTejException exception, @Nullable JioFile jioFile, @Nullable JSONObject jsonObject) {

    }

    @Override
    public void triggerUpload() {

    }

    /**
     * Nothing is queued, so the pause, resume and cancel methods below have no queue to act on.
     */
    @Override
    public void pushToQueue(@Nullable String displayImage,
        @Nullable List<Uri> sentfileListtobeUploaded, @Nullable SdkEvents.UPLOAD_TO uploadTo, int lorlania, @NotNull String jioMeetingId) {
    }

    @Override
    public void clearUpload() {

    }

    @Override
    public void cancelUploadWithoutresume() {

    }

    @Override
    public void pauseUpload(boolean isTriggeredByTransferList, boolean isTransferListUpdate) {

    }

    /**
     * The callback listener is not invoked.
     */
    @Override
    public void resumeUpload(boolean isTriggeredByTransferList,
        @Nullable ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {

    }

    @Override
    public void cancelUpload(@Nullable
    ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {

    }

    /**
     * Upload listeners and event listeners are neither stored nor removed.
     */
    @Override
    public void addUploadQueueListener(@Nullable IBaseUploadListener uploadListener) {

    }

    @Override
    public void removeUploadQueueListener(@Nullable IBaseUploadListener uploadListener) {

    }

    @Override
    public void cancelSingleUpload(@Nullable String localFilePath, @Nullable String mTransactionId, @Nullable
    ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {

    }

    @Override
    public void removeQueueListener(@Nullable ISdkEventInterface.SdkEventListner listner) {

    }

    @Override
    public void addQueueListener(@Nullable ISdkEventInterface.SdkEventListner listner) {

    }

    @Override
    public void sendQueueToListener(@Nullable ISdkEventInterface.UploadQueueRequestCallbackListener listener) {

    }

    /**
     * The queue list, exception and files are not passed to any receiver.
     */
    @Override
    public void sendUploadQueuedStatusToReceiver(@Nullable List<ISdkEventInterface.UploadDataPacket> prepareQueueList,
        @Nullable Exception exception, @Nullable List<JioFile> allFiles) {

    }

    @Override
    public void onContactRestoreHandleEvent(@Nullable Bundle responseBundle) {

    }

    @Override
    public void onMessageBackupEventReceived(@Nullable Bundle responseBundle) {

    }

    /**
     * The response bundle is not read.
     */
    @Override
    public void onContactBackupEventReceived(@NotNull Bundle responseBundle) {
    }

    @Override
    public void onPublishBatteryStatus(@Nullable BatteryInfo batteryInfo) {

    }

    /**
     * Completion of a sync triggers nothing.
     */
    @Override
    public void onSyncCompleted() {

    }
}

/*
 * Implements IAMCopyManager with empty methods. Copying, upload queue control, listener
 * registration and event callbacks all return immediately and keep no state. Because no listener
 * or ResultReceiver passed in is stored or called, code that waits on a callback from this manager
 * gets none. Every method returns void, so callers see no error either.
 */
package com.vallelia.jio.jiosdk.contact.backup.stubs;

import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.IAMCopyManager;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class DummyAMCopyManager implements IAMCopyManager {
    /**
     * The copy flag is not stored, so nothing can read it back.
     */
    @Override
    public void setCopyState(boolean isCopying) {

    }

    /**
     * Neither the map nor the list is read, and the receiver is never invoked with the given code.
     */
    @Override
    public void copyContact(@Nullable HashMap<String, Contact> contactMap,
        @Nullable ArrayList<Contact> contactList, boolean isAccountBackup,
        @Nullable ResultReceiver resultReceiver, int code, boolean fromNative) {

    }

    @Override
    public void contactCopiedToNativeAPI() {

    }

    /**
     * No upload starts, and there is nothing to upload, because pushToQueue keeps nothing.
     */
    @Override
    public void triggerUpload() {

    }

    /**
     * There is no upload state to clear.
     */
    @Override
    public void clearUpload() {

    }

    @Override
    public void clearDataOnLogout() {

    }

    @Override
    public void setNetworkStatus(boolean isNetworkConnected) {

    }

    @Override
    public void forceFileRefresh() {

    }

    @Override
    public void onInitSyncCompleted() {

    }

    /**
     * No copy is running, so aborting only returns.
     */
    @Override
    public void abortCopy() {

    }

    /**
     * No metadata reaches any receiver; every argument is ignored.
     */
    @Override
    public void sendUploadMetadataToReceiver(@Nullable ISdkEventInterface.UploadDataPacket uploadPacket,
        @Nullable Long uploadedChunkSize, @Nullable Long size, @Nullable SdkEvents.EventsStatus eventsStatus,
        @Nullable JioTejException exception, @Nullable JioFile jioFile, @Nullable JSONObject jsonObject) {

    }

    /**
     * Nothing is queued. jioMeetingId is marked NotNull in the signature but is not read here.
     */
    @Override
    public void pushToQueue(@Nullable String displayImage,
        @Nullable List<Uri> sentFileListToBeUploaded, @Nullable SdkEvents.UPLOAD_TO uploadTo, int lorlania, @NotNull String jioMeetingId) {
    }

    @Override
    public void cancelUploadWithoutresume() {

    }

    /**
     * Pausing, resuming and cancelling have no queue to act on, so these calls only return.
     */
    @Override
    public void pauseUpload(boolean pauseAll, boolean isTransferListUpdate) {

    }

    /**
     * The callback listener is never invoked with any queue state.
     */
    @Override
    public void resumeUpload(boolean resumeAll,
        @Nullable ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {

    }

    @Override
    public void cancelUpload(@Nullable
    ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {

    }

    /**
     * Listeners are not kept, so adding and then removing one has no visible effect.
     */
    @Override
    public void addUploadQueueListener(@Nullable IBaseUploadListener listener) {

    }

    @Override
    public void removeUploadQueueListener(@Nullable IBaseUploadListener listener) {

    }

    @Override
    public void cancelSingleUpload(@Nullable String mTransactionId, @Nullable String localFilePath, @Nullable
    ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {

    }

    /**
     * Event listeners are likewise neither removed nor stored by the matching add below.
     */
    @Override
    public void removeQueueListener(@Nullable ISdkEventInterface.SdkEventListner listner) {

    }

    @Override
    public void addQueueListener(@Nullable ISdkEventInterface.SdkEventListner listner) {

    }

    /**
     * The listener is never sent a queue.
     */
    @Override
    public void sendQueueToListener(@Nullable ISdkEventInterface.UploadQueueRequestCallbackListener listener) {

    }

    @Override
    public void sendUploadQueuedStatusToReceiver(@Nullable List<ISdkEventInterface.UploadDataPacket> prepareQueueList,
        @Nullable Exception exception, @Nullable List<JioFile> allFiles) {

    }

    /**
     * No copy process starts, and the receiver is ignored.
     */
    @Override
    public void startProcessCopy(@Nullable ResultReceiver resultReceiver) {

    }

    /**
     * Incoming event bundles are neither read nor changed.
     */
    @Override
    public void onContactRestoreHandleEvent(@Nullable Bundle bundle) {
    }

    @Override
    public void onMessageBackupEventReceived(@Nullable Bundle bundle) {

    }

    @Override
    public void onContactBackupEventReceived(@Nullable Bundle bundle) {
    }

    /**
     * Battery information is dropped.
     */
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

/*
 * A do-nothing implementation of IAuthentication.IUserInformationManager: every method body is
 * empty except fetchCurrentUserDetails, which returns null. It can stand wherever the interface is
 * required while no user, upload queue, listener or backup handling takes place. No state is kept,
 * so call order has no effect, and null is accepted for every nullable argument since nothing is
 * read.
 */
package com.vallelia.jio.jiosdk.UserInformation.stubs;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class DummyAuthenticationManager implements IAuthentication.IUserInformationManager {
    @Override
    public void saveUserDetails(@Nullable Context context) {
    }

    @Override
    public void onSyncCompleted() {
    }

    @Override
    public void onInitSyncCompleted() {
    }

    @Override
    public void updateUserDetails(@Nullable JioUser jioUser) {
    }

    @Override
    public void updateUserDetails(@Nullable JSONObject jioAccClientUserDetailsResponse, boolean bool) {
    }

    @Nullable
    @Override
    public JioUser fetchCurrentUserDetails() {
        // Always null, even after saveUserDetails or updateUserDetails, since those store nothing;
        // callers must handle a missing user.
        return null;
    }

    @Override
    public void userSpaceManager(@Nullable Long totalSpace, @Nullable Long usedSpace) {
    }

    @Override
    public void updateUserProfilePicInDb(@Nullable JSONObject profileJsonResponse) {
    }

    @Override
    public void updateUsedSpace(long usedSpace) {
    }

    /**
     * The folder id and URIs are dropped, so no upload is queued, and triggerUpload below starts
     * nothing either.
     */
    @Override
    public void pushToQueue(@Nullable String folderId, @Nullable List<Uri> listUris, @Nullable SdkEvents.UPLOAD_TO uploadTo, int cmd, @NotNull String jioMeetingId) {
    }

    @Override
    public void setNetworkStatus(boolean isAvailable) {
    }

    @Override
    public void pauseUpload(boolean isPauseUpload, boolean IsFetchFromDB) {
    }

    /**
     * The callback is never invoked, so code that waits on it for a cancel result is not resumed
     * by this class.
     */
    @Override
    public void cancelSingleUpload(@Nullable String sUriPath, @Nullable String folderId, @Nullable ISdkEventInterface.UploadQueueRequestCallbackListener uploadqueuerequestcallback) {
    }

    /**
     * Listeners are not kept, so removeQueueListener has nothing to remove and no SdkEventListner
     * gets an event from here.
     */
    @Override
    public void addQueueListener(@Nullable ISdkEventInterface.SdkEventListner listner) {
    }

    @Override
    public void removeQueueListener(@Nullable ISdkEventInterface.SdkEventListner iSdkEventListener) {
    }

    /**
     * The queue callback is never called, so no queue contents are delivered.
     */
    @Override
    public void sendQueueToListener(@Nullable ISdkEventInterface.UploadQueueRequestCallbackListener queueCallback) {
    }

    @Override
    public void triggerUpload() {
    }

    /**
     * The upload metadata, timings, status and exception are discarded; nothing reaches any
     * receiver.
     */
    @Override
    public void sendUploadMetadataToReceiver(@Nullable ISdkEventInterface.UploadDataPacket uploadDataPacket, @Nullable Long endTime, @Nullable Long conversionTime, @Nullable SdkEvents.EventsStatus uploadStatusType, @Nullable JioTejException jioTejException, @Nullable JioFile action, @Nullable JSONObject qualification) {

    }

    @Override
    public void sendUploadQueuedStatusToReceiver(@Nullable List<ISdkEventInterface.UploadDataPacket> listUploadDataPacket, @Nullable Exception e, @Nullable List<JioFile> uploadQueue) {

    }

    /**
     * Upload listeners are not stored, so they receive no upload events.
     */
    @Override
    public void addUploadQueueListener(@Nullable IBaseUploadListener iUploadEventListener) {
    }

    @Override
    public void removeUploadQueueListener(@Nullable IBaseUploadListener iUploadEventListener) {
    }

    /**
     * Neither the pause flag nor the callback is used; no upload resumes and the callback never
     * fires.
     */
    @Override
    public void resumeUpload(boolean pauseUpload, @Nullable ISdkEventInterface.UploadQueueRequestCallbackListener iUploadQueueRequestCallbackListener) {
    }

    @Override
    public void clearAppData() {
    }

    @Override
    public void forceFileRefresh() {
    }

    /**
     * As with cancelSingleUpload, the callback is not invoked.
     */
    @Override
    public void cancelUpload(@Nullable ISdkEventInterface.UploadQueueRequestCallbackListener uploadqueuerequestcallback) {
    }

    @Override
    public void clearUpload() {
    }

    @Override
    public void cancelUploadWithoutresume() {
    }

    @Override
    public void onContactBackupEventReceived(@Nullable Bundle bundle) {
    }

    @Override
    public void onContactRestoreHandleEvent(@Nullable Bundle amikoBundle) {
    }

    /**
     * Battery status and the contact and message backup bundles are ignored.
     */
    @Override
    public void onPublishBatteryStatus(@Nullable BatteryInfo batteryInfo) {
    }

    @Override
    public void onMessageBackupEventReceived(@Nullable Bundle bundle) {
    }
}

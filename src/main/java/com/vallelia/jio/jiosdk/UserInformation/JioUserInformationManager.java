/*
 * Keeps the signed-in user's record in step with server responses and the local database. User
 * details are loaded through JioUtils and cached in currentUser. Server JSON is parsed into a
 * JioUser and a device list, merged into that cache and written through the IDBController, and a
 * few flags are saved in LoginPrefManager. Event listeners sit in a list that clearAppData
 * broadcasts to, while most upload and sync event methods inherited from ISdkEventInterface are
 * left empty.
 */
package com.vallelia.jio.jiosdk.UserInformation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.device.DeviceDetails;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;
import com.vallelia.jio.jiosdk.util.DeviceUtils;
import com.vallelia.jio.jiosdk.util.JioNotificationUtil;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JioUserInformationManager implements IAuthentication.IUserInformationManager {

    public static final int ACCEPTABLE_MOBILE_NUMBER_LENGTH = 10;
    /**
     * Listeners registered through addQueueListener, kept in insertion order; null is not rejected
     * when adding, so readers skip null entries.
     */
    private ArrayList<ISdkEventInterface.SdkEventListner> queueListeners;
    private final Context context;
    private final IDBController dbController;
    /**
     * Last user loaded or merged here; replaced on every fetch and merged into by
     * updateUserDetails(JSONObject, boolean).
     */
    private JioUser currentUser;

    public JioUserInformationManager(Context context, IDBController dbController) {
        this.context = context;
        this.dbController = dbController;
        queueListeners = new ArrayList<>();
    }

    /**
     * Builds one DeviceDetails per entry of the response's devices array, setting only the fields
     * whose keys are present. For example, two entries where the second lacks model give two
     * objects, the second with no model set.
     */
    private ArrayList<DeviceDetails> parseDeviceDetails(JSONObject response) {
        ArrayList<DeviceDetails> deviceDetailsList = new ArrayList<>();
        try {
            DeviceDetails deviceDetails = DeviceUtils.getDeviceDetails(context);
            // The local device id is looked up once, before the loop, and compared against each
            // entry's deviceKey to mark the current device.
            String androidId = "";
            if (deviceDetails != null) {
                androidId = deviceDetails.getAndroid_id(context);
            }
            // A response without devices yields an empty list, which updateUserDetails then does
            // not write to the database.
            if (response.has("devices")) {
                JSONArray devices = response.getJSONArray("devices");
                for (int i = 0; i < devices.length(); i++) {
                    DeviceDetails enableBackupDeviceDetails = new DeviceDetails();
                    JSONObject device = devices.getJSONObject(i);
                    if (device.has("deviceName")) {
                        enableBackupDeviceDetails.setDeviceName(device.getString("deviceName"));
                    }
                    if (device.has("deviceKey")) {
                        enableBackupDeviceDetails.setSerial(device.getString("deviceKey"));
                    }
                    // optString is used here because deviceKey may be absent; the flag is true
                    // only when the id and the key are equal.
                    if (androidId != null) {
                        enableBackupDeviceDetails.setIsCurrentDevice(androidId.equals(device.optString("deviceKey")));
                    }
                    if (device.has("platformType")) {
                        enableBackupDeviceDetails.setPlatform_type(device.getString("platformType"));
                    }
                    if (device.has("brand")) {
                        enableBackupDeviceDetails.setBrand(device.getString("brand"));
                    }
                    if (device.has("lastLoginDate")) {
                        enableBackupDeviceDetails.setLastLoginTime(device.getLong("lastLoginDate"));
                    }
                    if (device.has("model")) {
                        enableBackupDeviceDetails.setModel(device.getString("model"));
                    }
                    if (device.has("deviceType")) {
                        enableBackupDeviceDetails.setDeviceType(device.getString("deviceType"));
                    }

                    if (device.has("appName")) {
                        enableBackupDeviceDetails.setAppName(device.getString("appName"));
                    }
                    deviceDetailsList.add(enableBackupDeviceDetails);
                }
            }
        } catch (JSONException e) {
            // On a malformed entry the exception ends parsing, and the list returned holds only
            // the devices added before it.
            e.printStackTrace();
        }
        return deviceDetailsList;
    }

    /**
     * Skips a listener that is already registered, compared with equals. The duplicate check runs
     * before the lock, and only the add is synchronized.
     */
    @Override
    public void addQueueListener(ISdkEventInterface.SdkEventListner sdkEventListner) {
        for (ISdkEventInterface.SdkEventListner listner : queueListeners) {
            if (listner == null) continue;
            if (listner.equals(sdkEventListner)) return;
        }
        synchronized (queueListeners) {
            queueListeners.add(sdkEventListner);
        }
    }

    /**
     * Only notifies each non-null listener in registration order through onBroadcastClearDataImpl;
     * nothing is cleared here directly.
     */
    @Override
    public void clearAppData() {
        for (int i = 0; i < queueListeners.size(); i++) {
            ISdkEventInterface.SdkEventListner listener = queueListeners.get(i);
            if (listener != null) {
                listener.onBroadcastClearDataImpl();
            }
        }
    }

    /**
     * Reloads from JioUtils on every call and overwrites the cached currentUser, so callers always
     * get a fresh object rather than the cache.
     */
    @Override
    public JioUser fetchCurrentUserDetails() {
        currentUser = JioUtils.fetchUserDetails(context);
        return currentUser;
    }

    /**
     * The empty methods from here on are event hooks this manager does not act on.
     */
    @Override
    public void forceFileRefresh() {

    }

    @Override
    public void onContactBackupEventReceived(Bundle data) {

    }

    @Override
    public void onContactRestoreHandleEvent(Bundle data) {

    }

    @Override
    public void onInitSyncCompleted() {

    }

    @Override
    public void onMessageBackupEventReceived(Bundle data) {

    }

    @Override
    public void onPublishBatteryStatus(BatteryInfo info) {

    }

    @Override
    public void onSyncCompleted() {

    }

    @Override
    public void pauseUpload(boolean res, boolean isPause) {

    }

    @Override
    public void pushToQueue(String folderName, List<Uri> uris, SdkEvents.UPLOAD_TO uploadTo, int catalogue, String album) throws FileNotFoundException {

    }

    /**
     * ArrayList.remove drops only the first entry equal to the given listener.
     */
    @Override
    public void removeQueueListener(ISdkEventInterface.SdkEventListner sdkEventListner) {
        synchronized (queueListeners) {
            queueListeners.remove(sdkEventListner);
        }
    }

    @Override
    public void resumeUpload(boolean res, ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {

    }

    /**
     * Uses the context passed in for the fetch, not the one held by this manager, then writes the
     * fetched user to the database.
     */
    @Override
    public void saveUserDetails(Context context) {
        currentUser = JioUtils.fetchUserDetails(context);
        dbController.addUserDetailsData(currentUser);
    }

    @Override
    public void sendQueueToListener(ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {
    }

    @Override
    public void sendUploadMetadataToReceiver(ISdkEventInterface.UploadDataPacket uploadDataPacket, Long uploadedBytes, Long totalBytes, SdkEvents.EventsStatus status, JioTejException exception, JioFile file, JSONObject response) {

    }

    @Override
    public void sendUploadQueuedStatusToReceiver(List<ISdkEventInterface.UploadDataPacket> packets, Exception exception, List<JioFile> files) {

    }

    @Override
    public void setNetworkStatus(boolean res) {

    }

    @Override
    public void updateUsedSpace(long usedSpace) {
        // Only the database is updated; currentUser keeps its old used-space value unless the
        // caller also changes it.
        dbController.updateUsedSpace(usedSpace);
    }

    @Override
    public void updateUserDetails(JioUser updatedUserDetails) {
        // Writes the given user to the database without touching currentUser.
        dbController.addUserDetailsData(updatedUserDetails);
    }

    /*
    Updates the profile picture paths of the current user in the db
     */
    @Override
    public void updateUserProfilePicInDb(JSONObject response) {
        // Each key is copied only if present, and the whole user is saved after both; if the fetch
        // returns null, nothing is written, and a JSONException skips the save.
        JioUser user = fetchCurrentUserDetails();
        if (user != null) {
            try {
                if (response.has("profileIconPhotoPath"))
                    user.setProfileIconPhotoPath(response.getString("profileIconPhotoPath"));
                if (response.has("profilePhotoPath"))
                    user.setProfilePhotoPath(response.getString("profilePhotoPath"));
                updateUserDetails(user);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void userSpaceManager(Long usedSpace, Long totalSpace) {
        // The fetched user's used space is set on the object and also written to the database
        // separately.
        JioUser user = fetchCurrentUserDetails();
        if (user != null) {
            user.setUsedSpace(usedSpace);
            updateUsedSpace(usedSpace);
        }

        // The quota notification is sent even when no user could be fetched, and totalSpace is
        // used only here.
        JioNotificationUtil.sendStorageQuotaNotification(context, usedSpace, totalSpace);

    }

    @Override
    public void updateUserDetails(JSONObject response, boolean externalAppPriority) {
        if (response != null) {
            // The boolean is passed straight to the parser; this method does not use it otherwise.
            JioUser updatedUserDetails = ParserUtil.parseUserResponse(context, response, externalAppPriority);
            ArrayList<DeviceDetails> deviceDetailsList = parseDeviceDetails(response);
            // IS_FIRST_BOARD_CREATED is sticky: once stored as true it is never read from a
            // response again, while false can still be overwritten.
            if (!LoginPrefManager.getInstance(context).getBoolean(
                    "IS_FIRST_BOARD_CREATED", false)) {
                if (response.has("boardEverCreated")) {
                    LoginPrefManager.getInstance(context).putBoolean("IS_FIRST_BOARD_CREATED", response.optBoolean("boardEverCreated"));
                }
            }
            if (updatedUserDetails != null) {
                // On the first update the parsed object itself becomes the cache; later updates
                // merge into the existing cached user instead.
                if (currentUser == null) {
                    currentUser = updatedUserDetails;
                } else {
                    currentUser.updateDetails(updatedUserDetails);
                }
                if (!TextUtils.isEmpty(updatedUserDetails.getIsNewUserNotify())) {
                    // The referral flag becomes true for Y in any case and false for any other
                    // non-empty value, such as N; an empty or missing value leaves it unchanged.
                    LoginPrefManager.getInstance(context).putBoolean("is_new_user_referral", updatedUserDetails.getIsNewUserNotify().equalsIgnoreCase("Y"));
                }
                dbController.addUserDetailsData(updatedUserDetails);
                if (updatedUserDetails.getAppPrioritySettings() != null && updatedUserDetails.getAppPrioritySettings().size() > 0) {
                    // Only the first app-priority entry is applied to all apps.
                    SharedSettingManager.getInstance().updateAppPrioritySettingForAll(context, (JioUser.AppPrioritySettings) updatedUserDetails.getAppPrioritySettings().get(0), false);
                }
                // Runs for every successfully parsed user, whether or not priority settings came
                // with it.
                Util.updateAppPrioritySetting(context, true);
            }
            // Device details are saved even when the user part could not be parsed.
            if(deviceDetailsList.size() > 0) {
                dbController.updateDeviceDetail(deviceDetailsList);
            }
        }
    }

    @Override
    public void cancelSingleUpload(String filepath, String albumName, ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {

    }

    @Override
    public void addUploadQueueListener(IBaseUploadListener iBaseUploadListener) {

    }

    @Override
    public void cancelUpload(ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {

    }

    @Override
    public void cancelUploadWithoutresume() {

    }

    @Override
    public void clearUpload() {

    }

    @Override
    public void removeUploadQueueListener(IBaseUploadListener iBaseUploadListener) {

    }

    /**
     * Like the other upload-queue methods above, triggerUpload does nothing in this manager.
     */
    @Override
    public void triggerUpload() {

    }
}

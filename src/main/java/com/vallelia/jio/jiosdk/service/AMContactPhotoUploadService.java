/*
 * Uploads and clears backed-up contact photos in batches as queued JobIntentService work. onCreate
 * builds the database controller and the HTTP manager from a NativeEnvironment. onHandleWork asks
 * ContactManager for the changed and deleted image lists and sends each list in slices of at most
 * 25 through httpManager. Returned hashes are stored with dbController.updateProfileBinaryHash.
 * The static shouldContinue flag is reset at the start of each run and cleared when READ_CONTACTS
 * is missing, which stops the remaining batches. After each non-empty list, a network check gates
 * a call to JioDriveAPI.amStartDownloadCabData.
 */
package com.vallelia.jio.jiosdk.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.contact.AmRequestBuilder;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.contact.ContactTag;
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.contact.RequestType;
import com.vallelia.jio.jiosdk.contact.backup.ContactManager;
import com.vallelia.jio.jiosdk.contact.parser.ResponseParser;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.environment.NativeEnvironment;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

public class AMContactPhotoUploadService extends JobIntentService {

    public static final String TAG = AMContactPhotoUploadService.class.getSimpleName();
    /**
     * Static and volatile so the stop signal is seen across threads; buildProfilePicRequest clears
     * it, and onHandleWork sets it back to true at each start.
     */
    public static volatile boolean shouldContinue = true;
    private Context context;
    private IDBController dbController;
    private IHttpManager httpManager;

    /**
     * Returns null and clears shouldContinue when READ_CONTACTS is not granted, which ends the
     * batch loops; otherwise serialises the JSON built by AmRequestBuilder.
     */
    private String buildProfilePicRequest(List<ContactMetadata> data) throws JSONException {
        if (ContextCompat.checkSelfPermission(this.context,
                android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            shouldContinue = false;
            return null;
        } else {
            AmRequestBuilder amRequestBuilder = new AmRequestBuilder(this.context);
            JSONObject jsonObject = amRequestBuilder.prepareBackupProfilePicRequest(data);
            return jsonObject.toString();
        }
    }

    /**
     * Helper to enqueue a background work to this JobIntentService.
     *
     * @param context to access JobScheduler
     * @param work    to be enqueued
     */
    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService expects the same job id, here 5566, on every enqueue for this service
        // class.
        JobIntentService.enqueueWork(context, AMContactPhotoUploadService.class,
                5566, work);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        NativeEnvironment nativeEnvironment = new NativeEnvironment();
        this.context = getApplicationContext();
        // The HTTP manager needs user information read through the database controller, so the
        // controller must be created first.
        this.dbController = nativeEnvironment.getDBController(context);
        this.httpManager =
                nativeEnvironment.getHttpManager(context, nativeEnvironment.getUserInformation(context,
                        dbController));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleWork(@Nullable Intent intent) {
        // Reset so that a stop left over from an earlier run does not skip this one.
        shouldContinue = true;
        ContactManager contactManager = ContactManager.getInstance(context, dbController);
        ResponseParser responseParser = new ResponseParser();
        ConcurrentHashMap<String, List<ContactMetadata>> list =
                contactManager.identifyChangedImageBinaries();
        // A list missing from the map comes back null, and that pass is skipped.
        List<ContactMetadata> changedImageList = list.get(ContactTag.MODIFIED_TAG.getType());

        List<ContactMetadata> deletedImageList = list.get(ContactTag.DELETE_TAG.getType());
        int endPos = 0;
        if (changedImageList != null && changedImageList.size() > 0) {
            while (shouldContinue) {
                List<ContactMetadata> modifiedList;
                // A full slice of 25 is taken only while more than 25 items remain; otherwise the
                // rest goes as one slice. With 60 changed images the slices are 0-25, 25-50 and
                // 50-60, then endPos equals 60 and the loop breaks.
                if (changedImageList.size() - endPos > 25
                        && changedImageList.size() >= endPos + 25) {
                    modifiedList = changedImageList.subList(endPos, endPos + 25);
                } else {
                    if (endPos >= changedImageList.size()) {
                        return;
                    }
                    modifiedList = changedImageList.subList(endPos, changedImageList.size());
                }
                try {
                    // endPos advances before the request, so a slice whose request throws is only
                    // logged and not retried; the loop moves on to the next slice.
                    endPos += modifiedList.size();
                    String requestString = buildProfilePicRequest(modifiedList);
                    if (requestString != null) {
                        // A null message or a null parse result leaves the stored hashes unchanged
                        // for that slice; the response arrives as a Volley NetworkResponse in
                        // msg.obj.
                        Message msg = httpManager.amikoSyncOperation(RequestType.PROFILE_PICTURE_BACKUP, requestString);
                        if (null != msg) {
                            NetworkResponse response = (NetworkResponse) msg.obj;
                            ArrayList<ContactMetadata> contactList =
                                    responseParser.parseProfileBinaryResponse(response);
                            if (contactList != null) {
                                dbController.updateProfileBinaryHash(contactList);
                            }
                        }
                    }
                    JioLog.d(TAG, "Added photo backup : " + endPos);
                } catch (IOException | JSONException | JioServerException e) {
                    e.printStackTrace();
                }
                if (endPos == changedImageList.size()) {
                    break;
                }
            }
            // Runs once after the modified pass ends or stops, and only with a network connection.
            if (NetworkStateUtil.isNetworkConnected(getApplicationContext())) {
                JioDriveAPI.amStartDownloadCabData(getApplicationContext(), null);
            }
        }
        // endPos restarts at 0 because the deleted list is sliced on its own; this loop runs only
        // while shouldContinue is still true.
        endPos = 0;
        if (deletedImageList != null && deletedImageList.size() > 0) {
            while (shouldContinue) {
                List<ContactMetadata> deletedList;
                if (deletedImageList.size() - endPos > 25
                        && deletedImageList.size() >= endPos + 25) {
                    deletedList = deletedImageList.subList(endPos, endPos + 25);
                } else {
                    if (endPos >= deletedImageList.size()) {
                        return;
                    }
                    deletedList = deletedImageList.subList(endPos, deletedImageList.size());
                }
                try {
                    endPos += deletedList.size();
                    String requestString = buildProfilePicRequest(deletedList);
                    // Same slicing as the modified pass, but sent as PROFILE_PICTURE_CLEAR_BACKUP;
                    // returned entries update the hashes the same way.
                    if (requestString != null) {
                        Message msg =
                                httpManager.amikoSyncOperation(RequestType.PROFILE_PICTURE_CLEAR_BACKUP, requestString);
                        if (null != msg) {
                            NetworkResponse response = (NetworkResponse) msg.obj;
                            ArrayList<ContactMetadata> contactList =
                                    responseParser.parseProfileBinaryResponse(response);
                            if (contactList != null) {
                                dbController.updateProfileBinaryHash(contactList);
                            }
                        }
                    }

                    JioLog.d(TAG, "Deleted photo backup : " + endPos);
                } catch (IOException | JSONException | JioServerException e) {
                    e.printStackTrace();
                }
                if (endPos == deletedImageList.size()) {
                    break;
                }
            }
            // Reached whenever the deleted list is non-empty, even if shouldContinue was already
            // false before the loop.
            if (NetworkStateUtil.isNetworkConnected(getApplicationContext())) {
                JioDriveAPI.amStartDownloadCabData(getApplicationContext(), null);
            }
        }
    }
}

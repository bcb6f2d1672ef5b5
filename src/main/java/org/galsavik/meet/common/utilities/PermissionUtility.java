/*
 * Static wrappers around Android permission checks, rationale queries and permission requests for
 * the video-call, conference and dashboard activities, plus two audio helpers. Each method makes a
 * single framework call with a fixed permission name or request code and returns the result
 * unchanged. The check methods return PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. The
 * rationale methods return true after an earlier denial, when the system suggests explaining the
 * request. Requests are asynchronous; results arrive in the activity's onRequestPermissionsResult
 * under the request code used.
 */
package org.galsavik.meet.common.utilities;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;

import androidx.appcompat.app.AppCompatActivity;

import org.galsavik.meet.conference.view.activity.JioConferenceActivity;
import org.galsavik.meet.dashboard.ui.DashboardActivity;
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity;

/**
 * Declared abstract and holding only static methods, so it is never instantiated.
 */
public abstract class PermissionUtility {
    public static boolean shouldShowCameraRationaleForVideoCall(VideoCallingActivity videoCallingActivity) {
        // Returns false both before the first request and after the user picked don't ask again,
        // so false alone does not mean granted.
        return videoCallingActivity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static boolean shouldShowReadPhoneStateRationaleForVideoCall(VideoCallingActivity videoCallingActivity) {
        return videoCallingActivity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE");
    }

    public static void requestConferencePermissions(JioConferenceActivity jioConferenceActivity, String[] permissions) {
        // Request code 207 comes back in the conference activity's onRequestPermissionsResult, and
        // its handler must match on 207 to pick up the result.
        jioConferenceActivity.requestPermissions(permissions, 207);
    }

    public static void requestAppPermissions(AppCompatActivity appCompatActivity, String[] permissions) {
        // Code 211 keeps these results apart from the conference request's 207, so a handler can
        // tell the two batches apart.
        appCompatActivity.requestPermissions(permissions, 211);
    }

    public static boolean shouldShowStorageRationale(AppCompatActivity appCompatActivity) {
        return appCompatActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean shouldShowCameraRationaleForConference(JioConferenceActivity jioConferenceActivity) {
        return jioConferenceActivity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static boolean shouldShowCameraRationaleForDashboard(DashboardActivity dashboardActivity) {
        return dashboardActivity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static int checkReadPhoneStatePermission(DashboardActivity dashboardActivity) {
        // The result is an int, not a boolean, so callers compare it with
        // PackageManager.PERMISSION_GRANTED.
        return dashboardActivity.checkSelfPermission("android.permission.READ_PHONE_STATE");
    }

    public static boolean shouldShowReadPhoneStateRationaleForDashboard(DashboardActivity dashboardActivity) {
        return dashboardActivity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE");
    }

    public static int checkCameraPermission(DashboardActivity dashboardActivity) {
        return dashboardActivity.checkSelfPermission("android.permission.CAMERA");
    }

    public static AudioTrack.Builder clearAudioSessionId(AudioTrack.Builder builder) {
        // Session id 0 is AudioManager.AUDIO_SESSION_ID_GENERATE, which asks the framework to
        // assign a new session. The same builder is returned for chaining.
        return builder.setSessionId(0);
    }

    public static int checkWriteStoragePermission(Context context) {
        // Takes any Context, so services and non-dashboard screens can use it without an activity.
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean shouldShowRecordAudioRationaleForDashboard(DashboardActivity dashboardActivity) {
        return dashboardActivity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
    }

    public static AudioDeviceInfo[] getOutputAudioDevices(AudioManager audioManager) {
        // Lists output devices only; the array can be empty but is returned without filtering.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    public static int checkRecordAudioPermission(DashboardActivity dashboardActivity) {
        return dashboardActivity.checkSelfPermission("android.permission.RECORD_AUDIO");
    }

    public static boolean shouldShowRecordAudioRationaleForVideoCall(VideoCallingActivity videoCallingActivity) {
        return videoCallingActivity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
    }

    public static int checkBluetoothConnectPermission(Context context) {
        // Checks through a plain Context and returns the grant state as an int, like the other
        // check methods.
        return context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT");
    }
}

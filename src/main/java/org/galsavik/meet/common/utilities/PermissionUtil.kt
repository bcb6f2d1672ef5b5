/*
 * Wraps Android runtime permission checks and requests for calls, camera, storage, calendar,
 * Bluetooth and notifications in one stateless object. Each check asks
 * ContextCompat.checkSelfPermission and compares the answer to PERMISSION_GRANTED.
 * Multi-permission checks need every listed permission granted. Requests go through ActivityCompat
 * or Fragment.requestPermissions with fixed request codes, so results arrive in the caller's
 * onRequestPermissionsResult, where isPermissionGranted can read them. Several methods branch on
 * SDK level: below M they skip the runtime check, Bluetooth checks run only from S, and from
 * Tiramisu storage and notifications use different checks.
 */
package org.galsavik.meet.common.utilities

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.compat.CompatUtils
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.MaterialDialogs
import org.galsavik.meet.common.extensions.openAppSettings

object PermissionUtil {
    /**
     * Runs only on API 31 and up, and requests only when the check fails. The context must be a
     * non-null AppCompatActivity, because the check dereferences it and the request casts it.
     */
    fun bluetoothPermissionRequest(context: Context?) {
        //  BLUETOOTH_CONNECT check has been introduced from android 12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!checkPermissionForBluetooth(context)) {
                requestPermissionForBluetooth(context as AppCompatActivity?)
            }
        }
    }

    /**
     * The first value holds the RECORD_AUDIO result, not a camera result. Both RECORD_AUDIO and
     * READ_PHONE_STATE must be granted. A null context throws at the non-null assertion.
     */
    fun checkPermissionForAudioConference(context: Context?): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(context!!, Manifest.permission.RECORD_AUDIO)
        val mReadPhoneState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)

        //for multiple permissions

        return cameraPermission == PackageManager.PERMISSION_GRANTED && mReadPhoneState == PackageManager.PERMISSION_GRANTED
    }


    /**
     * bluetoothPermissionRequest calls this only after its API 31 guard.
     */
    fun checkPermissionForBluetooth(context: Context?): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissionForCamera(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissionForContacts(context: Context?): Boolean {
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun checkPermissionForCorporateUsers(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        val mRecordAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        val mReadPhoneState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)

        //for multiple permissions

        return cameraPermission == PackageManager.PERMISSION_GRANTED && mRecordAudio == PackageManager.PERMISSION_GRANTED && mReadPhoneState == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissionForMicrophone(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true only when reading storage, the camera and writing storage are all granted.
     */
    fun checkPermissionForProfile(context: Context?): Boolean {
        val storagePermission = ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE)
        val cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        val writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissions(context: Context?, s: String?): Boolean {
        // Below M this returns true without asking the system. Otherwise hasPermissions throws if
        // the context or the permission string is null.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true else hasPermissions(context, s)
    }

    /**
     * Checks read/write storage access; from Android 13 on, three separate permission checks are used instead.
     * @param context
     * @return true if access granted otherwise false
     */
    fun checkReadWriteExternalStoragePermission(context: Context): Boolean {
        // The branches are tried in order, so API 33 and up always takes the media-permission
        // path. For example, API 30 falls to the else branch and needs both the read and the write
        // storage grants.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                //it will retrieve the permission status for new build
                CompatUtils.checkReadImagesPermission(context) == PackageManager.PERMISSION_GRANTED &&
                        CompatUtils.checkReadVideoPermission(context) == PackageManager.PERMISSION_GRANTED &&
                        CompatUtils.checkReadAudioPermission(context) == PackageManager.PERMISSION_GRANTED
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                //automatically we have this permissions.
                true
            }
            else -> {
                CompatUtils.checkReadStoragePermission(context) == PackageManager.PERMISSION_GRANTED && PermissionUtility.checkWriteStoragePermission(
                    context
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * Both calendar permissions must be granted. requestCalendarPermission asks for the same pair.
     */
    fun hasCalendarPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Extension on Context: from API 33 the result comes from
     * NotificationManager.areNotificationsEnabled, not from a permission check. Below 33 it always
     * returns true.
     */
    fun Context.hasNotificationPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.areNotificationsEnabled()
        } else {
            true
        }
    }

    fun hasPermissions(context: Context?, permission: String?): Boolean {
        return ContextCompat.checkSelfPermission(context!!, permission!!) == PackageManager.PERMISSION_GRANTED
    }

    fun isPermissionGranted(grantResults: IntArray): Boolean {
        // Only the first result is read. An empty array, which Android delivers when a request is
        // cancelled, gives false. For example, [GRANTED, DENIED] gives true.
        return grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }

    fun requestCalendarPermission(fragment: Fragment) {
        // Does nothing below M. Otherwise the result comes back to this fragment with code 208.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR,
                ),
                208
            )
        }
    }

    fun requestPermissionForBluetooth(activity: AppCompatActivity?) {
        // The activity must be non-null. Results come back with code 214.
        ActivityCompat.requestPermissions(
            activity!!,
            arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT
            ),
            214
        )
    }

    fun requestPermissionForCamera(activity: AppCompatActivity?) {
        // Results come back with code 207.
        ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 207)
    }

    @JvmStatic
    fun requestPermissionForCorporateUsers(activity: AppCompatActivity?) {
        // Asks for the same three permissions that checkPermissionForCorporateUsers tests, with
        // request code 1.
        ActivityCompat.requestPermissions(
            activity!!,
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE
            ),
            1
        )
    }

    fun requestPermissionForExternalStorage(activity: AppCompatActivity?) {
        // Asks only for write access, not read, with code 211, and does nothing below M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 211)
        }
    }

    fun requestReadWriteExternalStoragePermission(activity: Activity, requestCode: Int) {
        // The caller chooses the request code, so it must match the code its result handler
        // expects.
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), requestCode
        )
    }

    /**
     * Extension on Activity: shows an OK/Cancel dialog with the given string resource. The OK
     * action opens the app's settings screen through openAppSettings.
     */
    fun Activity.showPermissionsRationale(@StringRes resId: Int) {
        MaterialDialogs.showMessageOKCancel(
            context = this,
            message = getString(resId), { _, _ -> openAppSettings() }
        ).show()
    }

    fun showRationalForExternalStorage(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The dialog appears only when PermissionUtility.shouldShowStorageRationale returns
            // true; otherwise nothing happens. Its OK action requests WRITE_EXTERNAL_STORAGE again
            // through PermissionUtility.requestAppPermissions.
            if (PermissionUtility.shouldShowStorageRationale(activity)) {
                HelperUtility.getDialogOKCancel(
                    activity,
                    activity.getString(R.string.required_write_storage_permission),
                    { _, _ ->
                        PermissionUtility.requestAppPermissions(activity, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                ).show()
            }
        }
    }

}

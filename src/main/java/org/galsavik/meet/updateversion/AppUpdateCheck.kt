/*
 * Asks Google Play for the app's update status and shows the version dialog with the result, or a
 * no-internet dialog when the device is offline. checkAppVersion drives a loader flag supplied by
 * the caller. The flag is set to true when the request starts and to false once the request
 * succeeds or fails.
 */
package org.galsavik.meet.updateversion

import android.content.Context
import android.content.DialogInterface
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.dialog.AppVersionCheckDialog
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class AppUpdateCheck @Inject constructor(
    private val activityContext: Context,
    private val pref: SharedPreferencesManager
) {

    private companion object {
        private const val TAG = "AppUpdateCheck"
    }

    /**
     * The manager is created on first use, so it is built only once a check runs while online.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activityContext)
    }

    fun checkAppVersion(loaderCallback: (loader: Boolean) -> Unit) {
        if (HelperUtility.internetCheck(activityContext)) {
            loaderCallback.invoke(true)
            val appUpdateInfo = appUpdateManager.appUpdateInfo
            // The dialog gets whether the reported availability equals 2, along with the
            // preferences manager.
            appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                Log.i(TAG, "App update availability = ${appUpdateInfo.updateAvailability()}")
                loaderCallback.invoke(false)
                AppVersionCheckDialog(
                    activityContext, R.style.Dialog_NoTitle_Version, appUpdateInfo.updateAvailability() == 2, pref
                ).show()
            }
            // A failed request only clears the loader and shows no dialog.
            appUpdateInfo.addOnFailureListener {
                loaderCallback.invoke(false)
            }
        } else {
            // When offline, the loader callback is never called, and the dialog's OK button only
            // dismisses it.
            val customDialog = CustomView.customDialog(
                activityContext, activityContext.getString(
                    R.string.no_internet
                )
            )
            customDialog.setButton(
                DialogInterface.BUTTON_POSITIVE, activityContext
                    .getString(R.string.dialog_button_ok), DialogInterface.OnClickListener { dialog1, _ -> dialog1.dismiss() }
            )
            customDialog.show()
        }
    }
}

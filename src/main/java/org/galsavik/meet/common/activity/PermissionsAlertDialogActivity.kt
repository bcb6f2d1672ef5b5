/*
 * Hosts a single alert and draws no screen of its own. The alert asks the user to allow
 * permissions, and its message and button labels are fetched through Extensions.getStringByLocale.
 * Settings dismisses the dialog, opens the app's settings screen and closes the activity. Cancel
 * dismisses the dialog and closes the activity. Both buttons end in finish, so the empty activity
 * does not stay behind the dialog.
 */
package org.galsavik.meet.common.activity

import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galsavik.meet.lite.R

import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.openAppSettings

class PermissionsAlertDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alert(
            message = Extensions.getStringByLocale(
                this@PermissionsAlertDialogActivity,
                R.string.allow_permissions
            ),
            positiveText = Extensions.getStringByLocale(
                this@PermissionsAlertDialogActivity,
                R.string.settings
            ),
            positiveClick = { di, which -> onSettingsClick(this@PermissionsAlertDialogActivity, di, which) },
            negativeText = Extensions.getStringByLocale(this@PermissionsAlertDialogActivity, R.string.cancel),
            negativeClick = { di, which -> onCancelClick(this@PermissionsAlertDialogActivity, di, which) }
        )
    }

    companion object {
        /**
         * The handlers are static, so the lambdas pass in the activity explicitly. Neither handler
         * reads the which argument.
         */
        @JvmStatic
        fun onSettingsClick(activity: PermissionsAlertDialogActivity, di: DialogInterface, which: Int) {
                di.dismiss()
                activity.openAppSettings()
                activity.finish()
        }

        @JvmStatic
        fun onCancelClick(activity: PermissionsAlertDialogActivity, di: DialogInterface, which: Int) {
                di.dismiss()
                activity.finish()
        }
    }
}

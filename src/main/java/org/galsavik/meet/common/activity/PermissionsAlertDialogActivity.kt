package org.galsavik.meet.common.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galsavik.meet.lite.R

import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.openAppSettings

class PermissionsAlertDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This activity only hosts the dialog. Both buttons dismiss it and then finish the
        // activity; Settings first opens the app settings screen.
        alert(
            message = Extensions.getStringByLocale(
                this@PermissionsAlertDialogActivity,
                R.string.allow_permissions
            ),
            positiveText = Extensions.getStringByLocale(
                this@PermissionsAlertDialogActivity,
                R.string.settings
            ),
            positiveClick = { di, _ ->
                di.dismiss()
                this@PermissionsAlertDialogActivity.openAppSettings()
                finish()
            },
            negativeText = Extensions.getStringByLocale(this@PermissionsAlertDialogActivity, R.string.cancel),
            negativeClick = { di, _ ->
                di.dismiss()
                finish()
            }
        )
    }
}

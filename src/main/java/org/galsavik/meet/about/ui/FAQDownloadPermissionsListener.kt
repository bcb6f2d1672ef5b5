/*
 * Turns a download listener's permission request into a runtime request for external-storage write
 * access on the dialog fragment, so the result reaches its onRequestPermissionsResult.
 */
package org.galsavik.meet.about.ui

import android.Manifest
import android.os.Build
import org.galsavik.meet.common.util.LorlaNiaDownloadListener

class FAQDownloadPermissionsListener(private val fragment: FAQDialogFragment) : LorlaNiaDownloadListener.DownloadPermissionsListener {
    override fun onPermissionRequested(requestCode: Int) {
        // Other request codes are ignored, and below API 23 nothing is requested because
        // permissions are granted at install time.
        if (requestCode == 211) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        211
                    )
                }
            }
        }
    }
}

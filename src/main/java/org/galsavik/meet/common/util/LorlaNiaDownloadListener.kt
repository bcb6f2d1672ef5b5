/*
 * WebView download listener that gates each download on storage write permission. onDownloadStart
 * stores its arguments, and when permission is missing it asks the host through
 * DownloadPermissionsListener with request code 211. The host later calls onPermissionGranted,
 * which replays onDownloadStart with the stored arguments. With permission granted, the URL is
 * queued in DownloadManager to the public Downloads folder. When the tenant config flag isSciVC is
 * set, the URL is first handed to an external application, with DownloadManager as the fallback on
 * error. onPermissionGranted must follow at least one onDownloadStart, because it reads the
 * lateinit field.
 */
package org.galsavik.meet.common.util

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil
import com.galsavik.meet.lite.R
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.openExternalApplication
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.libraries.logs.Logger

class LorlaNiaDownloadListener(
    private val context: Context?,
    private val downloadPermissionsListener: DownloadPermissionsListener
) : DownloadListener {

    /**
     * Holds the most recent download request; every onDownloadStart call overwrites it.
     */
    private lateinit var downloadListenerData: DownloadListenerData

    fun onPermissionGranted(requestCode: Int) {
        // 211 is the request code used for the storage permission request below
        if (requestCode == 211) {
            // The replay checks the permission again, so if it is still missing the host is asked
            // once more.
            downloadListenerData.let {
                onDownloadStart(
                    it.url,
                    it.userAgent,
                    it.contentDisposition,
                    it.mimetype,
                    it.contentLength
                )
            }
        }
    }

    /**
     * The host implements this to launch the permission request and later calls
     * onPermissionGranted with the same code.
     */
    interface DownloadPermissionsListener {
        fun onPermissionRequested(requestCode: Int)
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        Logger.debug("onDownloadStart", "Download Url $url")
        // Saved before the permission check so a granted request can be replayed. userAgent and
        // contentLength are kept only for that replay and are not used by beginDownload.
        downloadListenerData = DownloadListenerData(
            url,
            userAgent,
            contentDisposition,
            mimetype,
            contentLength
        )
        if (!PermissionUtil.hasPermissions(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            downloadPermissionsListener.onPermissionRequested(211)
        } else {
            // A null url ends the call here, with no download and no toast.
            url?.let { downloadUrl ->
                if (TenantConfig.getTenantConfig().isSciVC) {
                    context?.let {
                        // If the external application cannot open the URL, the error handler falls
                        // back to the normal DownloadManager download.
                        it.openExternalApplication(downloadUrl, errorHandler = {
                            beginDownload(contentDisposition, mimetype, downloadUrl)
                        })
                    }
                } else {
                    beginDownload(contentDisposition, mimetype, downloadUrl)
                }
            }
        }
    }

    private fun beginDownload(contentDisposition: String?, mimetype: String?, url: String) {
        // The parsed URL becomes the request that DownloadManager fetches.
        val request = DownloadManager.Request(Uri.parse(url))

        request.allowScanningByMediaScanner()

        // Get filename from url
        val filename = URLUtil.guessFileName(
            url,
            contentDisposition,
            mimetype
        )

        //Show notification in status bar
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file lands in the public Downloads directory under the guessed name; for example, a
        // URL ending in report.pdf with no content disposition is saved as report.pdf.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            filename
        )

        request.setMimeType(mimetype)

        // Get the download manager from system service
        (context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?)?.enqueue(request)
        // The toast appears whenever a context exists, even if DownloadManager could not be
        // obtained to enqueue the request.
        context?.let {
            CustomView.ShowShortToast(
                it,
                it.getString(R.string.downloading_file)
            )
        }
    }

    /**
     * Plain holder for the arguments of one onDownloadStart call.
     */
    data class DownloadListenerData(
        val url: String?,
        val userAgent: String?,
        val contentDisposition: String?,
        val mimetype: String?,
        val contentLength: Long
    )
}

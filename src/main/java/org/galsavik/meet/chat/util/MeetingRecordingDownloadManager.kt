/*
 * Downloads a meeting recording from a URL into a storage location the user picked, using the
 * system DownloadManager, and reports progress and outcome with a custom toast. A caller first
 * registers the completion receiver on an activity, then calls downloadMeetingRecording. That call
 * turns the picked document Uri into a file path, chooses an .mp4 name that does not collide with
 * existing files, and enqueues a request that carries the stored JWT in a header. The enqueued id,
 * the isMeetingRecording flag and the host flag are shared between the request side and the
 * receiver. The receiver acts only on the matching completion, shows a result toast, then clears
 * the flag.
 */
package org.galsavik.meet.chat.util

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile

import app.compat.SystemCompat

import com.google.android.material.card.MaterialCardView
import com.galsavik.meet.lite.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.ToastCompat
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

import java.io.File
import java.io.FileNotFoundException

import javax.inject.Inject

import kotlin.jvm.Throws

class MeetingRecordingDownloadManager @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val context: Context,
    private val diagnosticsUtility: DiagnosticsUtility
) {

    /**
     * Set only by registerReceiver; while it is null, startDownload cannot enqueue and
     * pendingDownloadId becomes -1.
     */
    private var downloadManager: DownloadManager? = null
    private var downloadRequest: DownloadManager.Request? = null
    /**
     * True from startDownload until the matching completion broadcast has been handled.
     */
    private var isMeetingRecording = false
    private var pendingDownloadId: Long = -1L
    /**
     * Decides which of the two link-expired messages a failed download shows.
     */
    private var isHost = false
    /**
     * Passed as the analytics category in downloadMeetingRecording; it stays empty until
     * setEventCategory is called.
     */
    private var trackEventCategory: String = ""

    companion object {
        const val TAG = "MeetingRecordingDownloadManager"
    }

    fun registerReceiver(activity: Activity?) {
        downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // On API 33 and above, registration goes through SystemCompat.registerActivityReceiver;
        // older releases use the activity's plain registerReceiver overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SystemCompat.registerActivityReceiver(
                activity,
                onDownloadCompleteBroadcastReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        } else {
            activity?.registerReceiver(
                onDownloadCompleteBroadcastReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    fun setEventCategory(eventCategory: String) {
        trackEventCategory = eventCategory
    }

    fun unregisterReceiver(activity: Activity?) {
        // Must be paired with a prior registerReceiver on the same activity, since Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        activity?.unregisterReceiver(onDownloadCompleteBroadcastReceiver)
    }

    private val onDownloadCompleteBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // All three checks must pass. For example, with pendingDownloadId 42, a completion
                // for id 41 from an unrelated download is ignored.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == it.action && isMeetingRecording &&
                    it.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == pendingDownloadId) {
                    val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    // The cursor is closed by use once the status has been handled.
                    downloadManager?.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
                        handleDownloadStatus(cursor)
                    }
                    // Runs whether or not the query found a row, so one matching completion ends
                    // tracking. pendingDownloadId is left as is, and the cleared flag alone blocks
                    // later broadcasts.
                    resetDownloadState()
                }
            }
        }

        private fun handleDownloadStatus(cursor: Cursor) {
            // An empty cursor shows no toast at all.
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Any status other than failed or successful shows no toast.
                when (status) {
                    DownloadManager.STATUS_FAILED -> handleDownloadFailed(cursor)
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        showMeetingRecordingToast(R.string.recorded_meeting_downloaded)
                    }
                }
            }
        }

        private fun handleDownloadFailed(cursor: Cursor) {
            val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))

            // A reason of 400 picks the host or non-host link-expired text. Every other reason
            // shows the generic failure text.
            val msgId = if(reason == 400){
                if(isHost){
                    R.string.recording_link_expired_title
                }
                else{
                R.string.recording_link_expired_msg}}else {R.string.downloading_failed}

            showMeetingRecordingToast(msgId)
        }

        private fun resetDownloadState() {
            downloadRequest = null
            isMeetingRecording = false
        }

    }


    private fun startDownload(contentUrl: String, saveLocationUri: Uri) {
        // The title is the destination's last path segment, so a destination ending in Talk.mp4
        // gives the title "Talk.mp4".
        val request = DownloadManager.Request(Uri.parse(contentUrl)).apply {
            addRequestHeader("tempAuth", sharedPreferencesManager.getGetJwtToken())
            setTitle(saveLocationUri.lastPathSegment)
            setMimeType("video/mp4")
            setDescription(context.getString(R.string.downloading_file))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setDestinationUri(saveLocationUri)
        }
        // The flag is set before enqueue, and the returned id is stored, so the receiver can match
        // this request's completion.
        downloadRequest = request
        isMeetingRecording = true

        pendingDownloadId = downloadManager?.enqueue(request) ?: -1L

        showMeetingRecordingToast(R.string.meeting_recording_download_in_progress)
    }

    @Throws(FileNotFoundException::class)
    fun downloadMeetingRecording(contentUrl: String?, saveLocationUri: Uri, fileName: String?, isHost: Boolean) {
        // A null or blank URL returns silently: no analytics event is sent and no state changes.
        if (contentUrl.isNullOrBlank()) return
        // The event is logged before the location is resolved, so it is recorded even when the
        // method then throws.
        diagnosticsUtility.trackEvent(trackEventCategory, "button_click", "succeeded", "app_event", "", "", emptyArray(), false, null,"","chat","download_recording_link")
        this.isHost = isHost
        val providedUri = saveLocationUri
        // getSafeFileUri returns null when getPath cannot map the Uri, meaning it is not a
        // document Uri from either handled authority.
        val locationUri = getSafeFileUri(providedUri, fileName)
            ?: throw FileNotFoundException("Can't find the file location of the provided content type Uri")
        startDownload(contentUrl, locationUri)
    }

    /**
     * For example, "Team:Sync.mp4" becomes "Team_Sync". If Team_Sync.mp4 and Team_Sync (1).mp4
     * both exist, the loop tries " (1)" and then " (2)", and returns "Team_Sync (2).mp4". Every
     * ".mp4" in the name is removed, not only the last one.
     */
    private fun getSanitizedFileName(
        fileName: String?,
        fileDir: String? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
    ): String? {
        if (fileName.isNullOrBlank()) return null
        var newFileName = fileName?.replace(":", "_")?.replace(".mp4", "")
        var newName: String? = ""
        var count = 1
        // Check if the file already exists
        while (newFileName?.let { fileExists(it + newName, fileDir) } == true) {  // File exists, create a new name
            newName = " ($count)"  // Add suffix to file name
            count++ // Increment the suffix
        }
        return newFileName + newName + ".mp4"
    }

    fun getSafeFileExtension(fileName: String?): String? {
        if (fileName.isNullOrBlank()) return null
        // Normalizes the name so it ends in exactly one .mp4. Feeding it getSanitizedFileName's
        // output changes nothing, so "a (1).mp4" stays "a (1).mp4".
        return fileName.replace(":", "_").replace(".mp4", "") + ".mp4"
    }

    private fun fileExists(fileName: String?, fileDir: String?): Boolean {
        // Appends .mp4 itself, so callers pass the base name without the extension.
        val file = File("$fileDir/$fileName.mp4")
        return file.exists()
    }

    /**
     * The placeholder document the picker created is deleted before the name is chosen, so it is
     * not counted as a collision. If the name comes back null, the resolved file's own name is
     * used. Both files are then deleted, so DownloadManager writes to a path that does not exist
     * yet.
     */
    private fun getSafeFileUri(uri: Uri, fileName: String?): Uri? {
        val path = getPath(context, uri, fileName)
        if (path.isNullOrBlank()) return null
        val newFile = File(path)
        DocumentFile.fromSingleUri(context, uri)?.delete()
        val newFileName = getSafeFileExtension(getSanitizedFileName(fileName, newFile.parent)) ?: newFile.name
        val newExtractedFile = File(newFile.parentFile, newFileName)
        val safeFileUri = DocumentFile.fromFile(newExtractedFile).uri
        newFile.delete()
        newExtractedFile.delete()
        return safeFileUri
    }


    /**
     * Only two document authorities are mapped; any other Uri gives null. The Downloads provider
     * deletes its placeholder and builds a path in public Downloads. External storage splits the
     * document id: "primary:Movies/Rec" gives "<external root>/Movies/Rec/", and "SD01:Clips"
     * gives "storage/SD01/Clips".
     */
    private fun getPath(context: Context, uri: Uri, fileName: String?): String? {
        var absoluteFilePath: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (uri.authority == "com.android.providers.downloads.documents") {
                DocumentFile.fromSingleUri(context, uri)?.delete()
                absoluteFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/" + getSanitizedFileName(fileName)
            } else if (uri.authority == "com.android.externalstorage.documents") {
                val id = DocumentsContract.getDocumentId(uri)
                val split = id.split(":").toTypedArray()
                absoluteFilePath = if ("primary".equals(split[0], ignoreCase = true)) {
                    if (split.size > 1) {
                        Environment.getExternalStorageDirectory().toString() + "/" + split[1] + "/"
                    } else { // if split.length == 1, that means it is in root
                        Environment.getExternalStorageDirectory().toString() + "/"
                    }
                } else {
                    "storage/$id".replace(":", "/")
                }
            }
        }
        return absoluteFilePath
    }

    fun showMeetingRecordingToast(msgId: Int) {
        // A new Main-dispatcher scope is used so the method can be called from the receiver or any
        // thread, and the view work still runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val layout: View = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
            val textView = layout.findViewById<TextView>(R.id.textMessage)
            val loaderToastCardLayout = layout.findViewById<MaterialCardView>(R.id.toast_layout_root)
            val message = context.getString(msgId)
            textView.text= message
            textView.gravity = Gravity.START
            textView.setTextColor(ContextCompat.getColor(context, R.color.recording_copied_toast_text))
            // getDimension returns pixels, while the textSize setter reads sp. Dividing by density
            // turns the pixel size back into a scaled unit.
            textView.textSize = context.resources.getDimension(R.dimen.font_14) / context.resources.displayMetrics.density
            loaderToastCardLayout.setCardBackgroundColor(ContextCompat.getColor(context, R.color.recording_copied_toast_bg))
            loaderToastCardLayout.strokeColor = ContextCompat.getColor(context, R.color.recording_copied_toast_text)
            loaderToastCardLayout.strokeWidth = context.resources.getDimension(R.dimen.dp_1).toInt()
            val toast = ToastCompat.makeText(context, message, Toast.LENGTH_SHORT)
            // The toast spans the screen width, offset 100 pixels up from the bottom.
            toast?.setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, 100)
            toast?.view = layout
            // A BadTokenException from show is caught and ignored, so in that case no toast
            // appears and nothing else happens.
            try{
                toast?.show()

            }catch (badTokenException: WindowManager.BadTokenException){

            }
        }
    }
}

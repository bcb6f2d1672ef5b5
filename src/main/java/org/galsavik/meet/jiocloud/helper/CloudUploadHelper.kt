/*
 * Relays upload and sync callbacks from the cloud SDK to every registered FileUploadListener,
 * turning SDK objects into simple listener calls. Screens register through setFileUploadListener
 * and leave through removeListener or resetCloudListener; each callback walks that shared list in
 * insertion order. Progress, errors, a pause with a known id and folder, a full quota, and
 * completed syncs are passed on. Both completion overloads turn the finished JioFile into a string
 * map before passing it on. Network, battery, start, queue, resume and force-refresh callbacks do
 * nothing.
 */
package org.galsavik.meet.jiocloud.helper

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.vallelia.jio.jiosdk.exception.JioTejException
import com.vallelia.jio.jiosdk.system.IBaseUploadListener
import com.vallelia.jio.jiosdk.system.ISdkEventInterface
import com.vallelia.jio.jiosdk.system.JioFile
import com.vallelia.jio.jiosdk.util.BatteryInfo
import com.vallelia.jio.jiosdk.util.JioLog

import org.galsavik.meet.jiocloud.FileUploadListener
import org.json.JSONObject

class CloudUploadHelper : IBaseUploadListener() {
    private val TAG = this.javaClass.simpleName
    /**
     * Registered receivers, kept free of duplicates by setFileUploadListener; every forwarding
     * callback iterates this list.
     */
    private val uploadListenerListener: ArrayList<FileUploadListener> = ArrayList()
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written, so a parcelled copy carries no listeners.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<CloudUploadHelper> {
        /**
         * Returns a new helper with an empty listener list, whatever the parcel holds.
         */
        override fun createFromParcel(parcel: Parcel): CloudUploadHelper {
            return CloudUploadHelper()
        }

        override fun newArray(size: Int): Array<CloudUploadHelper?> {
            return arrayOfNulls(size)
        }
    }

    override fun onNetworkChanged(p0: Boolean) {

    }

    override fun onBatteryStatusChange(p0: BatteryInfo?) {

    }

    override fun onUploadStarted(p0: String?, p1: String?, p2: String?, p3: String?, context: Context?) {

    }

    /**
     * Forwards only progress, total and path; uploadId is logged, and folderId, mimeType and
     * context are dropped.
     */
    override fun onUploadProgress(uploadId: String, folderId: String, progress: Long, total: Long, uploadPath: String, mimeType: String, context: Context) {
        JioLog.d(TAG, "Upload Progress $uploadId")
        uploadListenerListener.forEach {
            it.onFileUploadProgress(progress, total, uploadPath)
        }
    }

    override fun onFileSyncCompleted() {
        JioLog.d(TAG, "File Delta Sync Completed")
        uploadListenerListener.forEach {
            it.requestFileRefresh()
        }
    }

    /**
     * A pause is reported to listeners as an upload error, but only when both id and folderId are
     * non-null; otherwise listeners hear nothing.
     */
    override fun onUploadPaused(id: String?, folderId: String?, progress: JioFile?, hash: String?, mimeType: String?, context: Context?) {
        JioLog.d(TAG, "Upload Paused $id")
        uploadListenerListener.forEach {
            if (id != null && folderId != null)
                it.onFileUploadError()
        }
    }

    /**
     * Cancellation is only logged; no listener is told.
     */
    override fun onUploadCancelled(id: String?, folderId: String?, progress: JioFile?, hash: String?, mimeType: String?, context: Context?) {
        JioLog.d(TAG, "Upload Cancelled $id")
    }

    override fun onUploadError(uploadId: String?, folderId: String?, progress: JioFile?, exception: JioTejException?, uploadPath: String?, context: Context?) {
        uploadListenerListener.forEach {
            it.onFileUploadError()
        }
    }

    override fun onFileInitSyncCompleted() {
        JioLog.d(TAG, "File Initial Sync Completed")
        uploadListenerListener.forEach {
            it.requestFileRefresh()
        }
    }

    override fun forceFileRefresh() {
    }

    /**
     * Builds a flat map from the uploaded JioFile; if progress is null, every URL, name and key
     * entry becomes an empty string.
     */
    override fun onUploadComplete(uploadId: String, folderId: String, progress: JioFile?, hash: String, uploadPath: String) {
        var map = HashMap<String, String>()
        map["lorlania_share_url"] = progress?.meetingFileUrl ?: ""
        map["lorlania_document_url"] = progress?.meetingDocumentUrl ?: ""

        map["lorlania_image_transcoded_url"] = progress?.meetingImageTranscodeUrl ?: ""
        map["lorlania_media_playback_url"] = progress?.meetingPlaybackUrl ?: ""

        // The template yields the text "null" when progress or its size is null, not an empty
        // string.
        map["file_size"] = "${progress?.fileSize}"
        map["FILE_NAME"] = progress?.objectName ?: ""
        map["objectKey"] = progress?.objectKey ?: ""
        // Every listener receives the same map instance, so a change made by one listener is seen
        // by the next.
        uploadListenerListener.forEach {
            it.onFileUploadCompleted(map)
        }
    }

    /**
     * Builds the same map as the shorter overload; fileUrls, mimeType, relogin and context are not
     * read.
     */
    override fun onUploadComplete(uploadId: String, folderId: String, progress: JioFile?, fileUrls: JSONObject, uploadPath: String, mimeType: String, relogin: Boolean, context: Context) {
        var map = HashMap<String, String>()
        map["lorlania_share_url"] = progress?.meetingFileUrl ?: ""
        map["lorlania_document_url"] = progress?.meetingDocumentUrl ?: ""

        map["lorlania_image_transcoded_url"] = progress?.meetingImageTranscodeUrl ?: ""
        map["lorlania_media_playback_url"] = progress?.meetingPlaybackUrl ?: ""

        map["file_size"] = "${progress?.fileSize}"
        map["FILE_NAME"] = progress?.objectName ?: ""
        map["objectKey"] = progress?.objectKey ?: ""
        uploadListenerListener.forEach {
            it.onFileUploadCompleted(map)
        }
    }


    override fun onUploadQueued(p0: List<ISdkEventInterface.UploadDataPacket>?, p1: List<JioFile>?) {

    }

    override fun onUploadResumed(id: String?, folderId: String?, progress: JioFile?, hash: String?, mimeType: String?, context: Context?) {

    }

    override fun onUploadQuotaFull(uploadId: String?, folderId: String?, progress: JioFile?, exception: String?, uploadPath: String?) {
        uploadListenerListener.forEach {
            it.onUploadQuotaFull()
        }
    }

    /**
     * Calling this twice with the same listener leaves a single entry, so it receives each
     * callback once.
     */
    fun setFileUploadListener(listener: FileUploadListener) {
        if (!uploadListenerListener.contains(listener))
            uploadListenerListener.add(listener)
    }

    /**
     * Returns true only if the listener was present and removed, and false if it was never
     * registered.
     */
    fun removeListener(listener: FileUploadListener): Boolean {
        return if (uploadListenerListener.contains(listener))
            uploadListenerListener.remove(listener)
        else
            false
    }
    /**
     * Drops every listener at once; later callbacks reach no one until a listener is registered
     * again.
     */
    fun resetCloudListener(){
        uploadListenerListener.clear()
    }


}

/*
 * Publishes upload progress as events on a PublishProcessor, exposed as a Flowable, and keeps a
 * list of queued UploadFile entries that can be searched by path and parent key or counted by
 * completion. Status updates are wrapped in RxUploadList with their bus item, while the all-queued
 * signal carries a null item and a true flag. A PublishProcessor does not replay, so subscribers
 * only get events emitted after they subscribe.
 */
package com.vallelia.jio.jiosdk.cacheimplementation

import android.content.Context
import android.text.TextUtils
import com.vallelia.jio.jiosdk.UploadFile
import com.vallelia.jio.jiosdk.system.UploadStatus
import com.vallelia.jio.jiosdk.uploadControls.UploadBusItem
import com.vallelia.jio.jiosdk.util.JioLog
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class ObservableUploadCacheRxList<V>(context: Context): MutableIterable<V> {

    var uploadBusItem: UploadBusItem? = null

    /**
     * holds the files queued for upload
     */
    val uploadQueue = ArrayList<UploadFile>()
    /**
     * Created in init, so it is set before any method can emit on it.
     */
    lateinit var subject: PublishProcessor<Any>

    init {
        subject = PublishProcessor.create()
    }

    /**
     * Event payload: a status update holds its bus item with isAllItemQueued false, and the
     * all-queued signal holds null with true.
     */
    data class RxUploadList<UploadFile>(val uploadBusItem: UploadBusItem?, val isAllItemQueued: Boolean = false)

    override fun iterator(): MutableIterator<V> {
        TODO("not implemented")
    }

    public fun getObservable(): Flowable<Any> {
        return subject
    }

    fun setAutoBackupFolderKey(backupFolderKey: String) {
    }

    fun uploadQueuedEevnt() {
        val rxUploadList = RxUploadList<UploadFile>(null, true)
        subject.onNext(rxUploadList)
    }

    /**
     * Files flagged for auto upload return before logging or emitting, so subscribers never see
     * their status.
     */
    internal fun uploadStatusEvents(response: UploadBusItem) {
        if (response.uploadFile.isFileForAutoUpload)
            return
        val uploadFile = response.uploadFile
        JioLog.d("uploadStatusEvents", "response: " + uploadFile.getStatus())
        val rxUploadList = RxUploadList<UploadFile>(response, false)
        JioLog.d("uploadStatusEvent", "subject.hasSubscribers() " + subject.hasSubscribers())
        subject.onNext(rxUploadList)
    }

    /**
     * Searches the list passed in, not the uploadQueue field. Returns false only when an entry
     * matches both path and parent key, and true for an empty list or a null file; a file with the
     * same path but another parent key gives true.
     */
    internal fun checkUploadQueueContains(file: UploadFile?, uploadQueue: List<UploadFile>): Boolean {
        if (uploadQueue.isEmpty() || file == null)
            return true
        for (uploadFile1 in uploadQueue) {
            if (uploadFile1.getPath() == file.getPath() && uploadFile1.getParentKey() == file.getParentKey())
                return false
        }
        return true
    }

    /**
     * A match needs a non-empty path and a non-null parent key. On a hit the queued entry's object
     * type is overwritten with the argument's before it is returned, so the lookup changes queue
     * state; otherwise it returns null.
     */
    public fun getFileFromQueue(file: UploadFile?): UploadFile? {
        if (file != null && !TextUtils.isEmpty(file!!.getPath())) {
            for (ck in uploadQueue) {
                if (ck != null && file.getParentKey() != null
                    && ck.getParentKey() == file.getParentKey()
                    && ck.getPath() == file.getPath()
                ) {
                    ck.setObjectType(file.getObjectType())
                    return ck
                }
            }
        }
        return null
    }

    /**
     * Counts only COMPLETE entries; three queued files with one complete give 1.
     */
    public fun getNumberOfUploadedItems(): Int {
        var numberOfUploadedItems = 0
        for (i in 0 until uploadQueue.size) {
            if (uploadQueue[i].getStatus() == UploadStatus.COMPLETE) {
                numberOfUploadedItems++
            }
        }
        return numberOfUploadedItems
    }

    var mContext: Context = context
}

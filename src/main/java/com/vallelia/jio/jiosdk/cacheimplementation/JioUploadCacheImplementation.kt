package com.vallelia.jio.jiosdk.cacheimplementation

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.vallelia.jio.jiosdk.Notification.JioNotification
import com.vallelia.jio.jiosdk.Repository.JioUploadCache
import com.vallelia.jio.jiosdk.UploadFile
import com.vallelia.jio.jiosdk.exception.JioTejException
import com.vallelia.jio.jiosdk.system.ISdkEventInterface
import com.vallelia.jio.jiosdk.system.JioFile
import com.vallelia.jio.jiosdk.system.UploadStatus
import com.vallelia.jio.jiosdk.uploadControls.UploadBusItem
import com.vallelia.jio.jiosdk.util.BatteryInfo
import com.vallelia.jio.jiosdk.util.JioUtils

import org.json.JSONObject

/**
 * Turns SDK upload callbacks into UploadBusItem status events on the shared observable list. Other
 * SDK events are no-ops here.
 */
class JioUploadCacheImplementation(private val context: Context) : ISdkEventInterface.SdkEventListner(),
    JioUploadCache {

    companion object {
        private var jiocacheImplementation: JioUploadCacheImplementation? = null
        private var observableUploadList: ObservableUploadCacheRxList<UploadFile>? = null
        var mJiocacheImplementation: JioUploadCacheImplementation?
            get() = jiocacheImplementation
            set(mJiocacheImplementation) {
                jiocacheImplementation = mJiocacheImplementation
            }
        var mUploadObservableUploadCacheRxList: ObservableUploadCacheRxList<UploadFile>?
            get() = observableUploadList
            set(mUploadObservableUploadCacheRxList) {
                observableUploadList = mUploadObservableUploadCacheRxList
            }

        /**
         * Lazily creates one shared instance. Only the first ctx is kept, and later calls return
         * that instance whatever ctx they pass.
         */
        fun getInstance(ctx: Context): JioUploadCacheImplementation {
            if (mJiocacheImplementation == null) {
                mJiocacheImplementation = JioUploadCacheImplementation(ctx)
            }
            return mJiocacheImplementation as JioUploadCacheImplementation
        }

        /**
         * The list lives in the companion, so every instance shares it. It is created on the first
         * call with that ctx; later ctx values are ignored.
         */
        fun getObservableList(ctx: Context): ObservableUploadCacheRxList<UploadFile>? {
            if (mUploadObservableUploadCacheRxList == null) mUploadObservableUploadCacheRxList =
                ObservableUploadCacheRxList(ctx)
            return mUploadObservableUploadCacheRxList
        }

        /**
         * Static, as Parcel looks it up on the class. Recreates an instance from the shared
         * instance's context; nothing is read from the parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JioUploadCacheImplementation> =
            object : Parcelable.Creator<JioUploadCacheImplementation> {
                override fun createFromParcel(parcel: Parcel): JioUploadCacheImplementation {
                    return JioUploadCacheImplementation(parcel, mJiocacheImplementation!!.context)
                }

                override fun newArray(size: Int): Array<JioUploadCacheImplementation?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Wraps the arguments in an UploadFile tagged with status, then in the bus item that listeners
     * receive.
     */
    private fun buildUploadItem(
        path: String?,
        parentKey: String?,
        status: UploadStatus,
        fileObject: JioFile?,
        name: String?,
        uploadType: String?
    ): UploadBusItem {
        val uploadFile: UploadFile = UploadFile()
        uploadFile.setPath(path)
        uploadFile.setParentKey(parentKey)
        uploadFile.setStatus(status)
        uploadFile.setTitle(name)
        uploadFile.setFileUploadTarget(uploadType)
        JioUtils.getFileMimeType(uploadFile)
        // With no file object, size, object type and board flag keep UploadFile's defaults.
        // Progress and started events always take this path.
        if (fileObject != null) {
            uploadFile.setFileSize(fileObject.mFileSize)
            uploadFile.setObjectType(fileObject.mObjectType)
            uploadFile.setIsBoard(fileObject.ismIsInBoardsOnly())
        }
        val uploadBusItem = UploadBusItem(uploadFile)
        uploadBusItem.setJioFile(fileObject)
        return uploadBusItem
    }

    override fun getUploadCacheList(): ObservableUploadCacheRxList<UploadFile>? {
        return getObservableList(context)
    }

    override fun onUploadCancelled(
        path: String?,
        parentKey: String?,
        fileObject: JioFile?,
        name: String?,
        uploadType: String?,
        ctx: Context?
    ) {
        // Uses the field context; the ctx parameter is not read.
        getObservableList(context)?.uploadStatusEvents(
            buildUploadItem(path, parentKey, UploadStatus.CANCELLED, fileObject, name, uploadType)
        )
    }

    /**
     * notify about Upload complete event
     *
     * @param filePath         local absolute path of the file being uploaded
     * @param parentKey        key of the parent node of the uploaded file
     * @param fileObject       file object of the uploaded file
     * @param name             Title of the uploaded file
     * @param fileUploadTarget upload target
     */
    override fun onUploadComplete(
        filePath: String,
        parentKey: String?,
        fileObject: JioFile?,
        name: String?,
        fileUploadTarget: String
    ) {
        getObservableList(context)?.uploadStatusEvents(
            buildUploadItem(
                filePath,
                parentKey,
                UploadStatus.COMPLETE,
                fileObject,
                name,
                fileUploadTarget
            )
        )
    }

    /**
     * @param filePath     Absolute file path of the file being handled
     * @param parentKey    Parent Key to which the file is being uploaded
     * @param jioException Exception occurred
     * @param name         Name of the upload file
     */
    override fun onUploadError(
        filePath: String?,
        parentKey: String?,
        fileObject: JioFile?,
        jioException: JioTejException?,
        name: String?,
        context: Context?
    ) {
        val uploadErrorEvent =
            UploadErrorEvent(filePath, parentKey, UploadStatus.ERROR, fileObject, jioException, name)
        // this.context is used because the parameter named context shadows the field and may be
        // null. The error goes through UploadErrorEvent so jioException travels with the item.
        getObservableList(this.context)?.uploadStatusEvents(uploadErrorEvent.uploadBusItem)
    }

    /**
     * Broadcasts paused file upload status
     *
     * @param filePath   file path
     * @param parentKey  parentKey
     * @param fileObject object of the file which was paused
     * @param uploadType upload type
     */
    override fun onUploadPaused(
        filePath: String?,
        parentKey: String?,
        fileObject: JioFile?,
        name: String?,
        uploadType: String?,
        context: Context?
    ) {
        getObservableList(this.context)?.uploadStatusEvents(
            buildUploadItem(
                filePath,
                parentKey,
                UploadStatus.PAUSED,
                fileObject,
                name,
                uploadType
            )
        )
    }

    /**
     * notify about the progress update of the file being upload
     *
     * @param filePath         local absolute path of the file being uploaded
     * @param parentKey        key of the parent node of the uploaded file
     * @param current          the number of bytes that have currently been transferred
     * @param total            the total number of bytes that is to be transferred
     * @param name             Title of the uploaded file
     * @param fileUploadTarget upload target
     * @param context          context
     */
    override fun onUploadProgress(
        filePath: String,
        parentKey: String?,
        current: Long?,
        total: Long?,
        name: String?,
        fileUploadTarget: String,
        context: Context?
    ) {
        // Built without a file object, so only path, key, title, target, progress and total reach
        // listeners; progress and total may be null.
        val uploadBusItem: UploadBusItem =
            buildUploadItem(filePath, parentKey, UploadStatus.PROGRESS, null, name, fileUploadTarget)
        uploadBusItem.setProgress(current)
        uploadBusItem.setTotal(total)
        getObservableList(this.context)?.uploadStatusEvents(uploadBusItem)
    }

    /**
     * notify about Upload in queue
     *
     * @param packets queued upload packets
     * @param files   queued files
     */
    override fun onUploadQueued(
        packets: List<ISdkEventInterface.UploadDataPacket>?,
        files: List<JioFile?>?
    ) {
        // count is the last index, so an empty packets list skips the loop. A null packets or
        // files list, a null file entry, or files shorter than packets throws.
        val count = packets!!.size - 1
        var i = 0
        while (i <= count) {
            val packet = packets[i]
            val fileObject = files!![i]
            // Both are tagged before building, because buildUploadItem copies fileObject's object
            // type into the upload file; setting it afterwards would leave the upload file
            // untagged.
            packet.mObjectType = "FE"
            fileObject!!.mObjectType = "FE"
            val uploadBusItem: UploadBusItem = buildUploadItem(
                packet.mAbsolutePath, packet.mParentKey, UploadStatus.QUEUED, fileObject,
                packet.mName, "FOLDER"
            )
            // Replaces the board flag that buildUploadItem copied from fileObject with the
            // packet's own flag.
            uploadBusItem.getUploadFile().setIsBoard(packet.mIsBoardfile)
            uploadBusItem.getUploadFile().setUploadActionType(packet.mUploadActionType)
            getObservableList(context)?.uploadStatusEvents(uploadBusItem)
            i++
        }
        // Fires once after every item is queued, even when packets is empty.
        getObservableList(context)?.uploadQueuedEevnt()
    }

    /**
     * notify about Upload quota full
     *
     * @param filePath         file which failed to upload due to quota full
     * @param parentKey        Parent Key of the file
     * @param fileObject       File Object of the file being handled
     * @param name             Name of the file
     * @param fileUploadTarget Type of upload request
     */
    override fun onUploadQuotaFull(
        filePath: String,
        parentKey: String?,
        fileObject: JioFile,
        name: String?,
        fileUploadTarget: String
    ) {
        getObservableList(context)?.uploadStatusEvents(
            buildUploadItem(
                filePath, parentKey, UploadStatus.QUOTA_FULL, fileObject, name,
                fileUploadTarget
            )
        )
    }

    /**
     * notify about start of the upload
     *
     * @param filePath         local absolute path of the file being uploaded
     * @param parentKey        key of the parent node of the uploaded file
     * @param name             Title of the uploaded file
     * @param fileUploadTarget upload target
     * @param context          context
     */
    override fun onUploadStarted(
        filePath: String,
        parentKey: String?,
        name: String?,
        fileUploadTarget: String,
        context: Context?
    ) {
        val uploadBusItem: UploadBusItem =
            buildUploadItem(filePath, parentKey, UploadStatus.STARTED, null, name, fileUploadTarget)
        getObservableList(this.context)?.uploadStatusEvents(uploadBusItem)
    }

    /**
     * Broadcasts resumed upload file status
     *
     * @param filePath   file path
     * @param parentKey  parentKey
     * @param fileObject object of the file which was resumed
     * @param name       Name of the file
     * @param uploadType upload type
     * @param context    context
     */
    override fun onUploadResumed(
        filePath: String?,
        parentKey: String?,
        fileObject: JioFile?,
        name: String?,
        uploadType: String?,
        context: Context?
    ) {
        getObservableList(this.context)?.uploadStatusEvents(
            buildUploadItem(
                filePath,
                parentKey,
                UploadStatus.RESUME,
                fileObject,
                name,
                uploadType
            )
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing is written, as CREATOR reads nothing.
    }

    override fun onUploadComplete(
        filePath: String,
        parentKey: String?,
        fileObject: JioFile?,
        jsonObject: JSONObject?,
        name: String?,
        fileUploadTarget: String,
        isFileForAutoUpload: Boolean,
        context: Context?
    ) {
        val uploadBusItem =
            buildUploadItem(filePath, parentKey, UploadStatus.COMPLETE, fileObject, name, fileUploadTarget)
        // The auto-upload flag is set on every completion, true or false.
        uploadBusItem.getUploadFile().setIsFileForAutoUpload(isFileForAutoUpload)
        // Only auto-upload files with a non-null file object and parent key take the file object's
        // parent key. Otherwise the parentKey argument stays.
        if (isFileForAutoUpload && fileObject != null && fileObject.mParentKey != null) {
            uploadBusItem.getUploadFile().setParentKey(fileObject.mParentKey)
        }
        getObservableList(this.context)?.uploadStatusEvents(uploadBusItem)
    }

    /**
     * The parcel is not read; only context is used.
     */
    private constructor(parcel: Parcel, context: Context) : this(context)

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Non-upload SDK events are accepted and ignored.
     */
    override fun forceFileRefresh() {

    }

    override fun onClearAppData() {

    }

    override fun onFileInitSyncCompleted() {

    }

    override fun onFault(jioTejException: JioTejException?) {

    }

    override fun onMessageBackupHandleEvent(bundle: Bundle?) {

    }

    override fun onNetworkChanged(isConnected: Boolean){

    }

    override fun onNotificationAdded(notification: JioNotification?) {

    }

    override fun onNotificationDelete(notification: JioNotification?) {

    }

    override fun onNotificationListUpdate() {

    }

    override fun onNotificationUnReadCountUpdate(bundle: Bundle?) {

    }

    override fun onNotificationUpdate(notification: JioNotification?) {

    }

    override fun onFileSyncCompleted() {

    }

    override fun onContactBackupHandleEvent(bundle: Bundle?) {

    }

    override fun onStateChangeAmiko(bundle: Bundle?) {

    }

    override fun onBackupTimeUpdate(bundle: Bundle?) {

    }

    override fun backUpSettingChanged() {

    }

    override fun onContactRestoreHandleEvent(bundle: Bundle?) {

    }

    override fun onBatteryStatusChange(batteryInfo: BatteryInfo?) {

    }
}

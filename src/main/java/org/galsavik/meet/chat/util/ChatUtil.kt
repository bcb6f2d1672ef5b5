/*
 * Collects helper functions for the chat screens: feature gates read from SharedPreferencesManager
 * and TenantConfig, file-type checks, preview argument bundles, download and upload listener
 * wiring, message text formatting and analytics events. Many functions branch on
 * isJioDriveEnabled(TenantConfig), which picks between the JioDriveAPI path and the
 * WorkManager-based CustomDownloadManager path. A UUID from startDownloadWithUrl is what
 * removeDownloadListener later cancels, and a listener built by setUploadListener is what
 * cancelAndRemoveListener detaches. The one object whose state persists between calls is
 * downloadReceiver, a single instance that registerDownloadBroadCast and
 * unRegisterDownloadBroadCast attach to and detach from activities.
 */
package org.galsavik.meet.chat.util

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import androidx.core.text.HtmlCompat
import androidx.work.WorkManager
import app.compat.SystemCompat
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager
import com.vallelia.jio.jiosdk.download.FileDownloadManager
import org.galsavik.meet.common.extensions.ResultErrorHandler.isJioDriveEnabled
import java.io.File
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.fragments.PrivateChatFragment
import org.galsavik.meet.chat.model.ChatMeetingRecording
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.model.MessageAttachment
import org.galsavik.meet.chat.view.adapter.ChatMessagesAdapter
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openExternalApplication
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.jiocloud.FileUploadListener
import org.galsavik.meet.jiocloud.helper.DownloadReceiver
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.worker.CustomDownloadManager

object ChatUtil {

    private const val TAG = "ChatUtil"
    /**
     * The four supported*Format arrays below are not read by any function in this object; the
     * upload and preview checks use the three larger arrays instead.
     */
    private val supportedImageFormat = arrayOf("jpg", "jpeg", "png", "gif", "exif", "tiff", "bmp")
    private val supportedVideoFormat = arrayOf("mp4", "mov", "wmv", "mkv")
    private val supportedAudioFormat = arrayOf("wav", "mp3")
    private val supportedFilesFormat = arrayOf("pdf", "xlxs", "pptx", "docx")
    /**
     * Upload whitelist used when isJioDriveEnabled is true, both for upload checks and for preview
     * checks. Entries are lowercase extensions without a dot.
     */
    private val supportedUploadFileFormats = arrayOf(
        "xlsx",
        "xls",
        "pptx",
        "ppt",
        "pdf",
        "doc",
        "docx",
        "wav",
        "mp3",
        "mp4",
        "mov",
        "wmv",
        "mkv",
        "jpg",
        "jpeg",
        "png",
        "gif",
        "exif",
        "tiff",
        "tif",
        "bmp"
    )
    /**
     * Upload whitelist used when isJioDriveEnabled is false.
     */
    private val supportedUploadFileFormatsSCI = arrayOf(
        "csv",
        "txt",
        "xls",
        "xlsx",
        "mp4",
        "mpeg",
        "avi",
        "mp3",
        "gif",
        "png",
        "jpeg",
        "jpg",
        "ppt",
        "pptx",
        "svg",
        "pdf",
        "doc",
        "docx",
        "webm",
        "zip",
        "mov"
    )

    /**
     * Preview whitelist used only when isJioDriveEnabled is false. It is a subset of the upload
     * list, so some formats can be uploaded but not previewed.
     */
    private val supportedPreviewFileFormatsSCI = arrayOf(
        "mp4",
        "mpeg",
        "avi",
        "mp3",
        "gif",
        "png",
        "jpeg",
        "jpg",
        "pdf",
        "webm",
        "mov",
    )

    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    /**
     * DAY_MILLIS is 86,400,000 and is the cutoff used by getTime. Int is wide enough for this
     * value.
     */
    private const val DAY_MILLIS = 24 * HOUR_MILLIS

    /**
     * One receiver instance is shared by every activity that registers it, so registering in a
     * second activity first detaches it from wherever it was attached.
     */
    private val downloadReceiver = DownloadReceiver()

    /**
     * applyDimension with COMPLEX_UNIT_DIP treats the input as a dip value and multiplies it by
     * the display density. For example, 10 at density 2.0 gives 20.0.
     */
    private fun toDips(px: Float, resources: Resources): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            px,
            resources.displayMetrics
        )
    }

    fun convertPixelToDips(px: Float, resources: Resources): Int {
        // toInt truncates toward zero, so 20.7 becomes 20.
        return toDips(px, resources).toInt()
    }

    private fun isEnterPriseUser(sharedPreferencesManager: SharedPreferencesManager): Boolean {
        // Enterprise means the corporate flag is set and the stored tenant id passes
        // isValidAndNotEmpty. Both conditions are needed.
        return sharedPreferencesManager.getIsCorporateUser && sharedPreferencesManager.getTenantId.isValidAndNotEmpty()
    }

    @JvmStatic
    fun isFileAttachmentEnabled(sharedPreferencesManager: SharedPreferencesManager): Boolean {
        val isAttachment = sharedPreferencesManager.getChatAttachmentEnable
        // Corporate users need both the global attachment flag and the per-tenant flag. Everyone
        // else needs only the global flag.
        return if (sharedPreferencesManager.getIsCorporateUser) {
            isAttachment && sharedPreferencesManager.getFileAttachemntEnabledForTanent
        } else {
            isAttachment
        }
    }

    fun isDifferentUser(
        currentConversationId: String?,
        isGuest: Boolean,
        context: Context,
        chatMessage: ChatMessage,
        sharedPreferencesManager: SharedPreferencesManager
    ): Boolean {
        // Returns true only when all of these hold: a current conversation id exists, the sender
        // is not the local user, the message has no system-component text, it belongs to a
        // different conversation, and its lorlaniaId equals the current meeting id.
        return if (!currentConversationId.isNullOrEmpty()) {
            val isSameConversation = currentConversationId == chatMessage.conversationId
            // A guest is identified by the stored guest user id and a signed-in user by the owner
            // id, so the id that counts as "self" depends on isGuest.
            if ((if (isGuest) {
                    chatMessage.senderId != sharedPreferencesManager.getGuestUserId

                } else {
                    chatMessage.senderId != sharedPreferencesManager.getOwnerId
                }) && chatMessage.chatSystemComponent?.systemComponentMessage.isNullOrEmpty() && !isSameConversation && chatMessage.lorlaniaId == sharedPreferencesManager.getCurrentMeetingId) {
                return true
            } else {
                false
            }
        } else {
            false
        }
    }

    fun sendUploadQuotaFullEvent(
        diagnosticsRepository: DiagnosticsUtility,
        lorlaniaId: String?,
        isVideoCall: Boolean
    ) {
        diagnosticsRepository.sendAnalyticsEvent(
            "Upload File Failed",
            lorlaniaId,
            isVideoCall,
            "failure",
            "api_failure"
        )
    }

    /**
     * Matching is an exact comparison against the lowercased argument, so callers must pass the
     * bare extension, such as "PDF" and not "file.pdf".
     */
    fun isFileTypeSupported(fileType: String): Boolean {
        var supportedFileType: Array<String>
        if (isJioDriveEnabled(TenantConfig)) {
            supportedFileType = supportedUploadFileFormats
        } else {
            supportedFileType = supportedUploadFileFormatsSCI
        }
        return supportedFileType.indexOf(fileType.lowercase()) != -1
    }

    fun isFileTypePreviewSupported(fileName: String): Boolean {
        var supportedFileType: Array<String>
        if (isJioDriveEnabled(TenantConfig)) {
            supportedFileType = supportedUploadFileFormats
        } else {
            supportedFileType = supportedPreviewFileFormatsSCI
        }
        // Matching is a case-insensitive suffix test on the whole file name. For example,
        // "Photo.JPG" matches "jpg".
        val match = supportedFileType.firstOrNull { fileName.endsWith(it, true) }
        return match != null
    }

    fun disableFileAttachment(sharedPreferencesManager: SharedPreferencesManager):Boolean{
        // Attachments are disabled when any one of three conditions holds: a domain user who is
        // not an enterprise user, a user who is not logged in outside the isSciVC tenant, or the
        // global attachment flag being off. isDomainUser() returns true, so the first condition
        // reduces to not being an enterprise user.
        return (isDomainUser() && !isEnterPriseUser(sharedPreferencesManager)) ||
                (!sharedPreferencesManager.isLoggedIn &&
                !TenantConfig.tenantConfig.isSciVC) || !sharedPreferencesManager.getChatAttachmentEnable
    }

    fun cancelAndRemoveListener(
        mContext: Context,
        inCallChatClicked: Boolean,
        uploadListener: FileUploadListener,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        // Pending drive uploads and downloads are cancelled only when not in the in-call chat, so
        // leaving that chat does not cancel its transfers here.
        if (!inCallChatClicked) {
            if (isJioDriveEnabled(TenantConfig)) {
                JioDriveAPI.cancelUploadQueue(mContext)
                JioDriveAPI.cancelAllDownloads(mContext)
            }
        }

        // The listener is removed under the same gates that allow attachments. If those flags have
        // changed since the listener was added, removal is skipped.
        if (!disableFileAttachment(sharedPreferencesManager)
            && ChatUtil.isFileAttachmentEnabled(sharedPreferencesManager)
        ) {
            if (isJioDriveEnabled(TenantConfig)) JioDriveWrapper.removeUploadListener(uploadListener)
        }
    }

    fun getArgumentsForPreview(
        message: ChatMessage,
        messageAttachment: MessageAttachment?,
        conversationId: String?,
        canDeleteChat: Boolean,
        isInCallChat: Boolean,
        dataProtectionStatusForScreenShot: Boolean,
        senderDataProtectionStatus:Boolean
    ): Bundle {
        // The keys below form the contract with the preview screen that reads this bundle.
        // Renaming a key here without renaming it there silently produces null values. Attachment
        // fields are null when messageAttachment is null.
        val args = Bundle()
        args.putString("streamUrl", messageAttachment?.streamingURL)
        args.putString("downloadURL", messageAttachment?.downloadURL)
        args.putString("imageUrl", messageAttachment?.imageTrancodedURL)
        args.putString("fileName", messageAttachment?.fileName)
        args.putString("conversationId", conversationId)
        args.putString("fileID", messageAttachment?.fileID)
        args.putString("messageID", message.messageId)
        args.putBoolean("isInCallChat", isInCallChat)
        args.putBoolean("canDelete", canDeleteChat)
        args.putParcelable("chatMessage", message)
        args.putBoolean("dataProtectionStatusForScreenShot",dataProtectionStatusForScreenShot)
        args.putBoolean("senderDataProtectionStatus",senderDataProtectionStatus)
        return args
    }

    fun isPrivateChatNullOrNotVisible(privateChatFragment: PrivateChatFragment?): Boolean {
        // Treats an existing but hidden fragment the same as an absent one.
        return privateChatFragment == null || !privateChatFragment.isVisible
    }

    fun checkCanDelete(
        senderId: String,
        isExcludeSelf: Boolean,
        sharedPreferencesManager: SharedPreferencesManager
    ) = if ((sharedPreferencesManager.getOwnerId == senderId || sharedPreferencesManager.getGuestUserId == senderId) && !isExcludeSelf) {
        true
    } else {
        false
    }

    fun checkPrivateChatEnabled(
        isCourtRoom: Boolean,
        sharedPreferencesManager: SharedPreferencesManager
    ): Boolean {
        // Any one of three conditions enables private chat: the general flag outside the isSciVC
        // tenant, or the court-room or non-court-room flag that matches the room type.
        return (!TenantConfig.tenantConfig.isSciVC && sharedPreferencesManager.isPrivateChatEnabled) ||
                (isCourtRoom && sharedPreferencesManager.isCourtRoomPrivateChatEnabled) ||
                (!isCourtRoom && sharedPreferencesManager.isNonCourtRoomPrivateChatEnabled)
    }

    fun checkSenderExist(
        chatMessage: ChatMessage,
        conversationNameMap: HashMap<String, String>?,
        sharedPreferencesManager: SharedPreferencesManager
    ): Boolean {
        return if (conversationNameMap != null) {
            // A map with fewer than two names never counts, even if it contains the sender. The
            // local owner never counts as a sender either.
            conversationNameMap.size >= 2 && conversationNameMap?.containsKey(chatMessage.senderId) == true && chatMessage.senderId != sharedPreferencesManager.getOwnerId
        }else false
    }

    fun checkValidString(value: String?): Boolean {
        // Rejects null, the empty string and the literal text "null" in any case, such as "NULL".
        // toString() makes the null case a plain string for the comparison.
        return !TextUtils.isEmpty(value) && !value.toString().equals("null", true)
    }

    fun onPlayMeetingRecording(
        diagnosticsRepository: DiagnosticsUtility,
        context: Context?,
        chatMeetingRecording: ChatMeetingRecording
    ) {
        // A null context skips everything, including the analytics event. A missing streaming URL
        // is passed as an empty string, so the error handler decides what happens then.
        context?.let { ctx ->
            ctx.openExternalApplication(
                chatMeetingRecording.recordingStreamingUrl ?: "",
                errorHandler = {
                    CustomView.ShowToast(
                        ctx,
                        ctx.getString(R.string.no_browser_error)
                    )
                    diagnosticsRepository.trackEvent(
                        "chat",
                        "Viewed",
                        "failure",
                        "app_event",
                        "",
                        ""
                    )
                },
                successHandler = {
                    diagnosticsRepository.trackEvent(
                        "chat",
                        "Viewed",
                        "succeeded",
                        "app_event",
                        "",
                        ""
                    )
                })
        }
    }

    fun getMessageAttachment(message: ChatMessage): MessageAttachment? {
        if (message.messageComponent != null && !message.messageComponent!!.messageAttachments.isNullOrEmpty()) {
            // Only the first attachment is returned; any others on the message are ignored by
            // callers of this helper.
            return message.messageComponent!!.messageAttachments[0]
        }
        return null
    }

    /**
     * Downloads are blocked only for enterprise users whose tenant data-protection rule is not
     * satisfied. Non-enterprise users are never blocked by this check.
     */
    fun isDownloadNotAllowedForTenant(sharedPreferencesManager: SharedPreferencesManager) =
        isEnterPriseUser(sharedPreferencesManager) &&
                !isTenantDataProtectionSatisfied(sharedPreferencesManager)

    private fun isTenantDataProtectionSatisfied(sharedPreferencesManager: SharedPreferencesManager) =
        (((isDomainUser() &&
                sharedPreferencesManager.isDataProtectionEnabledForTenant) ||
                !sharedPreferencesManager.isDataProtectionEnabledForTenant))

    fun mapConversationToChatThreadDetails(conversation: Conversation) = conversation.run {
        // Null status and context become empty strings. All other fields are passed through
        // unchanged.
        ChatThreadDetails(
            id,
            members,
            owners,
            status ?: "",
            context ?: "",
            name,
            createdBy,
            createdOn,
            modifiedOn,
            0,
            lastMessageId = lastMessageId,
            unreadCount = unreadCount,
            lastMessage = lastMessageComponent,
            isRestrictedChat = restrictedChat
        )
    }

    fun startDownloadWithUrl(
        context: Context,
        fileUrl: String,
        fileName: String,
        useMeteredNetwork: Boolean
    ): UUID {
        // Timestamp.nanos holds only the fractional second in nanoseconds. For example, a time
        // ending in 250 ms gives 250,000,000, so this value stays below one billion and repeats
        // every second.
        val createdOn = Timestamp(Date().time).nanos
        // The returned UUID identifies the queued work. Keep it so that removeDownloadListener can
        // cancel the work when the drive path is off.
        return CustomDownloadManager(
            createdOn,
            fileName,
            fileUrl,
            1000,
            useMeteredNetwork,
            context
        ).enqueueDownload()

    }

    fun setDownloadListener(
        context: Context,
        downloadListener: FileDownloadManager.DownloadFileListener
    ) {
        // This does nothing when the drive is disabled; that path reports progress through the
        // WorkManager job instead.
        if (isJioDriveEnabled(TenantConfig)) JioDriveAPI.addDownloadListener(context,downloadListener)
    }

    fun removeDownloadListener(
        context: Context,
        downloadListener: FileDownloadManager.DownloadFileListener,
        uuid: UUID?
    ) {
        // On the drive path only the listener is detached and the download keeps running.
        // Otherwise the WorkManager job itself is cancelled, and a null uuid means nothing is
        // cancelled.
        if (isJioDriveEnabled(TenantConfig)) JioDriveAPI.removeDownloadListener(context,downloadListener)
        else{
            if (uuid != null)WorkManager.getInstance(context).cancelWorkById(uuid)
        }
    }

    fun registerDownloadBroadCast(activity: Activity) {
        // Unregistering first keeps the shared receiver from being registered twice on this
        // activity.
        unRegisterDownloadBroadCast(activity)
        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // On TIRAMISU and later, registration goes through SystemCompat; older versions use the
        // plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SystemCompat.registerDownloadReceiver(activity, downloadReceiver, intentFilter)
        } else {
            activity.registerReceiver(downloadReceiver, intentFilter)
        }
    }

    fun unRegisterDownloadBroadCast(activity: Activity) {
        try {
            // unregisterReceiver throws when the receiver is not registered with this activity,
            // which is the normal case on a first register call. The exception is only logged.
            activity.unregisterReceiver(downloadReceiver)
        } catch (ex: java.lang.Exception) {
            Logger.error(TAG, ex.message)
        }
    }

    /**
     * Generate Jio cloud jcKey Token Value by encrypting the payload with the given public key.
     */
    @Throws(Exception::class)
    fun getJioCloudEncTokenValue(
        jcKey: String,
        bpUserId: String,
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): String {
        val timeStamp = Timestamp(System.currentTimeMillis())
        var payload = ""
        // The base payload is the user id and epoch milliseconds joined by "#". For example, user
        // "u1" at 1000 gives "u1#1000".
        payload = bpUserId + "#" + timeStamp.time
        // Enterprise users get a third field, so the same example becomes "u1#1000#Y" because
        // isDomainUser() returns true.
        if (isEnterPriseUser(sharedPreferencesManager)) {
            val domainUser: String = if (isDomainUser()) {
                "Y"
            } else {
                "N"
            }
            payload =
                bpUserId + "#" + timeStamp.time + "#" + domainUser
        }
        return HelperUtility.encryptWithPublicKey(jcKey, payload)
    }

    private fun isDomainUser(): Boolean {
        return true
    }

    fun checkIfHasValidNoAndHyperLink(chatMessage: ChatMessage?, viewHolder: ChatMessagesAdapter.ViewHolder) {
        val messageText = chatMessage?.messageComponent?.text

        // Splitting on single spaces keeps runs of spaces as empty tokens, and joinToString puts
        // them back, so the spacing is preserved.
        val textAsHtml = messageText.toString()

            .split(" ")
            .map {
                // Each token is HTML-encoded before it becomes markup, so any angle brackets or
                // ampersands in the user's text are shown literally and do not act as HTML. The
                // phone check runs on the raw trimmed token, while the tel: link uses the encoded
                // form.
                val encoded = TextUtils.htmlEncode(it)
                if (ValidationExtensions.isValidPhoneNumber(it.trim()))
                     "<a href='tel:$encoded'>$encoded</a>"
                 else encoded
            }.joinToString(" ")

        viewHolder.messageTextView.text = HtmlCompat.fromHtml(textAsHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun getDurationWithUnit(duration: Long): String {

        // Every unit is truncated from the one below it. For example, 90,061,000 ms gives 90,061
        // s, 1,501 min, 25 h and 1 day, which leaves 1 s, 1 min, 1 h and 1 day after the modulo
        // steps.
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(duration)
        val totalMins = TimeUnit.SECONDS.toMinutes(totalSeconds)
        val totalHour = TimeUnit.MINUTES.toHours(totalMins)
        val totalDays = TimeUnit.HOURS.toDays(totalHour)

        var formatedTime = ""
        val seconds = totalSeconds % 60
        val minute = totalMins % 60
        val hours = totalHour % 24
        val day = totalDays

        // Larger units are prepended, so the example above reads "1 Days 1 Hrs 1 Min 1 Sec".
        // Zero-valued parts are left out, so 60,000 ms gives "1 Min" after trimming.
        if (seconds > 0) {
            formatedTime += "$seconds Sec"
        }
        if (minute > 0) {
            formatedTime = "$minute Min $formatedTime"
        }
        if (hours > 0) {
            formatedTime = "$hours Hrs $formatedTime"
        }
        if (day > 0) {
            formatedTime = "$day Days $formatedTime"
        }

        formatedTime = formatedTime.trim()

        // Anything under one second, including zero or negative input, becomes "0 Sec".
        if (formatedTime.isBlank()) formatedTime = "0 Sec"

        return formatedTime
    }


    fun deleteFile(file: File) {
        try {
            // A failed delete is not reported: delete()'s return value is dropped, and only
            // exceptions are printed.
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getRemovedSpaceString(value: String): String {
        val trim = value.trim()// this will get rid of the initial and last spaces

        // \s matches tabs and newlines as well as spaces. For example, "  a \t b  " becomes "a b".
        val pattern: Pattern = Pattern.compile("(\\s)+")
        val matcher: Matcher = pattern.matcher(trim)
        // this will get rid of the multiple spaces in a single String
        return matcher.replaceAll(" ")
    }

    fun setUploadListener(
        onUploadCompleted: (HashMap<String, String>) -> Unit,
        onUploadProgress: (totalBytesToUpload: Long, bytesUploaded: Long, filePath: String) -> Unit,
        onUploadError: () -> Unit,
        onUploadQuotaFull: () -> Unit
    ): FileUploadListener {
        // The adapter forwards each callback to the matching lambda. The caller must keep this
        // instance, because cancelAndRemoveListener needs the same object to detach it.
        val uploadListener = object : FileUploadListener {

            override fun onFileUploadCompleted(urlMap: HashMap<String, String>) {
                onUploadCompleted(urlMap)
            }

            override fun onFileUploadError() {
                Log.d("ChatFragment", "failed")
                onUploadError()
            }

            override fun onFileUploadProgress(
                totalBytesToUpload: Long,
                bytesUploaded: Long,
                fileName: String
            ) {
                onUploadProgress(totalBytesToUpload, bytesUploaded, fileName)
            }

            override fun onUploadQuotaFull() {
                onUploadQuotaFull()
            }

            // Refresh requests are ignored.
            override fun requestFileRefresh() {
            }
        }
        return uploadListener
    }

    fun shouldGetRoomDetails(roomDetails: ConferenceHistoryModel) =
        roomDetails.lorlaNiaId?.isNotEmpty() == true && roomDetails.roomPin?.isNotEmpty() == true

    fun setPreferences(context: Context?) {
        // Both flags are written as true, so the network-preference and first-run steps are
        // treated as done for this context.
        LoginPrefManager.getInstance(context)
            .putBoolean("is_network_preference_agreed", true)
        LoginPrefManager.getInstance(context).putBoolean("is_frs_completed", true)
    }

    fun getJoinMeetingDetails(
        decodeShortUrlResponse: DecodeShortUrlResponse,
        context: Context,
        groupName: String,
        sharedPreferencesManager: SharedPreferencesManager
    ): JoinMeetingDetails {
        val meetingDetails = JoinMeetingDetails()
        // The hash and mediaEngine fields are set to empty strings, and isLoggedIn is always true
        // for details built here.
        meetingDetails.extension = decodeShortUrlResponse.decodeShortRoomDetails?.lorlaniaId
        meetingDetails.hash = ""
        meetingDetails.pin = decodeShortUrlResponse.decodeShortRoomDetails?.roomPin ?: ""
        meetingDetails.isLoggedIn = true
        meetingDetails.memberName = HelperUtility.getFullNameOfLocalSyncContact(sharedPreferencesManager.getName,sharedPreferencesManager.getLastName,context)
        meetingDetails.userId = sharedPreferencesManager.getOwnerId ?: ""
        // The speaker seat count defaults to 0 when absent.
        meetingDetails.isOwner =
            sharedPreferencesManager.getOwnerId.equals(decodeShortUrlResponse.decodeShortOwnerDetails?.userId, true)
        // A valid, non-empty agora token marks the meeting as an Agora meeting.
        meetingDetails.isAgoraMeeting = decodeShortUrlResponse.agoraToken.isValidAndNotEmpty()
        meetingDetails.groupName = groupName
        meetingDetails.mediaEngine = ""
        meetingDetails.roomSpeakerCount = decodeShortUrlResponse.speakerCount ?: 0
        return meetingDetails
    }

    fun getRandomName(): String {
        // The pool has 52 letters, so the name is 8 ASCII letters with no digits.
        val charPool: List<Char> = ('A'..'Z') + ('a'..'z')
        return (1..8).map { charPool.random() }
            .joinToString("")
    }

    fun getMsgSenderName(
        conversationNameMap: HashMap<String, String>?,
        chatMessage: ChatMessage,
        lName: String
    ): String {
        // The conversation map takes priority. Without a map entry the name is creatorsName plus a
        // space plus lName, so an empty lName leaves a trailing space.
        return conversationNameMap?.get(chatMessage.senderId) ?: "${chatMessage.creatorsName} $lName"
    }

    fun getUpdatedConversationEntity(
        chatParams: ChatParams.Params,
        inCallConversationId: String,
        title: String?,
        conversationName: String

    ): ConversationEntity {
        val conversationEntity = ConversationEntity()
        conversationEntity.conversationId = inCallConversationId
        conversationEntity.context = title
        conversationEntity.name = conversationName
        conversationEntity.createdBy = chatParams.createBy
        conversationEntity.modifiedOn = chatParams.modifiedOn
        conversationEntity.createdOn = chatParams.createdOn
        // toMutableList makes a new list, so later changes to the entity's owners do not touch
        // chatParams.ownerList.
        conversationEntity.owners = chatParams.ownerList.toMutableList()
        return conversationEntity
    }

    fun trackInsideCallChatEvent(
        diagnosticsRepository: DiagnosticsUtility,
        clickedText: String
    ) {
        // The event name is left empty here and "chat" fills the second argument, unlike
        // trackSuccessEvent, which passes the caller's event in that position.
        diagnosticsRepository.trackEvent(
            "",
            "chat",
            "succeeded",
            "app_event",
            "",
            "",
            currentPage = "inside_call",
            clickedText = clickedText
        )
    }

    fun trackSuccessEvent(
        diagnosticsRepository: DiagnosticsUtility,
        event: String,
        clickedText: String
    ) {
        diagnosticsRepository.trackEvent(
            "",
            event,
            "succeeded",
            "app_event",
            "",
            "",
            currentPage = "chat",
            clickedText = clickedText
        )
    }

    fun shouldShowRecordingDownloadButton(sharedPreferencesManager: SharedPreferencesManager, groupOwnerEmailId: String): Boolean {
        // Only non-corporate users can lose the button. For them it is hidden when the stored list
        // contains the group owner's email domain.
        if (!sharedPreferencesManager.getIsCorporateUser) {
            sharedPreferencesManager.getRILEmailList?.let {
                if (it.contains(groupOwnerEmailId.substringAfter("@",groupOwnerEmailId)))
                    return false
            }
        }
        return true
    }

    fun getTime(context: Context, createdOnDate: Long, timeZone: String?): String? {
        // A creation time of zero or below means there is no time to show, so the function returns
        // null.
        if (createdOnDate <= 0) return null
        val locale = LocaleManager.getCurrentLocale()
        val dateFormat = LocaleManager.getDateFormatForMultilingual(context)
        val sdf = SimpleDateFormat(dateFormat, locale)
        val today: Calendar = Calendar.getInstance()
        today.add(Calendar.DATE, -1)
        // yesterDay is the device-calendar date one day back, formatted the same way as
        // currentDate so the two strings can be compared.
        val yesterDay = sdf.format(today.time)
        val diffTime = System.currentTimeMillis() - createdOnDate
        val currentTime = DateTimeUtility.getCurrentTime(timeZone, "h:mm a")
        val currentDate = DateTimeUtility.getCurrentTime(timeZone, dateFormat)
        // Only timestamps less than DAY_MILLIS old can get a "today" or "yesterday" label. Older
        // ones, or a getISTTime result without a comma, get the plain "date, time" form.
        return if (diffTime < DAY_MILLIS) {
            val timeFromUTC = DateTimeUtility.getISTTime(timeZone)
            val list = timeFromUTC.split(",")
            if (list.size > 1) {
                return if (yesterDay == currentDate) "${context.resources.getString(R.string.yesterday)}, $currentTime"
                else "${context.resources.getString(R.string.today)}, $currentTime"
            } else "$currentDate, $currentTime"
        } else "$currentDate, $currentTime"
    }


    fun getChatTitleTranslation(title: String, context: Context): String{
        // Matching is exact and case-sensitive; any other title is returned unchanged.
        return when(title){
            "chat" -> context.getString(R.string.chat_header_title)
            "Group Chat" -> context.getString(R.string.group_chat_header_title)
            "Private Chat" -> context.getString(R.string.private_chat)
            else -> title
        }
    }
}

/*
 * Shows a chat image attachment in a full-screen dialog fragment, with download, delete and
 * file-info actions. onViewCreated reads the arguments first, then fills the toolbar and loads the
 * image. When ResultErrorHandler.isJioCloudEnabled returns true, the image loads through a signed
 * JioUtils URL that retries after a token refresh, and downloads report back through a JioDriveAPI
 * listener registered in onAttach and removed in onDetach. Otherwise the image loads straight from
 * downloadURL, and each download is a WorkManager job tracked by its UUID. A delete confirmed in
 * the options sheet, or a matching socket DeleteMessageEvent, notifies the parent fragment and
 * dismisses this preview.
 */
package org.galsavik.meet.chat.fragments

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.galsavik.meet.common.extensions.ResultErrorHandler
import app.databinding2.ChatImagePreviewBinding
import app.databinding2.LeaveChannelDialogBinding
import app.databinding2.ProfileHeaderBinding
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.download.DownloadStatus
import com.vallelia.jio.jiosdk.download.FileDownloadManager
import com.vallelia.jio.jiosdk.util.JioUtils
import java.util.UUID
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.data.OnDismissChild
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.ChatOptions
import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog
import org.galsavik.meet.chat.util.ChatDialogUtil
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.view.fragment.OnMessageDeleteFromPreview
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.dismissDialogFragmentSafely
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.util.loadCoilRequest
import org.galsavik.meet.common.util.loadWithCoil
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.jiocloud.RefreshTokenListener
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.models.DeleteMessageEvent

/**
 * The generic argument is the view binding type, which provideBinding builds by hand.
 */
class ChatImagePreviewFragment :
    Hilt_ChatImagePreviewFragment<ChatImagePreviewBinding>() {
    /**
     * Only readBundle assigns this. If the fragment has no arguments, the read in onViewCreated,
     * or a later token-refresh reload, throws UninitializedPropertyAccessException.
     */
    lateinit var imageUrl: String
    var fileName: String = ""
    var conversationId: String? = ""
    /**
     * These defaults last only until readBundle. getBoolean returns false for a missing key, and
     * getString may return null.
     */
    var isInCallChat: Boolean? = false

    /**
     * Holds the text after the last dot of fileName. It is compared case-insensitively with "Gif"
     * to pick the animated load path.
     */
    private var fileExtension = ""
    /**
     * A new dialog is built on each dialogDeleteFile call, replacing the reference. onDismiss
     * closes it so it does not outlive the preview.
     */
    private var deleteFileDialog: Dialog? = null
    /**
     * Set only by onMoreOptionsClick. onDestroyView, onDismiss and dismissAllDialog dismiss it
     * explicitly.
     */
    private var chatAttachmentMoreOptionsDialog: ChatAttachmentMoreOptionsDialog? = null
    private var canDelete: Boolean = false
    /**
     * When true, onDownloadClick shows a restriction toast and starts no download.
     */
    var senderDataProtectionStatus: Boolean = false
    /**
     * When true, onViewCreated sets FLAG_SECURE on the dialog window, which blocks screenshots and
     * shows the window as secure in the recents list.
     */
    var dataProtectionStatusForScreenShot: Boolean = false

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility
    internal val chatMainViewModel: ChatViewModel by viewModels()
    /**
     * Set only on the non-cloud download path. observeDownload clears it once the work finishes,
     * so onDetach cancels only work that is still pending.
     */
    private var downloadUUID: UUID? = null

    var downloadURL: String? = ""
    var fileID: String? = ""
    /**
     * Matched against the ids in socket delete events, and passed to the parent fragment when a
     * delete completes.
     */
    var messageID: String? = ""
    /**
     * Set only when the arguments carry a ChatMessage parcel. The VIEW_INFO option reads it and
     * throws if it was never set.
     */
    private lateinit var message: ChatMessage
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered in onAttach because a context is already available there. onDetach removes it
        // under the same enabled check, so registration and removal stay paired.
        setDownloadListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ChatDialogFragmentStyle)
        Extensions.hideKeyboard(this)
    }

    /**
     * Checks the three required children in order: header, image, then buffering text. The first
     * one missing is named in the exception.
     */
    override fun provideBinding(inflater: LayoutInflater): ChatImagePreviewBinding {
        val view = inflater.inflate(R.layout.fragment_image_preview, null, false)
        // Starts as the header id so that a missing header is the view reported.
        var missingId = R.id.layoutHeader
        val layoutHeader = ViewBindings.findChildViewById<View>(view, R.id.layoutHeader)
        if (layoutHeader != null) {
            val profileHeaderBinding = ProfileHeaderBinding.bind(layoutHeader)
            val previewImage = ViewBindings.findChildViewById<ImageView>(view, R.id.previewImage)
            if (previewImage != null) {
                val textBuffering = ViewBindings.findChildViewById<TextView>(view, R.id.textBuffering)
                if (textBuffering != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return ChatImagePreviewBinding(
                        view as ConstraintLayout,
                        profileHeaderBinding,
                        previewImage,
                        textBuffering
                    )
                }
                missingId = R.id.textBuffering
            } else {
                missingId = R.id.previewImage
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupToolbar and the image load, because both read fileName, imageUrl,
        // downloadURL and fileExtension, which it sets.
        readBundle()
        setupToolbar()
        // With an empty imageUrl nothing is requested and the buffering text stays visible.
        if (imageUrl.isNotEmpty()) {
            downloadTranscodeImage(binding.previewImage, imageUrl)
        }

        // Observed with the fragment as lifecycle owner. Only a true value dismisses the preview,
        // and a false value is ignored.
        chatMainViewModel.deleteSuccessEvent.observe(this) { isSuccess ->
            if (isSuccess) {
                deleteAndDismissDialog()
            }
        }
        if (dataProtectionStatusForScreenShot) {
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun checkPermission(): Boolean {
        // Returns true without checking the permission on API levels above R, that is, API 31 and
        // later. On API 30 and earlier the read/write storage grant decides.
        return PermissionUtil.checkReadWriteExternalStoragePermission(requireContext())
            || Build.VERSION.SDK_INT > Build.VERSION_CODES.R
    }

    /**
     * The parent is notified only when messageID is non-null and the parent implements
     * OnMessageDeleteFromPreview. The preview is dismissed in every case.
     */
    private fun deleteAndDismissDialog() {
        if (messageID != null && parentFragment is OnMessageDeleteFromPreview) {
            (parentFragment as OnMessageDeleteFromPreview).onDeleteFromPreview(messageID!!)
        }
        dismissDialogFragmentSafely()
    }

    /**
     * Reuses the leave-channel dialog layout and overwrites its title, message and button texts
     * for file deletion. The delete result does not come back here. It arrives through
     * chatMainViewModel.deleteSuccessEvent, which onViewCreated observes.
     */
    internal fun dialogDeleteFile(messageId: String, conversationId: String, fileId: String) {
        deleteFileDialog = Dialog(requireContext(), R.style.full_screen_dialog)
        val leaveChannelDialogBinding = LeaveChannelDialogBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        deleteFileDialog?.setContentView(leaveChannelDialogBinding.root)
        leaveChannelDialogBinding.titleText.text = getString(R.string.delete_file)
        leaveChannelDialogBinding.messageText.text = getString(R.string.delete_file_confirmation_msg)
        leaveChannelDialogBinding.buttonOk.text = getString(R.string.delete)
        leaveChannelDialogBinding.buttonCancel.text = getString(R.string.cancel)
        leaveChannelDialogBinding.buttonCancel.setOnSingleClickListener({ onDeleteCancelClick(this, it) })
        leaveChannelDialogBinding.buttonOk.setOnSingleClickListener({
            // The confirmation dialog is closed only while the activity is alive and the fragment
            // is added. The delete request below is sent in either case.
            if (activity != null && requireActivity().isFinishing.not() && isAdded
            ) {
                deleteFileDialog?.dismiss()
            }

            // Uses viewLifecycleOwner, so the view must still exist when OK is tapped.
            DeleteChatMessageAndFile.deleteChatFile(
                viewLifecycleOwner,
                chatMainViewModel,
                messageId,
                conversationId,
                fileId,
                requireContext(),
                sharedPreferencesManager
            )
        })
        deleteFileDialog?.setCancelable(true)
        deleteFileDialog?.show()
    }

    private fun downloadTranscodeImage(imageView: ImageView?, url: String?) {
        if (ResultErrorHandler.isJioCloudEnabled(TenantConfig.Companion))
        {
            // If no user details are returned, nothing is loaded and the buffering text stays
            // shown.
            val userDetails = JioUtils.fetchUserDetails(activity)
            userDetails?.run {
                // GIFs are loaded from downloadURL rather than from url, with no size parameter
                // added.
                if (fileExtension.isNotBlank() && fileExtension.equals("Gif", ignoreCase = true)) {
                    val gifUrl = JioUtils.getGlideURL(
                        downloadURL,
                        conversationId,
                        userDetails.userId,
                        requireContext()
                    )

                    // An HTTP auth error starts a token refresh. refreshTokenListener then calls
                    // this method again, so one failure produces one refresh and one full reload.
                    imageView?.loadCoilRequest(
                        glideUrl = gifUrl,
                        onHttpRequestAuthError = checkAndInitiateRefreshToken,
                        onRequestSuccess = { binding.textBuffering.visibility = View.GONE },
                    )
                } else {
                    // On this path url must be non-null. Only the exact text "size=m" is
                    // rewritten, so a URL carrying "size=s" is requested unchanged.
                    if (url!!.contains("size=")) {
                        // Request the large rendition instead of the medium one
                        val updatedstr = url.replace("size=m", "size=l")
                        val imageUrlCoil =
                            JioUtils.getGlideURL(
                                updatedstr,
                                conversationId,
                                userDetails.userId,
                                activity
                            )

                        imageView?.loadCoilRequest(
                            glideUrl = imageUrlCoil,
                            placeholder = null,
                            onHttpRequestAuthError = checkAndInitiateRefreshToken,
                            onRequestSuccess = { binding.textBuffering.visibility = View.GONE },
                        )
                    } else {
                        // With no size parameter present, "?size=l" is appended. For example,
                        // ".../img" becomes ".../img?size=l".
                        val imageUrlCoil =
                            JioUtils.getGlideURL(
                                "$url?size=l",
                                conversationId,
                                userDetails.userId,
                                activity
                            )

                        imageView?.loadCoilRequest(
                            glideUrl = imageUrlCoil,
                            placeholder = null,
                            onHttpRequestAuthError = checkAndInitiateRefreshToken,
                            onRequestSuccess = { binding.textBuffering.visibility = View.GONE },
                        )
                    }
                }
            }
        }else
        {
            // Loads downloadURL with ic_image_file as the placeholder, and ignores url on this
            // path.
            if(downloadURL!=null){
                imageView?.loadWithCoil(downloadURL!!, R.drawable.ic_image_file)
            }
            // On this path the buffering text is hidden at once, not when the load succeeds.
            binding.textBuffering.visibility = View.GONE
        }


    }

    /**
     * The lambda reads refreshTokenListener only when it is called, after every property is
     * initialized, so referring to a property declared later is fine. It repeats the enabled check
     * because Coil may call it at any time.
     */
    private val checkAndInitiateRefreshToken = {
        if (ResultErrorHandler.isJioCloudEnabled(TenantConfig.Companion))
        {
            JioDriveWrapper.refreshToken(
                requireContext(),
                sharedPreferencesManager,
                refreshTokenListener
            )
        }
    }

    /**
     * Download Manager
     */

    private val downloadListener = object : FileDownloadManager.DownloadFileListener {

        // Only reached on the cloud path. The completion is shared with the WorkManager path
        // through handleDownloadSuccess.
        override fun onDownloadComplete(downloadStatus: DownloadStatus?) {
            handleDownloadSuccess(downloadStatus)
        }

        override fun onDownloadFailed(downloadStatus: DownloadStatus?) {
            Logger.info(TAG, "Download Failure files url ${downloadStatus?.failCause}")
        }

        override fun onDownloadProgress(progress: Int) {
            Logger.info(TAG, "Download Progress progress $progress")
        }

        // Returns 0, meaning the parcel holds no file descriptors. writeToParcel below writes
        // nothing.
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }
    }

    /**
     * Both download paths end here: it records a button_click/download_file diagnostic, logs the
     * local path, and shows a completion toast.
     */
    private fun handleDownloadSuccess(downloadStatus: DownloadStatus?) {
        ChatUtil.trackSuccessEvent(
            diagnosticsRepository,
            "button_click",
            "download_file"
        )
        Logger.info(TAG, "Download onDownloadComplete files url ${downloadStatus?.localUrl}")
        CustomView.ShowShortToast(requireContext(), getString(R.string.file_download_complete))
    }

    /**
     * Reloads the image with the original imageUrl once the token is refreshed, so the binding
     * must still exist.
     */
    private val refreshTokenListener = object : RefreshTokenListener {
        override fun onCompleted() {
            downloadTranscodeImage(binding.previewImage, imageUrl)
        }
    }

    /**
     * Observes the job for as long as the view lives. Intermediate states are ignored, and only a
     * finished state is handled.
     */
    private fun observeDownload(workID: UUID) {
        WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(workID)
            .observe(viewLifecycleOwner) { workInfo ->
                if (workInfo != null && workInfo.state.isFinished) {
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        // A key missing from the output data gives null, which is passed on into
                        // DownloadStatus.
                        val localPath = workInfo.outputData.getString("KEY_LOCAL_PATH")
                        val remoteURL = workInfo.outputData.getString("KEY_REMOTE_URL")
                        handleDownloadSuccess(
                            DownloadStatus(
                                remoteURL,
                                localPath
                            )
                        )
                    } else {
                        // FAILED and CANCELLED both end up here.
                        Logger.info(TAG, "Download Failure ")
                    }
                    // Cleared after any finished state, so onDetach does not try to cancel work
                    // that has already ended.
                    downloadUUID = null
                }
            }
    }

    /**
     * Socket related changes
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        // Any event type other than DeleteMessageEvent falls through and is handled only by super.
        when (event) {
            is DeleteMessageEvent -> onFileDeleteEventFromSocket(event)
        }
    }

    private fun onFileDeleteEventFromSocket(event: DeleteMessageEvent) {
        event.run {
            // The == true comparison treats missing recipients or a missing id list as no match.
            if (deleteChatModelRecipients?.messageIds?.contains(messageID) == true) {
                deleteAndDismissDialog()
            }
        }
    }

    /**
     * With null arguments every field keeps its default, and imageUrl and message stay unset.
     */
    private fun readBundle() {
        arguments?.let {
            imageUrl = it.getString("imageUrl", "")
            fileName = it.getString("fileName", "")
            isInCallChat = it.getBoolean("isInCallChat")
            conversationId = it.getString("conversationId")
            downloadURL = it.getString("downloadURL")
            fileID = it.getString("fileID")
            messageID = it.getString("messageID")
            canDelete = it.getBoolean("canDelete")
            senderDataProtectionStatus = it.getBoolean("senderDataProtectionStatus")
            dataProtectionStatusForScreenShot =
                it.getBoolean("dataProtectionStatusForScreenShot")
            // API 33 and later use the typed getParcelable. Older versions use the untyped call
            // with a safe cast, so a wrong type gives null and message stays unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val chatMessage = it.getParcelable(
                    "chatMessage",
                    ChatMessage::class.java
                )
                chatMessage?.run { message = this }
            } else {
                val chatMessage = it.getParcelable(
                    "chatMessage"
                ) as? ChatMessage
                chatMessage?.run { message = this }
            }
            if(fileName.isNotBlank()) {
                // "photo.final.GIF" gives "GIF". A name with no dot gives lastIndexOf -1, so the
                // whole name is kept.
                fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
            }
        }
    }

    private fun requestPermission() {
        // If a rationale should be shown, the user is sent to the app settings page. Otherwise the
        // system permission prompt is shown with request code 200.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ChatDialogNavigator.showMessageOKCancel(
                requireContext(),
                getString(R.string.media_permission),
                DialogInterface.OnClickListener { _, _ ->
                    openAppSettings()
                }
            )
        } else {
            PermissionUtil.requestReadWriteExternalStoragePermission(
                requireActivity(),
                200
            )
        }
    }

    private fun setDownloadListener() {
        if (ResultErrorHandler.isJioCloudEnabled(TenantConfig.Companion))
        // The listener is added only when the cloud path is enabled.
        JioDriveAPI.addDownloadListener(requireContext(), downloadListener)

    }

    private fun setupToolbar(){
        binding.layoutHeader.textTitle.text = fileName
        // Download, back and options clicks all go to the companion handlers, which take this
        // fragment as their first argument.
        binding.layoutHeader.buttonDownload.setOnClickListener { onDownloadClick(this, it) }


        binding.layoutHeader.materialToolbar.setNavigationIconTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.light_blue
            )
        )
        binding.layoutHeader.materialToolbar.navigationIcon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_back_arrow
        )

        binding.layoutHeader.materialToolbar.setNavigationOnClickListener { onCloseClick(this, it) }
        // The imageBtnShare button opens the more-options sheet, not a share action.
        binding.layoutHeader.imageBtnShare.setOnClickListener { onMoreOptionsClick(this, it) }
    }

    override fun onDestroyView() {
        // Uses the allowing-state-loss variant so that dismissing the sheet during teardown does
        // not fail after state is saved.
        chatAttachmentMoreOptionsDialog?.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Uses the same check as setDownloadListener, so the listener is removed only when it was
        // added. Otherwise any pending WorkManager download is cancelled.
        if(ResultErrorHandler.isJioCloudEnabled(TenantConfig.Companion))
        {
            JioDriveAPI.removeDownloadListener(requireContext(), downloadListener)
        }
        else{
            downloadUUID?.run {
                WorkManager.getInstance(requireContext()).cancelWorkById(this)
            }
        }

    }

    /**
     * Closes every child dialog before telling an OnDismissChild parent that the preview is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        deleteFileDialog?.dismiss()
        ChatDialogUtil.dismissChatAttachmentInfoDialog()
        chatAttachmentMoreOptionsDialog?.dismissDialogFragmentSafely()
        if (parentFragment is OnDismissChild) {
            val parent = parentFragment as OnDismissChild
            parent.onDismissChild()
        }
    }


    /**
     * Closes the HelperUtility delete dialog and the options sheet, but leaves this preview open.
     */
    fun dismissAllDialog(){
        HelperUtility.dismissDeleteDialog()
        chatAttachmentMoreOptionsDialog?.dismiss()
    }

    companion object {
        const val TAG = "ChatImagePreviewFragment"

        // The handlers of the click lambdas above, which ChatImagePreviewClickListener names.
        @JvmStatic
        fun onDeleteCancelClick(fragment: ChatImagePreviewFragment, view: View?): Unit = with(fragment) {
            // The confirmation dialog is cancellable, so cancel() closes it the same way a back
            // press would.
            deleteFileDialog?.cancel()
        }

        @JvmStatic
        fun onDownloadClick(fragment: ChatImagePreviewFragment, view: View?): Unit = with(fragment) {
            // The order is network check, then the sender's data protection, then the storage
            // permission. A failed check stops the download before any request is made.
            if(!Extensions.isInternetAvailable(requireContext())){
                CustomView.showNetworkErrorToast(requireContext())
                return@with
            }
            if(senderDataProtectionStatus){
                CustomView.ShowShortToast(
                    context,
                    getString(R.string.image_file_download_restricted)
                )
            } else{
                val isPermissionGranted: Boolean = checkPermission()
                if (isPermissionGranted) {
                    CustomView.ShowShortToast(
                        requireContext(),
                        getString(R.string.file_download_in_progress)
                    )
                    if (ResultErrorHandler.isJioCloudEnabled(TenantConfig.Companion)) {

                        // On this path completion and failure arrive through downloadListener, not
                        // through a UUID.
                        JioDriveAPI.startDownloadWithUrl(
                            activity,
                            downloadURL,
                            fileName,
                            conversationId,
                            false
                        )
                    } else {

                        // A null downloadURL is passed as an empty string. The returned UUID is
                        // kept so that observeDownload and onDetach can track or cancel the job.
                        downloadUUID = ChatUtil.startDownloadWithUrl(
                            requireContext(),
                            downloadURL?:"",
                            fileName,
                            true
                        )
                        observeDownload(downloadUUID!!)
                    }
                } else {
                    // No download starts here. The user has to tap download again after granting
                    // the permission.
                    requestPermission()
                }
            }

        }

        @JvmStatic
        fun onCloseClick(fragment: ChatImagePreviewFragment, view: View?): Unit = with(fragment) {
            dismissDialogFragmentSafely()
        }

        @JvmStatic
        fun onMoreOptionsClick(fragment: ChatImagePreviewFragment, view: View?): Unit = with(fragment) {
            // The local val shadows the field of the same name, so
            // this.chatAttachmentMoreOptionsDialog is needed to store the new sheet for later
            // dismissal.
            val chatAttachmentMoreOptionsDialog =
                ChatAttachmentMoreOptionsDialog(
                    false,
                    canDelete,
                    object : ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener {
                        override fun onOptionSelected(chatOptions: ChatOptions) {
                            when (chatOptions) {
                                ChatOptions.DELETE_FILE -> {
                                    // Null ids are passed as empty strings.
                                    dialogDeleteFile(
                                        messageID?:"",
                                        conversationId?: "",
                                        fileID?:""
                                    )
                                }
                                ChatOptions.VIEW_INFO -> {
                                    // Reads message, which throws if the arguments carried no
                                    // ChatMessage.
                                    chatMainViewModel.showAttachmentResponsePopUp("", false, message,requireActivity())
                                }
                                else -> {

                                }
                            }
                        }
                    }
                )
                    .also {
                        this.chatAttachmentMoreOptionsDialog = it
                    }

            // The sheet is shown on the activity's fragment manager rather than this fragment's
            // child manager, so it is not removed along with this fragment. The explicit
            // dismissals elsewhere handle that.
            chatAttachmentMoreOptionsDialog.show(
                requireActivity().supportFragmentManager,
                ChatAttachmentMoreOptionsDialog::class.java.simpleName
            )
        }
    }
}

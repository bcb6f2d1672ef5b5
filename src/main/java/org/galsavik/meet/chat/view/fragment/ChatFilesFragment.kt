/*
 * Full-screen dialog that lists the messages of one chat thread that carry attachments, and lets
 * the user preview them, delete them, or go back to the call. onCreate reads the arguments written
 * by newInstance; onViewCreated builds the adapter and toolbar, then loads the list, and a shared
 * LiveData can trigger a reload for this thread. A click goes through
 * onConversationImageViewClicked. It waits behind a token refresh when isRefreshTokenExpired is
 * set, and, for documents, behind a storage permission request, then replays the click once either
 * one completes. Deletion removes the message through ChatViewModel first, and only on success
 * deletes the cloud file and the list row.
 */
package org.galsavik.meet.chat.view.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import databinding.FragmentChatFilesNewBinding
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.exception.JioTejException
import com.vallelia.jio.jiosdk.system.JioFile
import com.vallelia.jio.jiosdk.util.JioUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.data.ChatFilePreview
import org.galsavik.meet.chat.data.OnDismissChild
import org.galsavik.meet.chat.data.PrivateChatStart
import org.galsavik.meet.chat.fragments.ChatDialogNavigator
import org.galsavik.meet.chat.fragments.ChatImagePreviewFragment
import org.galsavik.meet.chat.fragments.ChatVideoAndAudioPreviewFragment
import org.galsavik.meet.chat.fragments.ClosePrivateChat
import org.galsavik.meet.chat.fragments.PDFViewer
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.MessageAttachment
import org.galsavik.meet.chat.util.ChatDialogUtil
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.view.adapter.ChatFileListAdapter
import org.galsavik.meet.chat.view.adapter.FilesUIHelper
import org.galsavik.meet.chat.view.adapter.OnItemClickListener
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.Extensions.disableScreenShot
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.jiocloud.RefreshTokenListener
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.json.JSONArray
import org.json.JSONObject
import org.galsavik.meet.common.extensions.ResultErrorHandler
import io.reactivex.disposables.CompositeDisposable
import org.galsavik.meet.common.util.ViewBindingDialogFragment

/**
 * Implements the click, item, dismiss, UI-helper and preview-delete callbacks itself, so initView
 * hands this same instance to the adapter for more than one listener role.
 */
@AndroidEntryPoint
class ChatFilesFragment : Hilt_ChatFilesFragment<FragmentChatFilesNewBinding>(), View.OnClickListener,
    OnItemClickListener, OnDismissChild, FilesUIHelper, OnMessageDeleteFromPreview {

    /**
     * Scoped to this fragment, so chat file and delete requests live only as long as this dialog.
     */
    private val chatViewModel: ChatViewModel by viewModels()
    /**
     * Disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set only from the "chat_thread_id" argument. When it is null, loadData requests nothing, and
     * onDelete's forced unwrap would throw.
     */
    private var chatThreadID: String? = null
    private var isGuest: Boolean = false
    private var isInCallChat: Boolean = false
    /**
     * Read from arguments only. When true, the join-back button asks for confirmation before the
     * pending upload is discarded.
     */
    private var isFileUploadInProgress = false
    /**
     * When true, the next preview click is stored in actionType and replayed after
     * checkAndInitiateRefreshToken gets a new token.
     */
    private var isRefreshTokenExpired: Boolean = false
    /**
     * Assigned just before checkAndInitiateRefreshToken is called, which is the only place it is
     * read, so it is initialised whenever the refresh listener reads it.
     */
    private lateinit var actionType: ActionType
    /**
     * The document preview that was waiting for storage permission. The permission launcher
     * replays it once access is granted.
     */
    private var chatFilePreview: ChatFilePreview? = null

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility
    /**
     * Set to true when a preview child dialog opens and reset in onDismissChild.
     */
    private var isDialogOpen: Boolean = false
    private var mProgressDialog: ProgressAnimDialog? = null
    /**
     * Maps a sender id to that member's data protection flag. A missing sender counts as false
     * wherever it is read.
     */
    private var memberDataProtectionStatusList: HashMap<String, Boolean>? = null
    /**
     * Told to discard the pending upload when the user confirms leaving for the call.
     */
    private var discardUploadListener: DiscardUploadListener? = null

    companion object {
        const val TAG = "ChatFilesFragment"

        /**
         * Every key written here must match the key onCreate reads back. The map may be null, and
         * a HashMap can be stored because it is Serializable.
         */
        @JvmStatic
        fun newInstance(
            chatThreadID: String,
            isGuest: Boolean,
            isInCallChat: Boolean,
            isFileUploadInProgress: Boolean = false,
            memberDataProtectionStatusList: HashMap<String, Boolean>?
        ): ChatFilesFragment =
            ChatFilesFragment().apply {
                val bundle = Bundle()
                bundle.putString("chat_thread_id", chatThreadID)
                bundle.putBoolean("is_guest", isGuest)
                bundle.putBoolean("is_in_call", isInCallChat)
                bundle.putBoolean("is_file_upload_in_progress", isFileUploadInProgress)
                bundle.putSerializable(
                    "memberDataProtectionStatusList",
                    memberDataProtectionStatusList
                )
                arguments = bundle
            }
    }

    /**
     * Optional. If it is never set, confirming the join-back popup skips the discard callback but
     * still opens or closes the chat.
     */
    fun setDiscardUploadListener(discardUploadListener: DiscardUploadListener) {
        this.discardUploadListener = discardUploadListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen style before the dialog is created, which is when DialogFragment
        // reads the style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        arguments?.let {
            chatThreadID = it.getString("chat_thread_id")
            isGuest = it.getBoolean("is_guest")
            isInCallChat = it.getBoolean("is_in_call")
            isFileUploadInProgress = it.getBoolean("is_file_upload_in_progress")
            // The serialized value is cast back without a type check. A null or missing entry
            // leaves the map null.
            @Suppress("UNCHECKED_CAST")
            memberDataProtectionStatusList =
                it.getSerializable("memberDataProtectionStatusList") as HashMap<String, Boolean>?
        }
    }

    /**
     * Asks for confirmation, then deletes the message and, once that succeeded,
     * its attachment in the cloud.
     * @param threadID
     * @param message
     */
    override fun onDelete(threadID: String, message: ChatMessage) {
        alert(message = getString(R.string.delete_file_confirmation_msg),
            positiveText = getString(R.string.delete_file),
            positiveListener = { dialog: DialogInterface, _: Int ->
                val messageIds = ArrayList<String>().apply {
                    // A single id is wrapped in the same {"messageIds": [...]} shape a batch
                    // delete would use.
                    add(message.messageId)
                }
                val jsonArrayMessageIds = JSONArray()
                for (messageId in messageIds) {
                    jsonArrayMessageIds.put(messageId)
                }
                val jsonObject = JSONObject()
                jsonObject.put("messageIds", jsonArrayMessageIds)

                val deleteMessageData = chatViewModel.deleteChatMessages(
                    chatThreadID!!,
                    jsonObject)

                deleteMessageData.observe(viewLifecycleOwner) { deleteMessageResponse ->
                    when (deleteMessageResponse) {
                        is Result.Loading -> {}
                        is Result.Success -> {
                            // The cloud file is deleted only when the server reported success and
                            // the message actually has an attachment. Failure and loading results
                            // are ignored.
                            if (deleteMessageResponse.data != null && message.messageComponent != null &&
                                message.messageComponent!!.messageAttachments.isNotEmpty())
                                // Posted to the main looper so the SDK call and the toast run on
                                // the UI thread.
                                Handler(Looper.getMainLooper())
                                    .post {
                                        deleteFileFromCloud(requireContext(), message)
                                        CustomView.ShowShortToast(
                                            requireContext(),
                                            requireContext().getString(R.string.file_deleted_msg)
                                        )
                                    }
                        }
                        is Result.Failure -> {}
                    }
                }
                activity?.run {
                    // The confirmation dialog is dismissed right after the request is started, not
                    // when it finishes, and only while the activity is alive and this fragment is
                    // attached.
                    if (!isFinishing) {
                        if (isAdded) {
                            dialog.dismiss()
                        }
                    }
                }
            }, negativeText = getString(R.string.cancel), negativeListener = { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * Deletes only the first attachment of the message, and does nothing unless
     * ResultErrorHandler.checkTenant passes for TenantConfig.
     */
    fun deleteFileFromCloud(context: Context, message: ChatMessage) {
        val conversationId = message.conversationId
        val messageAttachment = message.messageComponent?.messageAttachments?.get(0)

        if (ResultErrorHandler.checkTenant(TenantConfig)) {
            JioDriveAPI.deleteFileForMeeting(context, messageAttachment?.fileID, conversationId, object : JioFile.IFileDeleteFileResponse {
                // On success, the row is removed through the adapter by message.
                override fun onFileDeleted() {
                    (binding.recyclerViewFiles.adapter as ChatFileListAdapter).removeItem(message)
                }

                // The row is removed even on failure, so the list matches the message deleted
                // earlier in onDelete.
                override fun onFault(jioTejException: JioTejException?) {
                    (binding.recyclerViewFiles.adapter as ChatFileListAdapter).removeItem(message)
                    // Only a 401 status carrying one of the listed codes starts a token refresh.
                    // Any other fault is dropped after the row is removed.
                    if (jioTejException != null && jioTejException.statusCode == 401) {
                        when (jioTejException.code) {
                            "TEJDL4011", "TEJDL4010", "TEJGA0401" -> {
                                JioDriveWrapper.refreshToken(context, sharedPreferencesManager)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Must run before loadData, because loadData reaches the adapter through a cast on
     * recyclerViewFiles.adapter.
     */
    private fun initView() {
        // A null thread id becomes an empty string for the adapter.
        binding.recyclerViewFiles.adapter =
            ChatFileListAdapter(requireContext(), chatThreadID ?: "", this, this, sharedPreferencesManager)
        // The join-back link is visible only for in-call chat. Its click listener is always
        // attached.
        if (isInCallChat)
            binding.textJoinBackCall.visibility = View.VISIBLE
        binding.textJoinBackCall.setOnClickListener(this)
        setupToolbar()

        // The shared LiveData carries the id of a thread whose files changed. Null values and
        // other thread ids are ignored.
        DashboardTabsRefreshStatus.getInstance().chatFilesChangeMutableLiveData.observe(viewLifecycleOwner) { chatThreadId ->
            if (chatThreadId != null && isAdded) {
                if (chatThreadID == chatThreadId) {
                    loadData()
                    // Posting null clears the signal so the same change does not reload again when
                    // the observer becomes active once more.
                    DashboardTabsRefreshStatus.getInstance().chatFilesChangeMutableLiveData
                        .postValue(null)
                }
            }
        }
    }

    /**
     * Loads the messages of the chat thread and lists those that have attachments
     * and are not marked to be deleted.
     */
    private fun loadData() {
        // Shown before the request. It is hidden on Success or Failure, not on Loading.
        showLoader()

        // Clears any earlier empty-state message before the new result arrives.
        binding.layoutEmptyAttachmentView.emptyView.gone()

        chatThreadID?.let {
            chatViewModel.getChatFiles(
                it
            ).observe(viewLifecycleOwner) { listAttachments ->
                when(listAttachments){
                    is Result.Loading -> {
                    }
                    is Result.Success -> {
                        hideLoader()
                        listAttachments.data?.run {
                            // A null data object or null message list hides the loader and sets no
                            // error. Only an empty list shows the "no shared files" message.
                            if (chatMessages != null) {
                                if (chatMessages!!.isNotEmpty()) {
                                    // Example: messages A (status "toBeDeleted", with an
                                    // attachment), B (with an attachment) and C (no attachments)
                                    // give a list holding only B.
                                    var list: ArrayList<ChatMessage> = ArrayList()
                                    for (chatMessage: ChatMessage in chatMessages!!) {
                                        if (chatMessage.status != "toBeDeleted")
                                            if (!chatMessage.messageComponent?.messageAttachments.isNullOrEmpty()) {
                                                list.add(chatMessage)
                                            }
                                    }
                                    // An empty filtered list still goes to the adapter, so stale
                                    // rows are cleared while the empty view shows.
                                    if (list.isEmpty())
                                        setError(
                                            requireContext().resources.getString(R.string.no_shared_files)
                                        )
                                    (binding.recyclerViewFiles.adapter as? ChatFileListAdapter)?.submitList(null)
                                    (binding.recyclerViewFiles.adapter as? ChatFileListAdapter)?.submitList(
                                        list
                                    )
                                } else {
                                    setError(getString(R.string.no_shared_files))
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                        hideLoader()
                        setError(getString(R.string.no_shared_files))
                    }
                }
            }
        }
    }

    /**
     * Called when a preview child closes. Runs disableScreenShot on this window again, since
     * opening the image preview cleared FLAG_SECURE from it.
     */
    override fun onDismissChild() {
        isDialogOpen = false
        disableScreenShot(dialog?.window)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
        // Applied to the dialog window once the view exists.
        disableScreenShot(dialog?.window)
    }


    override fun provideBinding(inflater: LayoutInflater): FragmentChatFilesNewBinding = FragmentChatFilesNewBinding.inflate(inflater)

    /**
     * The empty view is only made visible here. loadData hides it at the start of each load.
     */
    override fun setError(msg: String) {
        binding.layoutEmptyAttachmentView.emptyView.visible()
        binding.layoutEmptyAttachmentView.message.text = msg
    }

    /**
     * Other view ids are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            android.R.id.home -> {
                dismiss()
            }

            binding.textJoinBackCall.id -> {
                // A pending upload needs confirmation first. Only a true answer discards it and
                // leaves.
                if (isFileUploadInProgress) {
                    ChatDialogUtil.showAttachmentResponsePopUp(requireContext(),
                        requireContext().getString(R.string.remove_uploaded_in_call),
                        true,
                        null,
                        true
                    ) {
                        if (it == true) {
                            discardUploadListener?.onDiscard()
                            // A PrivateChatStart parent opens the call and this dialog dismisses
                            // itself. A ClosePrivateChat parent closes the private chat without an
                            // explicit dismiss here. Any other parent does nothing.
                            if (parentFragment is PrivateChatStart) {
                                (parentFragment as PrivateChatStart).openCallActivity()
                                dismiss()
                            } else if (parentFragment is ClosePrivateChat) {
                                (parentFragment as ClosePrivateChat).closePrivateChat()
                            }
                        }
                    }
                } else {
                    if (parentFragment is PrivateChatStart) {
                        (parentFragment as PrivateChatStart).openCallActivity()
                        dismiss()
                    } else if (parentFragment is ClosePrivateChat) {
                        (parentFragment as ClosePrivateChat).closePrivateChat()
                    }
                }

            }
        }
    }

    /**
     * Header download and more actions are hidden. Both the navigation icon and home dismiss the
     * dialog.
     */
    private fun setupToolbar() {
        with(binding.layoutHeader) {
            backButton.text = getString(R.string.chat_shared_files)
            downloadButton.gone()
            moreIcon.gone()
            with(toolbar) {
                setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.light_blue))
                navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_back)
                setNavigationOnClickListener { dismiss() }
            }
        }
    }

    /**
     * Returns early if a loader is already showing, so repeated loads do not stack dialogs. Any
     * failure to show it is passed to LorlaNiaExceptionHandler.
     */
    fun showLoader() {
        try {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                return
            }
            mProgressDialog = ProgressAnimDialog.show(
                activity, getString(R.string.loading),
                false, this
            )
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * The dialog reference is kept after dismissal, so showLoader can create a new one next time.
     */
    fun hideLoader() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * Opens a preview for the first attachment of the clicked message:
     * video and audio in the media preview, documents in the PDF viewer
     * and images in the image preview.
     *
     * @param message
     * @param menuViewId
     */
    @RequiresApi(23)
    override fun onConversationImageViewClicked(message: ChatMessage, menuViewId: Int) {
        // When the token has expired, the click is stored and replayed by
        // checkAndInitiateRefreshToken.
        if (isRefreshTokenExpired) {
            actionType = ActionType.OnConversationClicked(message, menuViewId)
            checkAndInitiateRefreshToken()
        } else {
            val attachments = message.messageComponent?.messageAttachments
            val messageAttachment = attachments?.get(0)
            var fileName = messageAttachment?.fileName
            // Guests get a toast and no preview, so isGuest is always false past this point.
            if (isGuest) {
                CustomView.ShowShortToast(requireContext(), getString(R.string.guest_user_attachment))
                return
            }
            var isBlurNeeded = false
            // The user may delete when the sender is either the stored owner id or the stored
            // guest user id.
            val canUserDelete =
                sharedPreferencesManager.getOwnerId == message.senderId || sharedPreferencesManager.getGuestUserId == message.senderId
            // Because guests returned above, this equals canUserDelete. The bundle passes it as
            // "canDelete".
            isBlurNeeded = canUserDelete && !isGuest
            // Example: with map {u1: true}, a sender u1 gives true here. A sender not in the map
            // gives false.
            var dataProtectionStatusForScreenShot = memberDataProtectionStatusList?.get(message.senderId) ?: false
            // The owner's own messages are never flagged, even when the map has an entry for the
            // owner. A null owner id is compared as an empty string.
            var senderDataProtectionStatus =
                if (message.senderId == sharedPreferencesManager.getOwnerId ?: "")
                    false
                else
                    memberDataProtectionStatusList?.get(message.senderId) ?: false

            val bundle = Bundle().apply {
                putString("streamUrl", messageAttachment?.streamingURL)
                putString("downloadURL", messageAttachment?.downloadURL)
                putString("imageUrl", messageAttachment?.imageTrancodedURL)
                putString("fileName", fileName)
                putString("conversationId", chatThreadID)
                putString("fileID", attachments?.get(0)?.fileID)
                putString("messageID", message.messageId)
                putBoolean("canDelete", isBlurNeeded)
                putParcelable("chatMessage", message)
                putBoolean("dataProtectionStatusForScreenShot", dataProtectionStatusForScreenShot)
                putBoolean("senderDataProtectionStatus", senderDataProtectionStatus)
            }
            // If menuId 0 then any fragment
            if (menuViewId == 0) {
                // Unsupported types get an OK alert. A null file name is checked as an empty
                // string.
                if (!ChatUtil.isFileTypePreviewSupported(fileName ?: "")) {
                    CustomView.showAlertMessageWithOK(requireContext(),
                        getString(R.string.file_type_not_supported_to_open),
                        null)
                    return
                }

                // The MIME type prefix picks the viewer.
                val fileType = JioUtils.getMimeType(fileName)

                // Video or audio opens the media preview only when a streaming URL exists. Without
                // one it falls through to the other checks.
                if (!messageAttachment?.streamingURL.isNullOrEmpty() && (fileType.startsWith("video") || fileType.startsWith(
                        "audio"
                    ))
                ) {
                    // Set before the child is shown. onDismissChild clears it again.
                    isDialogOpen = true
                    val fragment = ChatVideoAndAudioPreviewFragment()
                    ResultErrorHandler.prepareFragment(fragment)
                    fragment.show(childFragmentManager, "ChatVideoAndAudioPreviewFragment")
                    fragment.arguments = bundle
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.ChatDialogFragmentStyle)
                } else if (messageAttachment != null && (messageAttachment.documentURL.count() >
                                0 || messageAttachment.downloadURL.count() > 0) && fileType.startsWith("application")) {
                    parseMessageAttachmentApplication(
                        messageAttachment,
                        fileName!!,
                        message,
                        isBlurNeeded
                    )
                } else if (messageAttachment?.let { it.imageTrancodedURL.count() > 0 } == true && fileType.startsWith(
                        "image"
                    )
                ) {
                    // IMAGE
                    if (!ChatUtil.isFileTypePreviewSupported(messageAttachment?.fileName ?: "")) {
                        CustomView.showAlertMessageWithOK(
                            requireContext(),
                            getString(R.string.file_type_not_supported_to_open),
                            null
                        )
                        return
                    }else {
                        val fragment = ChatImagePreviewFragment()
                        ResultErrorHandler.prepareFragment(fragment)
                        fragment.show(childFragmentManager, "ChatImagePreviewFragment")
                        fragment.arguments = bundle
                        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
                        // FLAG_SECURE is cleared on this dialog while the image preview is open.
                        // onDismissChild restores screenshot protection.
                        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        isDialogOpen = true
                    }
                }
            }
        }
    }

    /**
     * Opens a document in PDFViewer. Without storage permission it saves the request in
     * chatFilePreview and asks for permission, and the launcher calls this again once access is
     * granted.
     */
    private fun parseMessageAttachmentApplication(
        messageAttachment: MessageAttachment,
        fileName: String,
        chatMessage: ChatMessage,
        isBlurNeeded: Boolean
    ) {
        if (checkPermission()) {
            var isFileExists = false
            var filePath: String? = null
             // Looks for a cached copy under the app's external files folder "JioCloud/.share/"
             // with the same file name.
             requireContext()?.apply {
                val folderPath =
                    this.getExternalFilesDir("JioCloud/.share/")
                val mFile = File(folderPath, fileName)
                if (mFile.exists()) {
                    isFileExists = true
                    filePath = mFile.path
                }
            }
            if (isFileExists == true) {
               // A cached copy passes its local path. The URLs, ids and delete flag are passed the
               // same way in both branches.
               launchPDFViewer(
                   filePath,
                   fileName,
                   messageAttachment.downloadURL,
                   messageAttachment.documentURL,
                   chatThreadID ?: "",
                   messageAttachment.fileID,
                   chatMessage.messageId,
                   isBlurNeeded,
                   chatMessage)
            } else {
                // With no cached copy the path is null, so the viewer has only the URLs to work
                // from.
                launchPDFViewer(
                    null,
                    fileName,
                    messageAttachment.downloadURL,
                    messageAttachment.documentURL,
                    chatThreadID ?: "",
                    messageAttachment.fileID,
                    chatMessage.messageId,
                    isBlurNeeded,
                    chatMessage
                )
            }

        } else {
            chatFilePreview =
                ChatFilePreview(messageAttachment, fileName, chatMessage, isBlurNeeded)
            requestPermission()
        }
    }


    /**
     * Hides the loader in case a load is still running, then notifies the parent when it
     * implements OnDismissChild.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideLoader()
        when (parentFragment) {
            is OnDismissChild -> (parentFragment as OnDismissChild).onDismissChild()
        }
    }

    /**
     * Called when a preview deletes a message, so the row is removed by id without reloading the
     * list.
     */
    override fun onDeleteFromPreview(messageId: String) {
        (binding.recyclerViewFiles.adapter as ChatFileListAdapter).removeItem(messageId)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Set from outside this class. While true, the next preview click is deferred until a refresh
     * finishes.
     */
    override fun setRefreshTokenExpired(isRefreshTokenExpired: Boolean) {
        this.isRefreshTokenExpired = isRefreshTokenExpired
    }

    private fun checkAndInitiateRefreshToken() {
        // Does nothing if the token is not marked expired or the fragment has no context.
        if (isRefreshTokenExpired && context != null) {
            JioDriveWrapper.refreshToken(
                requireContext()
                , sharedPreferencesManager
                , object : RefreshTokenListener {
                    @RequiresApi(23)
                    override fun onCompleted() {
                        // The flag is cleared before replaying, so the replayed click takes the
                        // normal path instead of refreshing again.
                        isRefreshTokenExpired = false
                        // Only a stored conversation click is replayed. Other action types are
                        // ignored.
                        when (actionType) {
                            is ActionType.OnConversationClicked -> run {
                                val onConversationClicked =
                                    actionType as ActionType.OnConversationClicked
                                onConversationClicked.message.let {
                                    onConversationImageViewClicked(
                                        it,
                                        onConversationClicked.menuViewId
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            )
        }
    }


    /**
     * Null URLs and ids become empty strings for PDFViewer, but path stays nullable to mean no
     * local copy.
     */
    private fun launchPDFViewer(
        path: String?,
        fileName: String?,
        downloadUrl: String?,
        documentUrl: String?,
        conservationId: String,
        fileId: String?,
        messageId: String?,
        isFileCanDelete: Boolean,
        chatMessage: ChatMessage
    ) {
        val pdfViewer =
            PDFViewer.getInstance(path, fileName, downloadUrl ?: "", conservationId, documentUrl ?: "", fileId ?: "", messageId ?: "", isFileCanDelete, chatMessage)
        pdfViewer.show(childFragmentManager, "PDFViewer")

    }


    /**
     * Gates only the document path. Videos, audio and images open without this check.
     */
    private fun checkPermission(): Boolean {
        return PermissionUtil.checkReadWriteExternalStoragePermission(requireContext())
    }

    private fun requestPermission() {
        // API 33 and later ask for the media read permissions. Older versions ask for external
        // storage read and write.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                READ_MEDIA_IMAGES,
                READ_MEDIA_VIDEO,
                READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        }
        chatFilePreviewPermissionLauncher.launch(permissions)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, which
     * registerForActivityResult needs.
     */
    private val chatFilePreviewPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val isPermissionDenied = result.containsValue(false)
        if (isPermissionDenied == true) {
            // After a denial, the dialog's positive action opens the app settings.
            ChatDialogNavigator.showMessageOKCancel(
                requireContext(),
                getString(R.string.media_permission),
                { _, _ -> openAppSettings() }
            )
        } else {
            // Does nothing if no preview was pending.
            chatFilePreview?.apply {
                parseMessageAttachmentApplication(
                    messageAttachment,
                    attachmentFileName,
                    message,
                    canDelete
                )
            }
        }
    }

}

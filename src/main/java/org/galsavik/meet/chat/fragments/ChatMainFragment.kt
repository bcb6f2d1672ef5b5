/*
 * Base fragment for every chat screen: it keeps the conversation's state in mutable fields that
 * the subclass fills before calling createViewModel and initializeViews. createViewModel settles
 * conversationId (from the given entity or from the server), and initializeViews binds the
 * reversed message list to the view model's paged messages and no-data flag. Sending packs the
 * editor text and any uploaded file from uploadedFileMap into one JSON request; uploads go through
 * uploadFileToCloud and come back via uploadResult or the drive listener to fileUploadSuccess and
 * uploadCompleteMethod, which arm the send button. Socket events and read marks go to the local
 * tables, and the companion's static methods give Java-side listeners a way to call back into a
 * given fragment.
 */
package org.galsavik.meet.chat.fragments

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.download.DownloadStatus
import com.vallelia.jio.jiosdk.download.FileDownloadManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentChatBinding
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.authentication.view.activity.DialogClickDispatcher
import org.galsavik.meet.authentication.view.activity.DialogKeyListener2
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.ChatMode
import org.galsavik.meet.chat.model.ChatOptions
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.model.MessageAttachment
import org.galsavik.meet.chat.model.MessageReadByAll
import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog
import org.galsavik.meet.chat.ui.VideoPreviewFragment
import org.galsavik.meet.chat.util.ChatDialogUtil
import org.galsavik.meet.chat.util.ChatDialogUtilKt
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager
import org.galsavik.meet.chat.view.adapter.ChatMessagesAdapter
import org.galsavik.meet.chat.viewmodel.ChatViewModel
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel as ConferenceChatViewModel
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.jiocloud.FileUploadListener
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.ResultErrorHandler.isJioDriveEnabled
import com.vallelia.jio.jiosdk.JioDriveAPI
import org.galsavik.meet.libraries.richtexteditor.interfaces.RichTextEditorInterface
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.search.viewmodel.SearchViewModel
import org.galsavik.meet.socket.models.DeleteMessageEvent
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat screen shared by the standalone chat (contact, group, meeting thread) and the in-call
 * chat: binding, injected helpers, conversation state, message list and sending, attachments
 * (upload, download, preview) and the call buttons. ChatFragment adds the screen's own flows.
 */
@AndroidEntryPoint
abstract class ChatMainFragment : Hilt_ChatMainFragment<FragmentChatBinding>(),
    ChatMessagesAdapter.OnItemClickListener, RichTextEditorInterface {

    /**
     * Filled in by Hilt when the fragment attaches; reading any of these earlier throws because
     * they are lateinit.
     */
    @Inject
    lateinit var recordingDownloadManager: MeetingRecordingDownloadManager

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    @Inject
    lateinit var conferenceNavigator: ConferenceNavigator

    /**
     * viewModels() scopes these to this fragment, so each chat screen gets its own instances.
     */
    val chatViewModel: ChatViewModel by viewModels()
    /**
     * Aliased to keep it apart from the chat package's ChatViewModel declared on the line above.
     */
    val chatMainViewModel: ConferenceChatViewModel by viewModels()
    val favouritesViewModel: FavouritesViewModel by viewModels()
    val searchViewModel: SearchViewModel by viewModels()
    val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Scoped to the activity, so the conference state is shared with the other fragments of the
     * same activity.
     */
    val conferenceViewModel: ConferenceViewModel by activityViewModels()

    /**
     * Set by ChatFragment to start the join flow when the active call banner is tapped.
     */
    interface OnJoinBtnClickListener {
        fun onJoinClickedListener()
    }

    var onJoinBtnListener: OnJoinBtnClickListener? = null

    /**
     * Kept from onAttach so the download-failure callback can show its toast without
     * requireContext, which throws once the fragment is detached.
     */
    var mContext: Context? = null
    var chatParams: ChatParams.Params? = null
    /**
     * startConference and the call parameters only look for GROUP_CHAT; every other mode is
     * treated as a one-to-one call.
     */
    var chatMode: ChatMode = ChatMode.NORMAL_CHAT
    var contextId: String? = null
    var conversationId: String? = null
    var inCallConversationId: String? = null
    var conversationEntity: ConversationEntity? = null
    var conversationName: String? = null
    var conversationDescription: String? = null
    var owner: String? = null
    var members: List<String>? = null
    var usernameList: HashMap<String, String>? = null
    var mUserModel: LocalSyncContacts? = null
    var mGroupModel: GroupListModel? = null
    var groupUsersData: ArrayList<LocalSyncContacts>? = null
    var jioParticipantList: List<JioParticipant>? = null
    var ownersIsOTTList: HashMap<String, Boolean>? = null
    var mMeetingId: String? = null
    /**
     * Empty means no group; it is passed as is to setChatData.
     */
    var groupId: String = ""

    @JvmField
    var isInCallChat = false

    @JvmField
    var isGuest = false

    @JvmField
    var isSCIOfficial = false
    var isInMeetingChat = false
    var isGroup = false
    var isClassroomMode = false
    var guestUserMessages = false
    var isFetchMessageApiCalled = false
    var isStartChat = false
    var isDialogShown = false

    var lastPrivateMessageTime = 0L
    var lastPrivateMessageSender: String? = null

    /**
     * Created by the subclass; group details, deletions and list updates all check isInitialized,
     * since they can arrive before it exists.
     */
    lateinit var chatMessagesAdapter: ChatMessagesAdapter
    /**
     * showLoader dismisses any earlier dialog before making a new one, so at most one loader is
     * tracked here.
     */
    var mProgressDialog: ProgressAnimDialog? = null
    var markdownMenu: View? = null
    var noChatGroup: View? = null
    var videoPreviewFragment: VideoPreviewFragment? = null
    var pdfViewer: PDFViewer? = null

    /**
     * Set by ChatRecyclerScrollListener: true while the newest message (position 0) is fully shown.
     */
    var firstItemVisible = true

    /**
     * True while no upload is running, so the attach button may open the chooser again.
     */
    var uploadFileClicked = true
    /**
     * Non-empty while an uploaded file waits to be sent: sendMessage and cancelUpload clear it,
     * and back and the send-button check read it.
     */
    var uploadedFileMap: HashMap<String, String>? = null
    var downloadedFileName: String = ""

    private var uploadedFilePath: String? = null
    private var uriShareFile: String? = null
    private var fileUploaded = false
    /**
     * True from the start of an upload or its first progress report until success, failure or
     * cancel.
     */
    private var fileUploadInProgress = false
    private var isVideoCall = false
    private var isFavourite = false
    private var mainConversationId: String? = null
    private var memberDataProtectionStatusList: HashMap<String, Boolean>? = null
    private var uploadListener: FileUploadListener? = null
    /**
     * The message whose download waits for the storage permission; a grant with code 200 downloads
     * its first attachment.
     */
    private var mDownloadMessage: ChatMessage? = null
    /**
     * Work id returned by startDownloadWithUrl, handed back when the listener is removed.
     */
    private var downloadWorkId: UUID? = null
    /**
     * Drive downloads report here; the finished file's name is kept for the viewer's clean-up.
     */
    private val downloadListener = object : FileDownloadManager.DownloadFileListener {
        // The listener type also carries Parcelable methods; nothing is written, so a parcelled
        // copy holds no state.
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
        override fun onDownloadProgress(progress: Int) {}

        // Clearing the pending message stops a later permission grant from starting the same
        // download again.
        override fun onDownloadComplete(status: DownloadStatus?) {
            mDownloadMessage = null
        }

        override fun onDownloadFailed(status: DownloadStatus?) {
            // The toast is posted to the main thread, and lifecycleScope drops it if the fragment
            // is already destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                mContext?.let { CustomView.ShowShortToast(it, it.getString(R.string.downloading_failed)) }
            }
        }
    }

    override fun provideBinding(inflater: LayoutInflater): FragmentChatBinding =
        FragmentChatBinding.inflate(inflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for callbacks that may run after detach, such as the download listener.
        mContext = context
    }

    /**
     * Typed text makes the send button usable again (a send greys it out); the upload result is
     * observed once, so each upload completes with its own file's links.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the box greys the send button unless a file is attached (onSendButtonInactive
        // checks both); any non-blank text enables it.
        binding.headerBinding.editTextMessage.doAfterTextChanged { text ->
            if (text.isNullOrBlank()) onSendButtonInactive(this, 0) else sendButtonActive()
        }
        // Tied to the view's lifecycle, so the observer goes away with the view. The map keys are
        // the ones getAttachmentsJsonArray reads; downloadURL fills both the share and document
        // links, and a file size of 2048 is stored as "2048".
        chatMainViewModel.uploadResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> result.data?.let {
                    fileUploadSuccess(
                        hashMapOf(
                            "lorlania_share_url" to it.downloadURL,
                            "lorlania_document_url" to it.downloadURL,
                            "lorlania_media_playback_url" to it.streamingURL,
                            "FILE_NAME" to it.fileName,
                            "file_size" to it.fileSize.toString(),
                            "objectKey" to it.id
                        )
                    )
                    // Lets the attach button open the chooser again once the result is in.
                    uploadFileClicked = true
                }
                is Result.Failure -> {
                    // Failure clears the in-progress flag and hides the status text before the
                    // flag below re-allows attaching.
                    fileUploadFailed()
                    uploadFileClicked = true
                }
                else -> {}
            }
        }
    }

    /**
     * Back on the chat's dialog asks first when an uploaded file would be dropped.
     */
    override fun onResume() {
        super.onResume()
        // Set again on every resume; when the fragment has no dialog the safe call skips it.
        dialog?.setOnKeyListener(DialogKeyListener2(this, 1))
    }

    /**
     * A granted storage permission resumes what waited for it: the download (200) or the shared
     * file's upload (201).
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result (a cancelled request) or a denial resumes nothing.
        if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) return
        when (requestCode) {
            // Only the first attachment of the pending message is downloaded.
            200 -> mDownloadMessage?.let { startDownloadTask(it.messageComponent?.messageAttachments?.firstOrNull()) }
            201 -> checkPermissionBeforeShareFile()
        }
    }

    /**
     * Closes this chat; an in-call chat only dismisses itself, a standalone one may close its
     * activity too.
     */
    abstract fun closeChatFragment(isCloseActivity: Boolean)

    /**
     * Wires the message list to the conversation. Runs again after a reconnect, so its observers
     * replace the earlier ones.
     */
    open fun initializeViews() {
        // reverseLayout = true puts position 0, the newest message, at the bottom.
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        binding.listView.layoutManager = layoutManager
        // Clearing first keeps repeated runs from stacking one scroll listener per run.
        binding.listView.clearOnScrollListeners()
        binding.listView.addOnScrollListener(ChatRecyclerScrollListener(layoutManager, this))
        // The view model needs the chat data before the loading status is read and before messages
        // are observed.
        chatMainViewModel.setChatData(
            conversationEntity, isInCallChat, mMeetingId ?: "", isGuest, groupId,
            usernameList, chatMainViewModel.isPrivateChat
        )
        chatMainViewModel.getChatMessagesLoadingStatus()
        // Removing the old observers first keeps a second run from delivering each list twice.
        chatMainViewModel.chatMessagesLiveData.removeObservers(viewLifecycleOwner)
        chatMainViewModel.noDataStatus.removeObservers(viewLifecycleOwner)
        chatMainViewModel.chatMessagesLiveData.observe(viewLifecycleOwner, ChatMainObserver(this, 1))
        chatMainViewModel.noDataStatus.observe(viewLifecycleOwner) { noData ->
            noChatGroup?.visibility = if (noData) View.VISIBLE else View.GONE
        }
    }

    /**
     * Creates or loads the conversation of this chat: an in-call chat uses the conversation given
     * in the parameters, any other chat asks the server by its context and members.
     */
    fun createViewModel(isPrivateChat: Boolean) {
        // Set before anything else, since sending and the chat data both read isPrivateChat.
        chatMainViewModel.isPrivateChat = isPrivateChat
        conversationEntity?.let {
            conversationId = it.conversationId
            // postValue delivers on the main thread later, so the observer registered below still
            // receives this entity.
            chatMainViewModel.conversationEntityLiveData.postValue(it)
        } ?: run {
            // A logged-in user is identified by owner id, anyone else by the guest id; a missing
            // id is sent as an empty string.
            val me = if (sharedPreferencesManager.isLoggedIn()) sharedPreferencesManager.getGetOwnerId()
            else sharedPreferencesManager.getGetGuestUserId()
            chatMainViewModel.createConversation(members ?: emptyList(), me ?: "", conversationName, contextId)
        }
        // Observed with the fragment's own lifecycle, not the view's, so conversationId keeps
        // updating while the view is recreated.
        chatMainViewModel.conversationEntityLiveData.observe(this) { entity ->
            entity?.let {
                conversationEntity = it
                conversationId = it.conversationId
            }
        }
    }

    fun isInCallChat(): Boolean = isInCallChat

    fun isGuest(): Boolean = isGuest

    fun isSCIOfficial(): Boolean = isSCIOfficial

    fun isFirstItemVisible(): Boolean = firstItemVisible

    /**
     * Guests in a call may not share files.
     */
    fun isGuestAllowedFile(): Boolean = isGuest && isInCallChat

    /**
     * Attachments show only when they are not disabled and are enabled; either preference can turn
     * them off.
     */
    fun manageFilesMenuVisibility(): Boolean =
        !ChatUtil.disableFileAttachment(sharedPreferencesManager) && ChatUtil.isFileAttachmentEnabled(sharedPreferencesManager)

    /**
     * Guests and logged-out users never get the text marking tools.
     */
    fun isEnabledSendTextMark(): Boolean = !isGuest && sharedPreferencesManager.isLoggedIn()

    fun getMainConversationId(): String? = mainConversationId

    fun setMainConversationId(mainConversationId: String?) {
        this.mainConversationId = mainConversationId
    }

    fun getMemberDataProtectionStatusList(): HashMap<String, Boolean>? = memberDataProtectionStatusList

    fun setMemberDataProtectionStatusList(list: HashMap<String, Boolean>?) {
        memberDataProtectionStatusList = list
    }

    /**
     * The public lateinit property already generates getRecordingDownloadManager for Java, so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("recordingDownloadManagerOf")
    fun getRecordingDownloadManager(): MeetingRecordingDownloadManager = recordingDownloadManager

    fun setChatTitleTranslation(title: String): String = ChatUtil.getChatTitleTranslation(title, requireContext())

    /**
     * The title comes from the conversation name, else from the other member's name looked up
     * in the local tables.
     */
    fun setConversationTitle(conversation: ConversationEntity?) {
        // A known conversation name wins; the lookup runs only when the name is null or empty.
        if (!conversationName.isNullOrEmpty()) {
            binding.toolbarBinding.textTitle.text = setChatTitleTranslation(conversationName ?: "")
            return
        }
        chatMainViewModel.getConversationTitle(conversation).observe(viewLifecycleOwner, ChatMainObserver(this, 0))
    }

    /**
     * An earlier loader is dismissed first so two are never shown at once.
     */
    fun showLoader() {
        mProgressDialog?.dismiss()
        mProgressDialog = ProgressAnimDialog.show(requireActivity(), getString(R.string.loading), true, null)
    }

    fun hideLoader() {
        mProgressDialog?.dismiss()
    }

    fun showShortToast(message: String) {
        CustomView.ShowShortToast(requireContext(), message)
    }

    // ---- favourites ----

    fun isFavourite(): Boolean = isFavourite

    /**
     * The local flag and the view model are updated together.
     */
    fun setFavourite(isFavourite: Boolean) {
        this.isFavourite = isFavourite
        favouritesViewModel.setFavourite(isFavourite)
    }

    fun refreshFavourites() {
        favouritesViewModel.refreshFavourites().observe(viewLifecycleOwner) { refreshFav(it) }
    }

    // ---- group and meeting details ----

    fun getGroupDetails(groupId: String) {
        // The "g-" prefix is dropped before the request: "g-42" becomes "42", and an id without it
        // is sent unchanged.
        chatMainViewModel.getGroupDetails(groupId.removePrefix("g-")).observe(this) { result ->
            if (result is Result.Success) {
                result.data?.let { group ->
                    mGroupModel = group
                    // The cast checks only that members is an ArrayList; anything else leaves
                    // groupUsersData null.
                    @Suppress("UNCHECKED_CAST")
                    groupUsersData = group.members as? ArrayList<LocalSyncContacts>
                    // Before the adapter exists the members are kept in groupUsersData only.
                    if (::chatMessagesAdapter.isInitialized) {
                        groupUsersData?.let { chatMessagesAdapter.setGroupUserData(it) }
                    }
                }
            }
        }
    }

    fun getDetailsForChat(contextId: String?) {
        // A null context id ends the call without a request.
        val id = contextId ?: return
        chatMainViewModel.getConversationsDetails(id).observe(this) { result ->
            if (result is Result.Success) {
                result.data?.let { loadGroupDetails(ChatUtil.mapConversationToChatThreadDetails(it)) }
            }
        }
    }

    /**
     * Hides the active call banner unless a call of this chat's context is going on.
     */
    fun showJoinBackCallOptions() {
        // In-call chats and chats without a context id hide the banner; otherwise its visibility
        // is left as it is.
        if (isInCallChat || contextId.isNullOrEmpty()) {
            binding.headerBinding.constraintInCallChatLayout.gone()
        }
    }

    // ---- calls ----

    fun setVideoCall(isVideoCall: Boolean) {
        this.isVideoCall = isVideoCall
    }

    /**
     * Calls the other member (or every member of the group) from this user's own room: the
     * conference starts as a chat call with them as participants, and rings them.
     */
    fun startConference() {
        val ownerId = sharedPreferencesManager.getGetOwnerId() ?: ""
        // A group call rings every fetched member (none if the details have not arrived); any
        // other call rings only mUserModel, or nobody when it is null.
        val members = if (chatMode == ChatMode.GROUP_CHAT) groupUsersData ?: arrayListOf()
        else listOfNotNull(mUserModel)
        // The caller is removed from the list: members A and B with owner A leave only B.
        val participants = ArrayList(members.filter { it.userId != ownerId })
        val ownerName = HelperUtility.getFullNameOfLocalSyncContact(
            sharedPreferencesManager.getGetName(), sharedPreferencesManager.getGetLastName(), requireContext()
        )
        // The call uses this user's personal room from the preferences; missing values become
        // empty strings.
        val params = Conference.Params(
            roomId = sharedPreferencesManager.getGetRoomId() ?: "",
            roomPin = sharedPreferencesManager.getGetPersonalMeetingRoomPIN() ?: "",
            roomUrl = HelperUtility.getFinalContentShareUrl(
                ownerName, sharedPreferencesManager.getGetRoomKey(), sharedPreferencesManager.getGetTanentUrl()
            ),
            topic = conversationName ?: "",
            isOwner = true,
            isFromActivity = chatMode == ChatMode.GROUP_CHAT,
            ownerId = ownerId,
            isPCO = false,
            participantIdList = ArrayList(participants.mapNotNull { it.userId }),
            isChatCall = true,
            isVideoEnabled = isVideoCall,
            ownerName = ownerName,
            source = "ChatMainFragment#startConference()",
            mediaEngine = sharedPreferencesManager.getGetMediaEngine()
        )
        // The ringtone, group name and payload are set after construction because they are not
        // constructor parameters.
        params.canPlayRingtone = true
        params.groupNameFromChat = if (chatMode == ChatMode.GROUP_CHAT) conversationName ?: "" else ""
        params.userPayloadList = participants
        Conference.start(requireActivity(), params, sharedPreferencesManager)
    }

    // ---- sending ----

    /**
     * Sends the editor's text with the uploaded file, if any.
     */
    fun sendMessage() {
        // Text is trimmed, so "  hi " is sent as "hi", and spaces alone with no file send nothing.
        val text = binding.headerBinding.editTextMessage.text.toString().trim()
        val attachments = getAttachmentsJsonArray(uploadedFileMap)
        if (text.isEmpty() && attachments == null) return
        // The editor, the uploaded file and the send button are reset right away, without waiting
        // for the server's answer.
        sendMessageToServer(attachments, text)
        binding.headerBinding.editTextMessage.setText("")
        uploadedFileMap = null
        setFileUploaded(false)
        sendButtonInActive()
    }

    fun sendMessageToServer(attachments: JSONArray?, text: String) {
        // A message without a file still carries an empty attachments array.
        val component = JSONObject().put("text", text).put("attachments", attachments ?: JSONArray())
        val request = JSONObject().put("messageComponent", component)
        // A call's private chat posts to its own thread, not to the meeting's.
        val toMeetingThread = isInCallChat && !chatMainViewModel.isPrivateChat
        // lorlaniaId is added only for the meeting thread, which tells the server where the
        // message belongs.
        if (toMeetingThread) request.put("lorlaniaId", mMeetingId)
        val response = if (toMeetingThread) chatMainViewModel.sendMessageInCall(request, false)
        else chatMainViewModel.sendChatMessages(conversationId ?: "", request)
        // A success is written to the local table, which feeds the list, and the list then scrolls
        // to the newest message.
        response.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // The first successful send ends the start-chat state.
                    isStartChat = false
                    result.data?.let { saveMessage(it) }
                    lifecycleScope.launch { scrollToTopDelayed() }
                }
                is Result.Failure -> CustomView.showToastAtBottom(
                    requireContext(), getString(R.string.local_error_message), R.color.negative_toast_color
                )
                else -> {}
            }
        }
    }

    /**
     * The uploaded file as the attachment list of a message, or null when nothing was uploaded.
     */
    fun getAttachmentsJsonArray(map: HashMap<String, String>?): JSONArray? {
        // Null or empty gives null, so sendMessage then needs text to send anything.
        if (map.isNullOrEmpty()) return null
        val attachment = JSONObject()
        attachment.put("downloadURL", map["lorlania_share_url"] ?: "")
        attachment.put("documentURL", map["lorlania_document_url"] ?: "")
        // Neither shown upload path sets the transcoded key, so this field is sent as an empty
        // string for those uploads.
        attachment.put("imageTrancodedURL", map["lorlania_image_transcoded_url"] ?: "")
        attachment.put("streamingURL", map["lorlania_media_playback_url"] ?: "")
        attachment.put("fileName", map["FILE_NAME"] ?: "")
        attachment.put("fileSize", map["file_size"] ?: "")
        attachment.put("fileID", map["objectKey"] ?: "")
        // Always a single-element array: one message carries at most one file.
        return JSONArray().put(attachment)
    }

    fun sendButtonInActive() {
        binding.headerBinding.buttonSendMessage.isEnabled = false
        binding.headerBinding.buttonSendMessage.alpha = 0.5f
    }

    fun appendBulletToText(isNumbered: Boolean) {
        val editText = binding.headerBinding.editTextMessage
        // Numbered lists always start at "1. "; no numbering is carried on.
        val prefix = if (isNumbered) "1. " else "\u2022 "
        val text = editText.text.toString()
        // The prefix goes on a new line unless the text is empty or already ends with one: "abc"
        // becomes "abc\n• ", and "" becomes "• ".
        val newText = if (text.isEmpty() || text.endsWith("\n")) text + prefix else "$text\n$prefix"
        editText.setText(newText)
        // Puts the cursor after the new prefix, ready for typing.
        editText.setSelection(newText.length)
    }

    // ---- upload ----

    fun setUploadListener(listener: FileUploadListener) {
        uploadListener = listener
        JioDriveWrapper.setUploadListener(listener)
    }

    fun getUploadListener(): FileUploadListener? = uploadListener

    fun jioDriveWrapperSetUploadListener() {
        // Registers again only when a listener was set earlier.
        uploadListener?.let { JioDriveWrapper.setUploadListener(it) }
    }

    fun jioDriveWrapperRemoveUploadListener() {
        JioDriveWrapper.removeUploadListener(uploadListener)
    }

    fun setUriShareFile(uri: String?) {
        uriShareFile = uri
    }

    fun setUploadedFilePath(path: String) {
        uploadedFilePath = path
    }

    fun isFileUploaded(): Boolean = fileUploaded

    fun setFileUploaded(isUploaded: Boolean) {
        fileUploaded = isUploaded
    }

    fun isFileUploadInProgress(): Boolean = fileUploadInProgress

    fun showFileChooser() {
        // Any MIME type is allowed, and CATEGORY_OPENABLE limits the choice to files that can be
        // opened as a stream; the result comes back with request code 0.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        @Suppress("DEPRECATION")
        startActivityForResult(Intent.createChooser(intent, null), 0)
    }

    /**
     * A shared file (from another app) is uploaded once the storage permission is there.
     */
    fun checkPermissionBeforeShareFile() {
        // Without a shared uri there is nothing to upload.
        val uri = uriShareFile ?: return
        if (checkPermission()) {
            // The path is stored before the upload so uploadFileToCloud uses it instead of
            // resolving the uri again.
            val parsed = Uri.parse(uri)
            setUploadedFilePath(CloudFileUploadAdapter.getDetailPath(parsed, requireContext()).first)
            uploadFileToCloud(parsed)
        } else {
            // A grant returns through onRequestPermissionsResult with 201, which runs this method
            // again.
            requestPermission(201)
        }
    }

    fun uploadFileToCloud(uri: Uri) {
        // A path stored earlier wins over the one worked out from the uri.
        val path = uploadedFilePath ?: CloudFileUploadAdapter.getDetailPath(uri, requireContext()).first
        // The check uses the extension after the last dot: "/x/notes.pdf" is checked as "pdf", and
        // a name without a dot as "".
        if (path.isEmpty() || !ChatUtil.isFileTypeSupported(File(path).extension)) {
            ChatMainFragmentFileTypeToast(this).show()
            return
        }
        // Both flags are set before either branch, so the attach button stays blocked for drive
        // uploads too.
        uploadFileClicked = false
        fileUploadInProgress = true
        // With the drive enabled the file goes to the drive and the view model's upload, and so
        // uploadResult, is skipped.
        if (isJioDriveEnabled(TenantConfig)) return JioDriveAPI.requestFileUpload(requireContext(), arrayListOf(Uri.fromFile(File(path))), null, false, -1)
        chatMainViewModel.getChatFileUpload(path)
    }

    fun fileUploadSuccess(linkMap: HashMap<String, String>) {
        fileUploadInProgress = false
        uploadedFileMap = linkMap
        // uploadCompleteMethod then shows the file name and enables sending.
        uploadCompleteMethod(linkMap)
    }

    fun fileUploadFailed() {
        fileUploadInProgress = false
        // The status text is hidden so no stale percentage stays on screen.
        hideProgressBar()
        CustomView.showToastAtBottom(
            requireContext(), getString(R.string.uploading_failed), R.color.negative_toast_color
        )
    }

    /**
     * A finished upload (the file store's or the drive's) is shown ready to send, and the attach
     * button may open the chooser again.
     */
    fun uploadCompleteMethod(map: HashMap<String, String>?) {
        // A null or empty map changes no state.
        if (map.isNullOrEmpty()) return
        fileUploadInProgress = false
        uploadFileClicked = true
        setFileUploaded(true)
        hideProgressBar()
        binding.statusText.text = map["FILE_NAME"] ?: ""
        binding.statusText.visible()
        sendButtonActive()
    }

    fun sendButtonActive() {
        binding.headerBinding.buttonSendMessage.isEnabled = true
        binding.headerBinding.buttonSendMessage.alpha = 1f
    }

    fun setFileUploadUI(uploadedBytes: Long, totalBytes: Long, fileName: String) {
        fileUploadInProgress = true
        // Long arithmetic truncates: 512 of 2048 bytes gives 25, 1 of 3 gives 33, and a total of 0
        // shows 0 instead of dividing by zero.
        val percent = if (totalBytes > 0) (uploadedBytes * 100 / totalBytes) else 0
        binding.statusText.text = "${File(fileName).name} $percent%"
        binding.statusText.visible()
    }

    fun hideProgressBar() {
        // After the view is destroyed the binding can't be read, so nothing is hidden then.
        if (bindingOrNull() != null) binding.statusText.gone()
    }

    fun cancelUpload() {
        // The view model upload is cancelled and every upload flag and the stored links are reset.
        chatMainViewModel.cancelFileUpload()
        fileUploadInProgress = false
        uploadFileClicked = true
        uploadedFileMap = null
        setFileUploaded(false)
        hideProgressBar()
    }

    fun discardFileAndClose() {
        // The upload is cleared before closing, so nothing waits to be sent afterwards.
        cancelUpload()
        closeChatFragment(isCloseActivity = false)
    }

    fun showAttachmentResponsePopUp(responseText: String, isSuccess: Boolean, message: ChatMessage?) {
        // The question's Yes removes the file and closes the chat; its Cancel leaves both.
        ChatDialogUtil.showAttachmentResponsePopUp(requireContext(), responseText, isSuccess, message, true) { confirmed ->
            if (isSuccess && confirmed) {
                cancelUpload()
                closeChatFragment(isCloseActivity = true)
            }
        }
    }

    // ---- download ----

    fun checkPermission(): Boolean =
        Build.VERSION.SDK_INT > Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Once the user has declined before, the rationale sends them to the app's settings instead.
     */
    fun requestPermission(requestCode: Int) {
        // Once the user has declined, a dialog is shown instead of asking again.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ChatDialogNavigator.showMessageOKCancel(requireContext(), getString(R.string.media_permission), DialogClickDispatcher(this, 2))
            return
        }
        // The request code (200 for a download, 201 for a shared file) comes back to
        // onRequestPermissionsResult.
        @Suppress("DEPRECATION")
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
    }

    fun requestDownloadPermission() {
        requestPermission(200)
    }

    fun setMDownloadMessage(message: ChatMessage?) {
        mDownloadMessage = message
    }

    fun startDownloadTask(attachment: MessageAttachment?) {
        // A message without an attachment has nothing to download.
        attachment ?: return
        // The name is kept before the download starts, so it is known even if the fragment goes
        // away during it.
        downloadedFileName = attachment.fileName
        // The returned work id is what removeDownloadListener later passes on.
        downloadWorkId = ChatUtil.startDownloadWithUrl(requireContext(), attachment.downloadURL, attachment.fileName, true)
    }

    fun setDownloadListener() {
        ChatUtil.setDownloadListener(requireContext(), downloadListener)
    }

    fun removeDownloadListener() {
        // Pass the same listener object that setDownloadListener registered, together with the
        // current work id.
        ChatUtil.removeDownloadListener(requireContext(), downloadListener, downloadWorkId)
    }

    fun launchPDFViewer(
        pdfURL: String?, name: String?, downloadURL: String, conversationID: String, documentUrl: String,
        fileID: String, messageID: String, canDelete: Boolean, message: ChatMessage
    ) {
        // Each call builds a new viewer and replaces the kept reference.
        pdfViewer = PDFViewer.getInstance(pdfURL, name, downloadURL, conversationID, documentUrl, fileID, messageID, canDelete, message)
        pdfViewer?.show(childFragmentManager, "PDFViewer")
    }

    fun checkJioCloudLoginStatus() {
        // Init runs only when the drive user is not logged in yet.
        if (!JioDriveWrapper.isUserLoggedIn(requireContext())) {
            JioDriveWrapper.init(requireContext(), sharedPreferencesManager)
        }
    }

    // ---- message list ----

    fun deleteMessageFromDatabase(messageId: String) {
        chatMainViewModel.deleteChatMessagesInDB(arrayListOf(messageId))
    }

    /**
     * Messages deleted elsewhere (socket event) are marked in the list and the database.
     */
    fun observeDeletedMessage() {
        // Null counts as not deleted, and the whole list is redrawn because the deleted positions
        // are not given.
        chatMainViewModel.messageDeleteStatus.observe(viewLifecycleOwner) { deleted ->
            if (deleted == true && ::chatMessagesAdapter.isInitialized) chatMessagesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The long-press menu of a message: copy, delete and, for files, info and download.
     */
    fun showMessageMenuOptions(message: ChatMessage, anchor: View) {
        // Assigned after the listener is built; the listener only runs once the dialog exists, so
        // it sees the dialog.
        var dialog: android.app.Dialog? = null
        val listener = object : ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener {
            override fun onOptionSelected(chatOptions: ChatOptions) {
                // Delete goes to onDelete without dismissing here; every other option dismisses
                // first.
                if (chatOptions == ChatOptions.DELETE_FILE) {
                    onDelete(conversationId ?: "", listOf(message))
                } else {
                    dialog?.dismiss()
                    onAttachmentOptionClicked(message)
                }
            }
        }
        dialog = ChatDialogUtilKt.messageMenuOptionsDialog(requireContext(), message, anchor, sharedPreferencesManager, listener) {
            onDelete(conversationId ?: "", listOf(message))
        }
    }

    /**
     * A message of this conversation arriving on the socket goes into the local table, which the
     * message list pages from; a message everyone has read is marked so there (its read tick).
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        // Messages of other conversations, or with an empty conversation id, are ignored.
        if (event is ChatMessage && event.conversationId.isNotEmpty() && event.conversationId == conversationId) {
            saveMessage(event)
        }
        // Each deleted id is updated in turn inside one lifecycleScope coroutine.
        if (event is DeleteMessageEvent) lifecycleScope.launch { event.deleteChatModelRecipients?.messageIds?.forEach { updateDeletedMessage(it) } }
        if (event is MessageReadByAll) event.data?.let {
            // The status and the modified time are both updated for the message named by the
            // event.
            chatMainViewModel.updateMessageReadStatus(0, it.messageId)
            chatMainViewModel.updateModifiedTime(it.messageId)
        }
    }

    private fun saveMessage(message: ChatMessage) {
        // Database writes run on the IO dispatcher; a message with an empty conversation id is
        // stored under this chat's id.
        lifecycleScope.launch(Dispatchers.IO) {
            chatMainViewModel.conversationsDao.insertSentChatMessage(message.conversationId.ifEmpty { conversationId }, message)
        }
    }

    /**
     * Messages of others shown for the first time are marked seen locally, and the conversation is
     * marked read on the server once per change.
     */
    fun markReceivedMessagesRead(messages: List<ChatMessage>) {
        // Guests are compared by the guest id, everyone else by the owner id.
        val me = if (isGuest) sharedPreferencesManager.getGetGuestUserId() else sharedPreferencesManager.getGetOwnerId()
        // A null seen flag counts as unseen: three messages where one is own and one already seen
        // leave one to mark.
        val unseen = messages.filter { it.senderId != me && it.messageSeen != true }
        if (unseen.isEmpty()) return
        unseen.forEach {
            // The flag is set on the object too, so the next list delivery doesn't mark it again.
            it.messageSeen = true
            chatMainViewModel.markMessageAsSeen(it.messageId)
        }
        // One read call per batch, not one per message.
        conversationId?.let { chatMainViewModel.sendMarkReadStatus(it, isGuest) }
    }

    /**
     * The view is null before onCreateView and after onDestroyView.
     */
    private fun bindingOrNull() = if (view != null) binding else null

    companion object {
        const val TAG = "ChatMainFragment"

        /**
         * The looked-up title replaces the toolbar's, unless it is empty.
         */
        @JvmStatic
        fun removeConversationTitleObserver(fragment: ChatMainFragment, title: String?) {
            // A null or empty title leaves the current toolbar title and name alone.
            if (!title.isNullOrEmpty()) {
                fragment.conversationName = title
                fragment.binding.toolbarBinding.textTitle.text = fragment.setChatTitleTranslation(title)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onChatListChanged(fragment: ChatMainFragment, list: List<*>?) {
            // Lists that arrive before the adapter exists are dropped.
            if (fragment::chatMessagesAdapter.isInitialized) {
                // The list is cast as a whole to PagedList without checking its items.
                fragment.chatMessagesAdapter.submitList(list as androidx.paging.PagedList<ChatMessage>?)
                fragment.noChatGroup?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
                // Only the ChatMessage items of the list are checked for read marks.
                fragment.markReceivedMessagesRead(list?.filterIsInstance<ChatMessage>() ?: emptyList())
            }
        }

        /**
         * Back closes the chat (after the pending-upload question when a file is attached).
         */
        @JvmStatic
        fun onResumeKeyEvent(fragment: ChatMainFragment, dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only the up event of back is handled; returning true keeps the dialog's own back
            // handling from running, while the down event is passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                // With a file attached the user is asked first; otherwise the chat closes at once.
                if (!fragment.uploadedFileMap.isNullOrEmpty()) {
                    fragment.showAttachmentResponsePopUp(
                        fragment.getString(R.string.remove_uploaded_in_call), true, null
                    )
                } else {
                    fragment.closeChatFragment(isCloseActivity = true)
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun onAllowPermissionDialogClick(fragment: ChatMainFragment, dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            // The user must grant the permission from the app's settings screen.
            fragment.requireContext().openAppSettings()
        }

        @JvmStatic
        fun onSendButtonInactive(fragment: ChatMainFragment, value: Int) {
            // Nothing happens without a view; with one, the button greys out only when both the
            // text and the attachment are empty.
            if (fragment.view != null && fragment.binding.headerBinding.editTextMessage.text.isNullOrEmpty()
                && fragment.uploadedFileMap.isNullOrEmpty()
            ) {
                fragment.sendButtonInActive()
            }
        }
    }
}

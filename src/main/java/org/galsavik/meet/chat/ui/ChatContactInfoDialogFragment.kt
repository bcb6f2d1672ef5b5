/*
 * Shows a contact's details in a Compose dialog and lets the user favourite or unfavourite the
 * contact, open a chat, start an audio or video call, or open the shared files sheet. Callers pass
 * in the contact and flags through the setters before the view is created. onViewCreated then asks
 * for the contact's status, chat thread info and favourite state. LoadContactInfoData turns view
 * model state into ContactInfoData and sends clicks to setOnClickListeners. Calls run through
 * startConference, then the permission check or launcher, then fetchRoomDetails, then
 * onRoomDetailsSuccess, which hands the room values to VideoCallAdapter.
 */
package org.galsavik.meet.chat.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.disableScreenShot
import org.galsavik.meet.common.extensions.dismissWithDelay
import org.galsavik.meet.common.extensions.getUserName
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.shouldShowCallingPermissionsRationaleDialog
import org.galsavik.meet.common.extensions.showRequestPermissionRationaleDialog
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.common.utilities.VideoCallAdapter
import org.galsavik.meet.conference.events.UserStatusEvent
import org.galsavik.meet.contacts.model.ContactInfoData
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.persenter.interactor.ContactInfo
import org.galsavik.meet.contacts.ui.LoadContactInfo
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
import org.galsavik.meet.contacts.utils.UtilMethods
import org.galsavik.meet.dashboard.ui.utils.UserStatusHelper
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.favourites.model.FavouritesRequestModel
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.search.viewmodel.SearchViewModel
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.websupportedmeetings.ui.RedirectMeetingToWebDialog
import org.galsavik.meet.common.extensions.ResultErrorHandler

@AndroidEntryPoint
class ChatContactInfoDialogFragment : Hilt_ChatContactInfoDialogFragment() {

    companion object {
        const val TAG = "ChatContactInfoDialogFragment"

        // The handler of the permission-result lambda below, which ContactInfoResultCallback names.
        @JvmStatic
        fun `onCameraMicPermissionResult$lambda$4`(fragment: ChatContactInfoDialogFragment, permissions: Map<String, Boolean>): Unit = with(fragment) {
            // An empty map counts as granted; otherwise every requested permission must be granted
            // to go on to room details. Any denial shows the rationale dialog, and after its first
            // showing the rationale step goes straight to fetchRoomDetails.
            if (permissions.isEmpty() || permissions.all { it.value }) {
                fetchRoomDetails()
            } else {
                showMicCamPermissionsRationaleDialog()
            }
        }
    }

    /**
     * When true, the CHAT item only closes this dialog instead of starting a chat screen and
     * recording the contact as frequently interacted.
     */
    private var isFromChatActivity: Boolean = false
    /**
     * When null, the status and thread lookups are skipped, and the chat, favourite and
     * call-member steps that need the contact do nothing. LoadContactInfoData may replace its
     * imageMeta.
     */
    private var userModel: LocalSyncContacts? = null
    private var conversationId: String? = null

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    @Inject
    lateinit var webSocketManager: WebSocketManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    private val roomDetailsViewModel: RoomDetailsViewModel by viewModels()
    private val favouritesViewModel: FavouritesViewModel by viewModels()
    private val recentCallHistoryViewModel: RecentCallHistoryViewModel by viewModels()
    private val searchViewModel: SearchViewModel by viewModels()

    private var isFavourite: Boolean = false
    /**
     * Set by the AUDIO or VIDEO click before startConference. fetchRoomDetails reads it for the
     * analytics type and onRoomDetailsSuccess reads it for the call kind, so it must be set before
     * that flow starts.
     */
    private var isVideoCall: Boolean = true
    /**
     * Set through setFilesVisibility. False makes the FILES item ignore clicks. isInCallChat and
     * isGuest below are only passed on to ChatFilesFragment.
     */
    private var isFilesVisible = true
    private var isInCallChat = false
    private var isGuest = false

    /**
     * Once the rationale dialog has been shown, later denials skip it and go straight to
     * fetchRoomDetails for the rest of this fragment instance.
     */
    private var isCamMicPermissionDialogDisabled = false

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created; it is launched from startConference.
     */
    private var requestCameraMicPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        `onCameraMicPermissionResult$lambda$4`(this, permissions)
    }


    @Composable
    override fun ComposeContentView() {
        // Applies disableScreenShot to the dialog window each time this content composes.
        dialog?.window.disableScreenShot()
        AppTheme {
            LoadContactInfoData()
        }
    }


    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        // Only UserStatusEvent is handled here; every other event goes only to the superclass
        // handler.
        when (event) {
            is UserStatusEvent -> onUserStatusInfoReceived(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups need the contact's user id, so a null userModel skips them. The favourite
        // check below still runs, with a null id.
        userModel?.let { userModel ->
            webSocketManager.getUserStatus(UserStatusHelper.INSTANCE.checkUserStatus(userModel.userId))
            getChatThreadDetails(userModel.userId)
        }
        favouritesViewModel.checkingIsFavourite("CONTACT", userModel?.userId)
    }

    @Composable
    private fun LoadContactInfoData() {

        // A change in any of these three collected flows recomposes this function and rebuilds
        // ContactInfoData.
        val isFavourite by favouritesViewModel.isFavourite().collectAsStateWithLifecycle()
        val status by roomDetailsViewModel.userStatus.collectAsStateWithLifecycle()
        val imageMeta by recentCallHistoryViewModel.imageMeta.collectAsStateWithLifecycle()
        // Only a non-empty image path replaces the contact's image meta, so an empty value from
        // the view model does not clear an existing picture.
        if (imageMeta.path.isNullOrEmpty().not()) userModel?.imageMeta = imageMeta
        // While the collected flag is false, this asks for the favourite state. A success sets the
        // flag through setFavourite, which recomposes with the new value.
        if (!isFavourite) userModel?.userId?.let { getIsFavourite(it) }
        val contactInfoData = ContactInfoData(
            // false only when a non-temporary user opens their own contact
            isFavouriteShow = when {
                sharedPreferencesManager.getIsTempUser -> true
                else -> (sharedPreferencesManager.getOwnerId != userModel?.id)
            },
            isFavourite = isFavourite,
            isCallActive = sharedPreferencesManager.getIsAORLawyerUser,
            userModel = userModel,
            userStatus = status
        )
        // The favourite click passes the collected flag, so the handler knows whether to add or
        // remove.
        LoadContactInfo(
            contactInfoData = contactInfoData,
            backButtonClick = { dismiss() },
            favClick = { onFavouritesIconClicked(isFavourite) },
            itemClick = { setOnClickListeners(it) })
    }

    /**
     * The analytics event is sent as soon as the click is handled, before the request finishes and
     * whether or not it succeeds.
     */
    private fun onFavouritesIconClicked(isFav: Boolean) {
        var favEvent = "add_to_favorites"
        if (isFav) {
            favEvent = "remove_from_favorites"
            // Removal needs the favourite record's id, not the contact id, so that id is looked up
            // first. A null id means nothing is removed.
            userModel?.userId?.let { contactId ->
                val data = favouritesViewModel.getFavouritesId(
                    "CONTACT",
                    contactId
                )
                data.observe(viewLifecycleOwner) { favId ->
                    favId?.let { removeFromFavourite(it) }
                }
            }

        } else {
            userModel?.userId?.let { addToFavourite(it) }
        }
        UtilMethods.trackSuccessContactGAEvents(
            diagnosticsRepository,
            "button_click",
            "contacts",
            favEvent
        )
    }

    private fun onUserStatusInfoReceived(event: UserStatusEvent) {
        // Takes the first entry for this contact. If no entry matches or its status is null, the
        // shown status stays as it is.
        event.userStatusList.firstOrNull { it.userId == userModel?.userId }?.status?.let {
            roomDetailsViewModel.setUserStatus(it)
        }
    }

    private fun getIsFavourite(contactId: String) {
        val data = favouritesViewModel.isFavourite(contactId)
        // Loading is ignored. A failure goes to the shared handler, tagged with this class name,
        // and leaves the flag unchanged.
        data.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Failure -> ResultErrorHandler.handleFailure(result, "ChatContactInfoDialogFragment")
                is Result.Success -> {
                    // A success with null data also leaves the flag unchanged.
                    result.data?.let { favouritesViewModel.setFavourite(it.isFavourite) }
                }
            }
        }
    }

    private fun removeFromFavourite(conferenceId: String) {
        // Without a network connection it shows a toast and returns before any request, so no
        // state changes.
        if (!isInternetAvailable(requireContext())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        val requestModel = FavouritesRequestModel(conferenceId)
        val data =
            favouritesViewModel.removeFromFavourites(
                "contact",
                requestModel
            )
        data.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Failure -> ResultErrorHandler.handleFailure(result, "ChatContactInfoDialogFragment")
                is Result.Success -> {

                    // A success with null data is treated as no change: no flag update, no refresh
                    // and no toast.
                    result.data?.let {
                        isFavourite = false
                        // Fetches the favourites list again; a successful refresh signals the
                        // dashboard tabs to reload favourites.
                        refreshFavourites()
                        // Updating the view model flag is what recomposes the favourite icon.
                        favouritesViewModel.setFavourite(false)
                        CustomView.showToastAtPosition(
                            LayoutInflater.from(requireContext()),
                            requireContext(),
                            (userModel?.name + " " + userModel?.lname) + " " + getString(R.string.favourite_removed),
                            Gravity.BOTTOM,
                            isError = false,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.negative_toast_color
                            )
                        )
                    }
                }
            }
        }
    }

    private fun addToFavourite(contactId: String) {
        if (!isInternetAvailable(requireContext())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        val requestModel = FavouritesRequestModel(contactId)
        val data =
            favouritesViewModel.addToFavourites(
                "contact",
                requestModel
            )
        data.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Failure -> ResultErrorHandler.handleFailure(result, "ChatContactInfoDialogFragment")
                is Result.Success -> {
                    result.data?.let {
                        // Same steps as the removal path, with the added message and the positive
                        // colour.
                        isFavourite = true
                        refreshFavourites()
                        favouritesViewModel.setFavourite(true)
                        CustomView.showToastAtPosition(
                            LayoutInflater.from(requireContext()),
                            requireContext(),
                            (userModel?.name + " " + userModel?.lname) + " " + getString(R.string.added_fav_msg),
                            Gravity.BOTTOM,
                            isError = false,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.positive_green
                            )
                        )

                    }
                }
            }
        }
    }

    private fun refreshFavourites() {
        // Only a success posts the dashboard refresh signal; a failure is dropped without a
        // message.
        val data = favouritesViewModel.refreshFavourites()
        data.observe(viewLifecycleOwner) { result ->
            when (result) {

                is Result.Loading -> {}
                is Result.Failure -> {}
                is Result.Success -> {
                    // postValue delivers the value to the LiveData's observers on the main thread.
                    DashboardTabsRefreshStatus.getInstance().refreshFavouritesFromLocal.postValue(
                        true
                    )
                }
            }
        }
    }

    private fun setOnClickListeners(contactInfo: ContactInfo) {
        when (contactInfo) {
            ContactInfo.CHAT -> {
                UtilMethods.trackSuccessContactGAEvents(
                    diagnosticsRepository,
                    "button_click",
                    "contacts",
                    "chat"
                )
                // Opened from the chat screen, the dialog only closes; no new chat starts and
                // nothing is saved as frequently interacted.
                if (isFromChatActivity) {
                    dismiss()
                    return
                } else {
                    userModel?.let {
                        // Starting the chat also records the contact as frequently interacted.
                        startChatActivity(it)
                        searchViewModel.saveFrequentlyInteracted(it)
                    }
                }

            }
            ContactInfo.AUDIO -> {
                userModel?.let { searchViewModel.saveFrequentlyInteracted(it) }
                // Must be set before startConference, because the later asynchronous steps read
                // it.
                isVideoCall = false
                startConference()
            }
            ContactInfo.VIDEO -> {
                userModel?.let { searchViewModel.saveFrequentlyInteracted(it) }
                isVideoCall = true
                startConference()
            }
            ContactInfo.FILES -> {
                // While files are hidden, the click does nothing and no analytics event is sent.
                if (!isFilesVisible) return
                UtilMethods.trackSuccessContactGAEvents(
                    diagnosticsRepository,
                    "button_click",
                    "contacts",
                    "shared_files_and_media"
                )
                // The sheet gets the view model's current chat thread id and protection status
                // list. It is shown on childFragmentManager, so it belongs to this dialog.
                val bottomSheet: ChatFilesFragment = ChatFilesFragment.newInstance(
                    chatThreadID = recentCallHistoryViewModel.chatThreadId,
                    isGuest = isGuest,
                    isInCallChat = isInCallChat,
                    memberDataProtectionStatusList = recentCallHistoryViewModel.dlpStatusList
                )
                bottomSheet.show(childFragmentManager, "ChatFiles")
            }
            else -> {}
        }
    }

    private fun startChatActivity(userModel: LocalSyncContacts) {
        // The members are the contact and the owner. A missing owner id becomes an empty string
        // instead of being left out.
        val members = ArrayList<String>()
        members.add(userModel.userId)
        members.add(sharedPreferencesManager.getOwnerId ?: "")
        // Uses the email when isValidAndNotEmpty accepts it, else the phone number, else an empty
        // string. For example, a rejected email and a phone number set gives the phone number.
        val chatDescription =
            if (isValidAndNotEmpty(userModel.emailid)) userModel.emailid ?: "" else userModel.phoneNo
                ?: ""
        val userName = getUserName(
            requireContext(),
            userModel.name,
            userModel.lname,
            userModel.phoneNo
        )

        val params = ChatParams.Params().apply {
            ownerId = sharedPreferencesManager.getOwnerId ?: ""
            context = userModel.userId
            name = userName
            this.chatDescription = chatDescription
            this.userModel = userModel
            this.members = members
            recipientName = userModel.emailid ?: ""
            memberDataProtectionStatusList = recentCallHistoryViewModel.dlpStatusList
        }
        // With no activity, no chat starts, but the dialog still closes.
        activity?.let { ChatParams.start(it, params) }
        dismissWithDelay()
    }

    private fun fetchRoomDetails() {
        // Set before the network check; it names the analytics event for both success and failure.
        val type = if (isVideoCall) "video_call" else "audio_call"
        if (!isInternetAvailable(requireContext())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        val request = DynamicRoomDetailsRequest(false)
        // Each call makes a new request and adds a new observer on its LiveData.
        val data = roomDetailsViewModel.getRoomDetails(request)
        data.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Failure -> {
                    // The error code goes to analytics as text, and the user sees a generic toast.
                    val errorCode = result.networkError.errorCode
                    CustomView.ShowToast(
                        requireContext(),
                        getString(R.string.could_not_fetch_room_details)
                    )
                    UtilMethods.trackFaulireGAEvents(
                        diagnosticsRepository,
                        type,
                        errorCode.toString()
                    )
                }

                is Result.Loading -> {}
                is Result.Success -> {
                    // Success is tracked before the call starts, even if onRoomDetailsSuccess then
                    // throws.
                    UtilMethods.trackSuccessContactGAEvents(
                        diagnosticsRepository,
                        type,
                        "contacts",
                        ""
                    )
                    onRoomDetailsSuccess(result.data)
                }

            }
        }
    }


    private fun onRoomDetailsSuccess(response: RoomDetailsResponse?) {
        val videoCallHelper =
            (activity as AppCompatActivity?)?.let {
                VideoCallAdapter(
                    it,
                    requireContext(),
                    sharedPreferencesManager,
                    socketApiAdapter
                )
            }
        Log.d("ChatMainFragment", "response from Server: ")
        // A null response does nothing beyond the log line.
        if (response != null) {
            try {
                // Room values are stored in preferences before the call starts. A missing id or
                // pin becomes an empty string.
                PrefUtils.setCorpRoomValues(sharedPreferencesManager, response)
                val lorlaNiaId = response.lorlaniaId ?: ""
                val vpin = response.vpin ?: ""
                val moderatorPin = response.roomPIN ?: ""
                val member = ArrayList<LocalSyncContacts>()
                // The contact is the only invitee.
                userModel?.let { member.add(it) }
                // Corporate users go through startCorporateVideoCall with an empty first list. In
                // both paths isVideoCall chooses audio or video.
                if (sharedPreferencesManager.getIsCorporateUser) {
                    videoCallHelper?.startCorporateVideoCall(
                        emptyList(),
                        member,
                        lorlaNiaId,
                        vpin,
                        moderatorPin,
                        isVideoCall,
                        userModel?.imageMeta
                    )
                } else {
                    videoCallHelper?.startVideoCall(
                        member,
                        lorlaNiaId,
                        vpin,
                        moderatorPin,
                        isVideoCall,
                        userModel?.imageMeta
                    )
                }
            } catch (ex: Exception) {
                // Any exception from saving the values or starting the call ends here; it is
                // handled and logged, not rethrown.
                LorlaNiaExceptionHandler.handle(ex)
                Logger.error("ChatMainFragment", "Exception: $ex")
            }
        }
    }

    /**
     * Starts a call with the contact, asking for the calling permissions first when needed.
     */
    fun startConference() {
        // Accounts that support meetings only on the web get the redirect dialog; no permission
        // check or room request happens.
        if (RedirectMeetingToWebDialog.isMeetingWebOnlySupported(sharedPreferencesManager)) {
            RedirectMeetingToWebDialog.redirectToWebDialogForOutGoingCallDialog(requireContext())
        } else {
            // Below Android M, permissions are granted at install, so the flow goes straight to
            // room details.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If checkPermissionForCorporateUsers reports the permissions as held, the call
                // goes ahead without a prompt.
                if (PermissionUtil.checkPermissionForCorporateUsers(activity)) {
                    fetchRoomDetails()
                } else if (shouldShowCallingPermissionsRationaleDialog()) {
                    showMicCamPermissionsRationaleDialog()
                } else {
                    // Requests camera, microphone and phone state together; the result goes to the
                    // companion handler.
                    requestCameraMicPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                        )
                    )
                }
            } else {
                fetchRoomDetails()
            }

        }
    }

    private fun showMicCamPermissionsRationaleDialog() {
        // With no activity, nothing happens, not even the room request.
        activity?.let {
            if (isCamMicPermissionDialogDisabled) {
                fetchRoomDetails()
            } else {
                isCamMicPermissionDialogDisabled = true
                it.showRequestPermissionRationaleDialog(R.string.calling_permission) {
                    fetchRoomDetails()
                }
            }
        }
    }

    private fun getChatThreadDetails(chatId: String) {
        // The result stays in the view model and is not observed here.
        recentCallHistoryViewModel.getChatThreadInfo(chatId)

    }

    /**
     * Takes effect only if called before the FILES item is clicked. By default files are shown,
     * and the chat is neither in-call nor guest.
     */
    fun setFilesVisibility(isFilesVisible: Boolean, isInCallChat: Boolean, isGuest: Boolean) {
        this.isFilesVisible = isFilesVisible
        this.isInCallChat = isInCallChat
        this.isGuest = isGuest
    }

    fun setConversationId(conversationId: String?) {
        this.conversationId = conversationId
    }

    fun setFromChatActivity(isFromChatActivity: Boolean = false) {
        this.isFromChatActivity = isFromChatActivity
    }

    /**
     * Must be set before the view is created. onViewCreated reads it once for the status and
     * thread lookups, and later calls do not repeat them.
     */
    fun setUserData(userModel: LocalSyncContacts?) {
        this.userModel = userModel
    }
}

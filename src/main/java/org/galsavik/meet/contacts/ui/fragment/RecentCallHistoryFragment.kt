/*
 * Shows the recent call history list in Compose and turns option taps on a row into calls, chats
 * or info dialogs. onViewCreated sets up the composable, which reads paged data from the view
 * model, and observes dashboard refresh signals that reload the first page. A call option stores
 * the tapped row and the audio or video flag in fields, then passes through the web-only and
 * permission checks in startConference. After that, fetchRoomDetails observes the room request,
 * and onRoomDetailsSuccess builds the contact list and starts a group, corporate or plain call.
 * Chat options fetch thread details through the view model and open the chat screen with
 * ChatParams.
 */
package org.galsavik.meet.contacts.ui.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.common.extensions.ResultErrorHandler.handleFailure
import org.galsavik.meet.common.extensions.ResultErrorHandler.prepareFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.helper.ConversationHelper
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.ConversationMember
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.shouldShowCallingPermissionsRationaleDialog
import org.galsavik.meet.common.extensions.showRequestPermissionRationaleDialog
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.common.utilities.VideoCallAdapter
import org.galsavik.meet.conference.model.ConferenceMember
import org.galsavik.meet.contacts.data.source.mapper.RecentCallHistoryMapper
import org.galsavik.meet.contacts.data.source.mapper.RecentCallHistoryMapper.getRecentCallToGroup
import org.galsavik.meet.contacts.data.source.mapper.RecentCallHistoryMapper.getRecentLocalSyncContact
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.contacts.ui.RecentCallHistory
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
import org.galsavik.meet.contacts.utils.CallType
import org.galsavik.meet.contacts.utils.OptionsType
import org.galsavik.meet.contacts.utils.UtilMethods
import org.galsavik.meet.contacts.utils.RecentCallHistoryHelperKt
import org.galsavik.meet.contactsutil.ContactsWrapper
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.search.models.LocalSearchModel
import org.galsavik.meet.search.viewmodel.SearchViewModel
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.websupportedmeetings.ui.RedirectMeetingToWebDialog
import javax.inject.Inject
import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps the most recently tapped row and the call mode in mutable fields, so every later step of a
 * call or chat flow reads whatever onOptionClicked stored last.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class RecentCallHistoryFragment : Hilt_RecentCallHistoryFragment() {
    /**
     * Fragment-scoped view model that supplies the paged recent calls, the expanded card ids and
     * chat thread details.
     */
    internal val viewModel: RecentCallHistoryViewModel by viewModels()
    /**
     * Page size passed to loadFirstPageItems whenever a dashboard signal asks for a reload; with
     * the default, the first page requests 100 items.
     */
    internal var limit: Int = 100
    /**
     * Cleared before the first page is reloaded on a group list change.
     */
    private var listConferenceHistory = arrayListOf<RecentCallHistoryInfo>()
    /**
     * Set by showLoader; hideLoader dismisses whichever dialog was stored last and does nothing
     * while this is null.
     */
    private var mProgressDialog: ProgressAnimDialog? = null
    /**
     * Must be set by onOptionClicked before any call or chat step runs, because
     * onRoomDetailsSuccess and trackRecentCallEvent read it later, from asynchronous callbacks.
     */
    private lateinit var recentCallHistoryInfo: RecentCallHistoryInfo
    /**
     * False for AUDIO_CALL and true for MEET_CALL; it is passed to the call adapter and also picks
     * the analytics event name.
     */
    private var isVideoCall = false
    internal var selectedLocalSyncContact: LocalSyncContacts? = null

    /**
     * Injected and handed to each VideoCallAdapter built in onRoomDetailsSuccess.
     */
    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    /**
     * Supplies the room details request, which must succeed before a call can start.
     */
    private val roomDetailsViewModel: RoomDetailsViewModel by viewModels()

    /**
     * Becomes true the first time the rationale dialog is shown; after that, a denial skips the
     * dialog and goes straight to fetchRoomDetails.
     */
    private var isCamMicPermissionDialogDisabled: Boolean = false

    companion object {
        /**
         * Log tag used for exceptions and chat thread failures.
         */
        const val TAG = "RecentCallHistoryFragment"
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The result maps each permission to its grant; the first denied
     * entry shows the rationale dialog and stops. For example, CAMERA granted but RECORD_AUDIO
     * denied ends there. If all are granted, or the map is empty, the event is tracked and room
     * details are fetched.
     */
    private var requestCameraMicPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { cameraPermissionResult ->
            if (cameraPermissionResult.isNotEmpty()) {
                for (isGranted in cameraPermissionResult.values) {
                    if (!isGranted) {
                        showMicCamPermissionsRationaleDialog()
                        return@registerForActivityResult
                    }
                }
            }
            UtilMethods.trackPermissionsEvent(diagnosticsRepository)
            fetchRoomDetails()
        }

    /**
     * Search history parsed from shared preferences in onOptionClicked; it becomes null when the
     * stored JSON is not a list, and saving the tapped row is then skipped.
     */
    private var localSavedSearchResults: MutableList<LocalSearchModel>? = ArrayList()

    /**
     * Saves the tapped contact or group into the search history.
     */
    private val searchViewModel: SearchViewModel by viewModels()

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var contactsWrapper: ContactsWrapper

    /**
     * Analytics sink for permission, button and call result events.
     */
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Kept so onViewCreated can set content on the same view that onCreateView returned.
     */
    private var composeView : ComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which follows
            // the fragment's view rather than the fragment, so a recreated view starts a fresh
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        return composeView!!
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The themed content and the recent call list are emitted in the same composition;
        // LoadRecentCallHistory is placed outside AppTheme.
        composeView?.setContent {
            AppTheme { ViewCreatedContent(this)() }
            LoadRecentCallHistory()
        }

        // When the dashboard reports a group list change, the first page is reloaded with the
        // second argument true. The flag is then posted back to false, so a new observer receiving
        // the replayed value, such as after view recreation, does not reload again.
        DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.observe(viewLifecycleOwner) { isChanged ->
            if (isChanged) {
                listConferenceHistory.clear()
                viewModel.loadFirstPageItems(limit, true)
                DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.postValue(false)
            }
        }

        // Any non-empty list of active group ids triggers a reload, and null or empty lists are
        // ignored. The value is never reset here, so a new view observer that receives the latest
        // list reloads again.
        DashboardTabsRefreshStatus.getInstance().activeGroupIdList.observe(viewLifecycleOwner) { activeGroupIds ->
            if (!activeGroupIds.isNullOrEmpty()) {
                viewModel.loadFirstPageItems(limit, true)
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    @Composable
    private fun LoadRecentCallHistory() {
        // Kept as State and read through value, so the list recomposes when the view model emits
        // new data.
        val recentCallsData = viewModel.recentCallsData.collectAsStateWithLifecycle()
        val expandedCardIds by viewModel.expandedCardIdsList.collectAsStateWithLifecycle()
        RecentCallHistory(
            recentCallsData = recentCallsData.value,
            onLoadNextItems = {
                viewModel.loadNextItems()
            },
            optionItemClicked = { optionsType, recentInfo ->
                onOptionClicked(optionsType, recentInfo)
            },
            sharedPreferencesManager = sharedPreferencesManager,
            globalSearch = {
                val fragment = GlobalSearchDialogFragment::class.java.newInstance() as Fragment
                prepareFragment(fragment)
                (fragment as GlobalSearchDialogFragment).show(
                    requireActivity().supportFragmentManager,
                    "GlobalSearchDialogFragment"
                )
            },
            onCardArrowClick = {
                viewModel.expandClicked(it)
            },
            expandedId = expandedCardIds.toMutableList(),
        )
    }

    /**
     * Builds the participant list for the stored row and starts the call. One-to-one rows use the
     * row's local contact, or else the first member who is not the owner; group rows convert every
     * member. A real group id starts a group call; otherwise corporate users get a corporate call
     * and others a plain call. With a null response, only the loader is hidden.
     */
    private fun onRoomDetailsSuccess(roomDetailsResponse: RoomDetailsResponse?) {
        hideLoader()
        val callingActivity = requireActivity() as AppCompatActivity?
        val videoCallAdapter = callingActivity?.let {
            // A fresh adapter is built for each call from the hosting activity, the context,
            // preferences and the socket adapter.
            VideoCallAdapter(
                it,
                requireContext(),
                sharedPreferencesManager,
                socketApiAdapter
            )
        }
        try {
            if(roomDetailsResponse!=null){
                //Storing the values for corporate
                PrefUtils.setCorpRoomValues(sharedPreferencesManager, roomDetailsResponse)
                // Missing ids fall back to empty strings instead of stopping the call.
                val lorlaNiaId = roomDetailsResponse.lorlaniaId ?: ""
                val corpRoomPin = roomDetailsResponse.vpin ?: ""
                val roomPIN = roomDetailsResponse.roomPIN ?: ""

                // Stays empty when the call type matches neither one-to-one nor group, or when no
                // member other than the owner is found.
                val localSyncContactList = ArrayList<LocalSyncContacts>()
                // typeOfCall is compared with the lowercase enum name, so a stored value in any
                // other case matches neither branch.
                if (recentCallHistoryInfo.typeOfCall == CallType.ONE_TO_ONE_CALL.toString().lowercase()) {
                    if(recentCallHistoryInfo.localSyncContact!=null){
                        localSyncContactList.add(recentCallHistoryInfo.localSyncContact!!)
                    }else{
                        // Fallback when the row has no local contact: the counterpart is the first
                        // member whose userId differs from the owner's.
                        val conferenceMember = getParticipantFromMemberList(recentCallHistoryInfo.members)
                        if(conferenceMember!=null){
                            // The member's fabId is copied into fav_id; imageMeta is not copied on
                            // this path, unlike the info dialog path.
                            localSyncContactList.add(LocalSyncContacts(
                                id = conferenceMember.id,
                                userId = conferenceMember.userId ,
                                name = conferenceMember.name,
                                lname = conferenceMember.lName,
                                phoneNo = conferenceMember.phoneNo,
                                emailid = conferenceMember.email,
                                fav_id = conferenceMember.fabId,
                                tenantId = conferenceMember.tenantId
                            ))
                        }
                    }
                }
                else if (recentCallHistoryInfo.typeOfCall == CallType.GROUP_CALL.toString().lowercase()) {
                    // Every member is copied, including the owner if the list contains them;
                    // fav_id and imageMeta are left unset on these copies.
                    for (conferenceMember in recentCallHistoryInfo.members) {
                        val localSyncContacts = LocalSyncContacts()
                        localSyncContacts.id = conferenceMember.id
                        localSyncContacts.userId = conferenceMember.userId
                        localSyncContacts.name = conferenceMember.name
                        localSyncContacts.lname = conferenceMember.lName
                        localSyncContacts.emailid = conferenceMember.email
                        localSyncContacts.phoneNo = conferenceMember.phoneNo
                        localSyncContacts.tenantId = conferenceMember.tenantId
                        localSyncContactList.add(localSyncContacts)
                    }
                }
                // A group id of "0" counts as no group. For example, a row with groupId "0" goes
                // to the direct call branch.
                if (recentCallHistoryInfo.groupId.isNotEmpty() && recentCallHistoryInfo.groupId != "0"){
                    // Positional constructor; empty strings and null fill the fields that a recent
                    // call row does not provide.
                    val groupListModel: GroupListModel = GroupListModel(
                        localSyncContactList,
                        recentCallHistoryInfo.groupId,
                        recentCallHistoryInfo.ownerId,
                        recentCallHistoryInfo.title ?: "",
                        "",
                        "",
                        recentCallHistoryInfo.createdDate,
                        recentCallHistoryInfo.meetingDate,
                        recentCallHistoryInfo.ownerEmailId ?: "",
                        recentCallHistoryInfo.ownerPhoneNo ?: "",
                        recentCallHistoryInfo.ownerTenantId,
                        recentCallHistoryInfo.imageMeta,
                        "",
                        recentCallHistoryInfo.ownerName,
                        "",
                        null
                    )
                    // When the adapter is null, no call starts and no error is shown.
                    videoCallAdapter?.groupCall(
                        roomDetailsResponse,
                        lorlaNiaId,
                        corpRoomPin,
                        groupListModel,
                        localSyncContactList,
                        isVideoCall
                    )
                }else{
                    // The corporate variant also takes an empty first list and the room PIN.
                    if (sharedPreferencesManager.getIsCorporateUser) {
                        videoCallAdapter?.startCorporateVideoCall(
                            emptyList(),
                            localSyncContactList,
                            lorlaNiaId,
                            corpRoomPin,
                            roomPIN,
                            isVideoCall,
                            recentCallHistoryInfo.conferenceMember?.imageMeta
                        )
                    } else {
                        videoCallAdapter?.startVideoCall(
                            localSyncContactList,
                            lorlaNiaId,
                            corpRoomPin,
                            roomPIN,
                            isVideoCall,
                            recentCallHistoryInfo.conferenceMember?.imageMeta
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while building or starting the call is reported and logged, not
            // rethrown, so the fragment stays on the list.
            LorlaNiaExceptionHandler.handle(e)
            Log.e(TAG, "Exception: $e")
        }
    }

    /**
     * Records the tapped row in the search history, stores it as recentCallHistoryInfo, then
     * dispatches on the option. The history is reloaded from preferences only when the stored
     * string is valid and non-empty; otherwise the list already in memory is reused.
     */
    private fun onOptionClicked(
        optionsType: Enum<OptionsType>, recentCallHistoryInfo: RecentCallHistoryInfo
    ) {
        val savedLocalSearch = sharedPreferencesManager.getLocalCachedSearch

        if (savedLocalSearch.isValidAndNotEmpty()) {

            // TypeToken keeps the generic element type, so Gson builds LocalSearchModel items
            // rather than generic maps.
            val type = object : TypeToken<MutableList<LocalSearchModel>>() {}.type
            val jsonString = savedLocalSearch
            val utilsModel: Any? = Gson().fromJson(jsonString, type)
            // Any result other than a list, including a JSON null, sets the cache to null, so
            // nothing is saved below.
            localSavedSearchResults =  if (utilsModel is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                val models = utilsModel as MutableList<LocalSearchModel>
                models
            } else {
                null
            }
        }
        // Ids without the "g-" prefix are treated as contacts, and the members are mapped to one
        // local contact before saving. Prefixed ids such as "g-12" are saved as a group.
        if (!recentCallHistoryInfo.groupId.startsWith("g-")) {
            val localSyncContact = recentCallHistoryInfo.members.getRecentLocalSyncContact(requireContext(), sharedPreferencesManager)
            localSyncContact.let { selectedContact ->
                localSavedSearchResults?.let { searchViewModel.saveSearchResult(selectedContact, it) }
            }
        }
        else if(recentCallHistoryInfo.groupId.isNotEmpty() && recentCallHistoryInfo.groupId != "0")
        {
            val groupListModel: GroupListModel = recentCallHistoryInfo.getRecentCallToGroup()
            localSavedSearchResults?.let { searchViewModel.saveSearchResult(groupListModel, it) }
        }
        // The field is assigned before the when, so startConference and the later room details
        // callback read this row.
        recentCallHistoryInfo.let {
            this.recentCallHistoryInfo = it
            when (optionsType) {
                OptionsType.AUDIO_CALL -> {
                    isVideoCall = false
                    // The flag must be set before startConference because the room details
                    // callback reads it asynchronously.
                    startConference()
                }
                OptionsType.MEET_CALL -> {
                    isVideoCall = true
                    startConference()
                }

                OptionsType.CHAT_BUTTON -> {
                    UtilMethods.trackSuccessContactGAEvents(diagnosticsRepository,
                        "button_click", "contacts_recents", "chat")
                   // Chat routing by call type happens in getDetailsForChat.
                   getDetailsForChat(it)
                }

                OptionsType.INFO_BUTTON -> {
                    UtilMethods.trackSuccessContactGAEvents(diagnosticsRepository,
                        "button_click", "contacts_recents", "info")
                    // Stays null when a one-to-one row has no local contact and every member is
                    // the owner; in that case the dialog receives null.
                    var participant: LocalSyncContacts? = null
                    if (it.typeOfCall == CallType.ONE_TO_ONE_CALL.toString().lowercase()) {
                        if(it.localSyncContact!=null){
                            participant = it.localSyncContact!!
                        }else{
                            val conferenceMember = getParticipantFromMemberList(it.members)
                            if(conferenceMember!=null){
                                participant = LocalSyncContacts(
                                    id = conferenceMember.id,
                                    userId = conferenceMember.userId ,
                                    name = conferenceMember.name,
                                    lname = conferenceMember.lName,
                                    phoneNo = conferenceMember.phoneNo,
                                    emailid = conferenceMember.email,
                                    fav_id = conferenceMember.fabId,
                                    tenantId = conferenceMember.tenantId,
                                    imageMeta = conferenceMember.imageMeta
                                )
                            }
                        }

                        // The dialog is created from its class, prepared, then shown. show only
                        // commits a fragment transaction that runs later, so the data and style
                        // set right after it are in place before the dialog is created.
                        val fragment = ChatContactInfoDialogFragment::class.java.newInstance() as Fragment
                        prepareFragment(fragment)
                        val contactInfoDialogFragment = fragment as ChatContactInfoDialogFragment
                        contactInfoDialogFragment.show(requireActivity().supportFragmentManager, "ChatContactInfoDialogFragment")
                        contactInfoDialogFragment.setUserData(participant)
                        contactInfoDialogFragment.setStyle(DialogFragment.STYLE_NORMAL,R.style.Theme_App_NewUi)
                    } else if (it.typeOfCall == CallType.GROUP_CALL.toString().lowercase()) {
                        // Group rows open the group info dialog with meeting enabled.
                        val fragment = GroupContactInfoDialogFragment::class.java.newInstance() as Fragment
                        prepareFragment(fragment)
                        val groupContactInfoDialogFragment = fragment as GroupContactInfoDialogFragment
                        groupContactInfoDialogFragment.show(requireActivity().supportFragmentManager, "GroupContactInfoDialogFragment")
                        // A null title is passed as an empty string.
                        groupContactInfoDialogFragment.setGroupDetails(it.groupId, it.title?:"")
                        groupContactInfoDialogFragment.setIsMeetEnabled(true)
                    }

                }
            }
        }
    }

    /**
     * Resolves the chat for the row by type. One-to-one rows look up the thread by the
     * counterpart's userId and open a direct chat with member protection flags. Group rows open
     * the group chat by group id. Any other type uses the row's roomId and does nothing when it is
     * null.
     */
    private fun getDetailsForChat(recentCallHistoryInfo: RecentCallHistoryInfo) {
        if (recentCallHistoryInfo.typeOfCall == CallType.ONE_TO_ONE_CALL.toString().lowercase()) {
            val localSyncContact = recentCallHistoryInfo.members.getRecentLocalSyncContact(requireContext(), sharedPreferencesManager)
            // Nothing happens if no local contact can be built from the members.
            localSyncContact?.let { selectedContact ->
                //Get protection status from API thread details
                getChatThreadDetails(
                    id = selectedContact.userId,
                    onLoading = {},
                    onSuccess = { result ->
                        hideLoader()

                        val protectionList: HashMap<String, Boolean> = result.data?.let { response ->
                            ConversationHelper.getDataProtectionList(response)
                        } ?: hashMapOf()

                        startChatActivity(selectedContact, protectionList)
                    },
                    onFailure = { failure ->
                        hideLoader()
                        Logger.error(TAG, failure.networkError.errorMessage)

                        if (failure.networkError.errorMessage == getString(R.string.thread_not_found)) {
                            // Only the thread-not-found message shows a toast; other failures are
                            // only logged.
                            CustomView.ShowToast(
                                activity, getString(R.string.no_history_found)
                            )
                        }

                    },

                )
            }

        }else if (recentCallHistoryInfo.typeOfCall == CallType.GROUP_CALL.toString().lowercase()) {
            // Group chats go through a separate observer that opens the chat with the group
            // conversation.
            getGroupDetails(recentCallHistoryInfo.groupId)
        }else{
            // Rows of any other type are resolved by their room id, and the thread is opened as a
            // conversation page.
            recentCallHistoryInfo.roomId?.let { roomId ->
               getChatThreadDetails(
                   roomId,
                   onLoading = {},
                   onSuccess = { result: Result.Success<ChatThreadDetails> ->
                       hideLoader()
                       result.data?.let { response: ChatThreadDetails ->
                           showChatPage(RecentCallHistoryHelperKt.getConversation(response))
                       }
                   },
                   onFailure = {failure ->
                       hideLoader()
                       Logger.error(TAG, failure.networkError.errorMessage)

                       if (failure.networkError.errorMessage == getString(R.string.thread_not_found)) {
                           CustomView.ShowToast(
                               activity, getString(R.string.no_history_found)
                           )
                       }
                   }
               )
            }
        }
    }

    /**
     * Observes the thread details LiveData for the group. Loading is ignored, success opens the
     * group chat, and failure goes to handleFailure with the group info dialog's tag. Each call
     * adds a new observer tied to the view lifecycle.
     */
    private fun getGroupDetails(groupId: String) {
        val threadDetails: LiveData<Result<ChatThreadDetails>> = viewModel.getChatThreadDetails(groupId)

        threadDetails.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {}

                is Result.Success -> {
                    result.data?.let { response: ChatThreadDetails ->
                        onOpenGroupChat(RecentCallHistoryHelperKt.getConversation(response))
                    }
                }

                is Result.Failure -> {
                    handleFailure(result, "GroupContactInfoDialogFragment")
                }
            }
        }
    }

    /**
     * Unlike showChatPage, a null conversation id is not rejected and becomes an empty context.
     * The coroutine runs in the view model's scope, so it is not cancelled when the view is
     * destroyed.
     */
    private fun onOpenGroupChat(conversation: Conversation) {
        val chatParams = ChatParams.Params()
        viewModel.viewModelScope.launch {
            // Fill the chat parameters off the main thread before opening the chat
            withContext(Dispatchers.IO) {
                chatParams.context = conversation.id ?: ""
                chatParams.ownerId = sharedPreferencesManager.getOwnerId ?: ""
            }
            // Runs back on the main thread after withContext returns; if the fragment has detached
            // by then, activity is null and nothing opens.
            activity?.let { ChatParams.start(it, chatParams) }
        }
    }

    /**
     * Rejects a conversation without an id with a toast before launching; otherwise it follows the
     * same steps as onOpenGroupChat.
     */
    private fun showChatPage(conversation: Conversation) {
        if (conversation.id == null) {
            CustomView.ShowToast(activity, getString(R.string.no_history_found))
            return
        }
        val chatParams = ChatParams.Params()
        viewModel.viewModelScope.launch {
            // Fill the chat parameters off the main thread before opening the chat
            withContext(Dispatchers.IO) {
                chatParams.context = conversation.id ?: ""
                chatParams.ownerId = sharedPreferencesManager.getOwnerId ?: ""
            }
            activity?.let { ChatParams.start(it, chatParams) }
        }
    }

    /**
     * Adapts the view model's LiveData into three callbacks. Each call registers a new observer on
     * the view lifecycle, so the callbacks fire again on every later emission and stop when the
     * view is destroyed.
     */
    fun getChatThreadDetails(
        id: String,
        onLoading: () -> Unit,
        onSuccess: (Result.Success<ChatThreadDetails>) -> Unit,
        onFailure: (Result.Failure) -> Unit
    ) {
        val threadDetails: LiveData<Result<ChatThreadDetails>> = viewModel.getChatThreadDetails(id)

        threadDetails.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {
                    onLoading.invoke()
                }

                is Result.Success -> {
                    // The cast narrows the success result to its generic type for the callback.
                    onSuccess.invoke(result as Result.Success<ChatThreadDetails>)
                }

                is Result.Failure -> {
                    onFailure.invoke(result)
                }
            }
        }

    }

    /**
     * Builds the parameters for a one-to-one chat. The members are the contact's id and the
     * owner's id. The description is the email when it is valid, else the phone number, so an
     * empty email with a phone set gives the phone. The display name joins the first and last
     * name, while recipientName gets the email or an empty string.
     */
    private fun startChatActivity(contactInfo: LocalSyncContacts, protectionList: HashMap<String, Boolean>) {
        val memberList: ArrayList<String> = arrayListOf()
        memberList.add(contactInfo.id)
        memberList.add(sharedPreferencesManager.getOwnerId ?: "")
        val recipientPhone = if (contactInfo.emailid.isValidAndNotEmpty()) {
            contactInfo.emailid ?: ""
        } else {
            contactInfo.phoneNo ?: ""
        }
        val recipientName = HelperUtility.getFullNameOfLocalSyncContact(
            contactInfo.name, contactInfo.lname, requireContext()
        )
        ChatParams.Params().apply {
            chatDescription = recipientPhone
            context = contactInfo.id
            userModel = contactInfo
            members = memberList
            ownerId = sharedPreferencesManager.getOwnerId ?: ""
            name= recipientName
            this.recipientName = contactInfo.emailid ?: ""
            memberDataProtectionStatusList = protectionList
        }.also { chatParams: ChatParams.Params ->
            activity?.let { ChatParams.start(it, chatParams) }
        }
    }

    fun hideLoader() {
        mProgressDialog?.dismiss()
    }

    /**
     * Each call stores a new dialog; a dialog still showing from an earlier call is no longer
     * referenced, so hideLoader dismisses only the latest.
     */
    fun showLoader() {
        mProgressDialog = ProgressAnimDialog.show(requireActivity(), getString(R.string.loading), true, null, )
    }

    /**
     * Checks run before a call. Web-only meeting setups get a redirect dialog and stop. On API 23
     * and above, granted permissions go straight to room details; otherwise the rationale dialog
     * shows when the system suggests it, or the permissions are requested. Below API 23,
     * permissions are granted at install, so room details are fetched directly.
     */
    fun startConference() {
        if (RedirectMeetingToWebDialog.isMeetingWebOnlySupported(sharedPreferencesManager)) {
            RedirectMeetingToWebDialog.redirectToWebDialogForOutGoingCallDialog(requireContext())
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.checkPermissionForCorporateUsers(activity)) {
                fetchRoomDetails()
            }else{
                if (shouldShowCallingPermissionsRationaleDialog()) {
                    showMicCamPermissionsRationaleDialog()
                } else {
                    // Requests camera, microphone and phone state together; the result arrives in
                    // requestCameraMicPermissionLauncher.
                    requestCameraMicPermissionLauncher.launch(
                        arrayOf(
                            "android.permission.CAMERA",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.READ_PHONE_STATE"
                        )
                    )
                }
            }

        } else {
            fetchRoomDetails()
        }
    }

    /**
     * Shows the rationale only once per fragment instance. Its callback, and any later denial, go
     * on to fetchRoomDetails, so the call attempt continues even without the permissions. Nothing
     * happens when the fragment has no activity.
     */
    private fun showMicCamPermissionsRationaleDialog() {
        activity?.let { activity ->
            if (isCamMicPermissionDialogDisabled) {
                fetchRoomDetails()
            } else {
                isCamMicPermissionDialogDisabled = true
                activity.showRequestPermissionRationaleDialog(R.string.calling_permission) {
                    fetchRoomDetails()
                }
            }
        }
    }

    /**
     * Without connectivity, shows a network toast and stops. Otherwise it requests dynamic room
     * details with false and observes the result. Loading shows the loader. Failure hides it,
     * shows a toast and tracks the error code against /api/getroom. Success hides it, starts the
     * call and tracks success.
     */
    private fun fetchRoomDetails() {
        if (!requireContext().isInternetAvailable()) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }

        val requestBody = DynamicRoomDetailsRequest(false)
        val roomDetails: LiveData<Result<RoomDetailsResponse>> = roomDetailsViewModel.getRoomDetails(requestBody)
        roomDetails.observe(viewLifecycleOwner) { result: Result<RoomDetailsResponse>? ->
            when (result) {
                is Result.Loading -> showLoader()
                is Result.Failure -> {
                    hideLoader()
                    val error = result.networkError.errorCode
                    CustomView.ShowToast(context, getString(R.string.could_not_fetch_room_details))
                    // The numeric error code becomes the status code string in the analytics
                    // event.
                    trackRecentCallEvent(error.toString(), "/api/getroom",false)

                }
                is Result.Success -> {
                    hideLoader()
                    // The cast allows null data, which onRoomDetailsSuccess accepts and ignores.
                    onRoomDetailsSuccess((result as Result.Success<RoomDetailsResponse?>).data)
                    trackRecentCallEvent("", "", true)
                }

                else -> {}
            }
        }
    }

    /**
     * Names the event from the stored row and the call mode. A real group id gives
     * group_audio_call or group_video_call; otherwise the name is video_call or audio_call. For
     * example, groupId "0" with isVideoCall true gives video_call. The label is succeeded or
     * failure.
     */
    private fun trackRecentCallEvent(error: String, api: String, isSuccess: Boolean = true) {
        val screenName = if(recentCallHistoryInfo.groupId.isNotEmpty() && recentCallHistoryInfo.groupId != "0" && !isVideoCall) "group_audio_call"
        else if(recentCallHistoryInfo.groupId.isNotEmpty() && recentCallHistoryInfo.groupId != "0" && isVideoCall) "group_video_call"
        else if(isVideoCall) "video_call" else "audio_call"
        val label = if(isSuccess) "succeeded" else "failure"
        diagnosticsRepository.trackEvent(category = "", event = screenName, status = label,
            eventType = "app_event",
            endpoint = api, statusCode = error, diagnosticData = emptyArray(), currentPage = "contacts_recents")
    }

    /**
     * Returns the first member in list order whose userId differs from the owner's id; returns
     * null for an empty list or a list with only the owner.
     */
    private fun getParticipantFromMemberList(memberList: List<ConferenceMember>): ConferenceMember? {
        for (conferenceMembers in memberList) {
            if (conferenceMembers.userId != sharedPreferencesManager.getOwnerId) {
                return conferenceMembers
            }
        }
        return null
    }

    /**
     * Applies the same rule to conversation members: the first member who is not the owner, or
     * null if there is none.
     */
    internal fun getConversationMember(memberList: List<ConversationMember>): ConversationMember? {
        for (conferenceMembers in memberList) {
            if (conferenceMembers.userId != sharedPreferencesManager.getOwnerId) {
                return conferenceMembers
            }
        }
        return null
    }
}

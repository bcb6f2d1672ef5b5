/*
 * Keeps one MeetingInfoUiState in a StateFlow, and actions change it by copying through update, so
 * the screen renders from a single snapshot. onInitialize seeds the state from MeetingInfoArgs and
 * then calls getMeetingInfo, which refreshes the meeting and then its recordings. Invitee and
 * co-host edits all go through meetingRequest and saveMeeting. saveMeeting sends the whole request
 * and, on success, keeps it as the base for the next edit. Results reach the screen as events set
 * with triggered and cleared with onConsumedEvent.
 */
package org.galsavik.meet.planmeeting.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.data.repository.ContactsRepository
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.event.triggered
import org.galsavik.meet.meeting.data.repository.MeetingRepository
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.data.repository.PlanMeetingRepository
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeclineMeetingRequest
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeleteMeetingRequest
import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest
import org.galsavik.meet.planmeeting.model.CoHostAddedEvent
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.planmeeting.util.MeetingUtilKt
import org.galsavik.meet.planmeeting.util.trackGAEvent
import org.galsavik.meet.meeting.compose.model.MeetingInfoArgs
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.Participants

/**
 * State of the compose meeting info screen: the meeting (reloaded from the server), its
 * recordings, the open dialog, and one-shot events (MeetingInfoStateEvent) for the screen's helper
 * to act on: start or join, chat, meeting cancelled or declined, messages.
 */
class MeetingInfoViewModel @Inject constructor(
    val sharedPreferencesManager: SharedPreferencesManager,
    val diagnosticsRepository: DiagnosticsUtility,
    private val connectivityManager: ConnectivityManager,
    private val planMeetingRepository: PlanMeetingRepository,
    private val contactRepository: ContactsRepository,
    private val meetingRepository: MeetingRepository
) : ViewModel() {

    /**
     * Only this mutable flow is written; uiState exposes it read-only.
     */
    private val _uiState = MutableStateFlow(MeetingInfoUiState())
    val uiState: StateFlow<MeetingInfoUiState> = _uiState.asStateFlow()

    /**
     * The request the last save of this meeting was made with; invitee and co-host edits are sent
     * as a copy of it.
     */
    private var planMeetingRequest: PlanMeetingRequest? = null

    /** Co-hosts among the meeting's participants. */
    val coHostCount: Int
        get() = _uiState.value.meetingDetails.participants.count { it.isCoHost == true }

    fun onInitialize(meetingInfoArgs: MeetingInfoArgs) {
        // May be null; in that case meetingRequest rebuilds a request from the meeting details.
        planMeetingRequest = meetingInfoArgs.planMeetingRequest
        val details = meetingInfoArgs.meetingDetails
        // Internet counts as available if the connectivity flow says so now or the state already
        // did, so this call never turns it off; only onNetworkChanged can do that.
        // meetingActualStartDate prefers updatedStartTime from the args' request and falls back to
        // the meeting's startTime, or "".
        _uiState.update {
            it.copy(
                hasInternetConnection = connectivityManager.isNetworkAvailableValue.value || it.hasInternetConnection,
                meetingDetails = details,
                meetingActualStartDate = meetingInfoArgs.planMeetingRequest?.updatedStartTime ?: details.startTime.orEmpty(),
                ownerId = sharedPreferencesManager.getOwnerId.orEmpty(),
                isDeclineEnabled = sharedPreferencesManager.getIsDeclineMeetingEnable
            )
        }
        // Refreshes without joining, so the loader is not forced on.
        getMeetingInfo(false)
    }

    fun setDialog(dialog: MeetingInfoDialogs?) {
        _uiState.update { it.copy(dialogs = dialog) }
    }

    fun setParticipantsMoreDialog(participant: Participants?) {
        _uiState.update { it.copy(participantsMoreDialog = participant) }
    }

    fun confirmRemoveParticipantDialog(participant: Participants?) {
        // Closes the more-options sheet and opens the remove confirmation in the same update.
        _uiState.update { it.copy(participantsMoreDialog = null, removeParticipantDialog = participant) }
    }

    fun setRecordMeetingDialog(meetingRecording: MeetingRecording?) {
        _uiState.update { it.copy(recordMeetingDialog = meetingRecording) }
    }

    fun setCoHostAddedEvent(event: CoHostAddedEvent?) {
        _uiState.update { it.copy(coHostAddedEvent = event) }
    }

    fun setMeetingRecordingEvent(status: String) {
        trackGAEvent(diagnosticsRepository, status, "play_recording")
    }

    fun showProgressDialog() {
        _uiState.update { it.copy(isLoading = true) }
    }

    fun hideProgressDialog() {
        _uiState.update { it.copy(isLoading = false) }
    }

    fun onConsumedEvent() {
        _uiState.update { it.copy(event = consumed()) }
    }

    private fun sendEvent(event: MeetingInfoStateEvent) {
        // The event is a field of the state, so a new event replaces any that has not been
        // consumed yet.
        _uiState.update { it.copy(event = triggered(event)) }
    }

    private fun sendMessage(message: String?) {
        // Null or empty messages are dropped, so a failure without a message shows nothing.
        message?.takeIf { it.isNotEmpty() }?.let { sendEvent(MeetingInfoStateEvent.MessageStateEvent(it)) }
    }

    /**
     * Reloads the meeting; with join set, goes on to start or join it once it is loaded.
     */
    fun getMeetingInfo(join: Boolean) {
        val current = _uiState.value.meetingDetails
        // Without an id there is nothing to fetch; state and loader are left unchanged.
        if (current._id.isEmpty()) {
            return
        }
        // A join turns the loader on; otherwise a loader that is already showing is kept.
        _uiState.update { it.copy(isFetchingMeetingDetails = true, isLoading = join || it.isLoading) }
        viewModelScope.launch {
            val result = planMeetingRepository.getMeetingInfo(current._id, current.updatedStartTime)
            _uiState.update { it.copy(isFetchingMeetingDetails = false) }
            when (result) {
                is Result.Success -> {
                    // Only the first result is used, and an empty or null list keeps the old
                    // details. The locally held meetingType is carried over onto the fetched
                    // meeting.
                    result.data?.firstOrNull()?.let { meeting ->
                        meeting.meetingType = current.meetingType
                        _uiState.update { it.copy(meetingDetails = meeting) }
                    }
                    // Reads the details just stored, so recordings match the refreshed meeting.
                    // They load in their own coroutine.
                    getRecordings()
                    // With join, the loader is left up; onJoinMeeting shows it again and hides it
                    // after the room lookup.
                    if (join) onJoinMeeting() else hideProgressDialog()
                }
                is Result.Failure -> {
                    hideProgressDialog()
                    sendMessage(result.networkError.errorMessage)
                }
                Result.Loading -> Unit
            }
        }
    }

    private fun getRecordings() {
        val meeting = _uiState.value.meetingDetails
        val lorlaniaId = meeting.lorlaniaId
        // Skipped unless the meeting is flagged recorded and has a non-empty lorlaniaId. A failed
        // result keeps the previous recordings.
        if (meeting.isRecorded != true || lorlaniaId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            val result = planMeetingRepository.getRecordingsList(lorlaniaId, meeting.historyIds)
            if (result is Result.Success) {
                _uiState.update { it.copy(meetingRecordings = result.data?.recordings.orEmpty()) }
            }
        }
    }

    /**
     * Looks the meeting's room up by its id and pin; the screen then starts or joins it
     * (RoomDetailsStateEvent), or shows why not.
     */
    fun onJoinMeeting() {
        val meeting = _uiState.value.meetingDetails
        // Built the same way as MeetingsInfoDialogHelper.getMeetingDetails: the hash is the text
        // between "pwd=" and the next "&", and it is "" when the URL is null or has no "pwd=".
        val joinMeetingDetails = JoinMeetingDetails(
            hash = meeting.meetingUrl?.substringAfter("pwd=", "")?.substringBefore('&').orEmpty(),
            pin = meeting.pin.orEmpty(),
            extension = meeting.lorlaniaId,
            isLoggedIn = true,
            memberName = "${sharedPreferencesManager.getName.orEmpty()} ${sharedPreferencesManager.getLastName.orEmpty()}".trim(),
            userId = sharedPreferencesManager.getOwnerId.orEmpty(),
            isOwner = meeting.userId == sharedPreferencesManager.getOwnerId
        )
        showProgressDialog()
        viewModelScope.launch {
            val request = MeetingUtilKt.createJoinMeetingRequest(joinMeetingDetails)
            val result = meetingRepository.getRoomDetails(request, true, false, null)
            hideProgressDialog()
            when (result) {
                is Result.Success -> result.data?.let {
                    // A success with null data sends no event; only the loader is hidden.
                    sendEvent(MeetingInfoStateEvent.RoomDetailsStateEvent(it, joinMeetingDetails))
                }
                is Result.Failure -> sendMessage(result.networkError.errorMessage)
                Result.Loading -> Unit
            }
        }
    }

    /**
     * Opens (or creates) the chat thread of the meeting's participants.
     */
    fun getChatThreadDetails() {
        val meeting = _uiState.value.meetingDetails
        // The meeting's chat group when it has one, else its room.
        val groupId = meeting.groupId
        // A groupId of "0" counts as no group: groupId "0" with roomId "r1" opens "r1".
        val chatId = if (!groupId.isNullOrEmpty() && groupId != "0") groupId else meeting.roomId
        if (chatId.isNullOrEmpty()) {
            sendEvent(MeetingInfoStateEvent.NoHistoryFoundStateEvent)
            return
        }
        showProgressDialog()
        viewModelScope.launch {
            val result = contactRepository.getChatThreadDetails(chatId)
            hideProgressDialog()
            when (result) {
                is Result.Success -> {
                    val thread = result.data
                    // A null thread and a failed call both end in NoHistoryFoundStateEvent.
                    if (thread == null) sendEvent(MeetingInfoStateEvent.NoHistoryFoundStateEvent)
                    else sendEvent(MeetingInfoStateEvent.ChatConversationStateEvent(toConversation(thread)))
                }
                is Result.Failure -> sendEvent(MeetingInfoStateEvent.NoHistoryFoundStateEvent)
                else -> Unit
            }
        }
    }

    /**
     * Makes a participant co-host or takes it away, by saving the meeting with the new co-host
     * list.
     */
    fun addOrRemoveCoHost(participant: Participants, makeCoHost: Boolean, context: Context) {
        val meeting = _uiState.value.meetingDetails
        val userId = participant.userId ?: return
        // Starts from the co-hosts currently in the details. Because it is a set, adding an
        // existing co-host or removing an absent one changes nothing. A participant without a
        // userId returns earlier, and no request is sent.
        val coHosts = meeting.participants.filter { it.isCoHost == true }.mapNotNull { it.userId }.toMutableSet()
        if (makeCoHost) coHosts.add(userId) else coHosts.remove(userId)
        // Only cohosts is replaced; every other field comes from meetingRequest.
        val request = meetingRequest(meeting).copy(cohosts = ArrayList(coHosts))
        saveMeeting(meeting, request) {
            _uiState.update {
                // Set only after a successful save.
                it.copy(coHostAddedEvent = if (makeCoHost) CoHostAddedEvent.Added else CoHostAddedEvent.Removed)
            }
        }
    }

    /**
     * Takes a participant off the meeting (the confirm of the remove dialog).
     */
    fun removeParticipant(participant: Participants) {
        val meeting = _uiState.value.meetingDetails
        // The dialog closes before the request is sent, whether or not the save succeeds.
        _uiState.update { it.copy(removeParticipantDialog = null) }
        val participants = meeting.participants.mapNotNull { it.userId }.filter { it != participant.userId }
        // The removed person is also dropped from the co-hosts, so the request does not name a
        // co-host who is no longer invited.
        val coHosts = meeting.participants.filter { it.isCoHost == true && it.userId != participant.userId }.mapNotNull { it.userId }
        val request = meetingRequest(meeting).copy(participants = ArrayList(participants), cohosts = ArrayList(coHosts))
        saveMeeting(meeting, request) {}
    }

    /**
     * Adds the users picked on the invite screen to the meeting's invitees and saves it.
     */
    fun inviteParticipants(users: LinkedHashMap<String, Any>?) {
        setDialog(null)
        // A picker closed with nothing chosen saves nothing; the dialog is already cleared.
        if (users.isNullOrEmpty()) {
            return
        }
        val meeting = _uiState.value.meetingDetails
        // LinkedHashSet keeps the current order and ignores users already invited. New ids are
        // appended in the picker's order.
        val participants = LinkedHashSet(meeting.participants.mapNotNull { it.userId })
        users.keys.forEach { participants.add(it) }
        val request = meetingRequest(meeting).copy(participants = ArrayList(participants))
        saveMeeting(meeting, request) {}
    }

    fun deleteMeeting(cancelType: String?, isRecurring: Boolean) {
        val meeting = _uiState.value.meetingDetails
        setDialog(null)
        showProgressDialog()
        viewModelScope.launch {
            // Sends the meeting's isOnBehalfMeeting flag along with its id. The event sent on
            // success passes false as its third argument, while declineMeeting passes true.
            val result = planMeetingRepository.deleteMeeting(meeting.isOnBehalfMeeting, meeting._id, DeleteMeetingRequest(cancelType))
            hideProgressDialog()
            when (result) {
                is Result.Success -> sendEvent(
                    MeetingInfoStateEvent.MeetingDeletedStateEvent(meeting._id, cancelType, false, isRecurring)
                )
                is Result.Failure -> sendMessage(result.networkError.errorMessage)
                Result.Loading -> Unit
            }
        }
    }

    fun declineMeeting(declineType: String?, isRecurring: Boolean) {
        // The state is captured before the coroutine starts, so the decline uses the start date in
        // effect when it was confirmed.
        val state = _uiState.value
        val meeting = state.meetingDetails
        setDialog(null)
        showProgressDialog()
        viewModelScope.launch {
            // declinedOn is sent only for "current", as meetingActualStartDate; "all" or null
            // sends no date.
            val request = DeclineMeetingRequest(declineType, if (declineType == "current") state.meetingActualStartDate else null)
            val result = planMeetingRepository.declineMeeting(meeting._id, request)
            hideProgressDialog()
            when (result) {
                is Result.Success -> sendEvent(
                    MeetingInfoStateEvent.MeetingDeletedStateEvent(meeting._id, declineType, true, isRecurring)
                )
                is Result.Failure -> sendMessage(result.networkError.errorMessage)
                Result.Loading -> Unit
            }
        }
    }

    private fun toConversation(thread: ChatThreadDetails): Conversation = Conversation().apply {
        // ArrayList(...) copies the lists, so the Conversation does not share them with the
        // thread. admins become owners, and cOn and mOn become createdOn and modifiedOn.
        members = ArrayList(thread.members)
        owners = ArrayList(thread.admins)
        status = thread.status
        id = thread._id
        context = thread.context
        name = thread.name
        createdBy = thread.createdBy
        lastMessageId = thread.lastMessageId
        createdOn = thread.cOn
        modifiedOn = thread.mOn
        unreadCount = thread.unreadCount
        lastMessageComponent = thread.lastMessage
        restrictedChat = thread.isRestrictedChat
    }

    private fun meetingRequest(meeting: MeetingDetails): PlanMeetingRequest {
        // Callers change fields on this copy without touching the stored request. When no request
        // is stored, one is rebuilt from the details, and the fields not set here keep their
        // defaults, such as isPinEnabled true and update null.
        val request = planMeetingRequest?.copy() ?: PlanMeetingRequest(
            advancedOptions = MeetingHelper.setupAdvanceOptions(meeting),
            topic = meeting.topic.orEmpty(),
            startTime = meeting.startTime,
            endTime = meeting.endTime,
            participants = ArrayList(meeting.participants.mapNotNull { it.userId }),
            cohosts = ArrayList(meeting.participants.filter { it.isCoHost == true }.mapNotNull { it.userId }),
            repeatOptions = meeting.repeatOptions
        )
        return request
    }

    private fun saveMeeting(meeting: MeetingDetails, request: PlanMeetingRequest, onSaved: () -> Unit) {
        showProgressDialog()
        viewModelScope.launch {
            val result = planMeetingRepository.updateMeetingInfo(meeting.isOnBehalfMeeting, meeting._id, request)
            hideProgressDialog()
            when (result) {
                is Result.Success -> {
                    // The sent request becomes the base for the next edit only after success; a
                    // failed save keeps the old base.
                    planMeetingRequest = request
                    result.data?.let { saved ->
                        saved.meetingType = meeting.meetingType
                        _uiState.update { it.copy(meetingDetails = saved) }
                    }
                    // onSaved runs before the update event, so a coHostAddedEvent is already in
                    // state when that event is sent.
                    onSaved()
                    sendEvent(MeetingInfoStateEvent.UpdateMeetingDetailEventStateEvent)
                }
                is Result.Failure -> sendMessage(result.networkError.errorMessage)
                Result.Loading -> Unit
            }
        }
    }

    fun onNetworkChanged(isAvailable: Boolean) {
        // Unlike onInitialize, this can set connectivity to false.
        _uiState.update { it.copy(hasInternetConnection = isAvailable) }
    }
}

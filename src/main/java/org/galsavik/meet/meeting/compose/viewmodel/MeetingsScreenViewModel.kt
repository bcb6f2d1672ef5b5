/*
 * Drives a meetings list screen. It loads the meetings for the selected calendar day from the
 * repository and keeps everything the UI shows in one MeetingsUiState flow. Join, add-to-meeting
 * and official-meeting lookups end in one-shot MeetingEvent values, and the UI must clear each one
 * through onConsumedEvent. Event-bus messages (refresh, decline, socket add/edit/delete) fetch the
 * list again without a spinner, and getOfficialMeetingDetails can chain into getRoomDetails on
 * success. After a non-empty load, a one-second job keeps writing the list back into state; an
 * empty or failed load cancels it, and onCleared cancels the event-bus subscription.
 */
package org.galsavik.meet.meeting.compose.viewmodel

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prolificinteractive.materialcalendarview.CalendarDay
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.launchOnIO
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.model.NotifyDeclineMeeting
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.event.triggered
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.meeting.data.repository.MeetingRepository
import org.galsavik.meet.meeting.model.AddToLorlaNia
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.utils.hasMeetingEnded
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.util.MeetingUtilKt.createJoinMeetingRequest
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.socket.models.RefreshMeetingsSocketEvent
import org.galsavik.meet.socket.socketutils.SocketEvent

@HiltViewModel
class MeetingsScreenViewModel @Inject constructor(
    private val repository: MeetingRepository,
    val preferencesManager: SharedPreferencesManager,
    val diagnosticsRepository: DiagnosticsUtility
) : ViewModel() {

    /**
     * Encoded once and appended by getServerDate; the colons become %3A and the plus becomes %2B,
     * giving "T00%3A00%3A00.000%2B05%3A30".
     */
    private val postServerTime = URLEncoder.encode("T00:00:00.000+05:30", "UTF-8")

    /**
     * UI state for the screen
     */
    private val _uiState = MutableStateFlow(
        MeetingsUiState(
            ownerId = preferencesManager.getOwnerId,
            isAORLawyerUser = preferencesManager.getIsAORLawyerUser,
            isFreeTierUser = preferencesManager.getIsFreeTierUser
        )
    )
    /**
     * The UI collects this read-only view; every change goes through _uiState.update so fields not
     * named in copy are kept.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * The single one-second ticker job; it is null before the first non-empty load and after an
     * empty or failed one.
     */
    private var updateMeetingListJob: Job? = null

    // Receives events from the event bus while the view model is alive
    private var eventJob: Job? = EventBus.subscribe(viewModelScope, ::onEventReceived)

    /**
     * Prepares the selected date as Y-m-d followed by the URL-encoded start-of-day time
     */
    private fun getServerDate(): String {
        val date = uiState.value.selectedDate.date
        // Only the day is zero-padded, not the month: month 3, day 5 produces "-3-05" before the
        // encoded time suffix.
        return "${date.year}-${date.monthValue}-${
            if (date.dayOfMonth < 10) "0" else ""
        }${date.dayOfMonth}$postServerTime"
    }

    /**
     * Auto-refresh the meeting list based on socket messages
     */
    private fun onSocketEventReceived(message: String) {
        // Because of operator grouping, the isNotEmpty guard applies only to the add/edit test; a
        // message containing "MeetingDelete" matches on its own.
        if ((message.isNotEmpty() && message.contains("MeetingAddOrEdit")) || message.contains(
                "MeetingDelete"
            )
        ) {
            // Socket-driven reloads pass false so the list refreshes without showing the loading
            // indicator.
            fetchMeetingsBySelectedDate(false)
        }
    }

    private fun showLoading() {
        // The flag stays set until triggerEvent, a fetch result or an explicit isLoading = false
        // clears it.
        _uiState.update {
            it.copy(isLoading = true)
        }
    }

    private fun trackCalenderEvent() {
        // Fixed analytics payload for a calendar tap; the blank and empty positional arguments are
        // passed as they stand.
        diagnosticsRepository.trackEvent(
            "",
            event = "button_click",
            status = "succeeded",
            eventType = "app_event",
            "",
            "",
            emptyArray(),
            currentPage = "meetings_page",
            clickedText = "calendar"
        )
    }

    private fun triggerEvent(event: MeetingEvent) {
        // Sending an event also clears loading, so callers need no separate step; the event stays
        // in state until onConsumedEvent replaces it.
        _uiState.update {
            it.copy(isLoading = false, event = triggered(event))
        }
    }

    private fun updateMeetingList(meetings: List<MeetingDetails>?) {
        // A failed fetch (null) and an empty day are handled alike: the list is emptied, the
        // recording flag is reset and the ticker is stopped.
        if (meetings.isNullOrEmpty()) {
            _uiState.update {
                it.copy(meetings = listOf(), meetingsListHasRecording = false)
            }
            updateMeetingListJob?.cancel()
            updateMeetingListJob = null
            return
        }
        // Sorting descending on a Boolean puts active meetings (true) first; the sort is stable,
        // so the server order is kept within each group.
        val sortedList = meetings.sortedByDescending { it.isMeetingActive }
        if (sortedList.isNotEmpty()) {
            // First meeting that is still running or has not ended yet
            var index = sortedList.indexOfFirst { meeting ->
                !meeting.hasMeetingEnded() || meeting.isMeetingActive
            }
            // indexOfFirst returns -1 when every meeting has ended and none is active; that case
            // is clamped to scroll position 0.
            if (index <= 0) {
                index = 0
            }
            // True as soon as any one meeting in the list is recorded.
            val isSingleMeetingRecorded = sortedList.any { it.isRecorded }
            _uiState.update {
                it.copy(meetings = sortedList, meetingScrollPosition = index, meetingsListHasRecording = isSingleMeetingRecorded)
            }
        }
        // Reached only with a non-empty list, so the ticker restarts on every successful non-empty
        // load.
        updateMeetingsJobTimer()
    }

    private fun updateMeetingsJobTimer() {
        // Cancelling first ensures only one ticker loop runs at a time.
        updateMeetingListJob?.cancel()
        updateMeetingListJob = viewModelScope.launchOnIO {
            // The loop ends only when the job is cancelled: by the next load, by an empty load, or
            // when viewModelScope is cancelled.
            while (true) {
                delay(1000)
                // Every second the current list is copied back into state, using the list at that
                // moment rather than the one captured at launch.
                _uiState.update { state ->
                    state.copy(
                        meetings = state.meetings.toList()
                    )
                }
            }
        }
    }

    /**
     * Passed to EventBus.subscribe as a function reference; event types not matched here are
     * ignored.
     */
    fun onEventReceived(event: Any) {
        when (event) {
            is RefreshMeetingsSocketEvent -> {
                fetchMeetingsBySelectedDate(false)
            }

            is NotifyDeclineMeeting -> {
                fetchMeetingsBySelectedDate(false)
            }

            is SocketEvent -> {
                // Socket payloads are matched by substring in onSocketEventReceived.
                onSocketEventReceived(event.message)
            }
        }
    }

    fun addMeetingToLorlaNia() {
        // Runs only when a pending meeting hash is stored and the add feature is enabled in
        // preferences.
        if (preferencesManager.getAddToMeetingHash.isValidAndNotEmpty() && preferencesManager.getIsAddToLorlaNiaEnabled) {
            // The stored hash is split into its id, hash and pin query parameters, which are sent
            // as extension, hash and pin.
            val (meetingId, meetingHash, meetingPin) =
                HelperUtility.extractMeetingQueryParams(preferencesManager.getAddToMeetingHash.toString())
            viewModelScope.launchOnIO {
                val response = repository.addUserToMeeting(
                    AddToLorlaNia(
                        hash = meetingHash,
                        extension = meetingId,
                        pin = meetingPin
                    )
                )
                // Success opens the invites dialog with no message; failure opens it with the
                // server message and also reloads the list silently.
                when (response) {
                    is Result.Loading -> {
                        //Not required.
                    }

                    is Result.Success -> {
                        triggerEvent(
                            MeetingEvent.ShowInvitesCountDialogEvent(null)
                        )
                    }

                    is Result.Failure -> {
                        triggerEvent(
                            MeetingEvent.ShowInvitesCountDialogEvent(response.networkError.errorMessage)
                        )
                        fetchMeetingsBySelectedDate(false)
                    }
                }
                // The stored hash is cleared after every outcome, so a pending add is attempted
                // once.
                preferencesManager.setAddToMeetingHash("")
            }
        }
    }

    /**
     * Only a failure reaches the UI, as a message event; the success data is not used.
     */
    fun addUserToMeeting(addToLorlaNia: AddToLorlaNia) {
        viewModelScope.launchOnIO {
            when (val response = repository.addUserToMeeting(addToLorlaNia)) {
                is Result.Failure -> {
                    triggerEvent(MeetingEvent.MessageEvent(response.networkError.errorMessage))
                }

                is Result.Loading -> {
                    //Not required.
                }

                is Result.Success -> {
                    response.data
                }
            }
        }
    }

    /**
     * The argument controls only the spinner; both outcomes clear loading and pull-to-refresh
     * state before the list is updated.
     */
    fun fetchMeetingsBySelectedDate(isLoading: Boolean) {
        if (isLoading) showLoading()
        viewModelScope.launchOnIO {
            when (val response = repository.getDashboardMeetingsList(getServerDate())) {
                is Result.Loading -> {
                    //Not required.
                }

                is Result.Success -> {
                    _uiState.update {
                        it.copy(isLoading = false, isRefreshing = false)
                    }
                    // A success with no meetingDetails empties the list just as a failure does.
                    updateMeetingList(response.data?.meetingDetails)
                }

                is Result.Failure -> {
                    _uiState.update {
                        it.copy(isLoading = false, isRefreshing = false)
                    }
                    updateMeetingList(null)
                }
            }
        }
    }

    /**
     * Builds the request object for a join: captcha fields are blank, and the member name and
     * ownership are taken from the stored profile.
     */
    private fun createJoinMeetingDetailsInstance(
        data: MeetingDetails,
        id: String?,
        hash: String?,
        pin: String?,
        courtNo: String?
    ): JoinMeetingDetails {

        // The id from the URL wins over lorlaniaId. The meeting's own non-empty pin wins over the URL pin.
        return JoinMeetingDetails(
            captchaId = "",
            captchaText = "",
            hash = hash ?: "",
            pin = data.pin?.takeIf { it.isValidAndNotEmpty() } ?: pin ?: "",
            extension = id ?: (data.lorlaniaId ?: ""),
            isLoggedIn = preferencesManager.isLoggedIn,
            null,
            isFromJoinMeeting = false,
            memberName = if (TenantConfig.tenantConfig.isSciVC) {
                // On this tenant the display name goes through the helper, with first and last
                // name joined by a space passed in.
                HelperUtility.getJoinMeetingPageUserName(
                    preferencesManager,
                    preferencesManager.getName + " " + preferencesManager.getLastName
                )
            } else {
                "${preferencesManager.getName} ${preferencesManager.getLastName}"
            },
            userId = preferencesManager.getOwnerId ?: "",
            meetingIdUrl = data.meetingUrl ?: "",
            isOwner = preferencesManager.getOwnerId.equals(
                data.hostInfo?._id,
                ignoreCase = true
            ),
            courtNo = courtNo,
            invitedParticipantCount = data.participants.count {
                // Participants whose userId is null or starts with "gu-" are not counted: ids
                // ["a1", "gu-7", null] give 1.
                val userId = it.userId
                userId != null && !userId.startsWith("gu-")
            }
        )
    }

    fun getRoomDetails(
        meetingDetails: MeetingDetails, courtNo: String?
    ) {
        // Parsed from the meeting URL; any of the three parts may be null or empty.
        val (id, hash, pin) = HelperUtility.extractMeetingQueryParams(meetingDetails.meetingUrl)
        // A join needs an id from the URL or lorlaniaId, and a pin from the meeting or the URL. If
        // either is missing, the invalid-URL event is raised instead.
        if ((id.isValidAndNotEmpty() || meetingDetails.lorlaniaId.isValidAndNotEmpty()) && (meetingDetails.pin.isValidAndNotEmpty() || pin.isValidAndNotEmpty())) {
            val joinMeetingDetails =
                createJoinMeetingDetailsInstance(meetingDetails, id, hash, pin, courtNo)
            // The request body is built on the calling thread, before the network coroutine
            // starts.
            val json = createJoinMeetingRequest(joinMeetingDetails)
            viewModelScope.launchOnIO {
                showLoading()
                val response = repository.getRoomDetails(
                    json,
                    preferencesManager.isLoggedIn,
                    true,
                    null
                )
                // triggerEvent clears the loading state when an event is sent.
                when (response) {
                    is Result.Loading -> {
                        //Not required.
                    }

                    is Result.Success -> {
                        response.data?.let {
                            triggerEvent(MeetingEvent.JoinMeetingEvent(it, joinMeetingDetails))
                        }
                    }

                    is Result.Failure -> {
                        // Error code 464 is routed to the join-before-host event instead of a
                        // message.
                        if (response.networkError.errorCode == 464) {
                            triggerEvent(MeetingEvent.JoinMeetingBeforeHostEvent(joinMeetingDetails))
                        } else if (response.networkError.errorMessage.isNotEmpty()) {
                            triggerEvent(MeetingEvent.MessageEvent(response.networkError.errorMessage))
                        } else {
                            // A failure with a blank message only stops the spinner and sends no
                            // event.
                            _uiState.update { it.copy(isLoading = false) }
                        }
                    }
                }
            }
        } else {
            // No network call is made when the id or pin is missing.
            triggerEvent(MeetingEvent.InvalidJoinMeetingUrlEvent)
        }
    }

    /**
     * The id comes from the URL, falling back to lorlaniaId; the pin comes only from the meeting
     * itself.
     */
    fun getOfficialMeetingDetails(meetingDetails: MeetingDetails) {
        val id = HelperUtility.extractMeetingQueryParams(meetingDetails.meetingUrl).meetingId
            ?: meetingDetails.lorlaniaId
        val pin = meetingDetails.pin ?: ""
        // When the tenant disallows item numbers, this method does nothing.
        if (TenantConfig.tenantConfig.meeting.isItemNumberAllowed) {
            // Requires login, a pin that passes isValidPMIPassword and an id of exactly 10
            // characters once spaces are removed: "12345 67890" passes.
            if (id.isValidAndNotEmpty() && pin.isValidAndNotEmpty() && ValidationExtensions.isValidPMIPassword(
                    pin
                ) && preferencesManager.isLoggedIn && id != null && id.replace(" ", "").length == 10
            ) {
                // The id must also match a web URL or consist only of digits and spaces.
                if (id.isValidAndNotEmpty() && Patterns.WEB_URL.matcher(id)
                        .matches() || (id.isValidAndNotEmpty() && id.length > 0 && Pattern.compile(
                        "[0-9 ]+"
                    ).matcher(
                        id
                    ).matches())
                ) {
                    if (ValidationExtensions.isValidPMIPassword(pin)) {
                        viewModelScope.launchOnIO {
                            // Spaces are stripped from the id before it is sent.
                            val response = repository.getOfficialMeetingDetails(
                                id.replace(" ", ""),
                                pin
                            )
                            showLoading()
                            when (response) {
                                is Result.Loading -> {
                                    //Not required.
                                }

                                is Result.Success -> {
                                    // A successful lookup continues into getRoomDetails, passing
                                    // the court number only when the result is marked as an SCI
                                    // official meeting.
                                    response.data?.let {
                                        getRoomDetails(
                                            meetingDetails,
                                            if (it.isSCIOfficial) it.sciMetaData.courtNo else null
                                        )
                                    } ?: _uiState.update { state -> state.copy(isLoading = false) }
                                }

                                is Result.Failure -> {
                                    // triggerEvent also clears any loading state set earlier.
                                    triggerEvent(MeetingEvent.MessageEvent(response.networkError.errorMessage))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops event-bus delivery, since the subscription was started in the initializer.
        eventJob?.cancel()
    }

    /**
     * Consumes the event command
     */
    fun onConsumedEvent() {
        // Marks the event handled so the UI does not act on it again.
        _uiState.update {
            it.copy(event = consumed())
        }
    }

    /**
     * Only the date changes here; this method does not fetch meetings for the new day.
     */
    fun onDateSelected(newDate: CalendarDay) {
        trackCalenderEvent()
        _uiState.update {
            it.copy(selectedDate = newDate)
        }
    }

    /**
     * isRefreshing is set before the fetch, and both of the fetch's outcomes clear it.
     */
    fun onRefresh() {
        _uiState.update {
            it.copy(isRefreshing = true)
        }
        fetchMeetingsBySelectedDate(false)
    }

    /**
     * Fixed analytics payload for the plan-a-meeting action.
     */
    fun trackPlanMeetingEvent() {
        diagnosticsRepository.trackEvent(
            "",
            event = "plan_a_meeting",
            status = "succeeded",
            eventType = "app_event",
            "",
            "",
            emptyArray(),
            currentPage = "meetings_page"
        )
    }

    /**
     * Reports "start" only when the user can start and the meeting is not yet active; every other
     * case is logged as "join".
     */
    fun trackStartJoinMeetingEvent(canStart: Boolean, isMeetingActive: Boolean) {
        diagnosticsRepository.trackEvent(
            "",
            event = if (canStart && !isMeetingActive) "start" else "join",
            status = "succeeded",
            eventType = "app_event",
            "",
            "",
            emptyArray(),
            currentPage = "meetings_page"
        )
    }
}

/*
 * Keeps the whole plan-meeting form in one immutable state object, and each setter replaces that
 * object through a copy. setArguments seeds the form, the pickers and lists edit it, and
 * requestCreateUpdateMeeting turns a snapshot of it into a PlanMeetingRequest. That request goes
 * out in a coroutine, and success raises a one-shot event that the screen clears with
 * onConsumedMeetingInfoScreen. The meeting-info half keeps separate flows for the loaded meeting,
 * its recordings and co-host events, and a reload chains into the recordings lookup. setArguments
 * has to run before a request is built, because it supplies daysInWeek and the arguments used for
 * single-instance edits.
 */
package org.galsavik.meet.planmeeting.viewModel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.dashboard.compose.model.RepeatMeetingData
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.Time
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.event.triggered
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.data.repository.PlanMeetingRepository
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeclineMeetingRequest
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeleteMeetingRequest
import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest
import org.galsavik.meet.planmeeting.model.AdvancedOption
import org.galsavik.meet.planmeeting.model.DeclineMeetingResponse
import org.galsavik.meet.planmeeting.model.MeetingDetailsData
import org.galsavik.meet.planmeeting.model.MeetingInfoArguments
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.planmeeting.model.MeetingTime
import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency
import org.galsavik.meet.planmeeting.ui.model.PlanMeetingArguments
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.MeetingScheduleModel
import org.galsavik.meet.schedule.model.RepeatOptions

/**
 * Schedule / edit a meeting (the compose plan-meeting screens share one instance through the nav
 * graph) and the meeting-info actions on one meeting: reload, update, cancel, decline, recordings
 * and co-host events. Requests go through PlanMeetingRepository; the LiveData calls emit Loading
 * first and then the repository's Result.
 */
class PlanMeetingViewModel @Inject constructor(
    private val repository: PlanMeetingRepository,
    val preferencesManager: SharedPreferencesManager,
    private val diagnosticsRepository: DiagnosticsUtility
) : ViewModel() {

    /**
     * Default form for a new meeting: a 30 minute meeting at the next rounded start, not
     * repeating; setArguments overwrites the relevant fields.
     */
    private val _uiState = MutableStateFlow(
        PlanMeetingUiState(
            isUpdate = false,
            meetingTopic = "",
            meetingStartDateTime = defaultStartDateTime(),
            meetingDuration = MeetingTime(0, 30),
            isVisibleMeetingFrequency = true,
            repeatMeetingData = RepeatMeetingData(RepeatMeetingFrequency.NEVER),
            meetingSettings = AdvancedOption()
        )
    )
    val uiState: StateFlow<PlanMeetingUiState> = _uiState.asStateFlow()

    /**
     * Start of the meeting being edited, as scheduled before this edit (now for a new meeting).
     * The done action checks the new start against it.
     */
    val setMeetingDate: MutableState<Calendar> = mutableStateOf(Calendar.getInstance())

    /**
     * Day names whose positions line up with the 0/1 flags in RepeatOptions.repeatingDays; empty
     * until setArguments, so weekday repeats convert to empty lists before then.
     */
    var daysInWeek: List<String> = emptyList()
        private set

    /**
     * Null until setArguments; while null, isDefaultMeetingTopic is false for every topic and a
     * single-instance edit sends no updatedOn.
     */
    private var arguments: PlanMeetingArguments? = null

    /**
     * State of the meeting shown on the info screen, separate from the form state in _uiState.
     */
    private val meetingDetailData = MutableStateFlow(MeetingDetailsData())
    private val meetingRecordings = MutableStateFlow<List<MeetingRecording>>(emptyList())
    /**
     * Writable from other classes in the module as well as through setCoHostEvent.
     */
    internal val coHostEvent = MutableStateFlow(CoHostEvent())

    // ------------------------------------------------------------------ schedule / edit screen

    /**
     * Fills the form from the screen's arguments: an edit starts from the meeting's own topic,
     * times, people, settings and repeat rule; a new meeting from the default topic and the next
     * quarter hour on the day picked in the calendar (today when none).
     */
    fun setArguments(arguments: PlanMeetingArguments, daysInWeek: List<String>) {
        this.arguments = arguments
        this.daysInWeek = daysInWeek
        val details = arguments.meetingDetails
        if (details == null) {
            // New meeting: only the date part may change below, so the rounded time of day from
            // the default start is kept.
            val start = defaultStartDateTime()
            // The picked day uses a 1-based month, while Calendar months are 0-based, so a month
            // of 3 becomes 2.
            arguments.selectedCalendarDate?.let { day ->
                start.set(day.year, day.month - 1, day.day)
            }
            // There is no earlier schedule for a new meeting, so the reference start is the
            // current moment.
            setMeetingDate.value = Calendar.getInstance()
            _uiState.update {
                it.copy(
                    isUpdate = false,
                    meetingTopic = arguments.defaultMeetingTopic,
                    meetingStartDateTime = start,
                    isOnBehalfOfHostSelected = false,
                    isMyselfAndOnBehalfOfHostClickEnabled = true
                )
            }
            return
        }
        // "current" means only the chosen instance of a series is edited, not the whole series.
        val isUpdateCurrent = arguments.editMeetingOption == "current"
        val start = Calendar.getInstance().apply {
            // An instance edit starts on the instance's own date (currentDate); otherwise it
            // starts on the meeting's stored start.
            time = MeetingHelper.stringToDate(arguments.currentDate ?: details.startTime)
        }
        val end = MeetingHelper.stringToDate(details.endTime)
        val origin = MeetingHelper.stringToDate(details.startTime)
        // Duration always comes from the stored start and end, even for an instance, and a
        // negative span is clamped to 0; 10:00 to 11:45 gives 105 minutes, which becomes
        // MeetingTime(1, 45) below.
        val minutes = ((end.time - origin.time) / 60000L).toInt().coerceAtLeast(0)
        // A clone, so the reference start stays separate from the Calendar held in the form state.
        setMeetingDate.value = start.clone() as Calendar
        val declined = arguments.listDeclinedUserId.orEmpty()
        val invitees = LinkedHashMap<String, Any>()
        val coHosts = LinkedHashMap<String, Any>()
        // Participants without a userId are dropped. Declined users leave the invitee map but
        // still stay co-hosts when flagged, and map keys are user ids in participant order.
        details.participants.forEach { participant ->
            val id = participant.userId ?: return@forEach
            if (!declined.contains(id)) {
                invitees[id] = participant
            }
            if (participant.isCoHost == true) {
                coHosts[id] = participant
            }
        }
        val hosts = LinkedHashMap<String, Any>()
        if (details.isOnBehalfMeeting) {
            // Only on-behalf meetings carry a host entry, keyed by the host id, or by "" when that
            // id is null.
            details.hostInfo?.let { host -> hosts[host._id ?: ""] = host }
        }
        val repeatOptions = details.repeatOptions
        val frequency = repeatOptions?.repeatMeetingFrequency ?: RepeatMeetingFrequency.NEVER
        // Instance edits keep the series' repeat rule, but the frequency picker is hidden for
        // them.
        _uiState.update {
            it.copy(
                isUpdate = true,
                isUpdateCurrent = isUpdateCurrent,
                meetingTopic = details.topic ?: "",
                meetingStartDateTime = start,
                meetingDuration = MeetingTime(minutes / 60, minutes % 60),
                // A single instance of a series keeps the series' rule.
                isVisibleMeetingFrequency = !isUpdateCurrent,
                repeatMeetingData = RepeatMeetingData(
                    frequency = frequency,
                    endDateInMillis = MeetingHelper.parseDate(repeatOptions?.endDate)?.time ?: 0L,
                    weekDays = repeatOptions?.repeatingDays.orEmpty().mapIndexedNotNull { index, on ->
                        if (on == 1) daysInWeek.getOrNull(index) else null
                    },
                    monthDay = repeatOptions?.dateInMonth ?: 0
                ),
                coHostList = coHosts,
                inviteParticipantList = invitees,
                meetingSettings = MeetingHelper.setupAdvanceOptions(details),
                isOnBehalfOfHostSelected = details.isOnBehalfMeeting,
                // Who the meeting is for cannot change once it is scheduled.
                isMyselfAndOnBehalfOfHostClickEnabled = false,
                hostList = hosts
            )
        }
    }

    /**
     * Compares with the topic from the arguments; before setArguments the right side is null, so
     * the result is false.
     */
    fun isDefaultMeetingTopic(topic: String): Boolean = topic == arguments?.defaultMeetingTopic

    fun setMeetingTopic(topic: String, context: Context) {
        _uiState.update { it.copy(meetingTopic = topic) }
    }

    fun setPlanMeetingDialog(dialog: PlanMeetingDialogs?) {
        _uiState.update { it.copy(dialog = dialog) }
    }

    /**
     * Only year, month and day are taken from the picked millis; the time of day already chosen
     * stays, and the dialog is closed.
     */
    fun setMeetingStartDate(dateInMillis: Long) {
        val picked = Calendar.getInstance().apply { timeInMillis = dateInMillis }
        _uiState.update {
            val start = it.meetingStartDateTime.clone() as Calendar
            start.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
            it.copy(meetingStartDateTime = start, dialog = null)
        }
    }

    /**
     * Null means the time picker was dismissed, so only the dialog closes. Seconds and millis are
     * zeroed so the start falls on a whole minute.
     */
    fun setMeetingStartTime(time: Time?) {
        _uiState.update {
            if (time == null) {
                return@update it.copy(dialog = null)
            }
            val start = it.meetingStartDateTime.clone() as Calendar
            start.set(Calendar.HOUR_OF_DAY, time.hour)
            start.set(Calendar.MINUTE, time.minute)
            start.set(Calendar.SECOND, 0)
            start.set(Calendar.MILLISECOND, 0)
            it.copy(meetingStartDateTime = start, dialog = null)
        }
    }

    /**
     * A null duration (picker dismissed) keeps the previous one.
     */
    fun setMeetingDuration(meetingTime: MeetingTime?) {
        _uiState.update {
            it.copy(meetingDuration = meetingTime ?: it.meetingDuration, dialog = null)
        }
    }

    fun setRepeatMeetingData(repeatMeetingData: RepeatMeetingData) {
        _uiState.update { it.copy(repeatMeetingData = repeatMeetingData) }
    }

    fun setMeetingSettings(advancedOption: AdvancedOption) {
        _uiState.update { it.copy(meetingSettings = advancedOption) }
    }

    /**
     * The map is copied into a new LinkedHashMap, so later changes to the caller's map do not
     * reach the state, and null becomes an empty map.
     */
    fun setCoHosts(users: LinkedHashMap<String, Any>?) {
        _uiState.update { it.copy(coHostList = LinkedHashMap(users.orEmpty())) }
    }

    fun setInviteParticipants(users: LinkedHashMap<String, Any>?) {
        _uiState.update { it.copy(inviteParticipantList = LinkedHashMap(users.orEmpty())) }
    }

    /**
     * The host a meeting is scheduled on behalf of; only the first user picked counts.
     */
    fun setHost(users: List<UserInfo>?) {
        // Keyed by user _id, with at most one entry.
        _uiState.update { it.copy(hostList = toMap(users?.take(1))) }
    }

    fun removeHost() {
        _uiState.update { it.copy(hostList = linkedMapOf()) }
    }

    fun removeCoHost(userId: String) {
        // Removing from a copy leaves the previous state's map unchanged and gives the new state a
        // distinct map.
        _uiState.update { it.copy(coHostList = LinkedHashMap(it.coHostList).apply { remove(userId) }) }
    }

    fun removeInviteParticipants(userId: String) {
        _uiState.update {
            it.copy(inviteParticipantList = LinkedHashMap(it.inviteParticipantList).apply { remove(userId) })
        }
    }

    /**
     * Ignored while the myself/on-behalf choice is locked (editing). Switching back to myself also
     * clears the chosen host.
     */
    fun updateIsOnBehalfOfHostSelected(isSelected: Boolean) {
        _uiState.update {
            if (!it.isMyselfAndOnBehalfOfHostClickEnabled) it
            else it.copy(isOnBehalfOfHostSelected = isSelected, hostList = if (isSelected) it.hostList else linkedMapOf())
        }
    }

    fun onBackClick() {
        _uiState.update { it.copy(dialog = null) }
    }

    fun onConsumedMeetingInfoScreen() {
        _uiState.update { it.copy(launchMeetingInfoScreen = consumed()) }
    }

    /**
     * Sends the form as a new meeting or as the edit of the open one. On success the meeting info
     * screen is launched with the stored meeting; a failure goes to onError.
     */
    fun requestCreateUpdateMeeting(subject: String, onError: (NetworkError) -> Unit) {
        // The state is read once here, and the request and the on-behalf flag come from that
        // snapshot, not from later edits.
        val state = _uiState.value
        val details = arguments?.meetingDetails
        val request = createPlanMeetingRequest(state, subject)
        // A new meeting counts as on-behalf only when a host has actually been chosen.
        val isOnBehalf = state.isOnBehalfOfHostSelected && state.hostList.isNotEmpty()
        setPlanMeetingDialog(PlanMeetingDialogs.LOADING_DIALOG)
        viewModelScope.launch {
            // An edit uses the stored meeting's own id and on-behalf flag rather than the form's
            // choice.
            val result: Result<MeetingDetails> = if (state.isUpdate && details != null) {
                repository.updateMeetingInfo(details.isOnBehalfMeeting, details._id, request)
            } else {
                // Creation returns a schedule model, which is unwrapped to its meetingDetails so
                // both paths give the same Result type.
                when (val created = repository.planAMeeting(isOnBehalf, request)) {
                    is Result.Success -> Result.Success(created.data?.meetingDetails)
                    is Result.Failure -> created
                    Result.Loading -> Result.Loading
                }
            }
            // The loading dialog closes before either outcome is handled.
            setPlanMeetingDialog(null)
            // A success with null data does nothing, so no screen is launched and no error is
            // reported.
            when (result) {
                is Result.Success -> result.data?.let { meeting ->
                    meeting.meetingType = "meeting"
                    _uiState.update {
                        // The event stays triggered until onConsumedMeetingInfoScreen sets it back
                        // to consumed.
                        it.copy(launchMeetingInfoScreen = triggered(MeetingInfoArguments(meeting, request, state.isUpdate)))
                    }
                }
                is Result.Failure -> onError(result.networkError)
                Result.Loading -> Unit
            }
        }
    }

    private fun createPlanMeetingRequest(state: PlanMeetingUiState, subject: String): PlanMeetingRequest {
        val start = state.meetingStartDateTime.time
        // End is start plus duration, and Calendar carries any overflow into the next day: 23:30
        // plus 1 h 15 gives 00:45 on the following date.
        val end = Calendar.getInstance().apply {
            time = start
            add(Calendar.HOUR_OF_DAY, state.meetingDuration.hour)
            add(Calendar.MINUTE, state.meetingDuration.minute)
        }.time
        // The map keys are the user ids sent to the server.
        val participants = MeetingHelper.getMeetingMemberUserIdArray(state.inviteParticipantList.keys, preferencesManager)
        val coHosts = MeetingHelper.getMeetingCohostUserIdArray(state.coHostList.keys)
        val request = PlanMeetingRequest(
            advancedOptions = state.meetingSettings,
            topic = subject,
            startTime = DateTimeUtility.getServerUTCTime(start),
            endTime = DateTimeUtility.getServerUTCTime(end),
            participants = ArrayList(participants),
            cohosts = ArrayList(coHosts),
            repeatOptions = toRepeatOptions(state.repeatMeetingData),
            onBehalfOf = if (state.isOnBehalfOfHostSelected) state.hostList.keys.firstOrNull() else null
        )
        // Instance edits add the instance date from the arguments and repeat the new start and end
        // as the instance's updated times.
        if (state.isUpdateCurrent) {
            request.update = "current"
            request.updatedOn = arguments?.currentDate
            request.updatedStartTime = request.startTime
            request.updatedEndTime = request.endTime
        }
        return request
    }

    private fun toRepeatOptions(data: RepeatMeetingData): RepeatOptions? {
        // A meeting that never repeats sends no repeat options.
        if (data.frequency == RepeatMeetingFrequency.NEVER) {
            return null
        }
        return RepeatOptions(
            repeat = data.frequency.apiValue,
            endDate = DateTimeUtility.getServerUTCTime(java.util.Date(data.endDateInMillis)),
            dateInMonth = data.monthDay
        ).apply {
            // This is the inverse of the mapping in setArguments: with seven day names and only
            // the second one picked, the list is [0,1,0,0,0,0,0]. Its length follows daysInWeek.
            repeatingDays = daysInWeek.map { day -> if (data.weekDays.contains(day)) 1 else 0 }
        }
    }

    private fun toMap(users: List<UserInfo>?): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        // Duplicate ids keep the last user, at the position where that id first appeared.
        users?.forEach { map[it._id] = it }
        return map
    }

    // ------------------------------------------------------------------ requests (LiveData)

    fun planAMeeting(isOnBehalf: Boolean, request: PlanMeetingRequest): LiveData<Result<MeetingScheduleModel>> = liveData {
        // Each builder emits Loading and then the repository's single result; the block runs when
        // the LiveData is observed.
        emit(Result.Loading)
        emit(repository.planAMeeting(isOnBehalf, request))
    }

    fun updateMeeting(isOnBehalf: Boolean, meetingId: String, request: PlanMeetingRequest): LiveData<Result<MeetingDetails>> = liveData {
        emit(Result.Loading)
        emit(repository.updateMeetingInfo(isOnBehalf, meetingId, request))
    }

    fun getMeetingInfo(meetingId: String): LiveData<Result<ArrayList<MeetingDetails>>> = liveData {
        emit(Result.Loading)
        // A successful lookup also makes its first meeting the open meeting for the info screen.
        val result = repository.getMeetingInfo(meetingId, null)
        if (result is Result.Success) {
            result.data?.firstOrNull()?.let { setMeetingDetailsData(it) }
        }
        // The emitted value is unchanged; only its declared type is widened for the caller.
        @Suppress("UNCHECKED_CAST")
        emit(result as Result<ArrayList<MeetingDetails>>)
    }

    fun deleteMeeting(isOnBehalf: Boolean, meetingId: String, request: DeleteMeetingRequest): LiveData<Result<MeetingDetails>> = liveData {
        emit(Result.Loading)
        emit(repository.deleteMeeting(isOnBehalf, meetingId, request))
    }

    fun declineMeeting(meetingId: String, request: DeclineMeetingRequest): LiveData<Result<DeclineMeetingResponse>> = liveData {
        emit(Result.Loading)
        emit(repository.declineMeeting(meetingId, request))
    }

    // ------------------------------------------------------------------ meeting info

    fun setMeetingDetailsData(meetingDetails: MeetingDetails) {
        meetingDetailData.value = MeetingDetailsData(meetingDetails)
    }

    fun getMeetingDetailData(): StateFlow<MeetingDetailsData> = meetingDetailData.asStateFlow()

    fun getMeetingRecordings(): StateFlow<List<MeetingRecording>> = meetingRecordings.asStateFlow()

    fun setCoHostEvent(event: CoHostEvent) {
        coHostEvent.value = event
    }

    fun getCoHostEvent(): StateFlow<CoHostEvent> = coHostEvent.asStateFlow()

    /**
     * Reloads the open meeting (for the instance shown, when it is one of a series) and then its
     * recordings.
     */
    fun getMeetingInfo() {
        // The form's arguments are not used here. An empty id means no meeting has been set, so
        // there is nothing to reload.
        val current = meetingDetailData.value.meetingDetails
        if (current._id.isEmpty()) {
            return
        }
        meetingDetailData.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            // updatedStartTime is passed so the lookup targets the instance shown.
            when (val result = repository.getMeetingInfo(current._id, current.updatedStartTime)) {
                is Result.Success -> {
                    val meeting = result.data?.firstOrNull()
                    // The whole value is replaced rather than copied, so loading and error take
                    // the constructor's defaults. meetingType is carried over from the old
                    // meeting, and an empty list keeps the old meeting.
                    meetingDetailData.value = MeetingDetailsData(meeting?.apply { meetingType = current.meetingType } ?: current)
                    // Recordings are fetched only after a successful reload, so they are looked up
                    // with the reloaded meeting's flags and ids.
                    getRecordingDetails()
                }
                is Result.Failure -> meetingDetailData.update {
                    it.copy(loading = false, error = result.networkError.errorMessage)
                }
                Result.Loading -> Unit
            }
        }
    }

    /**
     * Saves an edit of the open meeting's people (invitees, co-hosts) and shows the stored result.
     */
    fun updateMeeting(isOnBehalf: Boolean, request: PlanMeetingRequest) {
        // The meeting id is read before the launch, so the request targets the meeting open at
        // call time.
        val current = meetingDetailData.value.meetingDetails
        meetingDetailData.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            when (val result = repository.updateMeetingInfo(isOnBehalf, current._id, request)) {
                is Result.Success -> {
                    // The same rules as the reload apply: a new value, the old meetingType, and
                    // the old meeting when data is null.
                    meetingDetailData.value = MeetingDetailsData(result.data?.apply { meetingType = current.meetingType } ?: current)
                }
                is Result.Failure -> meetingDetailData.update {
                    it.copy(loading = false, error = result.networkError.errorMessage)
                }
                Result.Loading -> Unit
            }
        }
    }

    /**
     * Recordings exist only for a meeting that was recorded; they are looked up by the meeting's
     * room id and its call history ids.
     */
    fun getRecordingDetails() {
        val meeting = meetingDetailData.value.meetingDetails
        val lorlaniaId = meeting.lorlaniaId
        // A null isRecorded counts as not recorded, and a missing lorlaniaId also stops the
        // lookup.
        if (meeting.isRecorded != true || lorlaniaId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            val result = repository.getRecordingsList(lorlaniaId, meeting.historyIds)
            if (result is Result.Success) {
                // A failed lookup keeps the previous recordings list.
                meetingRecordings.value = result.data?.recordings.orEmpty()
            }
        }
    }

    private fun defaultStartDateTime(): Calendar {
        // The next quarter hour from now.
        return Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Seconds and millis are cleared first, so adding the helper's minute offset lands on
            // a whole minute.
            add(Calendar.MINUTE, MeetingHelper.getNearestMinutes(get(Calendar.MINUTE)))
        }
    }
}

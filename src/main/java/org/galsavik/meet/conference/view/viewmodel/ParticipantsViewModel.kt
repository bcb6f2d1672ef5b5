/*
 * Keeps the participant list of one meeting room and the local user's own entry, and keeps the
 * server told of the local user's connection state. A join through onLocalParticipantJoined builds
 * the local entry, sends a connection update and starts two coroutine loops: a heartbeat that
 * re-sends the local status every 60 seconds and a poll that re-fetches the list at a stored
 * interval. Each fetch result is sorted and posted to participantListLiveData, together with
 * room-wide state such as hard mute, room lock, breakout room, screen share and whiteboard. Local
 * edits (mic, camera, hand, type, screen share) are sent as a status update and merged into the
 * same list. Requests use the logged-in token when it is present and otherwise the guest token,
 * with the room identifiers stored by setRoomDetails or resetRoomValues read at request time. Most
 * host controls are passed to ParticipantControlManager along with this ViewModel.
 */
package org.galsavik.meet.conference.view.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.model.CurrentRoomDetails
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.ParticipantCallModel
import org.galsavik.meet.conference.model.PoorNetworkInfo
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.conference.view.utils.ParticipantControlManager
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.BrRoom
import org.galsavik.meet.network.models.GetRoomParticipantsResponse
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.participants.data.model.CoHostLimitResponse
import org.galsavik.meet.participants.data.model.ParticipantTypeResponse
import org.galsavik.meet.participants.data.repository.ParticipantRepository
import org.galsavik.meet.schedule.model.AgoraScreenShareDetails
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.whiteboard.model.WhiteboardSharedInfo

/**
 * ViewModel class for the participants of a meeting.
 *
 * The `ParticipantsViewModel` handles UI-related data and business logic for the meeting participants.
 * It communicates with the repositories to fetch and update participant data.
 *
 * @constructor Creates a new instance of the ParticipantsViewModel.
 * @param participantRepository The repository responsible for data operations for participants.
 * @param sharedPreferencesManager Instance of the sharedPreferencesManager.
 * @param applicationContext The application context for accessing resources.
 */
class ParticipantsViewModel @Inject constructor(
        internal val participantRepository: ParticipantRepository,
        private val sharedPreferencesManager: SharedPreferencesManager,
        private val applicationContext: Context,
        private val socketApiAdapter: SocketApiAdapter,
        private val participantControlManager: ParticipantControlManager,
) : ViewModel() {
    // Flag to track whether a call transfer is in progress.
    private var isCallGettingTransfered = false
    private var sortTypeSelected = false

    /**
     * True when some entry other than the local user is a co-host; entries with a null ID are
     * ignored, a single such co-host is enough, and an unset list gives false.
     */
    fun isMultipleCoHostAvailable(): Boolean {
        val localParticipantId = localParticipant?.participantID
        return participantListLiveData.value?.any {
            it.isCoHost && it.participantID != null && it.participantID != localParticipantId
        } == true
    }

    /**
     * Reads only the current list value, so an unset or empty list gives false.
     */
    fun isCoHostAvailable(): Boolean {
        participantListLiveData.value?.forEach {
            if (it.isCoHost) return true
        }
        return false
    }

    fun isHostAvailable(): Boolean {
        participantListLiveData.value?.forEach {
            if (it.isHost) return true
        }
        return false
    }

    /**
     * Any device type other than the three lowercase desktop strings counts as Android. The match
     * is case-sensitive, and an ID not found in the list gives a null type, which is not in the
     * three, so the result is true.
     */
    fun isAndroidDeviceShare(sharingParticipant: String?): Boolean {
        val deviceType = participantListLiveData.value?.find {
            it.participantID == sharingParticipant
        }?.deviceType
        return deviceType !in listOf("web", "windows", "mac")
    }

    /**
     * Used by updateVcParticipants to keep anyone already in the main list out of the VC list.
     */
    private fun isParticipantPresent(list: List<JioParticipant>, participantId: String): Boolean {
        return list.any { it.participantID == participantId }
    }

    fun isVcParticipantExist(vcParticipant: JioParticipant): Boolean {
        return vcParticipants.any { it.participantID == vcParticipant.participantID }
    }

    /**
     * The list is posted even when no entry matched, and the same mutable list object is posted
     * each time.
     */
    fun removeVcParticipant(participantId: String) {
        val index =
                vcParticipants.indexOfFirst { it.participantID == participantId }
        if (index != -1) vcParticipants.removeAt(index)
        vcParticipantsLiveData.postValue(vcParticipants)
    }

    /**
     * Changed only through setSCIOfficialMeeting, which also mirrors it into
     * isSCIOfficialMeetingLiveData.
     */
    var isSCIOfficialMeeting = false
        private set
    var isSCIOfficialMeetingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * LiveData for the list of participants.
     */
    var participantListLiveData: MutableLiveData<List<JioParticipant>> = MutableLiveData()
    /**
     * VC entries are held apart from participantListLiveData; updateVcParticipants adds an entry
     * only when its ID is absent from the main list.
     */
    private var vcParticipants: MutableList<JioParticipant> = arrayListOf()
    val vcParticipantsLiveData = MutableLiveData<List<JioParticipant>>()
    val localParticipantLiveData: MutableLiveData<JioParticipant> =
            MutableLiveData<JioParticipant>()
    /**
     * Synchronous copy of the local entry. setLocalParticipant keeps it and
     * localParticipantLiveData in step, but onFetchParticipantListSuccess posts to the LiveData
     * without changing this field.
     */
    private var localParticipant: JioParticipant? = null
    /**
     * LiveData for getting hard mute status.
     */
    var hardMuteStatusLiveData = MutableLiveData<Boolean>()

    /**
     * LiveData for getting Break Out Room status.
     */
    var breakOutRoomStatusLiveData = MutableLiveData<BrRoom>()

    /**
     * LiveData for getting Lock Room status.
     */
    var lockRoomLiveData = MutableLiveData<String?>()

    /**
     * LiveData for getting Whiteboard Shared Info.
     */
    var whiteboardSharedInfoLiveData = MutableLiveData<WhiteboardSharedInfo>()

    /**
     * LiveData for getting Screen Shared Info.
     */
    var screenSharedInfoLiveData = MutableLiveData<AgoraScreenShareDetails>()

    /**
     * Copied from each fetch response and not changed anywhere else in this class.
     */
    var cameraHardMuteStatus: Boolean = false
        private set
    /**
     * Counts consecutive fetch responses with an empty participant list. It stops growing at
     * MAX_RETRY_ATTEMPTS and goes back to 0 on any response that is not empty.
     */
    private var retryCount = 0
    /**
     * Stays -1 until the first non-empty fetch, when ParticipantControlManager computes it from
     * the sorted list.
     */
    var positionJoined = -1
    /**
     * Counts only entries whose type is "speaker" or "audience", ignoring case; other or null
     * types are left out. Example: 3 speakers, 2 "Audience" and 1 untyped entry give 5.
     */
    fun getAllParticipantsCount(): Int {
        return getSpeakerParticipants("speaker").size + getSpeakerParticipants("audience").size
    }

    /**
     * LiveData for getting Screen Share API Errors.
     */
    private val screenShareApiErrorLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Sent with every fetch request and passed to observeParticipantSharingScreen; changed by
     * updateSortType.
     */
    private var sortType: String = "atoz"
    /**
     * Read once at construction and sent with every connection-status update and on the local
     * entry.
     */
    private var deviceId: String = HelperUtility.getDeviceId(applicationContext)
    private var isHost: Boolean = false
    private var isCoHost: Boolean = false
    /**
     * Set synchronously by a "disconnected" update. While true, every later updateConnectionStatus
     * call returns without a request until onLocalParticipantJoined clears it.
     */
    private var isDisconnected: Boolean = false
    /**
     * Empty until setRoomDetails or resetRoomValues stores a value; null input is stored as an
     * empty string.
     */
    private var lorlaniaId: String = ""
    /**
     * When true, a join in an SCI official meeting keeps the previous mic and camera states
     * instead of turning both off.
     */
    var fromBreakoutRoom: Boolean = false
    private var roomId: String = ""
    private var roomPin: String = ""
    var localSdkParticipant: SdkParticipant? = null
    /**
     * A new fetch cancels this job if it is still active, so a newer request replaces one in
     * flight.
     */
    private var fetchParticipantsJob: Job? = null
    /**
     * Each call to updateConnectionStatusAndFetchParticipantList cancels and replaces this loop.
     */
    private var heartbeatJob: Job? = null
    /**
     * Replaced the same way as heartbeatJob; left null when the stored refresh time is -1.
     */
    private var pollingJob: Job? = null
    /**
     * Starts true. updateLocalParticipant and the fetch handler overwrite it (and
     * previousCameraStatus) with the old local state before that state is replaced, and the next
     * join starts from these values.
     */
    var previousMicStatus: Boolean = true
    var previousCameraStatus: Boolean = true
    /**
     * @param participant the [JioParticipant] which is currently disconnected
     */
    fun disconnectParticipant(
            participant: JioParticipant,
    ) {
        // isDisconnected is set before the request is launched, so later status updates, including
        // the heartbeat, are dropped until the next join.
        updateConnectionStatus(
                status = "disconnected",
                participant = participant,
        )
    }

    /**
     * @return the [JioParticipant] which is currently sharing the screen
     */
    private fun getParticipantSharingScreen(): JioParticipant? {
        // Returns the first sharing entry in list order; updateParticipantList sorts sharing
        // entries to the front.
        return participantListLiveData.value?.find { participant ->
            participant.isSharingScreen
        }
    }

    /**
     * Empty string until a local SDK participant has joined.
     */
    fun getSdkParticipantsUri(): String {
        return localSdkParticipant?.uri ?: ""
    }

    /**
     * Compares the argument with each entry's uri, ignoring case, and gives null when the list is
     * unset or nothing matches.
     */
    fun getJioParticipantById(id: String): JioParticipant? {
        return participantListLiveData.value?.find { it.uri.equals(id, ignoreCase = true) }

    }

    /**
     * Marks the local participant as connected and updates their connection status.
     */
    private fun ParticipantsViewModel.markLocalParticipantConnected() {
        // Called from the retry handler in onFetchParticipantListSuccess. It asks for a list
        // refresh on success, so an empty result can schedule the next retry, up to
        // MAX_RETRY_ATTEMPTS in a row.
        localParticipant?.let {
            this.updateConnectionStatus(
                status = "connected",
                participant = it,
                isConnectionStatusUpdate = true,
                refreshParticipantList = true
            )
        }
    }

    /**
     * Each value is stored only while the current one fails isValidAndNotEmpty, so the first
     * accepted value stays and later calls cannot replace it. The local status is then re-sent so
     * the server gets the case ID and role.
     */
    fun setCaseDetails(caseId: String?, userRole: String?) {
        if (!this.caseId.isValidAndNotEmpty()) {
            Logger.debug("ParticipantsViewModel", "CaseId: ${caseId}")
            this.caseId = caseId.orEmpty()
        }
        if (!this.userRole.isValidAndNotEmpty()) {
            Logger.debug("ParticipantsViewModel", "UserRole: ${userRole}")
            this.userRole = userRole.orEmpty()
        }
        localParticipant?.let {
            updateConnectionStatus(
                participant = it,
                isConnectionStatusUpdate = true,
            )
        }
    }

    /**
     * Uses setValue on the LiveData, which must run on the main thread. Only a true value re-sends
     * the local status.
     */
    fun setSCIOfficialMeeting(isSCIOfficialMeeting: Boolean) {
        this.isSCIOfficialMeeting = isSCIOfficialMeeting
        isSCIOfficialMeetingLiveData.value = isSCIOfficialMeeting
        if (isSCIOfficialMeeting) {
            localParticipant?.let {
                updateConnectionStatus(
                    participant = it,
                    isConnectionStatusUpdate = true,
                )
            }
        }
    }

    /**
     * Both are sent with every connection-status update, and caseId also goes into the name built
     * by getParticipantWithUpdatedName.
     */
    var caseId: String = ""
    var userRole: String = ""

    /**
     * Sends one participant's state to the server in a coroutine on Dispatchers.Default. It
     * returns early when isDisconnected is set; a "disconnected" status sets the flag first, so it
     * is the last update let through. The result is only logged on failure, and the list is
     * re-fetched on success only when refreshParticipantList is true.
     */
    private fun updateConnectionStatus(
            status: String = "connected",
            participant: JioParticipant,
            isConnectionStatusUpdate: Boolean = false,
            refreshParticipantList: Boolean = false,
    ) {
        if (isDisconnected) {
            return
        }
        if (status == "disconnected") {
            isDisconnected = true
        }
        Logger.debug("ParticipantsViewModel", "updateConnectionStatus(): sciOfficial${isSCIOfficialMeeting}")
        // Each call starts its own coroutine, so two calls made in a row can finish in either
        // order.
        viewModelScope.launch(Dispatchers.Default) {
            val bearer = sharedPreferencesManager.getGetJwtToken()
            // A non-blank logged-in token picks the logged-in endpoint; otherwise the guest
            // endpoint is used if the guest token is non-blank.
            val result = if (bearer.isNullOrBlank()) {
                val guestUserToken = sharedPreferencesManager.getGetGuestJwtToken()
                if (!guestUserToken.isNullOrBlank()) {
                    participantRepository.updateConnectionStatusForGuestUser(
                            lorlaniaId,
                            roomId,
                            roomPin,
                            sharedPreferencesManager.getGetHistoryId()!!,
                            status,
                            deviceId,
                            participant.getParticipantWithUpdatedName(
                                    checkForOfficialMeeting = true,
                                    isOfficialMeeting = isSCIOfficialMeeting,
                                    caseId = caseId,
                                    sharedPreferencesManager = sharedPreferencesManager,
                            ),
                            isConnectionStatusUpdate,
                            caseId,
                            userRole
                    )
                } else {
                    // With neither token there is no request, and the null result makes the block
                    // below do nothing.
                    null
                }
            } else {
                participantRepository.updateConnectionStatusForLoggedInUser(
                        lorlaniaId,
                        roomId,
                        roomPin,
                        sharedPreferencesManager.getGetHistoryId()!!,
                        status,
                        deviceId,
                        participant.getParticipantWithUpdatedName(
                                checkForOfficialMeeting = true,
                                isOfficialMeeting = isSCIOfficialMeeting,
                                caseId = caseId,
                                sharedPreferencesManager = sharedPreferencesManager,
                        ),
                        isConnectionStatusUpdate,
                        caseId,
                        userRole
                )
            }

            result?.let {
                when (it) {
                    is Result.Success<*> -> {
                        // Only the join path and markLocalParticipantConnected ask for this
                        // refresh; heartbeats and control changes do not.
                        if (refreshParticipantList) {
                            fetchParticipantsList()
                        }
                    }

                    is Result.Failure -> {
                        parseErrorMessage(errorMessage = it.networkError.errorMessage)
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Parse the error message
     * */
    private fun parseErrorMessage(errorMessage: String): String {
        // Logs the message and returns it unchanged; the callers in this class ignore the return
        // value.
        Log.e(TAG, "Failure $errorMessage")
        return errorMessage
    }

    /**
     * @param sdkParticipant update the [localSdkParticipant] with the value of the [SdkParticipant]
     *     whenever local user joins the meeting
     */
    fun onLocalParticipantJoined(
            sdkParticipant: SdkParticipant,
            isAutoAudienceEnabled: Boolean,
    ) {
        // Clears the flag left by an earlier disconnect. This must run before
        // updateConnectionStatus below, or the join update would be dropped.
        isDisconnected = false
        this.localSdkParticipant = sdkParticipant
        val participant = JioParticipant()
        participant.deviceId = deviceId
        participant.deviceType = "Android"
        participant.uri = localSdkParticipant?.uri
        participant.participantID = localSdkParticipant?.id
        participant.name = localSdkParticipant?.name
        // A first join to an SCI official meeting starts with mic and camera off. A join from a
        // breakout room, or to any other meeting, restores the saved previous states.
        if (isSCIOfficialMeeting && !fromBreakoutRoom) {
            participant.microPhoneStatus = false
            participant.cameraStatus = false
        } else {
            participant.microPhoneStatus = previousMicStatus
            participant.cameraStatus = previousCameraStatus
        }
        // Taken from the values last given to setHostDetails, so host status set after this point
        // does not reach this entry through these two lines.
        participant.isHost = isHost
        participant.isCoHost = isCoHost
        participant.isSharingScreen = false
        participant.isHandRaised = false
        // if auto audience set to the newly joined participants
        if (isAutoAudienceEnabled && !isHost) {
            participant.participantType = "audience"
        }
        participant.isSCIOfficialMeeting = isSCIOfficialMeeting
        // Stored before the status update so that localParticipant is already set when the
        // heartbeat and later fetches run.
        setLocalParticipant(participant)
        // Also starts the heartbeat and polling loops, replacing those of an earlier join.
        updateConnectionStatusAndFetchParticipantList(participant)

    }

    /**
     * Sends one update that also refreshes the list. The heartbeat's first pass runs before its
     * first delay, so a second update follows almost at once.
     */
    fun updateConnectionStatusAndFetchParticipantList(localParticipant: JioParticipant) {
        updateConnectionStatus(participant = localParticipant, refreshParticipantList = true)
        heartbeatJob?.cancel()
        heartbeatJob = viewModelScope.launch(Dispatchers.Default) {
            // Heartbeat: re-sends the local status every 60 s until this method is called again
            // or the ViewModel is cleared. Each call replaces the previous heartbeat and polling
            // loops.
            while (isActive) {
                Logger.info("ParticipantsViewModel", "updateConnectionStatusAndFetchParticipantList() ${isActive}")
                updateConnectionStatus(
                        participant = localParticipant,
                        isConnectionStatusUpdate = true,
                )
                delay(60000L)
            }
        }
        // A stored value of -1 turns polling off; null or any other value starts the loop.
        val fetchParticipantFrequency = sharedPreferencesManager.getGetParticipantRefreshTime()
        pollingJob?.cancel()
        if (fetchParticipantFrequency == null || fetchParticipantFrequency != -1L) {
            pollingJob = viewModelScope.launch(Dispatchers.Default) {
                while (isActive) {
                    fetchParticipantsList()
                    // The interval is read again on every pass and falls back to 20000 ms when
                    // unset. Example: a stored 5000 fetches about every 5 seconds.
                    delay(sharedPreferencesManager.getGetParticipantRefreshTime() ?: 20000L)
                }
            }
        }
    }

    /**
     * @param sdkParticipant removes the jioParticipant from the [participantListLiveData]
     */
    fun onParticipantLeft(sdkParticipant: SdkParticipant) {
        // Removes the entry locally, with any "Guest_" prefix stripped from the ID, and reports
        // the departure over the socket with the stored room identifiers.
        Log.d("ParticipantsViewModel", "debug: (Notifying live data) onParticipantLeft: updateParticipantList")
        removeParticipantFromList(participantId = sdkParticipant.id)
        socketApiAdapter.leaveConferenceCall(lorlaniaId, roomId, roomPin, sdkParticipant.id)
    }

    /**
     * Function used to get the list of participants
     */
    fun fetchParticipantsList() {
        // The token choice matches updateConnectionStatus, and with neither token no request is
        // made.
        fetchParticipantsJob?.apply {
            if (isActive) cancel()
        }
        fetchParticipantsJob = viewModelScope.launch(Dispatchers.Default) {
            val bearer = sharedPreferencesManager.getGetJwtToken()
            val result = if (bearer.isNullOrBlank()) {
                val guestUserToken = sharedPreferencesManager.getGetGuestJwtToken()
                if (!guestUserToken.isNullOrBlank()) {
                    participantRepository.fetchParticipantListForGuestUser(
                            lorlaniaId,
                            roomId,
                            roomPin,
                            sortType,
                            localParticipantLiveData.value?.participantID
                    )
                } else {
                    null
                }
            } else {
                // The local participant ID is read from the LiveData value, which is null before
                // the first join posts.
                participantRepository.fetchParticipantListForLoggedInUser(
                        lorlaniaId,
                        roomId,
                        roomPin,
                        sortType,
                        localParticipantLiveData.value?.participantID
                )
            }
            // A success with null data, and any other Result type, changes nothing.
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        onFetchParticipantListSuccess(it)
                    }
                }

                is Result.Failure -> {
                    parseErrorMessage(errorMessage = result.networkError.errorMessage)
                }

                else -> {}
            }
        }
    }

    /**
     * The function can be used in both fetching, updating participants
     */
    fun updateParticipantList(jioParticipants: List<JioParticipant>) {
        // Does nothing while the list value is unset. The value is read directly, so a list posted
        // but not yet delivered is not seen here. Existing IDs are merged through
        // getModifiedParticipant and passed to updateLocalParticipant; new IDs are appended, or
        // put first when host and local.
        participantListLiveData.value?.let {
            val permanentCurrentList = ArrayList(it)
            jioParticipants.forEach { participant ->
                val index = permanentCurrentList.indexOfFirst {
                    it.participantID == participant.participantID
                }
                if (index != -1) {
                    permanentCurrentList[index] =
                            permanentCurrentList[index].getModifiedParticipant(
                                    jioParticipant = participant
                            )
                    updateLocalParticipant(participant = permanentCurrentList[index])
                } else {
                    if (participant.isHost && participant.isLocalParticipant) {
                        permanentCurrentList.add(0, participant)
                    } else {
                        permanentCurrentList.add(participant)
                    }
                }
            }
            // The stable sort runs after insertion, so the front insertion above only holds among
            // entries with equal keys. Example: [A host, B sharing] becomes [B, A], because
            // sharing outranks host.
            permanentCurrentList.sortWith(
                    compareByDescending<JioParticipant> { it.isSharingScreen }
                            .thenByDescending { it.isHost }
                            .thenByDescending { it.isConnecting() }
                            .thenByDescending { it.isConnected() }
            )
            participantListLiveData.postValue(permanentCurrentList)
        }
    }

    /**
     * Observe the participant sharing the screen.
     */
    fun observeParticipantSharingScreen(): LiveData<JioParticipant> = participantControlManager.observeParticipantSharingScreen(sortType, this)

    /**
     * Update the local participant information.
     *
     * @param participant The updated JioParticipant instance.
     */
    private fun updateLocalParticipant(participant: JioParticipant) {
        // Acts only for the local ID. The old mic and camera states are saved first so the next
        // join can restore them; both must be non-null on the current local entry.
        if (participant.participantID == localParticipant?.participantID) {
            localParticipant?.let {
                previousMicStatus = it.microPhoneStatus!!
                previousCameraStatus = it.cameraStatus!!
            }
            setLocalParticipant(participant)
        }
    }

    /**
     * Matches the type ignoring case and gives an empty list when the list value is unset.
     */
    fun getSpeakerParticipants(participantType: String): List<JioParticipant> {
        return participantListLiveData.value?.filter {
            participantType.equals(it.participantType, true)
        } ?: arrayListOf()
    }

    fun getNonSpeakerParticipants(participantType: String): List<JioParticipant> {
        return JioParticipant.getNonSpeakerParticipants(
                participantType,
                participantListLiveData.value
        )
    }


    /**
     * @param lorlaniaId sets the new lorlania id in the [ParticipantsViewModel] class
     */
    fun setRoomDetails(lorlaniaId: String?, roomId: String?, roomPin: String?) {
        // Null values are stored here as empty strings, but the manager receives the arguments
        // unchanged.
        this.lorlaniaId = lorlaniaId.orEmpty()
        this.roomId = roomId.orEmpty()
        this.roomPin = roomPin.orEmpty()
        participantControlManager.setRoomDetails(lorlaniaId, roomId, roomPin)

    }

    /**
     * Used when moving to another room: it stores the new identifiers and the mic and camera
     * states the next join should start with. The manager receives the normalised lorlaniaId but
     * the raw roomId and roomPin.
     */
    fun resetRoomValues(
            lorlaniaId: String?,
            roomId: String?,
            roomPin: String?,
            previousMicStatus: Boolean,
            previousCameraStatus: Boolean,
    ) {
        this.lorlaniaId = lorlaniaId.orEmpty()
        this.roomId = roomId.orEmpty()
        this.roomPin = roomPin.orEmpty()
        this.previousMicStatus = previousMicStatus
        this.previousCameraStatus = previousCameraStatus
        participantControlManager.setRoomDetails(this.lorlaniaId, roomId, roomPin)
    }

    /**
     * @param participantId removes the participant from the list of participants
     */
    private fun removeParticipantFromList(participantId: String?) {
        // Strips "Guest_" from the given ID before comparing. Example: "Guest_42" removes the
        // entry whose participantID is "42".
        participantId?.let {
            val updatedList = participantListLiveData.value?.filter { jioParticipant ->
                jioParticipant.participantID != participantId.removePrefix("Guest_")
            }
            participantListLiveData.postValue(updatedList)
        }
    }

    fun removeParticipantsFromList(jioParticipants: List<JioParticipant>) {
        jioParticipants.forEach {
            removeParticipantFromList(participantId = it.participantID)
        }
    }

    fun getVcParticipant(participantId: String): JioParticipant? {
        return vcParticipants.find { it.participantID == participantId }
    }

    /**
     * Sorts the backing list in place by name, nulls first, and returns that same list, so a
     * caller's changes affect the stored VC entries.
     */
    fun getVcParticipantList(): MutableList<JioParticipant> {
        if (vcParticipants.size > 1) vcParticipants.sortBy { it.name }
        return vcParticipants
    }

    /**
     * Compares names ignoring case, and also leaves the VC list sorted as a side effect.
     */
    fun checkVCPresentList(name: String): Boolean {
        return getVcParticipantList().any { it.name.equals(name, ignoreCase = true) }
    }

    /**
     * A participant already in the main list is skipped, with a null ID compared as an empty
     * string. Otherwise the entry with the same ID is replaced, or the participant is appended,
     * and the list is posted.
     */
    fun updateVcParticipants(vcParticipant: JioParticipant) {
        val currentList: List<JioParticipant> = participantListLiveData.value ?: emptyList()
        if (isParticipantPresent(currentList, vcParticipant.participantID ?: ""))
            return
        val index = vcParticipants.indexOfFirst { it.participantID == vcParticipant.participantID }
        if (index == -1) vcParticipants.add(vcParticipant)
        else vcParticipants[index] = vcParticipant
        vcParticipantsLiveData.postValue(vcParticipants)
    }

    /**
     * @param participant updates the corresponding [JioParticipant] object, with corresponding
     *     values
     * @param isCameraOn the camera status for the [JioParticipant]
     */
    fun updateCameraStatus(participant: JioParticipant, isCameraOn: Boolean) {
        // Changes the caller's object in place before sending it, so the change is visible to
        // anyone holding that object even if the request fails.
        participant.cameraStatus = isCameraOn
        participant.source = "user"
        updateModifiedParticipantInList(participant)
    }

    /**
     * @param participant updates the corresponding [JioParticipant] object, with corresponding
     *     values
     * @param isMicroPhoneOn the mic status for the [JioParticipant]
     */
    fun updateMicStatus(participant: JioParticipant, isMicroPhoneOn: Boolean) {
        participant.microPhoneStatus = isMicroPhoneOn
        participant.source = "user"
        updateModifiedParticipantInList(participant)
    }

    /**
     * @param participant updates the corresponding [JioParticipant] object, with corresponding
     *     values
     * @param participantType the non-speaker status for the [JioParticipant]
     */
    fun updateNonSpeakerStaus(participant: JioParticipant, participantType: String) {
        // Type changes made this way skip the server call made by notifyParticipantTypeChanged;
        // only the status update is sent.
        participant.participantType = participantType
        participant.source = "user"
        updateModifiedParticipantInList(participant)
    }

    /**
     * @return whether the local user is not an audience member
     */
    fun isBroadcaster() =
            localParticipant?.participantType?.equals("audience", ignoreCase = true) != true

    /**
     * @return whether the local user is audience or not
     */
    fun isAudience() = localParticipant?.participantType == "audience"

    /**
     * @param participant updates the corresponding [JioParticipant] object, with corresponding
     *     values
     * @param isSharingScreen the screen share status for the [JioParticipant] object
     */
    fun updateScreenSharingStatus(participant: JioParticipant, isSharingScreen: Boolean) {
        // Unlike the mic, camera and type updates, this leaves the source field unchanged.
        participant.isSharingScreen = isSharingScreen
        updateModifiedParticipantInList(participant)
    }


    /**
     * @param sortedType sorting type for filtering the participants' list
     */
    fun updateSortType(sortedType: String) {
        // The new order is used by the fetch started here and by every later poll.
        this.sortType = sortedType
        sortTypeSelected = true
        fetchParticipantsList()
    }

    /**
     * Marks the participant's hand as raised.
     */
    fun raiseHand(participant: JioParticipant) {
        // The change is sent to the server and merged into the list through
        // updateModifiedParticipantInList.
        participant.isHandRaised = true
        updateModifiedParticipantInList(participant)
    }

    /**
     * Marks the participant's hand as lowered.
     */
    fun lowerHand(participant: JioParticipant) {
        participant.isHandRaised = false
        updateModifiedParticipantInList(participant)
    }

    /**
     * Function used for updating the details of any participant
     */
    private fun updateModifiedParticipantInList(participant: JioParticipant) {
        // Sends the participant's status without asking for a refresh, then merges the object into
        // the list as a one-entry update.
        updateConnectionStatus(participant = participant)
        val participantsList = arrayListOf<JioParticipant>()
        participantsList.add(participant)
        updateParticipantList(jioParticipants = participantsList)
    }

    fun isMeetingCoHost() = localParticipant?.isCoHost == true

    fun isMeetingHost() = localParticipant?.isHost == true

    /**
     * Counts non-local entries that are hosts or pass isCoHostParticipant; an unset list gives 0.
     */
    fun getNoOfOtherHostCount(): Int {
        var cHostCount = 0
        participantListLiveData.value?.forEach {
            if ((it.isHost || it.isCoHostParticipant()) && !it.isLocalParticipant) {
                cHostCount++
            }
        }
        return cHostCount
    }

    /**
     * Counts entries with the same userId. Example: one user joined from two devices gives 2.
     */
    fun getNoOfSameParticipantCount(userId: String): Int {
        var cHostCount = 0
        participantListLiveData.value.takeIf { !it.isNullOrEmpty() }?.forEach {
            if (it.userId == userId) {
                cHostCount++
            }
        }
        return cHostCount
    }

    /**
     * @param isHost updates the host/co-host status/details of the [JioParticipant] object
     * @param isCoHost updates the host/co-host status/details of the [JioParticipant] object
     */
    fun setHostDetails(isHost: Boolean, isCoHost: Boolean) {
        // Stored for the next join and written into the current local entry in place. Nothing is
        // posted or sent to the server here.
        this.isHost = isHost
        this.isCoHost = isCoHost
        localParticipant?.apply {
            this.isCoHost = isCoHost
            this.isHost = isHost
        }
    }

    fun isLocalParticipantSharingScreen(): Boolean {
        // When nobody is sharing, the left side is null, so the result is true only while
        // localSdkParticipant or its uri is also null.
        return getParticipantSharingScreen()?.uri == localSdkParticipant?.uri
    }


    /**
     * @return true if the participant count has reached the combined participant and audience limit
     */
    fun isAllParticipantsLimitReached() =
            sharedPreferencesManager.getGetAgoraMaxParticipants() + sharedPreferencesManager.getGetMaxAudienceCount() <= getAllParticipantsCount()

    fun lowerParticipantHand(participant: JioParticipant) {
        participantControlManager.lowerParticipantHand(participant, this)
    }

    fun lowerAllHands() {
        participantControlManager.lowerAllHands(this)
    }

    fun isCurrentParticipantUri(uri: String): Boolean {
        // Compares against the LiveData value, which the fetch handler may have replaced with the
        // server's entry for the local user.
        return localParticipantLiveData.value?.uri == uri
    }

    /**
     * @return whether the [JioParticipant] object is the local user or not
     */
    fun isCurrentParticipant(participantId: String) = localParticipant?.participantID == participantId

    /**
     * @return true whether the current user's uri matches with any one of the targeted uris or not
     */
    fun isTargetedParticipant(uri: String?, id: String?) =
            localSdkParticipant?.let {
                // A uri match wins first. Otherwise a "Guest_" prefix is stripped from id and
                // compared with the SDK ID. Example: "Guest_abc" matches SDK ID "abc". With no SDK
                // participant the result is false.
                if (!uri.isNullOrEmpty() && uri == it.uri) {
                    true
                } else if (!id.isNullOrEmpty() && it.id.isNotEmpty() && id.removePrefix("Guest_") == it.id) {
                    true
                } else {
                    false
                }
            } ?: kotlin.run { false }

    /**
     * Matches userId, not participantID.
     */
    fun getParticipant(id: String) = participantListLiveData.value?.firstOrNull { it.userId == id }

    fun getParticipantByUri(uri: String) = participantListLiveData.value?.firstOrNull { it.uri == uri }

    /**
     * @param response updates the [participantListLiveData] with the
     *     values received from the server
     */
    private fun onFetchParticipantListSuccess(response: GetRoomParticipantsResponse) {
        // Room-wide state is posted first. Null hard mute becomes false, and a null breakout room
        // or screen-share info becomes an empty object; a null room status posts nothing, so the
        // last lock state stays.
        hardMuteStatusLiveData.postValue(response.isHardMute ?: false)
        cameraHardMuteStatus = response.isHardVideoMute
        breakOutRoomStatusLiveData.postValue(response.brRoom ?: BrRoom())
        response.roomStatus?.let { lockRoomLiveData.postValue(it) }
        screenSharedInfoLiveData.postValue(response.agoraScreenShareInfo ?: AgoraScreenShareDetails())
        whiteboardSharedInfoLiveData.postValue(WhiteboardSharedInfo(lorlaniaId, response.whiteboardshared))
        // Copied from every response, so later changes on the server are followed.
        allowMyOrganizationOnly = response.allowMyOrganizationOnly
        response.participants?.let { participants ->
            val participant = participants.find { it.uri == localSdkParticipant?.uri }
            if (participant != null && participant.isCoHost != localParticipant?.isCoHost) {
                setHostDetails(isHost = false, isCoHost = participant.isCoHost)
            }
            if (participant != null && participant.isCoHost != localParticipant?.isCoHost) {
                setHostDetails(isHost = false, isCoHost = participant.isCoHost)
            }
            participant?.also {
                // The server's entry becomes the local one. The old mic and camera states are
                // saved, and a different non-empty expected type from the server is adopted and
                // sent back as a status update.
                it.participantState = JioParticipant.State.LOCAL
                if (localParticipantLiveData.value != null) {
                    previousMicStatus = localParticipantLiveData.value?.microPhoneStatus!!
                    previousCameraStatus = localParticipantLiveData.value?.cameraStatus!!
                }
                response.expectedParticipantType?.let { expectedType ->
                    if (expectedType.isNotEmpty() && expectedType != it.participantType) {
                        it.participantType = expectedType
                        updateConnectionStatus(participant = it)
                    }
                }
                // Only the LiveData is updated; the localParticipant field keeps the older object.
                localParticipantLiveData.postValue(it)
            }
        }
        Log.i(TAG, "debug: (Notifying live data) fetchParticipantsList: updateParticipantList")
        // An empty but non-null list is not posted, so the previous list stays, and the local user
        // is re-marked connected after 1 s, 2 s and so on up to 5 s. A null list takes the else
        // branch and posts an empty list.
        if (response.participants?.isEmpty() == true) {
            if (retryCount < MAX_RETRY_ATTEMPTS) {
                retryCount++
                Handler(Looper.getMainLooper()).postDelayed({
                                                                markLocalParticipantConnected()
                                                            }, retryCount * 1000L)
            }
        } else {
            retryCount = 0
            // Sorts the response list in place: hosts, then co-hosts, then exact "speaker" types,
            // then connected entries. updateParticipantList sorts by different keys.
            response.participants?.sortWith(
                    compareByDescending<JioParticipant> { it.isHost }
                            .thenByDescending { it.isCoHostParticipant() }
                            .thenByDescending { it.participantType.equals("speaker") }
                            .thenByDescending { it.isConnected() }
            )
            response.participants?.forEach { it.isSCIOfficialMeeting = isSCIOfficialMeeting }
            // Computed from the sorted list before it is posted.
            setPositionOfJoined(response.participants)
            participantListLiveData.postValue(response.participants ?: emptyList())
        }

    }

    var allowMyOrganizationOnly: Boolean? = false

    /**
     * Returns null before a local SDK participant exists. The user ID is the owner ID when it is
     * non-empty, and otherwise the guest user ID.
     */
    fun getConferenceMessageSender(): ConferenceMessage.Sender? {
        localSdkParticipant?.let {
            return ConferenceMessage.Sender().apply {
                name = it.name
                uri = it.uri
                userId = if (sharedPreferencesManager.getGetOwnerId().isNullOrEmpty()) {
                    sharedPreferencesManager.getGetGuestUserId()
                } else {
                    sharedPreferencesManager.getGetOwnerId()
                }
            }
        }
        return null
    }

    val participantsRemoved = HashSet<String>()
    fun removeParticipant(participant: JioParticipant) {
        participantControlManager.removeParticipant(participant, this)
    }

    /**
     * Entries missing a name or a userId are skipped; each model gets false as its third argument.
     */
    fun getParticipantsCallList(): ArrayList<ParticipantCallModel> {
        val participantList = ArrayList<ParticipantCallModel>()
        participantListLiveData.value?.forEach { jioParticipant ->
            jioParticipant.name?.let { name ->
                jioParticipant.userId?.let { userId ->
                    participantList.add(ParticipantCallModel(name, userId, false))
                }
            }
        }
        return participantList
    }

    fun changeParticipantCoHostStatus(
            participant: JioParticipant,
            isAddAsCoHost: Boolean
    ): LiveData<Result<CoHostLimitResponse>> = participantControlManager.changeParticipantCoHostStatus(participant, isAddAsCoHost, this)

    /**
     * An SCI official meeting skips the server and reports success after a local change and status
     * update. A logged-in token uses roomDetail's identifiers, and a guest token uses the stored
     * ones. Tokens are checked with isNullOrEmpty, so a blank token counts as present here.
     * participantListLiveData is not changed by this method.
     */
    fun notifyParticipantTypeChanged(
            participant: JioParticipant,
            participantType: String,
            roomDetail: CurrentRoomDetails
    ): LiveData<Result<ParticipantTypeResponse>> = liveData {
        if (isSCIOfficialMeeting) {
            participant.participantType = participantType
            updateConnectionStatus(participant = participant)
            emit(
                    Result.Success(
                            ParticipantTypeResponse(success = true)
                    )
            )
            return@liveData
        }

        val token = sharedPreferencesManager.getGetJwtToken()
        if (!token.isNullOrEmpty()) {
            when (participantRepository.notifyParticipantTypeChanged(
                    roomDetail.lorlaniaId,
                    roomDetail.roomId,
                    roomDetail.roomPin,
                    listOf(participant.participantID ?: ""),
                    participantType
            )) {
                is Result.Success -> {
                    participant.participantType = participantType
                    updateConnectionStatus(participant = participant)
                    emit(
                            Result.Success(
                                    ParticipantTypeResponse(success = true)
                            )
                    )
                }

                is Result.Failure -> {
                    // The server's error text is replaced by this fixed message; any other Result
                    // type emits nothing.
                    emit(Result.Failure(NetworkError(errorMessage = "Failed to change participant state. Try again.")))

                }

                else -> {}
            }
            return@liveData
        }

        val guestToken = sharedPreferencesManager.getGetGuestJwtToken()
        if (!guestToken.isNullOrEmpty()) {
            when (participantRepository.notifyParticipantTypeChanged(
                    lorlaniaId,
                    roomId,
                    roomPin,
                    listOf(participant.participantID ?: ""),
                    participantType
            )) {
                is Result.Success -> {
                    participant.participantType = participantType
                    updateConnectionStatus(participant = participant)
                    emit(
                            Result.Success(
                                    ParticipantTypeResponse(success = true)
                            )
                    )
                }

                is Result.Failure -> {
                    emit(Result.Failure(NetworkError(errorMessage = "Failed to change participant state. Try again.")))

                }

                else -> {}
            }

            return@liveData
        }

        // Reached only when neither token is present.
        emit(Result.Failure(NetworkError(errorMessage = "Failed to change participant state. Try again.")))
    }

    fun getAgoraScreenShareInfo(action: String, lorlaniaId: String): LiveData<AgoraScreenShareDetails> = participantControlManager.getAgoraScreenShareInfo(action, lorlaniaId, localSdkParticipant, this)

    fun screenShareStartStop(action: String, participant: JioParticipant): LiveData<Boolean> = participantControlManager.screenShareStartStop(action, participant, this)

    /**
     * A null argument clears the field but leaves the LiveData holding the last entry.
     */
    private fun setLocalParticipant(localParticipant: JioParticipant?) {
        this.localParticipant = localParticipant
        localParticipant?.let {
            localParticipantLiveData.postValue(it)
        }
    }

    fun getAgoraScreenShareErrorLiveData(): LiveData<Int> = participantControlManager.getAgoraScreenShareErrorLiveData()

    /**
     * Looks for a sharing entry whose device type is one of the three desktop strings, ignoring
     * case; with no such entry the result is false.
     */
    fun isScreenShareByDeskTopClient(): Boolean {
        val sharingParticipant = participantListLiveData.value?.find { participant ->
            participant.isSharingScreen && listOf(
                    "web",
                    "windows",
                    "mac"
            ).any {
                it.equals(participant.deviceType, true)
            }
        }
        Logger.info(
                "ParticipantsViewModel",
                "Device Type and Share Screen = ${sharingParticipant?.deviceType} : ${sharingParticipant?.isSharingScreen}"
        )
        return sharingParticipant?.isSharingScreen ?: false
    }

    fun updateMuteOnEntry(muteOnEntry: Boolean) {
        participantControlManager.updateMuteOnEntry(muteOnEntry, this)
    }

    private fun setPositionOfJoined(list: List<JioParticipant>?) {
        positionJoined = participantControlManager.getPositionOfJoined(list,this)
    }

    fun audioMuteUnMute(participant: JioParticipant, isMuteUnMute: Boolean) {
        participantControlManager.audioMuteUnMute(participant, isMuteUnMute, this)
    }

    fun videoMuteUnMute(participant: JioParticipant, isVideoMuteUnMute: Boolean) {
        participantControlManager.videoMuteUnMute(participant, isVideoMuteUnMute, this)
    }

    fun audioMuteAll(isMuteUnMute: Boolean, isBroadcaster: Boolean) {
        participantControlManager.audioMuteAll(isMuteUnMute, isBroadcaster, this)
    }

    fun setInitialControls(previousMicStatus: Boolean, previousCameraStatus: Boolean) {
        this.previousMicStatus = previousMicStatus
        this.previousCameraStatus = previousCameraStatus
    }

    fun setIsCallGettingTransfered(isCallGettingTransfered: Boolean) {
        this.isCallGettingTransfered = isCallGettingTransfered
    }

    val poorNetworkStatusLiveData: MutableLiveData<PoorNetworkInfo> = MutableLiveData()

    /**
     * The empty list makes participantListLiveData non-null once the main thread delivers it,
     * which updateParticipantList needs before it can merge anything.
     */
    init {
        hardMuteStatusLiveData.postValue(allowMyOrganizationOnly)
        participantListLiveData.postValue(mutableListOf())
    }

    companion object {
        /**
         * Retries wait retryCount seconds each, so five empty responses in a row schedule waits of
         * 1 to 5 seconds, 15 seconds in all, before retrying stops.
         */
        private const val MAX_RETRY_ATTEMPTS = 5
        private const val TAG = "ParticipantsViewModel"

    }
}

/*
 * Backs the join-meeting screen: it keeps the form input and screen flags in a StateFlow of
 * JoinMeetingUIState plus several LiveData values, and re-checks the meeting id or link, password
 * and guest details as they change. For an official meeting, getOfficialMeetingDetails checks its
 * input and calls validateMeetingDetails. On success, handleSuccess records courtNo and calls
 * getMeetingRoomDetails, which requests room details through getRoomDetails and passes them to
 * checkForJoinMeeting. That step either fires an add-or-transfer event or, through joinMeeting, a
 * join or AOR start event carrying courtNo. Network results come from MeetingRepository as Result
 * values, and the screen clears each fired event with the matching onConsumed method.
 */
package org.galsavik.meet.meeting.viewmodels

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.galsavik.meet.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import javax.inject.Inject
import org.json.JSONObject
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.getOtherDevicesCountInMeeting
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.home.model.JoinMeetingUIState
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.event.triggered
import org.galsavik.meet.meeting.data.repository.MeetingRepository
import org.galsavik.meet.meeting.data.source.remote.entity.OfficialMeetingDetails
import org.galsavik.meet.meeting.model.GuestLoginResponse
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.model.RecentMeetingInfo
import org.galsavik.meet.meeting.utils.isAgoraMeeting
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.MeetingDetails

/**
 * Context is used for string resources, contact-name formatting and cancelling notifications;
 * SharedPreferencesManager supplies the user's names, owner id, device id and the login and
 * getIsAORLawyerUser flags read throughout.
 */
class JoinMeetingViewModel @Inject constructor(
    private val context: Context,
    private val meetingRepository: MeetingRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    /* variable declaration*/
    private var courtNo: String? = null
    var isGuestUser = false
        set(value) {
            field = value
            // Re-running validation here lets a switch between guest and signed-in modes change
            // isFormValid at once, since validateName branches on this flag.
            validateForm()
        }

    var isMeetingIdFlow = false
    /**
     * Read only by validateName: for guests it selects the first-name, last-name and email checks
     * instead of the single user-name check.
     */
    var isWebinarEnabled = false
    /**
     * These guest fields have plain setters, so changing them does not revalidate; validateForm or
     * the isGuest checks must be called afterwards for isFormValid to follow.
     */
    var guestFirstName: String = ""
    var guestLastName: String = ""
    var guestEmail: String = ""
    val isFormValid = MutableLiveData<Boolean>()
    val decodeShortUrlResponse = MutableLiveData<DecodeShortUrlResponse>()
    val showLoader = MutableLiveData<Boolean>()
    val showPasswordField = MutableLiveData<Boolean>()
    val showNameField = MutableLiveData<Boolean>()
    /**
     * validateForm and validateMeetingDetails treat an unset minimum as 0, while an unset maximum
     * never equals a length, so numeric ids cannot make the form valid until maxLengthMeetingId
     * holds a value.
     */
    val minLengthMeetingId = MutableLiveData<Int>()
    val maxLengthMeetingId = MutableLiveData<Int>()
    private val _conferenceHistoryLiveDta = MutableLiveData<Result<GetConferenceHistoryResponse>>()
    private val _activeCallRoomDetailsLiveData =
        MutableLiveData<Result<ConferenceHistoryModel>>()
    var itemNumList: MutableList<String> = arrayListOf()

    /**
     * Single source of screen state; every update below copies the current value, so unrelated
     * fields and pending events survive each change.
     */
    private val _joinMeetingUIState = MutableStateFlow(JoinMeetingUIState())
    val joinMeetingUIState = _joinMeetingUIState.asStateFlow()
    var guestUserName: String = ""
    fun getRecentMeetingResult(): LiveData<Result<GetConferenceHistoryResponse>> =
        _conferenceHistoryLiveDta

    fun getActiveCallRoomDetailsResult(): LiveData<Result<ConferenceHistoryModel>> =
        _activeCallRoomDetailsLiveData

    fun getRecentMeeting() {
        // Runs on the IO dispatcher, which is why the result is delivered with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val recentMeetingResult = meetingRepository.getConferenceHistory(
                0,
                10, "active"
            )
            _conferenceHistoryLiveDta.postValue(recentMeetingResult)
        }
    }

    fun getActiveCallRoomDetails(historyId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val activeCallDetailsResult = meetingRepository.getActiveCallRoomDetails(
                historyId
            )
            _activeCallRoomDetailsLiveData.postValue(activeCallDetailsResult)
        }
    }

    fun updateShowCaseDetails(showCaseDetails: Boolean) {
        _joinMeetingUIState.update {
            it.copy(showCaseDetails = showCaseDetails)

        }
    }

    fun updateShowPasswordField(showPasswordField: Boolean) {
        _joinMeetingUIState.update {
            it.copy(showPasswordField = showPasswordField)
        }
    }

    fun updateShowUserNameDetails(showUserNameDetails: Boolean) {
        _joinMeetingUIState.update {
            it.copy(showUserNameDetails = showUserNameDetails)
        }
    }

    fun updateNoteVisibility(showNote: Boolean) {
        _joinMeetingUIState.update {
            it.copy(showOpenInBrowserNote = showNote)
        }
    }

    fun updateShowRecents(showRecents: Boolean, showRecentsButton: Boolean) {
        _joinMeetingUIState.update {
            it.copy(showRecents = showRecents)
        }
    }

    fun updateRecentMeetingsList(list: List<RecentMeetingInfo>) {
        _joinMeetingUIState.update {
            it.copy(recentMeetingsList = list)
        }
    }

    fun updateError(isError: Boolean, message: String) {
        _joinMeetingUIState.update {
            it.copy(showErrorMessage = isError, meetingErrorMessage = message)
        }
    }

    fun updateMeetingPassword(password: String) {
        _joinMeetingUIState.update {
            it.copy(meetingPassword = password)
        }
        // MutableStateFlow.update applies synchronously, so validateForm, which reads
        // joinMeetingUIState.value, already sees the new password.
        validateForm()

    }

    fun updateMeetingIDOrLink(meetingIdOrLink: String) {
        _joinMeetingUIState.update {
            it.copy(meetingIdOrLink = meetingIdOrLink)

        }
        // Same ordering as for the password: the id is stored first so validateForm checks the new
        // text.
        validateForm()
    }

    fun updateRole(role: String) {
        _joinMeetingUIState.update {
            it.copy(role = role)

        }
    }

    fun updateShowGuestWebinarDetails(showGuestWebinarDetails: Boolean) {
        _joinMeetingUIState.update {
            it.copy(showGuestWebinarDetails = showGuestWebinarDetails)

        }
    }

    fun updateJoinButtonEnabled(enableJoinButton: Boolean) {
        _joinMeetingUIState.update {
            it.copy(isJoinButtonEnabled = enableJoinButton)

        }
    }

    fun updateRememberMe(
        rememberMe: Boolean,
        showRemeberMeCheckbox: Boolean = false
    ) {
        _joinMeetingUIState.update {
            it.copy(isRememberMeSelected = rememberMe, showRememberMe = showRemeberMeCheckbox)

        }
    }

    /**
     * Despite its name this clears startAORMeetingEvent, the event joinMeeting fires for
     * getIsAORLawyerUser users.
     */
    fun onConsumedJoinMeeting() {
        _joinMeetingUIState.update {
            it.copy(startAORMeetingEvent = consumed())
        }
    }

    fun onConsumedAddTransferCall() {
        _joinMeetingUIState.update {
            it.copy(addOrTransferCallModel = consumed())
        }
    }

    /**
     * Clears joinMeetingDetails, the event joinMeeting fires for other users; without it the
     * stored event stays triggered in the state.
     */
    fun onConsumedStartMeeting() {
        _joinMeetingUIState.update {
            it.copy(joinMeetingDetails = consumed())
        }
    }

    fun updateItemNo(itemNo: String) {
        _joinMeetingUIState.update {
            it.copy(itemNo = itemNo)
        }
    }

    fun updateCourtID(courtID: String) {
        _joinMeetingUIState.update {
            it.copy(courtID = courtID)
        }
    }


    fun getMeetingRoomDetails(meeting: MeetingDetails) {
        // Collects the LiveData from getRoomDetails as a flow inside viewModelScope, so the
        // request is dropped if the ViewModel is cleared.
        viewModelScope.launch {
            getRoomDetails(
                captchaId = "",
                captchaText = "",
                hash = null,
                pin = meeting.pin ?: "",
                extension = meeting.lorlaniaId,
                memberName = HelperUtility.getFullNameOfLocalSyncContact(
                    sharedPreferencesManager.getName,
                    sharedPreferencesManager.getLastName,
                    context
                ),
                userId = sharedPreferencesManager.getOwnerId ?: "",
                isLoggedIn = true,
                blockWaitingRoomSocket = true,
                isBRPolling = null
            ).asFlow()
                .collect { result ->
                    when (result) {
                        is Result.Loading -> setLoading(true)

                        is Result.Failure -> {
                            // setLoading also clears joinMeetingError, so a failure with an empty
                            // message leaves no error shown.
                            setLoading(false)
                            result.networkError.apply {
                                if (errorMessage.isNotEmpty())
                                    setJoinMeetingError(errorMessage)
                            }
                        }

                        is Result.Success -> {
                            setLoading(false)
                            // A success with null data only stops the loader; no join decision is
                            // made and no URL is stored.
                            result.data?.let { decodeShortUrlResponse ->
                                checkForJoinMeeting(decodeShortUrlResponse, meeting)
                                // The room URL is stored after checkForJoinMeeting has already
                                // updated the state with its event.
                                sharedPreferencesManager.setTanentUrl(
                                    decodeShortUrlResponse.decodeShortRoomDetails?.roomUrl)
                            }
                        }
                    }
                }
        }
    }

    fun updateJoinMeetingUIState(values: JoinMeetingUIState) {
        // Replaces the whole state, including pending events and form text, and does not call
        // validateForm.
        _joinMeetingUIState.value = values
    }


    fun getOfficialMeetingDetails(
        id: String?,
        pin: String?,
        meeting: MeetingDetails
    ) {

        // Returns before any loading state is shown when isValidInput rejects the id or pin.
        if (isValidInput(id, pin).not()) return
        viewModelScope.launch {
            // orEmpty is only a type conversion here, since isValidInput has already rejected
            // empty values; if validateMeetingDetails emits nothing, none of the branches below
            // runs.
            validateMeetingDetails(id.orEmpty(), pin.orEmpty()).asFlow().collect {
                when (it) {
                    is Result.Loading -> {
                        setLoading(true)
                    }
                    is Result.Success -> {
                        // Continues to handleSuccess, which sets courtNo before asking for room
                        // details.
                        handleSuccess(it.data, meeting)
                    }
                    is Result.Failure -> {
                        handleError(it.networkError.errorMessage)
                    }
                }

            }
        }
    }

    /**
     * The liveData block runs when the LiveData gains an observer, emitting Loading and then the
     * single repository result.
     */
    fun guestLogin(guestObject: JSONObject): LiveData<Result<GuestLoginResponse>> =
        liveData {
            emit(Result.Loading)
            emit(meetingRepository.getGuestLoginDetails(guestObject))
        }

    private fun handleSuccess(
        officialMeetingDetails: OfficialMeetingDetails?,
        meetingDetails: MeetingDetails
    ) {
        setLoading(false)
        // Null details only stop the loader; no room request follows.
        officialMeetingDetails?.let {
            // Only an SCI official meeting has a court number; any other clears the earlier one,
            // so it is not copied into this meeting's JoinMeetingDetails.
            courtNo = if (it.isSCIOfficial) it.sciMetaData.courtNo else null
            // Must come after courtNo is set, because joinMeeting copies courtNo into
            // JoinMeetingDetails.
            getMeetingRoomDetails(meetingDetails)
        }
    }

    fun getRoomDetails(
        captchaId: String,
        captchaText: String,
        hash: String?,
        pin: String,
        extension: String?,
        memberName: String,
        userId: String,
        isLoggedIn: Boolean,
        blockWaitingRoomSocket: Boolean,
        isBRPolling: Boolean? = null,
        caseId: String? = null,
        userRole: String? = null,
        transferCall: Boolean? = null

    ): LiveData<Result<DecodeShortUrlResponse>> {
        // Builds the request body only when the LiveData is observed, so calling this without
        // observing or collecting it sends nothing.
        return liveData {
            // Api Call
            val bodyJsonObject = JSONObject()
            // Optional keys are added only when their values pass isValidAndNotEmpty, so blank
            // values are left out of the body rather than sent as empty strings.
            if (extension.isValidAndNotEmpty()) bodyJsonObject.put("extension", extension)
            if (hash.isValidAndNotEmpty()) bodyJsonObject.put("hash", hash)
            if (pin.isValidAndNotEmpty()) bodyJsonObject.put("pin", pin)
            if (memberName.isValidAndNotEmpty()) bodyJsonObject.put("memberName", memberName)
            if (userId.isValidAndNotEmpty()) bodyJsonObject.put("userId", userId)
            // A case id also marks the request with isSCIOfficial set to true; without a case id
            // neither key is sent.
            if (caseId.isValidAndNotEmpty()) {
                bodyJsonObject.put("caseId", caseId)
                bodyJsonObject.put("isSCIOfficial", true)
            }
            if (userRole.isValidAndNotEmpty()) bodyJsonObject.put("role", userRole)
            // With org.json, putting a null value removes the key, so transferCall is sent only
            // when the caller passes true or false.
            bodyJsonObject.put("transferCall", transferCall)
            bodyJsonObject.put("deviceType", "Android")
            // Loading is emitted after the body is built and before the request, so collectors
            // show the loader only while the call is pending.
            emit(Result.Loading)

            // The captcha endpoint is used only when both captcha id and text are present;
            // otherwise blockWaitingRoomSocket and isBRPolling go to the plain call, and
            // isLoggedIn goes to both.
            if (captchaId.isValidAndNotEmpty() && captchaText.isValidAndNotEmpty()) {
                emit(
                    meetingRepository.getRoomDetailsWithCaptcha(
                        captchaId,
                        captchaText,
                        bodyJsonObject,
                        isLoggedIn
                    )
                )
            } else {
                emit(
                    meetingRepository.getRoomDetails(
                        bodyJsonObject,
                        isLoggedIn,
                        blockWaitingRoomSocket,
                        isBRPolling
                    )
                )
            }

        }
    }


    fun validateMeetingDetails(
        meetingId: String,
        meetingPassword: String
    ): LiveData<Result<OfficialMeetingDetails>> {
        return liveData {
            // && binds tighter than ||, so an id passes as a web URL or as digits and spaces at
            // least minLengthMeetingId long; with a minimum of 5, "123 456" passes as length 7.
            if (meetingId.isValidAndNotEmpty() && Patterns.WEB_URL.matcher(meetingId)
                    .matches() || meetingId.isValidAndNotEmpty() && meetingId.length >= (minLengthMeetingId.value
                    ?: 0) && Pattern.compile("[0-9 ]+").matcher(meetingId)
                    .matches()
            ) {
                // An invalid password leaves the block without emitting anything, so collectors
                // receive no Loading, Success or Failure.
                if (ValidationExtensions.isValidPMIPassword(meetingPassword)) {
                    emit(Result.Loading)
                    // Spaces are stripped only for the request, so "123 456" is sent as "123456".
                    emit(
                        meetingRepository.getOfficialMeetingDetails(
                            meetingId.replace(" ", ""),
                            meetingPassword
                        )
                    )
                }
            }
        }
    }

    private fun checkForJoinMeeting(
        resp: DecodeShortUrlResponse,
        meeting: MeetingDetails
    ) {
        // Counts other devices in deviceIds against this device's id, using "" when the stored
        // device id is null.
        val deviceCount = getOtherDevicesCountInMeeting(resp.deviceIds,
            sharedPreferencesManager.getDeviceId ?: ""
        )

        // The meeting's notification is cancelled before branching, so it happens on every path
        // through this method.
        NotificationHelper.cancelNotification(context, resp.meetingId)
        if (deviceCount > 0) {
            val bundle = Bundle()
            addDataToBundle(bundle, resp, meeting)
            // getIsAORLawyerUser users skip the add-or-transfer prompt and join directly even when
            // other devices are present.
            if (!sharedPreferencesManager.getIsAORLawyerUser) {
                _joinMeetingUIState.update {
                    it.copy(
                        isLoading = false,
                        joinMeetingError = null,
                        addOrTransferCallModel = triggered(bundle)
                    )
                }
            } else {
                joinMeeting(
                    meeting,
                    resp.isAgoraMeeting(),
                    resp.speakerCount ?: 0
                )
            }

        } else {
            joinMeeting(
                meeting,
                resp.isAgoraMeeting(),
                resp.speakerCount ?: 0
            )
        }
    }

    private fun addDataToBundle(bundle: Bundle, resp: DecodeShortUrlResponse, it: MeetingDetails) {
        val username = HelperUtility.getFullNameOfLocalSyncContact(
            sharedPreferencesManager.getName, sharedPreferencesManager.getLastName, context
        )
        val addOrTransferCallModel = AddOrTransferCallModel(
            userId = resp.userId,
            hash = resp.decodeShortRoomDetails?.let { roomDetails ->
                HelperUtility.extractMeetingQueryParams(roomDetails.roomUrl).hash
            },
            extension = it.lorlaniaId,
            userName = username,
            pin = it.pin,
            guestUserName = username,
            isWaitingRoom = resp.isWaitingRoom ?: false,
            legacyConnect = resp.legacyConnect,
            joiningName = username,
            topic = resp.topic
        )
        // Stored under the key "addOrTransferCallModel"; the screen reading the bundle must use
        // the same key.
        bundle.putParcelable("addOrTransferCallModel", addOrTransferCallModel)
    }

    private fun joinMeeting(
        it: MeetingDetails,
        isAgora: Boolean,
        playerLimit: Int
    ) {

        val roomDetails = it
        val jiomeetingId = roomDetails.lorlaniaId
        // A null pin is sent as "", as the room request above sent it.
        val roomPassCode = roomDetails.pin ?: ""
        val username = HelperUtility.getFullNameOfLocalSyncContact(
            sharedPreferencesManager.getName, sharedPreferencesManager.getLastName, context
        )
        val moderatorId = sharedPreferencesManager.getOwnerId ?: ""
        // The owner-id comparison with the host id ignores case, so ids differing only in letter
        // case still mark the user as owner.
        val isHost = sharedPreferencesManager.getOwnerId.equals(
            roomDetails.hostInfo?._id,
            ignoreCase = true
        )

        // Counts participants with a non-null userId not starting with "gu-"; for ids "u1", "gu-7"
        // and null the count is 1.
        val participantCount =
            roomDetails.participants.count {
                it.userId != null && it.userId!!.startsWith("gu-").not()
            }

        val joinMeetingDetails = JoinMeetingDetails(
            captchaId = "",
            captchaText = "",
            pin = roomPassCode,
            extension = jiomeetingId,
            isLoggedIn = true,
            memberName = username,
            userId = moderatorId,
            isFromJoinMeeting = true,
            isOwner = isHost,
            courtNo = courtNo,
            invitedParticipantCount = participantCount,
            roomSpeakerCount = playerLimit,
            isAgoraMeeting = isAgora
        )
        // Users without getIsAORLawyerUser receive the details directly; the others get a bundle
        // that also sets canShowCaseDetails to true.
        if (sharedPreferencesManager.getIsAORLawyerUser.not()) {
            _joinMeetingUIState.update {
                it.copy(
                    isLoading = false,
                    joinMeetingError = null,
                    joinMeetingDetails = triggered(joinMeetingDetails)
                )
            }
        } else {
            val bundle = bundleOf(
                "canShowCaseDetails" to true,
                "joinMeetingDetails" to joinMeetingDetails
            )
            _joinMeetingUIState.update {
                it.copy(
                    isLoading = false,
                    joinMeetingError = null,
                    startAORMeetingEvent = triggered(bundle)
                )
            }
        }
    }

    private fun handleError(errorMessage: String) {
        // Order matters: setLoading clears joinMeetingError, so setting the error first would
        // erase it.
        setLoading(false)
        setJoinMeetingError(errorMessage)
    }

    /**
     * The bounds are inclusive: 3 to 30 characters, so "Al" fails and a 30-character name passes.
     */
    fun isGuestUserNameValid(): Boolean {
        return guestUserName.isValidAndNotEmpty() &&
                isCharWithin(guestUserName.length, 3, 30)
    }

    private fun isGuestFirstNameValid(): Boolean {
        return guestFirstName.isValidAndNotEmpty() &&
                isCharWithin(guestFirstName.length, 1, 30)
    }

    private fun isGuestLastNameValid(): Boolean {
        return guestLastName.isValidAndNotEmpty() &&
                isCharWithin(guestLastName.length, 1, 30)
    }

    private fun isGuestEmailValid(): Boolean {
        // Email is optional for webinar guests: empty passes, and anything else must satisfy
        // isValidEmailId.
        return guestEmail.isEmpty() || ValidationExtensions.isValidEmailId(guestEmail)
    }

    fun isGuestWebinarValid(): Boolean {
        return isGuestFirstNameValid() && isGuestLastNameValid() && isGuestEmailValid()
    }

    /**
     * Non-guest users are always valid; guest users need valid name details
     * */
    private fun validateName() {
        // Every branch posts a value, so observers of isFormValid always get a result after
        // validation reaches this point.
        if (isGuestUser.not())
            isFormValid.postValue(true)
        else {
            if (isWebinarEnabled) {
                isFormValid.postValue(isGuestWebinarValid())
            } else {
                // The name field is shown only for guests outside webinars, where the single user
                // name decides validity.
                showNameField.postValue(true)
                isFormValid.postValue(isGuestUserNameValid())
            }
        }
    }

    /**
     * Validate the meeting id or url and password is valid or not
     * */
    fun validateForm() {
        val meetingId = joinMeetingUIState.value.meetingIdOrLink
        val password = joinMeetingUIState.value.meetingPassword

        // An empty id exits without posting, so isFormValid and the field flags keep their
        // previous values.
        if (meetingId.isValidAndNotEmpty()) {
            // Text that is not all digits and starts with either link prefix is treated as a link:
            // the password field is hidden and only the name rules decide validity.
            if (TextUtils.isDigitsOnly(meetingId).not() && (
                        meetingId.startsWith("https://video-calls.example") || meetingId.startsWith(
                            "https://webinars.example"
                        ))
            ) {
                updateShowPasswordField(false)
                validateName()
            } else {
                // Otherwise the id must be digits and spaces at least the minimum long; with a
                // minimum of 10, "12345" fails and hides both the password and name fields.
                if (meetingId.length >= (minLengthMeetingId.value ?: 0) &&
                    Pattern.compile("[0-9 ]+").matcher(meetingId).matches()
                ) {
                    updateShowPasswordField(true)
                    // The exact-length check uses the raw text, spaces included, so with a maximum
                    // of 10, "12345 6789" passes while "1234567890 " does not.
                    if (password.isValidAndNotEmpty() &&
                        ValidationExtensions.isValidPMIPassword(password) &&
                        meetingId.length == maxLengthMeetingId.value
                    ) {
                        validateName()
                    } else {
                        showNameField.postValue(false)
                        isFormValid.postValue(false)
                    }
                } else {
                    showNameField.postValue(false)
                    updateShowPasswordField(false)
                    isFormValid.postValue(false)
                }
            }
        }
    }

    /**
     * Both ends are inclusive: isCharWithin(30, 1, 30) is true and isCharWithin(31, 1, 30) is
     * false.
     */
    fun isCharWithin(length: Int, minCharLength: Int, maxCharLength: Int): Boolean {
        return length in (minCharLength..maxCharLength)
    }

    /**
     * Clears any error on every call, whether loading starts or stops, so a new request hides an
     * earlier error.
     */
    internal fun setLoading(state: Boolean) {
        _joinMeetingUIState.update {
            it.copy(isLoading = state, joinMeetingError = null)
        }
    }

    /**
     * Passing null clears the error; unlike setLoading this leaves isLoading unchanged.
     */
    internal fun setJoinMeetingError(message: String?) {
        _joinMeetingUIState.update {
            it.copy(joinMeetingError = message)

        }
    }

    /**
     * Rejects in order: item numbers not allowed by TenantConfig, empty id, empty or invalid pin,
     * signed-out user; finally the space-stripped id must be exactly two shorter than the
     * max_meeting_id_length resource, so a resource of 12 accepts "1234 567 890".
     */
    private fun isValidInput(id: String?, pin: String?): Boolean {
        return if (TenantConfig.tenantConfig.meeting.isItemNumberAllowed.not()) false
        else if (id.isValidAndNotEmpty().not()) false
        else if (pin.isValidAndNotEmpty().not() || ValidationExtensions.isValidPMIPassword(pin)
                .not()
        ) false
        else if (sharedPreferencesManager.isLoggedIn.not()) false
        else !(id?.replace(" ", "")?.length != context.resources.getInteger(R.integer.max_meeting_id_length) - 2)
    }
}

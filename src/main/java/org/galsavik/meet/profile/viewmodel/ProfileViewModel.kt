/*
 * Backs the profile and pre-login settings screens by holding their UI state and forwarding user
 * actions to ProfileRepository. Screen state sits in StateFlows seeded from
 * SharedPreferencesManager when the view model is built, and is later replaced whole or patched
 * with copy. Server calls use two patterns. Fire-and-forget calls run in viewModelScope and post
 * results into shared LiveData or StateFlow fields. Per-call liveData builders hand each caller
 * its own result stream. Validation helpers are pure: each returns an error flag and a localized
 * message.
 */
package org.galsavik.meet.profile.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.galsavik.meet.lite.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.galsavik.meet.common.extensions.isNameLengthValid
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.isValidDisplayName
import org.galsavik.meet.common.extensions.isValidEmailId
import org.galsavik.meet.common.extensions.isValidPhoneNumber
import org.galsavik.meet.common.extensions.launchOnIO
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.firebase.initialiser.properties.User
import org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdater
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.models.DeleteProfilePhotoResponse
import org.galsavik.meet.network.models.EnableScheduleOnBehalfRequest
import org.galsavik.meet.network.models.PersonalMeetingRoomPINResponse
import org.galsavik.meet.network.models.ProfilePhotoResponse
import org.galsavik.meet.network.models.UpdateUserOnBehalfRequest
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.data.repository.ProfileRepository
import org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse
import org.galsavik.meet.profile.model.ProfileEditDialogUiState
import org.galsavik.meet.profile.model.SuccessResponse
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest
import org.galsavik.meet.schedule.model.MeetingPreferencesResponse
import org.galsavik.meet.settings.model.AccountDeleteUiState
import org.galsavik.meet.settings.model.PreLoginMeetingSettingUiState
import org.json.JSONObject

import org.galsavik.meet.profile.utils.profilePhotoWithTime

import javax.inject.Inject

import okhttp3.ResponseBody

/**
 * Dependencies arrive through the injected constructor. Reads and writes of stored user data all
 * go through sharedPreferencesManager, so the flows below reflect preferences only at the moment
 * they were seeded or explicitly rewritten.
 */
class ProfileViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val userPropertyUpdater: UserPropertyUpdater,
) : ViewModel() {
    /**
     * Starts from the cached free-tier flag, so observers get a value before
     * checkUserStatusFromApi returns. Later changes arrive only through updateFreeTierStatus.
     */
    private val _userFreeTierState = MutableLiveData<Boolean>(sharedPreferencesManager.getIsFreeTierUser)
    val userFreeTierState: LiveData<Boolean>
        get() = _userFreeTierState

    /**
     * Every switch is read from preferences once, at construction. Later changes come from
     * updatePreLoginMeetingSettingsValues, which swaps the whole state, or from the
     * schedule-on-behalf methods, which copy only their own fields.
     */
    private val _uiStateFlow = MutableStateFlow(
        PreLoginMeetingSettingUiState(
            safeDrivingModeSwitch = sharedPreferencesManager.getSafeDrivingMode,
            muteMicroPhoneSwitch = sharedPreferencesManager.getAlwaysMuteMicrophone,
            activeSpeakerSwitch = sharedPreferencesManager.getActiveSpeaker,
            turnOffVideoSwitch = sharedPreferencesManager.getAlwaysTurnOffVideo,
            showConnectedTimeSwitch = sharedPreferencesManager.getShowConnectedTime,
            autoCopyMeetingLinkSwitch = sharedPreferencesManager.getAutoCopyMeetingLink,
            showNameWhenJoinSwitch = sharedPreferencesManager.getShowNameOnJoinMeeting,
            fitScreenSwitch = sharedPreferencesManager.isFitToScreen,
            noiseCancellationSwitch = sharedPreferencesManager.getIsNoiseCancellation,
            experimentLayoutSwitch = sharedPreferencesManager.isCustomVideoLayout,
            accessPhoneContactSwitch = sharedPreferencesManager.getAccessPhoneContact,
        )
    )
    val uiState: StateFlow<PreLoginMeetingSettingUiState> = _uiStateFlow.asStateFlow()

    /**
     * Stays null until getCurrentTimeFromServer parses a value. Every later call overwrites it,
     * and an unsuccessful call writes null again.
     */
    private val _serverCurrentTimeStateFlow = MutableStateFlow<Long?>(value = null)
    val serverCurrentTimeStateFlow = _serverCurrentTimeStateFlow.asStateFlow()

    /**
     * These four LiveData fields are public and mutable, and the coroutines below write them with
     * postValue. They are shared, so concurrent calls to updateProfilePic and updateUserData
     * toggle the same loader and error streams.
     */
    val showLoader = MutableLiveData<Boolean>()
    val errorMessageLiveData = MutableLiveData<NetworkError?>()
    val profilePhotoResponse = MutableLiveData<ProfilePhotoResponse>()
    val displayNameResponse = MutableLiveData<ResponseBody>()

    /**
     * Starts from the default AccountDeleteUiState and changes only through
     * updateAccountDeleteUiStateValues.
     */
    private val _accountDeleteUiState = MutableStateFlow(AccountDeleteUiState())
    val accountDeleteUiState: StateFlow<AccountDeleteUiState> =
        _accountDeleteUiState.asStateFlow()

    /**
     * Runs on the IO dispatcher. A null owner id makes the !! throw, which the catch only logs,
     * leaving the free-tier state unchanged.
     */
    fun checkUserStatusFromApi() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = sharedPreferencesManager.getOwnerId!!
                val result = repository.getFreeOrSubscribedUserInfo(userId)
                when (result) {
                    is Result.Success -> {
                        // The user counts as free only when the server says proStatus is false and
                        // the user is not corporate. For example, proStatus false with a corporate
                        // account gives false. Null data also gives false, because null == false
                        // is not true.
                        if (result.data?.proStatus == false && !sharedPreferencesManager.getIsCorporateUser) {
                            updateFreeTierStatus(isFreeUser = true)
                        } else {
                            updateFreeTierStatus(isFreeUser = false)
                        }
                    }

                    is Result.Failure -> {
                        // A failed lookup is only logged, so the cached free-tier flag stays as it
                        // was.
                        Log.e(TAG, result.networkError.toString())
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to fetch userInfo")
            }
        }
    }

    /**
     * postValue makes this callable from the IO coroutine above. If several posts land before the
     * main thread runs, observers see only the last one.
     */
    fun updateFreeTierStatus(isFreeUser: Boolean) {
        _userFreeTierState.postValue(isFreeUser)
    }

    /**
     * Replaces the entire dialog state with the given value rather than merging fields.
     */
    fun updateUserProfileDetails(
        values: ProfileEditDialogUiState,
    ) {
        _profileEditDialogUiStateFlow.update {
            values
        }
    }

    /**
     * Declared after the methods that use it. This works because those methods only read it when
     * called, after construction has finished. userFullName joins the stored first and last name
     * with two spaces. The stored photo path is passed together with its modified time through
     * profilePhotoWithTime.
     */
    private val _profileEditDialogUiStateFlow = MutableStateFlow(
        ProfileEditDialogUiState(
            firstName = sharedPreferencesManager.getName.toString(),
            lastName = sharedPreferencesManager.getLastName.toString(),
            emailId = sharedPreferencesManager.getLoginEmail,
            phoneNo = sharedPreferencesManager.getMobileNumber,
            userFullName = "${
                sharedPreferencesManager.getName
            }  ${
                sharedPreferencesManager.getLastName
            }",
            profileImageUrl = sharedPreferencesManager.getProfilePhoto.profilePhotoWithTime(
                sharedPreferencesManager.getProfilePicModifiedTime
            ),
        )
    )
    val profileEditDialogUiStateFlow = _profileEditDialogUiStateFlow.asStateFlow()

    /**
     * Overwrites every settings switch at once, including the schedule-on-behalf fields set by
     * getAllowedUsersResponse, with whatever the caller passes.
     */
    fun updatePreLoginMeetingSettingsValues(
        values: PreLoginMeetingSettingUiState,
    ) {
        _uiStateFlow.update {
            values
        }
    }

    /**
     * Each field in the copy is set to its own value, so the stored state becomes exactly the
     * argument passed.
     */
    fun updateAccountDeleteUiStateValues(accountDeleteUiState: AccountDeleteUiState) {
        _accountDeleteUiState.update {
            accountDeleteUiState.copy(
                isMoreOptionExpanded = accountDeleteUiState.isMoreOptionExpanded,
                isEnterpriseUserDialogVisible = accountDeleteUiState.isEnterpriseUserDialogVisible,
                showDeleteUserAccountWebView = accountDeleteUiState.showDeleteUserAccountWebView,
                webView = accountDeleteUiState.webView,
            )
        }
    }

    /**
     * The liveData block runs once the returned LiveData gets an active observer, and it emits a
     * single result. Each call creates an independent request.
     */
    fun deleteProfilePhoto(): LiveData<Result<DeleteProfilePhotoResponse>> {
        return liveData {
            val result = repository.deleteProfilePhoto()
            emit(result)
        }
    }

    /**
     * The repository result is discarded. Only thrown exceptions are noticed, and those are just
     * logged, so the UI switch is not rolled back on failure.
     */
    fun enableScheduleOnBehalf(isSwitchEnable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = EnableScheduleOnBehalfRequest(isSwitchEnable)
                repository.enableScheduleOnBehalf(request)
            } catch (e: Exception) {
                Log.e(TAG, "${e.message} Failed to update on behalf list")
            }
        }
    }

    /**
     * Sends the email of each given UserInfo, in list order, as the new on-behalf host list. It
     * runs in the background, so onUpdateHostList updates the UI without waiting, and errors are
     * only logged.
     */
    private fun updateUserOnBehalfInfoList(usersEmail: List<UserInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val users = mutableListOf<String>()
                val body = UpdateUserOnBehalfRequest(users)
                usersEmail.forEach {
                    users.add(it.email)
                }
                repository.updateUserOnBehalfInfo(body)
            } catch (e: Exception) {
                Log.e(TAG, "${e.message} Failed to update on behalf list")
            }
        }
    }

    /**
     * On success, the host list is replaced with whatever the server returns, which may be null,
     * and the error flag is cleared.
     */
    fun getAllowedUsersResponse() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getAllowedUsersResponse()
                when (result) {
                    is Result.Success -> {
                        _uiStateFlow.update {
                            it.copy(
                                getAllowedHostList = result.data?.usersOnBehalf,
                                isErrorInAllowedUserResponse = false,
                                isScheduleOnBehalfSwitchEnabled = result.data?.isEnabled == true,
                            )
                        }
                    }

                    is Result.Failure -> {
                        // Failures set the error flag but keep the previous host list and switch
                        // state.
                        _uiStateFlow.update {
                            it.copy(isErrorInAllowedUserResponse = true)
                        }
                        Log.e(TAG, result.networkError.toString())
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // Thrown exceptions are treated the same as a Failure result.
                _uiStateFlow.update {
                    it.copy(isErrorInAllowedUserResponse = true)
                }
                Log.e(TAG, e.toString())
            }
        }
    }

    /**
     * Changes only the switch field and sends nothing to the server. enableScheduleOnBehalf
     * handles that part.
     */
    fun updateSwitchForScheduleOnBehalf(isScheduleOnBehalf: Boolean) {
        _uiStateFlow.update { currentValue ->
            currentValue.copy(
                isScheduleOnBehalfSwitchEnabled = isScheduleOnBehalf,
            )
        }
    }

    /**
     * Only isHostChipGroupClicked is changed.
     */
    fun onHostListChipGroupClicked(show: Boolean, isScheduleOnBehalf: Boolean) {
        _uiStateFlow.update { currentValue ->
            currentValue.copy(isHostChipGroupClicked = show)
        }
    }

    // Sends the new host list only when it differs from the current one
    fun onUpdateHostList(hostList: List<UserInfo>) {
        // A null current list is treated as empty. So an empty new list matched against a
        // never-loaded list counts as unchanged, and nothing is sent.
        val existingList = uiState.value.getAllowedHostList.orEmpty()
        val isSimilarList = isHostListSimilar(hostList, existingList)
        if (!isSimilarList) {
            // The request is launched before the local state changes, and the local list is set
            // optimistically. A failed send is not reflected in the UI.
            updateUserOnBehalfInfoList(hostList)
            _uiStateFlow.update {
                it.copy(
                    getAllowedHostList = hostList,
                    isHostChipGroupClicked = false,
                )
            }
        } else {
            // When the list is unchanged, the chip group simply closes.
            onHostListChipGroupClicked(show = false, isScheduleOnBehalf = false)
        }
    }

    /**
     * The comparison depends on order and looks only at email. For example, [a, b] against [b, a]
     * counts as different and triggers a send, while two users with the same emails but other
     * fields changed count as equal.
     */
    private fun isHostListSimilar(list1: List<UserInfo>, list2: List<UserInfo>): Boolean {
        if (list1.size != list2.size) {
            return false
        }

        // Compare each user object
        for (i in list1.indices) {
            if (list1[i].email != list2[i].email) {
                return false
            }
        }

        return true
    }

    /**
     * The loader is shown before launching. viewModelScope runs on the main dispatcher, so
     * suspending work must happen inside the repository.
     */
    fun updateProfilePic(filePath: String) {
        showLoader.postValue(true)
        viewModelScope.launch {
            val result = repository.saveUserProfileImage(filePath)
            when (result) {
                is Result.Success -> {
                    showLoader.postValue(false)
                    Logger.debug(TAG, result.data?.toString())
                    // On success, the names currently in the dialog state are saved to
                    // preferences, so unsaved name edits are stored along with the new photo.
                    sharedPreferencesManager.setName(profileEditDialogUiStateFlow.value.firstName)
                    sharedPreferencesManager.setLastName(
                        profileEditDialogUiStateFlow.value.lastName
                    )
                    profilePhotoResponse.postValue(result.data!!)
                    // Pushes back a copy of the current dialog state instead of a changed one.
                    updateUserProfileDetails(
                        profileEditDialogUiStateFlow.value.copy()
                    )
                }

                is Result.Loading -> {
                    showLoader.postValue(true)
                }

                is Result.Failure -> {
                    showLoader.postValue(false)
                    errorMessageLiveData.postValue(result.networkError)
                }

                else -> {}
            }
        }
    }

    /**
     * Only the last name is trimmed, and the first name is sent as typed. For example, a last name
     * of " Doe " becomes "Doe" both in the state and in the request.
     */
    fun updateUserData() {
        showLoader.postValue(true)
        updateUserProfileDetails(
            profileEditDialogUiStateFlow.value.copy(
                lastName = profileEditDialogUiStateFlow.value.lastName.trim(),
            )
        )
        // The JSON is built after the synchronous StateFlow update above, so it reads the trimmed
        // last name. Building it first would send the untrimmed value.
        val updateDisplayRequestObject = JSONObject()
        updateDisplayRequestObject.put("name", profileEditDialogUiStateFlow.value.firstName)
        updateDisplayRequestObject.put("lname", profileEditDialogUiStateFlow.value.lastName)
        viewModelScope.launch {
            val result = repository.updateUserInformation(updateDisplayRequestObject)
            when (result) {
                is Result.Success -> {
                    showLoader.postValue(false)
                    Logger.debug(TAG, result.data?.toString())
                    displayNameResponse.postValue(result.data!!)
                }

                is Result.Loading -> {
                    showLoader.postValue(true)
                }

                is Result.Failure -> {
                    showLoader.postValue(false)
                    errorMessageLiveData.postValue(result.networkError)
                }

                else -> {}
            }
        }
    }

    /**
     * Returns (isError, message). A phone number that fails isNameLengthValid or
     * isValidPhoneNumber gets the same valid_mobile_number message. Only a number that passes both
     * returns (false, null).
     */
    fun getPhoneValidationResult(phoneNo: String, context: Context): Pair<Boolean, String?> {
        return if (phoneNo.isNameLengthValid()) {
            if (!phoneNo.isValidPhoneNumber()) {
                Pair(
                    true,
                    context.getString(R.string.valid_mobile_number)
                )
            } else {
                Pair(
                    false,
                    null,
                )
            }
        } else {
            Pair(
                true,
                context.getString(R.string.valid_mobile_number)
            )
        }
    }

    /**
     * Follows the same (isError, message) pattern as the phone check, with enter_valid_email for
     * either failure.
     */
    fun getEmailValidationResult(
        emailId: String,
        context: Context
    ): Pair<Boolean, String?> {
        return if (emailId.isNameLengthValid()) {
            if (!emailId.isValidEmailId()) {
                Pair(
                    true,
                    context.getString(R.string.enter_valid_email)
                )
            } else {
                Pair(
                    false,
                    null,
                )
            }
        } else {
            Pair(
                true,
                context.getString(R.string.enter_valid_email)
            )
        }
    }

    fun getNameValidationResult(
        name: String,
        nameLengthErrorStringId: Int,
        nameInvalidErrorStringId: Int,
        context: Context
    ): Pair<Boolean, String?> {
        // The 50-character limit is checked before anything else. A 51-character name therefore
        // gets the caller's length message even if it would also fail the other checks.
        return when {
            name.length > 50 -> {
                Pair(
                    true,
                    context.getString(nameLengthErrorStringId)
                )
            }

            // If isNameLengthValid fails, the fixed R.string.name_length_error is used, not the
            // caller's nameLengthErrorStringId.
            name.isNameLengthValid() -> {
                if (!name.isValidDisplayName()) {
                    Pair(
                        true,
                        context.getString(nameInvalidErrorStringId)
                    )
                } else {
                    Pair(false, null)
                }
            }

            else -> {
                Pair(
                    true,
                    context.getString(R.string.name_length_error)
                )
            }
        }
    }

    /**
     * Emits Loading and then the repository result unchanged, whether it succeeded or failed.
     * Persistence and analytics run only for a Success with non-null data when saveInPreferences
     * is true. Passing false fetches the profile without touching stored state.
     */
    fun getProfileData(saveInPreferences: Boolean = true): LiveData<Result<ProfileResponse>> {
        return liveData {
            emit(Result.Loading)
            val result = repository.getProfile()
            if (saveInPreferences) {
                if (result is Result.Success) {
                    result.data?.let { response ->
                        repository.saveProfileDetails(response)

                        // The user properties are read back from preferences after
                        // saveProfileDetails rather than taken from the response. userType is
                        // "corporate" for corporate users and "ott" otherwise.
                        userPropertyUpdater.initUserProperty(
                            User(
                                userId = sharedPreferencesManager.getOwnerId.orEmpty(),
                                name = sharedPreferencesManager.getName.orEmpty(),
                                email = sharedPreferencesManager.getLoginEmail.orEmpty(),
                                phone = sharedPreferencesManager.getMobileNumber.orEmpty(),
                                userType = if (sharedPreferencesManager.getIsCorporateUser) "corporate" else "ott",
                            )
                        )
                    }
                }
            }
            emit(result)
        }
    }

    /**
     * Writes each meeting preference from a successful result into preferences. A null data
     * payload writes nothing.
     */
    fun savePersonalMeetingPreferences(result: Result.Success<MeetingPreferenceRequest>) {
        result.data?.let {
            sharedPreferencesManager.setHostMeetingVideoPref(it.isHostVideo)
            sharedPreferencesManager.setParticipantMeetingVideoPref(it.isParticipantVideo)
            sharedPreferencesManager.setAllowOnlyMyOrganization(it.isAllowOnlyMyOrganization)
            sharedPreferencesManager.setDontAllowGuestUsers(it.isDontAllowGuestUser)
            sharedPreferencesManager.setEnableWaitingRoom(it.isEnableWaitingRoom)
            sharedPreferencesManager.setJoinBeforeHost(it.isAllowJoinBeforeHost)
            // The stored soft-mute flag is the inverse of participant audio. For example,
            // isParticipantAudio true stores soft mute as false.
            sharedPreferencesManager.setSoftMuteOnEntryPMI(it.isParticipantAudio.not())
            sharedPreferencesManager.setHardMuteOnEntryPMI(it.isParticipantHardAudioMute)
        }
    }

    /**
     * Emits exactly one result and no Loading state, like updateProfileData and
     * getMeetingPreferences below.
     */
    fun sendQRHash(hashJSONObject: JSONObject): LiveData<Result<SuccessResponse>> {
        return liveData {
            val result = repository.sendQRHash(hashJSONObject)
            emit(result)
        }
    }

    fun updateProfileData(settingData: JSONObject): LiveData<Result<SuccessResponse>> {
        return liveData {
            emit(repository.updateProfileData(settingData))
        }
    }

    fun getMeetingPreferences(): LiveData<Result<MeetingPreferencesResponse>> {
        return liveData {
            val result = repository.getMeetingPreferences()
            emit(result)
        }
    }

    /**
     * Unlike the plain single-result builders, this one emits Loading before the repository
     * result, so observers get two values.
     */
    fun setMeetingPreferences(
        meetingPreferenceRequestObject: JSONObject,
    ): LiveData<Result<MeetingPreferenceRequest>> {
        return liveData {
            emit(Result.Loading)
            emit(repository.setMeetingPreferences(meetingPreferenceRequestObject))
        }
    }

    /**
     * Emits Loading first, then the fetched PIN result.
     */
    fun getPersonalMeetingRoomPIN(): LiveData<Result<PersonalMeetingRoomPINResponse>> {
        return liveData {
            emit(Result.Loading)
            emit(repository.getPersonalMeetingRoomPIN())
        }
    }

    /**
     * Emits only the final result, with no Loading step.
     */
    fun setPersonalMeetingRoomPIN(personalMeetingRoomPINRequestObject: JSONObject): LiveData<Result<PersonalMeetingRoomPINResponse>> {
        return liveData {
            val result = repository.setPersonalMeetingRoomPIN(
                personalMeetingRoomPINRequestObject
            )
            emit(result)
        }
    }

    /**
     * Counts as enterprise only when the user is corporate and also has a tenant id that passes
     * isValidAndNotEmpty.
     */
    fun isEnterPriseUser(): Boolean = sharedPreferencesManager.getIsCorporateUser &&
            sharedPreferencesManager.getTenantId.isValidAndNotEmpty()

    fun getCurrentTimeFromServer() {
        viewModelScope.launchOnIO {
            // Any non-success result, empty list or non-numeric first entry stores null and clears
            // a previously stored time.
            val response = repository.getCurrentTimeFromServer()
            // The server time comes as a list of strings; its first entry is the time in ms.
            _serverCurrentTimeStateFlow.value = (response as? Result.Success)?.data?.firstOrNull()?.toLongOrNull()
        }
    }

    /**
     * Returns the chat-module UserInfo type, which is distinct from the network UserInfo used for
     * host lists. Unlike checkUserStatusFromApi, it does not update the free-tier state.
     */
    fun getFreeOrSubscribedUserInfo(userId: String): LiveData<Result<org.galsavik.meet.chat.model.UserInfo>> {
        return liveData {
            emit(repository.getFreeOrSubscribedUserInfo(userId))
        }
    }

    companion object {
        /**
         * Log tag shared by every error and debug message in this view model.
         */
        private const val TAG = "ProfileViewModel"
    }
}

/*
 * Holds the Personal Meeting ID settings screen state and runs its preference and PIN requests.
 * The state is seeded once from shared preferences when the view model is built, is exposed
 * read-only, and changes only when a caller replaces it whole through updatePMISettingValues. Each
 * request method returns a fresh LiveData whose builder calls the repository when observed;
 * savePersonalMeetingPreferences then copies a successful request result back into shared
 * preferences without touching the current state.
 */
package org.galsavik.meet.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.PersonalMeetingRoomPINResponse
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.data.repository.ProfileRepository
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest
import org.galsavik.meet.schedule.model.MeetingPreferencesResponse
import org.json.JSONObject

class PersonalMeetingIdSettingsViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
) : ViewModel() {

    /**
     * Instance of ui state class for the Personal Meeting Room ID settings.
     */
    private val _uiStateFlow = MutableStateFlow(
        PersonalMeetingIdSettingsUiState(
            sharedPreferencesManager.getGetMeetingId().toString(),
            sharedPreferencesManager.getGetPersonalMeetingRoomPIN().toString(),
            false,
            sharedPreferencesManager.getGetDontAllowGuestUsers(),
            sharedPreferencesManager.getGetAllowOnlyMyOrganization(),
            sharedPreferencesManager.isEnableWaitingRoom(),
            sharedPreferencesManager.isJoinBeforeHost(),
            sharedPreferencesManager.getGetSoftMuteOnEntryPMI(),
            sharedPreferencesManager.getGetHardMuteOnEntryPMI(),
            sharedPreferencesManager.getGetIsRecordingEnabled(),
            sharedPreferencesManager.getGetParticipantMeetingVideoPref()
        )
    )
    /**
     * Preferences written later by savePersonalMeetingPreferences do not reach this flow on their
     * own; callers must push a new state through updatePMISettingValues.
     */
    val uiState: StateFlow<PersonalMeetingIdSettingsUiState> = _uiStateFlow.asStateFlow()

    /**
     * For calling the getMeetingPreferences() api.
     *
     */
    fun getMeetingPreferences(): LiveData<Result<MeetingPreferencesResponse>> = liveData {
        // Loading goes out first so observers can show progress while the suspending repository
        // call runs; each call to this method starts its own request.
        emit(Result.Loading)
        emit(repository.getMeetingPreferences())
    }

    /**
     * For calling the getPersonalMeetingRoomPIN() api.
     *
     */
    fun getPersonalMeetingRoomPIN(): LiveData<Result<PersonalMeetingRoomPINResponse>> = liveData {
        emit(Result.Loading)
        emit(repository.getPersonalMeetingRoomPIN())
    }

    fun savePersonalMeetingPreferences(result: Result.Success<MeetingPreferenceRequest>) {
        // A null payload writes nothing, so the stored preferences stay as they were.
        result.data?.let {
            // The host video preference is stored here but is not one of the values read into the
            // initial state.
            sharedPreferencesManager.setHostMeetingVideoPref(it.isHostVideo)
            sharedPreferencesManager.setParticipantMeetingVideoPref(it.isParticipantVideo)
            sharedPreferencesManager.setAllowOnlyMyOrganization(it.isAllowOnlyMyOrganization)
            sharedPreferencesManager.setDontAllowGuestUsers(it.isDontAllowGuestUser)
            sharedPreferencesManager.setEnableWaitingRoom(it.isEnableWaitingRoom)
            sharedPreferencesManager.setJoinBeforeHost(it.isAllowJoinBeforeHost)
            // Soft mute is stored as the inverse of participant audio: audio true stores soft mute
            // false.
            sharedPreferencesManager.setSoftMuteOnEntryPMI(!it.isParticipantAudio)
            sharedPreferencesManager.setHardMuteOnEntryPMI(it.isParticipantHardAudioMute)
        }
    }

    /**
     * For calling the setMeetingPreferences() api.
     *
     */
    fun setMeetingPreferences(
        meetingPreferenceRequestObject: JSONObject
    ): LiveData<Result<MeetingPreferenceRequest>> =
        liveData {
            emit(Result.Loading)
            emit(repository.setMeetingPreferences(meetingPreferenceRequestObject))
        }

    /**
     * For calling the setPersonalMeetingRoomPIN() api.
     *
     */
    fun setPersonalMeetingRoomPIN(
        personalMeetingRoomPINRequestObject: JSONObject
    ): LiveData<Result<PersonalMeetingRoomPINResponse>> =
        liveData {
            // No Loading is emitted here, so observers receive only the final result.
            emit(repository.setPersonalMeetingRoomPIN(personalMeetingRoomPINRequestObject))
        }

    /**
     * This method is used to update the local settings of [PersonalMeetingIdSettingsUiState]
     */
    fun updatePMISettingValues(
        values: PersonalMeetingIdSettingsUiState
    ) {
        // StateFlow drops a value equal to the current one, so collectors are notified only when
        // the new state differs by equals.
        _uiStateFlow.value = values
    }
}

/*
 * Holds the advanced-settings screen state in one MutableStateFlow, exposed read-only as uiState.
 * initialize seeds it from a given AdvancedOption plus preference and tenant flags that decide
 * which rows show and which are enabled. onChangeSetting then maps a string resource ID to option
 * fields, building a new AdvancedOption with copy and switching off conflicting options. Calling
 * onChangeSetting before initialize edits the default AdvancedOption with every visibility and
 * enable flag false.
 */
package org.galsavik.meet.planmeeting.viewModel

import androidx.lifecycle.ViewModel
import com.galsavik.meet.lite.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.model.AdvancedOption

class PlanMeetingSettingsViewModel @Inject constructor(
    private val preferencesManager: SharedPreferencesManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(PlanMeetingSettingsUiState())
    val uiState: StateFlow<PlanMeetingSettingsUiState> = _uiState.asStateFlow()

    /**
     * Replaces the whole state, discarding earlier toggles. For a restricted meeting it clears the
     * guest and organisation-only flags by assigning to the passed object itself, so the caller's
     * AdvancedOption changes too and that same instance becomes the state's option.
     */
    fun initialize(advancedOption: AdvancedOption) {
        if (advancedOption.isRestrictedMeeting) {
            advancedOption.allowGuestUsers = false
            advancedOption.allowParticipantsOnlyFromMyOrganisation = false
        }
        // The restricted row shows when either the restricted-meeting preference or the corporate
        // flag is true; the organisation row needs the corporate flag alone.
        val isVisibleRestrictedMeetingSetting =
            preferencesManager.isRestrictedMeetingEnabled || preferencesManager.getIsCorporateUser
        val isVisibleAllowGuestUserSetting =
            TenantConfig.tenantConfig.meeting.isAllowGuestUser
        val isVisibleClassRoomModeSetting = preferencesManager.isClassRoomModeEnabled
        val isVisibleAllowParticipantsOfOrganizationSetting =
            preferencesManager.getIsCorporateUser
        // Visibility and enablement come from separate sources, so a row can be shown yet disabled
        // when its feature-details flag is false.
        val isEnableRestrictedMeetingSetting =
            preferencesManager.getFeaturesEnabledDetails.restrictedMeeting
        val isEnableClassRoomModeSetting =
            preferencesManager.getFeaturesEnabledDetails.classroomMode
        val isEnableAllowParticipantsOfOrganizationSetting =
            preferencesManager.getFeaturesEnabledDetails.organisationOnlyParticipants

        _uiState.value = PlanMeetingSettingsUiState(
            advancedOption = advancedOption,
            isVisibleRestrictedMeetingSetting = isVisibleRestrictedMeetingSetting,
            isEnableRestrictedMeetingSetting = isEnableRestrictedMeetingSetting,
            isVisibleAllowGuestUserSetting = isVisibleAllowGuestUserSetting,
            isVisibleAllowParticipantsOfOrganizationSetting = isVisibleAllowParticipantsOfOrganizationSetting,
            isEnableAllowParticipantsOfOrganizationSetting = isEnableAllowParticipantsOfOrganizationSetting,
            isVisibleClassRoomModeSetting = isVisibleClassRoomModeSetting,
            isEnableClassRoomModeSetting = isEnableClassRoomModeSetting
        )
    }

    /**
     * settingId is a string resource ID used as the key of the toggled row; an unlisted ID leaves
     * the option unchanged. Every branch returns a copy, so the previous state object is never
     * modified.
     */
    fun onChangeSetting(settingId: Int, isEnable: Boolean) {
        // update may rerun this lambda if another write lands first, which is harmless because the
        // lambda has no side effects.
        _uiState.update { currentState ->
            val updatedOption = currentState.advancedOption.let { option ->
                when (settingId) {
                    // Turning restriction on clears guests and organisation-only; turning it off
                    // keeps both as they were.
                    R.string.restricted_meeting -> {
                        option.copy(
                            isRestrictedMeeting = isEnable,
                            allowGuestUsers = if (isEnable) false else option.allowGuestUsers,
                            allowParticipantsOnlyFromMyOrganisation = if (isEnable) false else option.allowParticipantsOnlyFromMyOrganisation
                        )
                    }

                    // Guest and organisation-only are exclusive: enabling either clears the other,
                    // while disabling one leaves the other untouched.
                    R.string.dont_allow_guest -> {
                        option.copy(
                            allowGuestUsers = isEnable,
                            allowParticipantsOnlyFromMyOrganisation = if (isEnable) false else option.allowParticipantsOnlyFromMyOrganisation
                        )
                    }

                    R.string.allow_from_my_organization -> {
                        option.copy(
                            allowParticipantsOnlyFromMyOrganisation = isEnable,
                            allowGuestUsers = if (isEnable) false else option.allowGuestUsers
                        )
                    }

                    R.string.classroom_mode -> {
                        option.copy(isClassroomMode = isEnable)
                    }

                    // Waiting room and join-before-host are exclusive: waiting room true sets
                    // join-before-host false, while false keeps its current value.
                    R.string.enable_waiting_room -> {
                        option.copy(
                            enableWaitingRoom = isEnable,
                            allowJoinBeforeHost = if (!isEnable) option.allowJoinBeforeHost else false
                        )
                    }

                    R.string.allow_join_before_host -> {
                        option.copy(
                            allowJoinBeforeHost = isEnable,
                            enableWaitingRoom = if (isEnable) false else option.enableWaitingRoom
                        )
                    }

                    // In both directions, softMuteParticipantsOnEntry is left true.
                    R.string.force_mute_participants_on_entry -> {
                        option.copy(
                            forceMuteParticipantsOnEntry = isEnable,
                            softMuteParticipantsOnEntry = true
                        )
                    }

                    // The toggle is inverted: isEnable true gives soft mute false, isEnable false
                    // gives soft mute true, and force mute ends false either way.
                    R.string.mute_participants_on_entry -> {
                        option.copy(
                            softMuteParticipantsOnEntry = !isEnable,
                            forceMuteParticipantsOnEntry = false
                        )
                    }

                    else -> option
                }
            }
            currentState.copy(advancedOption = updatedOption)
        }
    }
}

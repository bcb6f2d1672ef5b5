/*
 * Shows the meeting settings screen in Compose and writes the edited options back to the caller.
 * LaunchPlanMeetingSettingsScreen seeds the view model once with the incoming AdvancedOption, then
 * redraws from the view model's uiState each time it emits. Every switch row reports a change as a
 * string resource id plus the new switch value, and the view model applies it. Leaving through the
 * system back button or the toolbar navigation icon passes the advancedOption of the most recently
 * collected state to onSave.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galsavik.meet.lite.R

import org.galsavik.meet.dashboard.compose.screens.SettingHeaderText
import org.galsavik.meet.dashboard.compose.screens.SettingOptionItem
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.planmeeting.model.AdvancedOption
import org.galsavik.meet.planmeeting.ui.listeners.PlanMeetingSettingListener
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsUiState
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel

@Composable
fun LaunchPlanMeetingSettingsScreen(
    advancedOption: AdvancedOption,
    model: PlanMeetingSettingsViewModel = hiltViewModel(),
    onSave: (advancedOption: AdvancedOption) -> Unit
) {
    // The key is a constant, so initialize runs only when this composable first enters
    // composition, not on recomposition. A later call with a different advancedOption argument
    // does not re-seed the view model.
    LaunchedEffect(true) {
        model.initialize(advancedOption)
    }

    // Because state is read again on every recomposition, the back and navigation lambdas built
    // below capture the latest advancedOption the view model has emitted, including the user's
    // toggles.
    val state = model.uiState.collectAsStateWithLifecycle().value

    // 🔴 Handle physical back button
    BackHandler {
        // An enabled BackHandler consumes the system back press, so the default back navigation
        // does not happen. Leaving the screen is left to whatever onSave does.
        onSave(state.advancedOption)
    }
    LorlaNiaWhiteToolbarScreen(
        title = R.string.meeting_settings,
        navigationClick = {
            onSave(state.advancedOption)
        }
    ) { PlanMeetingSettingsContent(state, object : PlanMeetingSettingListener {
        // The listener object is rebuilt on each recomposition. It forwards the resource id, which
        // names the setting, and the raw switch value without changing either.
        override fun onChangeSetting(id: Int, isSwitchOn: Boolean) {
            model.onChangeSetting(id, isSwitchOn)
        }
    }) }

}

@Preview
@Composable
private fun Preview() {
    // Uses a default AdvancedOption and a no-op onSave, so saving has no effect in the preview.
    LaunchPlanMeetingSettingsScreen(advancedOption = AdvancedOption()) { }
}

@Composable
private fun PlanMeetingSettingsContent(state: PlanMeetingSettingsUiState, listener: PlanMeetingSettingListener) {
    // The Column scrolls vertically when both sections are taller than the screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .enableTestTag()
    ) {
        // The security section is placed before the advanced section, and that call order sets
        // their order on screen.
        MeetingSecurityContent(state, listener)

        AdvancedOptionsContent(state, listener)
    }
}

@Composable
private fun MeetingSecurityContent(
    state: PlanMeetingSettingsUiState,
    listener: PlanMeetingSettingListener
) {
    SettingHeaderText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
            .testId("labelMeetingSecurity"),
        headerText = stringResource(id = R.string.meeting_security)
    )

    // The view model decides whether this option can be changed. showPlusIcon is always the
    // opposite of isSwitchEnable.
    SettingOptionItem(
        title = stringResource(id = R.string.restricted_meeting),
        description = stringResource(id = R.string.restricted_meeting_descriptions),
        isSelected = state.advancedOption.isRestrictedMeeting,
        isSwitchEnable = state.isEnableRestrictedMeetingSetting,
        rootId = "restrictedMeetingLayout",
        titleId = "labelRestrictedMeeting",
        descId = "labelRestrictedMeetingDesc",
        switchId = "toggleRestrictedMeeting",
        onChange = { isSwitchOn ->
            listener.onChangeSetting(R.string.restricted_meeting, isSwitchOn)
        },
        showPlusIcon = !state.isEnableRestrictedMeetingSetting
    )

    // This row has no plus icon and no view model enable flag. Only isRestrictedMeeting controls
    // it: when that is true, both the switch and the row click are disabled. isSelected reads
    // allowGuestUsers directly.
    SettingOptionItem(
        title = stringResource(id = R.string.dont_allow_guest),
        description = stringResource(id = R.string.dont_allow_gues_description),
        isSelected = state.advancedOption.allowGuestUsers,
        isSwitchEnable = !state.advancedOption.isRestrictedMeeting,
        isLayoutClickable = !state.advancedOption.isRestrictedMeeting,
        rootId = "allowGuestUserLayout",
        titleId = "labelAllowGuestUser",
        descId = "labelAllowGuestUserDesc",
        switchId = "toggleAllowGuestUser",
        onChange = { isSwitchOn ->
            listener.onChangeSetting(R.string.dont_allow_guest, isSwitchOn)
        }
    )

    // The row appears only when the view model marks it visible. Its switch needs two conditions,
    // but its row click needs only the first. For example, with a restricted meeting off and the
    // organization flag disabled, the switch is disabled, the row stays clickable, and the plus
    // icon is shown.
    if (state.isVisibleAllowParticipantsOfOrganizationSetting) {
        SettingOptionItem(
            title = stringResource(id = R.string.allow_from_my_organization),
            description = stringResource(id = R.string.allow_from_organization_description),
            isSelected = state.advancedOption.allowParticipantsOnlyFromMyOrganisation,
            isSwitchEnable = !state.advancedOption.isRestrictedMeeting && state.isEnableAllowParticipantsOfOrganizationSetting,
            isLayoutClickable = !state.advancedOption.isRestrictedMeeting,
            rootId = "allowOrganisationLayout",
            titleId = "labelAllowOrganisation",
            descId = "labelAllowOrganisationDesc",
            switchId = "toggleAllowOrganisation",
            onChange = { isSwitchOn ->
                listener.onChangeSetting(R.string.allow_from_my_organization, isSwitchOn)
            },
            showPlusIcon = !state.isEnableAllowParticipantsOfOrganizationSetting
        )
    }
}

@Composable
private fun AdvancedOptionsContent(
    state: PlanMeetingSettingsUiState,
    listener: PlanMeetingSettingListener
) {
    SettingHeaderText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .testId("labelAdvancedOptions"),
        headerText = stringResource(id = R.string.advance_options)
    )

    // Follows the same pattern as the restricted meeting row. The view model's enable flag turns
    // the switch on or off, and the plus icon appears exactly when the switch is disabled.
    SettingOptionItem(
        title = stringResource(id = R.string.classroom_mode),
        description = stringResource(id = R.string.classroom_mode_description),
        isSelected = state.advancedOption.isClassroomMode,
        isSwitchEnable = state.isEnableClassRoomModeSetting,
        rootId = "classroomModeRoomLayout",
        titleId = "labelClassroomMode",
        descId = "labelClassroomModeDesc",
        switchId = "toggleClassroomMode",
        onChange = { isSwitchOn ->
            listener.onChangeSetting(R.string.classroom_mode, isSwitchOn)
        },
        showPlusIcon = !state.isEnableClassRoomModeSetting
    )

    // This row and the join-before-host row pass no enable, clickable or plus-icon arguments, so
    // they use SettingOptionItem's defaults and do not depend on any other option.
    SettingOptionItem(
        title = stringResource(id = R.string.enable_waiting_room),
        description = stringResource(id = R.string.enable_waiting_room_description),
        isSelected = state.advancedOption.enableWaitingRoom,
        rootId = "enableWaitingRoomLayout",
        titleId = "labelEnableWaitingRoom",
        descId = "labelEnableWaitingRoomDesc",
        switchId = "toggleEnableWaitingRoom",
        onChange = { isSwitchOn ->
            listener.onChangeSetting(R.string.enable_waiting_room, isSwitchOn)
        }
    )

    SettingOptionItem(
        title = stringResource(id = R.string.allow_join_before_host),
        description = stringResource(id = R.string.allow_join_before_host_description),
        isSelected = state.advancedOption.allowJoinBeforeHost,
        rootId = "allowJoinRoomBeforeHostLayout",
        titleId = "labelAllowJoinBeforeHost",
        descId = "labelJoinBeforeHostDesc",
        switchId = "toggleAllowJoinBeforeHost",
        onChange = { isSwitchOn ->
            listener.onChangeSetting(R.string.allow_join_before_host, isSwitchOn)
        }
    )

    // The displayed state is the inverse of softMuteParticipantsOnEntry. When that field is true
    // the switch shows off, and when it is false the switch shows on. onChange still sends the raw
    // isSwitchOn to the listener without inverting it here.
    SettingOptionItem(
        title = stringResource(id = R.string.mute_participants_on_entry),
        description = stringResource(id = R.string.soft_mute_description),
        isSelected = !state.advancedOption.softMuteParticipantsOnEntry,
        rootId = "softMuteParticipantsOnEntryLayout",
        titleId = "labelSoftMuteParticipantsOnEntry",
        descId = "labelSoftMuteDesc",
        switchId = "toggleSoftMuteParticipantsOnEntry",
        onChange = { isSwitchOn ->
            listener.onChangeSetting(R.string.mute_participants_on_entry, isSwitchOn)
        }
    )

    // Unlike the row above, this row shows forceMuteParticipantsOnEntry directly, and nothing here
    // links its state to the soft mute row.
    SettingOptionItem(
        title = stringResource(id = R.string.force_mute_participants_on_entry),
        description = stringResource(id = R.string.force_mute_descriptions),
        isSelected = state.advancedOption.forceMuteParticipantsOnEntry,
        rootId = "hardMuteParticipantsOnEntryLayout",
        titleId = "labelHardMuteParticipantsOnEntry",
        descId = "labelForceMuteDesc",
        switchId = "toggleHardMuteParticipantsOnEntry",
        onChange = { isSwitchOn ->
            listener.onChangeSetting(R.string.force_mute_participants_on_entry, isSwitchOn)
        }
    )
}

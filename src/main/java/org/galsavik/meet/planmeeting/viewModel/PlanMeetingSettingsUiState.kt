/*
 * Immutable snapshot of the meeting settings screen: the current AdvancedOption, whether each of
 * four setting rows is shown, and for three of them whether it can be toggled (the guest row has
 * no enable flag); every flag defaults to false.
 */
package org.galsavik.meet.planmeeting.viewModel

import org.galsavik.meet.planmeeting.model.AdvancedOption

data class PlanMeetingSettingsUiState(
    val advancedOption: AdvancedOption = AdvancedOption(),
    val isVisibleRestrictedMeetingSetting: Boolean = false,
    val isEnableRestrictedMeetingSetting: Boolean = false,
    val isVisibleAllowGuestUserSetting: Boolean = false,
    val isVisibleAllowParticipantsOfOrganizationSetting: Boolean = false,
    val isEnableAllowParticipantsOfOrganizationSetting: Boolean = false,
    val isVisibleClassRoomModeSetting: Boolean = false,
    val isEnableClassRoomModeSetting: Boolean = false
)

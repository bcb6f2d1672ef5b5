/*
 * Holds a single immutable snapshot of settings-screen state: one optional list of UserInfo, one
 * text value and many on/off flags. Every property has a default, so a state can be built with no
 * arguments, and Kotlin's generated copy lets a caller change a few fields while keeping the rest.
 * Because it is a data class, two snapshots with equal fields compare equal.
 */
package org.galsavik.meet.settings.model

import org.galsavik.meet.network.models.UserInfo

/**
 * The list property is nullable yet defaults to an empty ArrayList, so null and empty are separate
 * cases that readers must handle apart. Among the Boolean flags, only isFromMeetingSettingScreen
 * defaults to true.
 */
data class PreLoginMeetingSettingUiState constructor(
    val getAllowedHostList: List<UserInfo>? = ArrayList(),
    val isErrorInAllowedUserResponse: Boolean = false,
    val isScheduleOnBehalfSwitchEnabled: Boolean = false,
    val isFromMeetingSettingScreen: Boolean = true,
    val isHostChipGroupClicked: Boolean = false,
    val safeDrivingModeSwitch: Boolean = false,
    val muteMicroPhoneSwitch: Boolean = false,
    val activeSpeakerSwitch: Boolean = false,
    val turnOffVideoSwitch: Boolean = false,
    val showConnectedTimeSwitch: Boolean = false,
    val autoCopyMeetingLinkSwitch: Boolean = false,
    val alwaysShowVideoPreviewSwitch: Boolean = false,
    val showNameWhenJoinSwitch: Boolean = false,
    val fitScreenSwitch: Boolean = false,
    val noiseCancellationSwitch: Boolean = false,
    val experimentLayoutSwitch: Boolean = false,
    val nonVideoParticipant: Boolean = false,
    val accessPhoneContactSwitch: Boolean = false,
    val showNameWhenJoinLayout: Boolean = false,
    val autoCopyMeetingLinkLayout: Boolean = false,
    val showConnectedTimeLayout: Boolean = false,
    val safeDrivingModeLayout: Boolean = false,
    val fitScreenLayout: Boolean = false,
    val noiseCancellationLayout: Boolean = false,
    val activeSpeakerLayout: Boolean = false,
    val tryExperimentLayout: Boolean = false,
    val cpuProfileLayout: Boolean = false,
    val closedCaptioningSwitch : Boolean = false,
    val showNonVideoParticipantSwitch : Boolean = false,
    val useOriginalSoundSwitch : Boolean = false,
    val displayCpuProfileSelectedValue: String = "",
    val experimentLayoutSwitchIsEnabled: Boolean = false,
    val hideLayout : Boolean = false,
    val enableConfirmationPopupLayout : Boolean = false,
    val enableConfirmationPopupSwitch : Boolean = false,
)

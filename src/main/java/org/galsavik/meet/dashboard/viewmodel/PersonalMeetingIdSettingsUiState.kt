/*
 * Holds one immutable snapshot of the personal meeting ID settings: the ID and password with a
 * validity flag, meeting security toggles, meeting defaults, layout visibility flags and whether
 * saving is allowed.
 */
package org.galsavik.meet.dashboard.viewmodel

/**
 * Only the two strings are required, so a state built from them alone has isPasswordValid true and
 * every other flag false; as a data class, changing a value means creating a new instance with
 * copy.
 */
data class PersonalMeetingIdSettingsUiState (

    // for personal meeting id section
    val personalMeetingId: String,
    val password: String,
    val isPasswordValid: Boolean = true,

    // for meeting security
    val isDontAllowGuestUsers: Boolean = false,
    val isAllowParticipantFromMyOrganization: Boolean = false,
    val isEnableWaitingRoom: Boolean = false,
    val isAllowJoinBeforeHost: Boolean = false,
    val isSoftMuteParticipantsOnEntry: Boolean = false,
    val isForceMuteParticipantsOnEntry: Boolean = false,

    // for meeting
    val isAutomaticallyRecordMeeting: Boolean = false,
    val participantVideoSwitch: Boolean = false,
    val isHostVideoOn: Boolean = false,
    val isHostAudioOn: Boolean = false,
    val isAllowGuestLayoutVisible: Boolean = false,
    val isLabelMeetingSecurityVisible: Boolean = false,
    val isAllowOnlyOrganizationLayoutVisible: Boolean = false,
    val isAllowSave: Boolean = false
)

package org.galsavik.meet.planmeeting.model

import sa.b

/**
 * Omitted constructor arguments give join-before-host and soft mute on entry as true, and every
 * other option as false.
 */
data class AdvancedOption(
    @b("waitingRoom")
    var enableWaitingRoom: Boolean = false,
    @b("joinBeforeHost")
    var allowJoinBeforeHost: Boolean = true,
    @b("participantAudio")
    var softMuteParticipantsOnEntry: Boolean = true,
    @b("participantHardAudioMute")
    var forceMuteParticipantsOnEntry: Boolean = false,
    @b("loggedInOnly")
    var allowGuestUsers: Boolean = false,
    @b("colleagueOnly")
    var allowParticipantsOnlyFromMyOrganisation: Boolean = false,
    @b("isRestrictedMeeting")
    var isRestrictedMeeting: Boolean = false,
    @b("isClassroomMode")
    var isClassroomMode: Boolean = false
)

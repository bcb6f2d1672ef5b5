/*
 * Holds the advanced meeting switches as booleans, with each Kotlin property bound to the JSON key
 * named in its SerializedName annotation.
 */
package org.galsavik.meet.planmeeting.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson keeps
 * these defaults for missing keys.
 */
data class AdvancedOption(
    @SerializedName("waitingRoom")
    var enableWaitingRoom: Boolean = false,
    @SerializedName("joinBeforeHost")
    var allowJoinBeforeHost: Boolean = true,
    @SerializedName("participantAudio")
    var softMuteParticipantsOnEntry: Boolean = true,
    @SerializedName("participantHardAudioMute")
    var forceMuteParticipantsOnEntry: Boolean = false,
    @SerializedName("loggedInOnly")
    var allowGuestUsers: Boolean = false,
    @SerializedName("colleagueOnly")
    var allowParticipantsOnlyFromMyOrganisation: Boolean = false,
    @SerializedName("isRestrictedMeeting")
    var isRestrictedMeeting: Boolean = false,
    @SerializedName("isClassroomMode")
    var isClassroomMode: Boolean = false
)

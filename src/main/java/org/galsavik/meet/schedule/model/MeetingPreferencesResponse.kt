package org.galsavik.meet.schedule.model

import serialization.JsonKey

/**
 * hostAudioPreference and isHostVideo default to true, while every other flag defaults to false.
 * Some JSON keys differ from the property names, e.g. "loggedInOnly" binds isDontAllowGuestUser.
 */
data class MeetingPreferencesResponse(

    /**
     * Enable waiting room
     */
    @JsonKey("waitingRoom")
    val isEnableWaitingRoom: Boolean = false,

    /**
     * Allow join before host
     */
    @JsonKey("joinBeforeHost") val isAllowJoinBeforeHost: Boolean = false,
    /**
     * Host audio preference
     */
    @JsonKey("hostAudio")  val hostAudioPreference: Boolean = true,
    /**
     * Participants audio preference
     */
    @JsonKey("participantAudio") val participantsAudioPreference: Boolean = false,

    /**
     * Meeting participant audio will be in hard mute
     */
    @JsonKey("participantHardAudioMute") val isParticipantHardAudioMute: Boolean = false,



    /**
     * Host Video initially was ON or OFF
     */
    @JsonKey("hostVideo") val isHostVideo: Boolean = true,
    /**
     * When a meeting participant join a meeting, At that time, was participant video ON or OFF.
     */
    @JsonKey("participantVideo") val isParticipantVideo: Boolean = false,
    /**
     * Does not allow guest user to join.
     */
    @JsonKey("loggedInOnly") val isDontAllowGuestUser: Boolean = false,

    /**
     * Allow only organization people to join and attend meeting.
     */
    @JsonKey("colleagueOnly") val isAllowOnlyMyOrganization: Boolean = false)

package org.galsavik.meet.schedule.model

import com.google.gson.annotations.SerializedName

/**
 * hostAudioPreference and isHostVideo default to true, while every other flag defaults to false.
 * Some JSON keys differ from the property names, e.g. "loggedInOnly" binds isDontAllowGuestUser.
 */
data class MeetingPreferencesResponse(

    /**
     * Enable waiting room
     */
    @SerializedName("waitingRoom")
    val isEnableWaitingRoom: Boolean = false,

    /**
     * Allow join before host
     */
    @SerializedName("joinBeforeHost") val isAllowJoinBeforeHost: Boolean = false,
    /**
     * Host audio preference
     */
    @SerializedName("hostAudio")  val hostAudioPreference: Boolean = true,
    /**
     * Participants audio preference
     */
    @SerializedName("participantAudio") val participantsAudioPreference: Boolean = false,

    /**
     * Meeting participant audio will be in hard mute
     */
    @SerializedName("participantHardAudioMute") val isParticipantHardAudioMute: Boolean = false,



    /**
     * Host Video initially was ON or OFF
     */
    @SerializedName("hostVideo") val isHostVideo: Boolean = true,
    /**
     * When a meeting participant join a meeting, At that time, was participant video ON or OFF.
     */
    @SerializedName("participantVideo") val isParticipantVideo: Boolean = false,
    /**
     * Does not allow guest user to join.
     */
    @SerializedName("loggedInOnly") val isDontAllowGuestUser: Boolean = false,

    /**
     * Allow only organization people to join and attend meeting.
     */
    @SerializedName("colleagueOnly") val isAllowOnlyMyOrganization: Boolean = false)

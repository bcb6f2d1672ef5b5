/*
 * Maps a JSON object of meeting feature switches into one immutable value, with each field bound
 * to the key named in its SerializedName annotation.
 */
package org.galsavik.meet.network.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each boolean switch defaults to false when built from Kotlin. Audience, participants and
 * recRetention have no defaults, so they must always be supplied as non-null nested objects.
 * Audience itself defaults to disabled with a limit of zero.
 */
data class FeaturesEnabled(@SerializedName("audience") val audience: Audience,
                           @SerializedName("classroomMode") val classroomMode: Boolean = false,
                           @SerializedName("cloudRecordingAccess") val cloudRecordingAccess: Boolean = false,
                           @SerializedName("fileSharing") val fileSharing: Boolean = false,
                           @SerializedName("forceChatMute") val forceChatMute: Boolean = false,
                           @SerializedName("liveStream") val liveStream: Boolean = false,
                           @SerializedName("organisationOnlyParticipants") val organisationOnlyParticipants: Boolean = false,
                           @SerializedName("participants") val participants: Participants,
                           @SerializedName("restrictedMeeting") val restrictedMeeting: Boolean = false,
                           @SerializedName("sipSupport") val sipSupport: Boolean = false,
                           @SerializedName("recRetention") val recRetention: RecRetention,
                           @SerializedName("breakoutRoom") val breakoutRoom: Boolean = false)

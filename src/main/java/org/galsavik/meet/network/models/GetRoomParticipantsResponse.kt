/*
 * Holds a room's participant list together with its mute, whiteboard, breakout room, room status
 * and screen-share settings, filled by Gson from the JSON keys given in SerializedName.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.schedule.model.AgoraScreenShareDetails

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults. Two properties differ from their keys: setParticipantType
 * fills expectedParticipantType and colleagueOnly fills allowMyOrganizationOnly.
 */
data class GetRoomParticipantsResponse(
    @JvmField
    @SerializedName("isHardMute")
    var isHardMute: Boolean? = false,
    @JvmField
    @SerializedName("isSoftMute")
    var isSoftMute: Boolean? = false,
    @JvmField
    @SerializedName("participants")
    var participants: ArrayList<JioParticipant>? = ArrayList(),
    @JvmField
    @SerializedName("isSoftVideoMute")
    var isSoftVideoMute: Boolean = false,
    @JvmField
    @SerializedName("isHardVideoMute")
    var isHardVideoMute: Boolean = false,
    @JvmField
    @SerializedName("whiteboardshared")
    var whiteboardshared: Boolean? = false,
    @JvmField
    @SerializedName("brRoom")
    var brRoom: BrRoom? = BrRoom(),
    @JvmField
    @SerializedName("setParticipantType")
    var expectedParticipantType:String? = null,
    @JvmField
    @SerializedName("roomStatus")
    var roomStatus:String? = null,
    @JvmField
    @SerializedName("colleagueOnly")
    var allowMyOrganizationOnly:Boolean? = false,
    @JvmField
    @SerializedName("agoraScreenShareInfo")
    var agoraScreenShareInfo: AgoraScreenShareDetails? = null,
)

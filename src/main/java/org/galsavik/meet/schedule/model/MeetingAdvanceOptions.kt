package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable

import serialization.JsonKey

/**
 * Properties declare the JSON keys they bind to, and some keys differ from the names, e.g.
 * "loggedInOnly" binds dontAllowGuest and "colleagueOnly" binds allowMyOrganizationOnly. Every
 * flag defaults to false.
 */
class MeetingAdvanceOptions(
    /**
     * Host Video preference
     */
    @JsonKey("hostVideo")
    var hostVideo: Boolean = false,
    /**
     * Participants Video preference
     */
    @JsonKey("participantVideo")
    var participantVideo: Boolean = false,
    /**
     * Host audio preference
     */
    @JsonKey("hostAudio")
    var hostAudio: Boolean = false,
    /**
     * Participants audio preference
     */
    @JsonKey("participantAudio")
    var participantAudio: Boolean = false,

    @JsonKey("participantHardAudioMute")
    var participantHardAudioMute: Boolean = false,

    @JsonKey("participantHardVideoMute")
    var participantHardVideoMute: Boolean = false,

    /**
     * Enable waiting room
     */
    @JsonKey("waitingRoom")
    var waitingRoom: Boolean = false,
    /**
     * Allow join before host
     */
    @JsonKey("joinBeforeHost")
    var joinBeforeHost: Boolean = false,
    /**
     * Don't allow guest user
     */
    @JsonKey("loggedInOnly")
    var dontAllowGuest: Boolean = false,

    @JsonKey("isRestrictedMeeting")
    var isRestrictedMeeting: Boolean = false,
    /**
     * Allow only my-organization
     */
    @JsonKey("colleagueOnly")
    var allowMyOrganizationOnly: Boolean = false,
    @JsonKey("isClassroomMode")
    var isClassroomMode: Boolean = false,
    @JsonKey("isLargeParticipants")
    var isLargeParticipants: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeetingAdvanceOptions> = Creator()
    }

    class Creator : Parcelable.Creator<MeetingAdvanceOptions> {
        /**
         * Reads thirteen ints by position into the constructor parameters. The order must match
         * writeToParcel, or flags land in the wrong properties. Any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel): MeetingAdvanceOptions = MeetingAdvanceOptions(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
        override fun newArray(size: Int): Array<MeetingAdvanceOptions?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes one int per flag, 1 or 0, in declaration order. A new property needs a matching read
     * in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hostVideo) 1 else 0)
        out.writeInt(if (participantVideo) 1 else 0)
        out.writeInt(if (hostAudio) 1 else 0)
        out.writeInt(if (participantAudio) 1 else 0)
        out.writeInt(if (participantHardAudioMute) 1 else 0)
        out.writeInt(if (participantHardVideoMute) 1 else 0)
        out.writeInt(if (waitingRoom) 1 else 0)
        out.writeInt(if (joinBeforeHost) 1 else 0)
        out.writeInt(if (dontAllowGuest) 1 else 0)
        out.writeInt(if (isRestrictedMeeting) 1 else 0)
        out.writeInt(if (allowMyOrganizationOnly) 1 else 0)
        out.writeInt(if (isClassroomMode) 1 else 0)
        out.writeInt(if (isLargeParticipants) 1 else 0)
    }
}

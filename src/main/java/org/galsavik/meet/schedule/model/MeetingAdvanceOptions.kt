/*
 * Holds thirteen on/off meeting settings that Gson reads and writes under their serialized names,
 * and that can be passed between Android components as a Parcelable. writeToParcel stores each
 * flag as an int, 1 or 0, in constructor order. Creator.createFromParcel reads the ints back by
 * position and treats any nonzero value as true. Both sequences must keep the same order and
 * count, so a new property has to be added at the same position in both.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to false, so MeetingAdvanceOptions() has every setting off. The JSON keys
 * for dontAllowGuest and allowMyOrganizationOnly are loggedInOnly and colleagueOnly.
 */
class MeetingAdvanceOptions(
    /**
     * Host Video preference
     */
    @SerializedName("hostVideo")
    var hostVideo: Boolean = false,
    /**
     * Participants Video preference
     */
    @SerializedName("participantVideo")
    var participantVideo: Boolean = false,
    /**
     * Host audio preference
     */
    @SerializedName("hostAudio")
    var hostAudio: Boolean = false,
    /**
     * Participants audio preference
     */
    @SerializedName("participantAudio")
    var participantAudio: Boolean = false,

    @SerializedName("participantHardAudioMute")
    var participantHardAudioMute: Boolean = false,

    @SerializedName("participantHardVideoMute")
    var participantHardVideoMute: Boolean = false,

    /**
     * Enable waiting room
     */
    @SerializedName("waitingRoom")
    var waitingRoom: Boolean = false,
    /**
     * Allow join before host
     */
    @SerializedName("joinBeforeHost")
    var joinBeforeHost: Boolean = false,
    /**
     * Don't allow guest user
     */
    @SerializedName("loggedInOnly")
    var dontAllowGuest: Boolean = false,

    @SerializedName("isRestrictedMeeting")
    var isRestrictedMeeting: Boolean = false,
    /**
     * Allow only my-organization
     */
    @SerializedName("colleagueOnly")
    var allowMyOrganizationOnly: Boolean = false,
    @SerializedName("isClassroomMode")
    var isClassroomMode: Boolean = false,
    @SerializedName("isLargeParticipants")
    var isLargeParticipants: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeetingAdvanceOptions> = Creator()
    }

    class Creator : Parcelable.Creator<MeetingAdvanceOptions> {
        /**
         * Arguments are read positionally, so the first int fills hostVideo. For example, a parcel
         * starting 1,0 gives hostVideo true and participantVideo false.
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
        /**
         * Slots start as null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<MeetingAdvanceOptions?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here mirrors the read order in createFromParcel exactly.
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
        // isLargeParticipants is written last and read last.
        out.writeInt(if (isLargeParticipants) 1 else 0)
    }
}

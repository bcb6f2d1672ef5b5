/*
 * Holds the settings for starting, joining or moving a call and makes them a Parcelable so they
 * can travel between Android components. writeToParcel writes every property in a fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR rebuilds instances through
 * that constructor. Adding or moving a property needs matching edits in both places, or every
 * later value would be read into the wrong slot.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import org.galsavik.meet.conference.model.VirtualBackgroundType
import org.galsavik.meet.libraries.audio.AudioSource

/**
 * The properties are mutable, so callers can fill them in after construction; equals and hashCode
 * from the data class compare all of them.
 */
data class AddOrTransferCallModel(
    var isMuteOnEntry: Boolean = false,
    var isWaitToJoinHost: Boolean = false,
    var isVideoEnabled: Boolean = false,
    var isAudioEnabled: Boolean = false,
    var isStartShare: Boolean = false,
    var isWebinar: Boolean = false,
    var userId: String? = "",
    var baseUrl: String? = "",
    var hash: String? = null,
    var extension: String? = "",
    var shareLink: String? = "",
    var userName: String? = "",
    var pin: String? = "",
    var mGroupName: String? = "",
    var isMeetingIdFlow: Boolean = false,
    var isFromStartMeeting: Boolean = false,
    var guestUserName: String? = "",
    var scheduledStartTime: String? = "",
    var caseId: String? = null,
    var userRole: String? = null,
    var joiningName: String? = null,
    var legacyConnect: LegacyConnect? = null,
    var isActivityFinished: Boolean = false,
    var virtualBackgroundType: VirtualBackgroundType? = null,
    var showVirtualBg: Boolean = false,
    var isFromJoinMeeting: Boolean = false,
    var topic: String? = "",
    var isWaitingRoom: Boolean = false,
    var participantHardAudioMute: Boolean = false,
    var audioSource: AudioSource? = null,
    var isSessionEnabled: Boolean? = false,
    var sessionParentMeetingId: String? = "",
    var lastSessionEndTime: String? = ""
) : Parcelable {
    /**
     * Each read mirrors one write in writeToParcel, in the same position. Booleans come back as
     * true for any non-zero byte. Nullable strings keep a written null as null rather than falling
     * back to the empty-string defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(LegacyConnect::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readString()?.let { VirtualBackgroundType.valueOf(it) },
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()?.let { AudioSource.valueOf(it) },
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Booleans are written as one byte each, 1 or 0, because that is the form the constructor
     * reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isMuteOnEntry) 1 else 0)
        parcel.writeByte(if (isWaitToJoinHost) 1 else 0)
        parcel.writeByte(if (isVideoEnabled) 1 else 0)
        parcel.writeByte(if (isAudioEnabled) 1 else 0)
        parcel.writeByte(if (isStartShare) 1 else 0)
        parcel.writeByte(if (isWebinar) 1 else 0)
        parcel.writeString(userId)
        parcel.writeString(baseUrl)
        parcel.writeString(hash)
        parcel.writeString(extension)
        parcel.writeString(shareLink)
        parcel.writeString(userName)
        parcel.writeString(pin)
        parcel.writeString(mGroupName)
        parcel.writeByte(if (isMeetingIdFlow) 1 else 0)
        parcel.writeByte(if (isFromStartMeeting) 1 else 0)
        parcel.writeString(guestUserName)
        parcel.writeString(scheduledStartTime)
        parcel.writeString(caseId)
        parcel.writeString(userRole)
        parcel.writeString(joiningName)
        // The class loader of LegacyConnect is passed on the read side so the nested Parcelable
        // can be found when this object is rebuilt.
        parcel.writeParcelable(legacyConnect, flags)
        parcel.writeByte(if (isActivityFinished) 1 else 0)
        // Enums are stored by their constant name, with null for an absent value. When reading,
        // valueOf throws IllegalArgumentException if the stored name no longer matches a constant.
        parcel.writeString(virtualBackgroundType?.name)
        parcel.writeByte(if (showVirtualBg) 1 else 0)
        parcel.writeByte(if (isFromJoinMeeting) 1 else 0)
        parcel.writeString(topic)
        parcel.writeByte(if (isWaitingRoom) 1 else 0)
        parcel.writeByte(if (participantHardAudioMute) 1 else 0)
        parcel.writeString(audioSource?.name)
        // A null isSessionEnabled is written as 0, so after a round trip it comes back as false,
        // not null.
        parcel.writeByte(if (isSessionEnabled == true) 1 else 0)
        parcel.writeString(sessionParentMeetingId)
        parcel.writeString(lastSessionEndTime)
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddOrTransferCallModel> {
        override fun createFromParcel(parcel: Parcel): AddOrTransferCallModel {
            return AddOrTransferCallModel(parcel)
        }

        /**
         * Returns an array of the given size with every slot null, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<AddOrTransferCallModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the decoded short-URL reply, which Gson fills through the SerializedName keys, and carries
 * it between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * walk the fields in exactly the constructor order. Nullable objects, Booleans and Ints are each
 * framed by an int presence flag, while Strings and the string list rely on Parcel's own null
 * encoding. Adding, removing or reordering a property needs matching edits at both ends, or every
 * later field is read from the wrong position.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable nullable var, so callers may change or clear any field after
 * parsing. Gson also accepts the isAnotherDevice key with a trailing space.
 */
data class DecodeShortUrlResponse(

    @field:SerializedName("roomDetails")
    var decodeShortRoomDetails: DecodeShortRoomDetails? = null,

    @field:SerializedName("breakoutDetail")
    var decodeBreakoutRoomDetail:BreakoutRoomDetails?=null,

    @field:SerializedName("ownerDetails")
    var decodeShortOwnerDetails: DecodeShortOwnerDetails? = null,

    @field:SerializedName("invitedParticipants")
    var invitedParticipants: List<Participants>?,

    @field:SerializedName("success")
    var isSuccess: Boolean? = true,

    @field:SerializedName("waitingRoom")
    var isWaitingRoom: Boolean? = false,

    @field:SerializedName("userId")
    var userId: String? = "",

    @field:SerializedName("topic")
    var topic: String? = "",

    @field:SerializedName("lorlaniaId")
    var meetingId: String? = "",

    @field:SerializedName("waitingRoomId")
    var waitingRoomId: String? = "",

    @field:SerializedName("legacyConnect")
    var legacyConnect: LegacyConnect?=null,

    @field:SerializedName("deviceIds")
    var deviceIds:ArrayList<String>?=ArrayList(),

    @field:SerializedName("isAnotherDevice", alternate = ["isAnotherDevice "])
    var isAnotherDevice:Boolean?=false,

    @field:SerializedName("agoraToken")
    var agoraToken:String?=null,

    @field:SerializedName("agoraRtmToken")
    var agoraRtmToken:String?=null,

    @field:SerializedName("agoraUid")
    var agoraUid:Int?=0,

    @field:SerializedName("agoraScreenShareInfo")
    var agoraScreenShareInfo:AgoraScreenShareDetails?=null,

    @field:SerializedName("speakerCount")
    var speakerCount:Int?=0,

    @field:SerializedName("mediaEngine")
    var mediaEngine:String?=null,

    @field:SerializedName("agoraMaxParticipants")
    var agoraMaxParticipants:Int?=30,

    @field:SerializedName("maxAudienceCount")
    var maxAudienceCount:Int?=100,

    @field:SerializedName("forBetaTesting")
    var betaTestingFlag:Boolean?=false
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how Android's Parcelable
         * machinery looks up the creator for this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DecodeShortUrlResponse> = Creator()
    }

    class Creator : Parcelable.Creator<DecodeShortUrlResponse> {
        override fun createFromParcel(parcel: Parcel): DecodeShortUrlResponse {
            // Arguments are read positionally in the same order writeToParcel writes them. A flag
            // of 0 means null and no payload follows.
            return DecodeShortUrlResponse(
                if (parcel.readInt() == 0) null else DecodeShortRoomDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BreakoutRoomDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DecodeShortOwnerDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<Participants>().apply {
                    // The list payload is a size followed by that many Participants records. An
                    // empty list arrives as flag 1 and size 0, so it comes back as an empty
                    // ArrayList, not null.
                    repeat(parcel.readInt()) {
                        add(
                            Participants.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LegacyConnect.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else AgoraScreenShareDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls that the Parcel framework fills when it unparcels arrays of
         * this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<DecodeShortUrlResponse>(size)
    }

    // Returns 0 because the written data holds no file descriptors.
    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The var is copied to a local so the null check smart-casts; a property could change
        // between the check and the write.
        val decodeShortRoomDetails = this.decodeShortRoomDetails
        if (decodeShortRoomDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            decodeShortRoomDetails.writeToParcel(out, flags)
        }
        val decodeBreakoutRoomDetail = this.decodeBreakoutRoomDetail
        if (decodeBreakoutRoomDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            decodeBreakoutRoomDetail.writeToParcel(out, flags)
        }
        val decodeShortOwnerDetails = this.decodeShortOwnerDetails
        if (decodeShortOwnerDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            decodeShortOwnerDetails.writeToParcel(out, flags)
        }
        val invitedParticipants = this.invitedParticipants
        if (invitedParticipants == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size must come before the elements so createFromParcel knows how many
            // Participants records to read.
            out.writeInt(invitedParticipants.size)
            invitedParticipants.forEach {
                it.writeToParcel(out, flags)
            }
        }
        val isSuccess = this.isSuccess
        if (isSuccess == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean takes two ints. For example, isSuccess = false writes 1 then 0, and the
            // reader gets 0 != 0, which is false; null writes only a single 0.
            out.writeInt(if (isSuccess) 1 else 0)
        }
        val isWaitingRoom = this.isWaitingRoom
        if (isWaitingRoom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isWaitingRoom) 1 else 0)
        }
        // Strings need no presence flag because writeString encodes null itself, and readString
        // returns it as null.
        out.writeString(userId)
        out.writeString(topic)
        out.writeString(meetingId)
        out.writeString(waitingRoomId)
        val legacyConnect = this.legacyConnect
        if (legacyConnect == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            legacyConnect.writeToParcel(out, flags)
        }
        // writeStringList handles a null list on its own. The matching createStringArrayList
        // returns an ArrayList or null, which fits the property type.
        out.writeStringList(deviceIds)
        val isAnotherDevice = this.isAnotherDevice
        if (isAnotherDevice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAnotherDevice) 1 else 0)
        }
        out.writeString(agoraToken)
        out.writeString(agoraRtmToken)
        // An Int also takes two ints when present. agoraUid = 0 writes 1 then 0 and reads back as
        // 0, while null writes only 0, so zero and null stay distinct.
        val agoraUid = this.agoraUid
        if (agoraUid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(agoraUid)
        }
        val agoraScreenShareInfo = this.agoraScreenShareInfo
        if (agoraScreenShareInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its own fields right after the flag, so its layout must
            // also stay in step with its own creator.
            agoraScreenShareInfo.writeToParcel(out,flags)
        }
        val speakerCount = this.speakerCount
        if (speakerCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(speakerCount)
        }
        // mediaEngine is written without a flag, which matches the plain readString at the same
        // position in createFromParcel.
        out.writeString(mediaEngine)
        val agoraMaxParticipants = this.agoraMaxParticipants
        if (agoraMaxParticipants == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(agoraMaxParticipants)
        }
        val maxAudienceCount = this.maxAudienceCount
        if (maxAudienceCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxAudienceCount)
        }
        // This is the last value written, so it must stay the last value read. Any new property
        // should be appended to both methods together.
        val betaTestingFlag = this.betaTestingFlag
        if (betaTestingFlag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (betaTestingFlag) 1 else 0)
        }
    }
}

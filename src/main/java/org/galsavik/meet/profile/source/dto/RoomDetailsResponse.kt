package org.galsavik.meet.profile.source.dto

import android.os.Parcel
import android.os.Parcelable
import org.galsavik.meet.schedule.model.AgoraScreenShareDetails
import org.galsavik.meet.schedule.model.LegacyConnect
import com.google.gson.annotations.SerializedName

/**
 * Represents the details of a room as returned by the server.
 *
 * @property id The unique identifier of the room.
 * @property roomID The room ID.
 * @property roomKey The room key.
 * @property roomUrl The room URL.
 * @property extension The extension associated with the room.
 * @property gatewayip The gateway IP address.
 * @property dial_in_no The dial-in number.
 * @property private_ip The private IP address.
 * @property lorlaniaId The meeting ID of the room.
 * @property vpin The VPIN.
 * @property isPinEnabled Whether the PIN is enabled.
 * @property roomPIN The room PIN.
 * @property roomid The room ID (lowercase key).
 * @property roomkey The room key (lowercase key).
 * @property roomurl The room URL (lowercase key).
 * @property roomStatus The status of the room.
 * @property legacyConnect Legacy connection details.
 * @property mediaEngine The media engine used by the room.
 * @property agoraToken The Agora token.
 * @property agoraUid The Agora UID.
 * @property agoraRtmToken The Agora RTM token.
 * @property speakerCount The number of speakers.
 * @property deviceIds List of device IDs.
 * @property agoraScreenShareInfo Agora screen share details.
 * @property agoraMaxParticipants The maximum number of participants in Agora.
 * @property maxAudienceCount The maximum number of audience members.
 * @property betaTestingFlag Whether the room is for beta testing.
 * @property startTime The start time of the room.
 * @property endTime The end time of the room.
 * @property advancedOptions Advanced options for the room.
 */
data class RoomDetailsResponse(
    @SerializedName("_id") var id: String?,
    @SerializedName("roomID") var roomID: String?,
    @SerializedName("roomKey") var roomKey: String?,
    @SerializedName("roomUrl") var roomUrl: String?,
    @SerializedName("extension") var extension: String?,
    @SerializedName("gatewayip") var gatewayip: String?,
    @SerializedName("dial_in_no") var dial_in_no: String?,
    @SerializedName("private_ip") var private_ip: String?,
    @SerializedName("lorlaniaId") var lorlaniaId: String? = "",
    @SerializedName("vpin") var vpin: String? = "",
    @SerializedName("isPinEnabled") var isPinEnabled: Boolean?,
    @SerializedName("roomPIN") var roomPIN: String?,
    @SerializedName("roomid") var roomid: String?,
    @SerializedName("roomkey") var roomkey: String?,
    @SerializedName("roomurl") var roomurl: String?,
    @SerializedName("roomStatus") var roomStatus: String?,
    @SerializedName("legacyConnect") var legacyConnect: LegacyConnect?,
    @SerializedName("mediaEngine") var mediaEngine: String? = "",
    @SerializedName("agoraToken") var agoraToken: String? = null,
    @SerializedName("agoraUid") var agoraUid: Int? = 0,
    @SerializedName("agoraRtmToken") var agoraRtmToken: String? = null,
    @SerializedName("speakerCount") var speakerCount: Int? = 0,
    @SerializedName("deviceIds") var deviceIds: ArrayList<String>? = arrayListOf(),
    @SerializedName("agoraScreenShareInfo") var agoraScreenShareInfo: AgoraScreenShareDetails? = null,
    @SerializedName("agoraMaxParticipants") var agoraMaxParticipants: Int? = 30,
    @SerializedName("maxAudienceCount") var maxAudienceCount: Int? = 100,
    @SerializedName("forBetaTesting") var betaTestingFlag: Boolean? = false,
    @SerializedName("startTime") var startTime: String? = null,
    @SerializedName("endTime") var endTime: String? = "",
    @SerializedName("advancedOptions") var advancedOptions: AdvancedOptions = AdvancedOptions(
        null, null, null, null, null, null, null, null, null, null, null
    )
) : Parcelable {

    /**
     * Writes the object data to a parcel.
     *
     * @param out The parcel to write data to.
     * @param flags Flags for writing the object.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The reader takes values in exactly this order, since a parcel holds no field names. Any
        // field added, removed or moved here must change createFromParcel at the same position, or
        // every later value is read misaligned.
        out.writeString(id)
        out.writeString(roomID)
        out.writeString(roomKey)
        out.writeString(roomUrl)
        out.writeString(extension)
        out.writeString(gatewayip)
        out.writeString(dial_in_no)
        out.writeString(private_ip)
        out.writeString(lorlaniaId)
        out.writeString(vpin)
        // Each nullable non-string value gets a presence flag first, and the value only when
        // present. So true is written as 1,1, false as 1,0 and null as a single 0. The reader
        // consumes the second int only after a nonzero flag.
        isPinEnabled?.let { out.writeInt(1); out.writeInt(if (it) 1 else 0) } ?: out.writeInt(0)
        out.writeString(roomPIN)
        out.writeString(roomid)
        out.writeString(roomkey)
        out.writeString(roomurl)
        out.writeString(roomStatus)
        // The nested object writes its own fields inline after the flag. The reader relies on
        // LegacyConnect.CREATOR consuming exactly those fields.
        legacyConnect?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        out.writeString(mediaEngine)
        out.writeString(agoraToken)
        // A null written here comes back as null, not as the constructor default of 0. The reader
        // passes its result explicitly, so defaults such as 30 or 100 below never apply after
        // unparcelling.
        agoraUid?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        out.writeString(agoraRtmToken)
        speakerCount?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        // A null list is written with a length of -1, and createStringArrayList turns that back
        // into null, not into the empty-list default.
        out.writeStringList(deviceIds)
        agoraScreenShareInfo?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        agoraMaxParticipants?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        maxAudienceCount?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        betaTestingFlag?.let { out.writeInt(1); out.writeInt(if (it) 1 else 0) } ?: out.writeInt(0)
        out.writeString(startTime)
        out.writeString(endTime)
        // This value is never null, so it is written with no presence flag. It must stay last, to
        // match the final AdvancedOptions.CREATOR read.
        advancedOptions.writeToParcel(out, flags)
    }

    /**
     * Returns the content description of the object.
     *
     * @return An integer representing the object's content description.
     */
    override fun describeContents(): Int {
        // Zero declares that no file descriptors are among the written contents.
        return 0
    }

    /**
     * Creator for generating instances of the Parcelable class from parcels.
     */
    class Creator : Parcelable.Creator<RoomDetailsResponse> {
        /**
         * Creates a new instance of the class from a parcel.
         *
         * @param parcel The parcel to create the object from.
         * @return A new instance of the class.
         */
        override fun createFromParcel(parcel: Parcel): RoomDetailsResponse {
            // Nullable values are preceded by a presence flag (0 = null)
            return RoomDetailsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { LegacyConnect.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.createStringArrayList(),
                parcel.readInt().takeIf { it != 0 }?.let { AgoraScreenShareDetails.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                AdvancedOptions.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Creates a new array of the class.
         *
         * @param size The size of the array.
         * @return A new array of the class.
         */
        override fun newArray(size: Int): Array<RoomDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomDetailsResponse> = Creator()
    }
}

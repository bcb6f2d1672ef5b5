/*
 * Holds a room's details as decoded from JSON, where each property maps to a JSON key through its
 * Gson SerializedName, and makes the object Parcelable by hand so it can cross Android parcel
 * boundaries. writeToParcel writes every property in a fixed order. Creator.createFromParcel reads
 * the values back in that same order and passes them by position to the primary constructor.
 * Booleans travel as ints, and each nullable nested object is preceded by an int presence flag.
 * Adding, removing or reordering a property therefore means changing the constructor, the writer
 * and the reader together.
 */
package org.galsavik.meet.schedule.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.galsavik.meet.webinar.model.Webinar
import org.galsavik.meet.webinar.model.WebinarOptions
import org.galsavik.meet.webinar.model.WebinarTimerData

/**
 * mainRoomLorlaniaId, mainRoomPIN and endTime default to an empty string rather than null. A parcel
 * round trip keeps whichever value was written.
 */
data class DecodeShortRoomDetails(
    @SerializedName("roomID")
    var roomId : String? = null,
    @SerializedName("room_key")
    var roomKey : String? = null,
    @SerializedName("room_url")
    var roomUrl : String? = null,
    @SerializedName("meetingUrl")
    var meetingUrl : String? = null,
    @SerializedName("extension")
    var extension : String? = null,
    @SerializedName("gatewayip")
    var gatewayIp : String? = null,
    @SerializedName("private_ip")
    var privateIp : String? = null,
    @SerializedName("historyId")
    var historyId : String? = null,
    @SerializedName("meetingId")
    var meetingId : String? = null,
    @SerializedName("isPinEnabled")
    var isPinEnabled : Boolean = false,
    @SerializedName("advancedOptions")
    var meetingAdvanceOptions : MeetingAdvanceOptions? = null,
    @SerializedName("roomPIN")
    var roomPin : String? = null,
    @SerializedName("isDynamicRoom")
    var isDynamicRoom : Boolean = false,
    @SerializedName("lorlaniaId")
    var lorlaniaId : String? = null,
    @SerializedName("vpin")
    var vPin : String? = null,
    @SerializedName("roomStatus")
    var roomStatus : String? = null,
    @SerializedName("isWebinar")
    var isWebinarEnabled : Boolean = false,
    @SerializedName("topic")
    var topic : String? = null,
    @SerializedName("mediaEngine")
    var mediaEngine : String? = null,
    @SerializedName("webinar")
    var webinar: Webinar?=null,
    @SerializedName("webinarOptions")
    var webinarOptions : WebinarOptions? = null,
    @SerializedName("mainRoomLorlaniaId")
    var mainRoomLorlaniaId : String? = "",
    @SerializedName("mainRoomPIN")
    var mainRoomPIN : String? = "",
    @SerializedName("webinarTimer")
    var webinarTimer: WebinarTimerData?=null,
    @SerializedName("customlivestream")
    var customlivestream : CustomLiveStream? = null,
    @SerializedName("fblivestream")
    var fblivestream : FbLiveStream? = null,
    @SerializedName("ytlivestream")
    var ytlivestream : YtLiveStream? = null,
    @SerializedName("customlivestreamByLorlaniaId")
    var customlivestreamByLorlaniaId : CustomLiveStreamByLorlaNiaId? = null,
    @SerializedName("fblivestreamByLorlaniaId")
    var fblivestreamByLorlaniaId : FbLiveStreamByLorlaNiaId? = null,
    @SerializedName("ytlivestreamByLorlaniaId")
    var ytlivestreamByLorlaniaId : YtLiveStreamByLorlaNiaId? = null,
    @SerializedName("startTime")
    var startTime : String? = null,
    @SerializedName("endTime")
    var endTime : String? = "",
    @SerializedName("legacyConnect")
    var legacyConnect : LegacyConnect? = null
):Parcelable {
    // Builds instances from a parcel and supplies typed arrays. It is exposed through the
    // companion CREATOR rather than used directly.
    class Creator : Parcelable.Creator<DecodeShortRoomDetails> {
        // Reads fields in the same order writeToParcel writes them; nullable objects are prefixed by a presence flag
        override fun createFromParcel(parcel: Parcel): DecodeShortRoomDetails {
            // Arguments are positional, so each read must line up with the primary constructor's
            // parameter order. A shifted String read would still compile and silently put one
            // value into the neighbouring property.
            return DecodeShortRoomDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MeetingAdvanceOptions.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Webinar.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<WebinarOptions>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else WebinarTimerData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CustomLiveStream.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FbLiveStream.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else YtLiveStream.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CustomLiveStreamByLorlaNiaId.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FbLiveStreamByLorlaNiaId.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else YtLiveStreamByLorlaNiaId.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) LegacyConnect.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null, which Parcel fills when it
         * reads typed arrays.
         */
        override fun newArray(size: Int): Array<DecodeShortRoomDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecodeShortRoomDetails> = Creator()
    }

    // Zero reports no special contents such as file descriptors. Nested objects' own
    // describeContents values are not combined into it.
    override fun describeContents(): Int {
        return 0
    }

    // The incoming flags are handed unchanged to each nested object's writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(roomKey)
        parcel.writeString(roomUrl)
        parcel.writeString(meetingUrl)
        parcel.writeString(extension)
        parcel.writeString(gatewayIp)
        parcel.writeString(privateIp)
        parcel.writeString(historyId)
        parcel.writeString(meetingId)
        // Written as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (isPinEnabled) 1 else 0)
        // A null value costs a single int 0, and the reader then skips the nested creator. A
        // non-null value writes 1 followed by the object's own fields. The !! is needed because a
        // mutable class property cannot be smart-cast after the null check.
        if (meetingAdvanceOptions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            meetingAdvanceOptions!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(roomPin)

        parcel.writeInt(if (isDynamicRoom) 1 else 0)
        parcel.writeString(lorlaniaId)
        parcel.writeString(vPin)
        parcel.writeString(roomStatus)
        parcel.writeInt(if (isWebinarEnabled) 1 else 0)
        parcel.writeString(topic)
        parcel.writeString(mediaEngine)
        // The webinar is written between mediaEngine and webinarOptions, matching where the reader
        // expects Webinar.CREATOR.
        if(webinar==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            webinar!!.writeToParcel(parcel, flags)
        }
        // The reader obtains this creator through kotlinx.parcelize's parcelableCreator instead of
        // a CREATOR reference. The flag-then-contents layout is the same.
        if (webinarOptions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            webinarOptions!!.writeToParcel(parcel, flags)
        }
        // writeString accepts null, so a null here is written and read back as null rather than
        // replaced by the empty default.
        parcel.writeString(mainRoomLorlaniaId)
        parcel.writeString(mainRoomPIN)
        // The timer sits after the two main-room strings. Its flag must come at exactly this point
        // for the six stream flags that follow to stay aligned.
        if (webinarTimer == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            webinarTimer!!.writeToParcel(parcel, flags)
        }

        // The three plain live-stream objects come first, in custom, fb, yt order, each with its
        // own flag.
        if(customlivestream==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            customlivestream!!.writeToParcel(parcel, flags)
        }
        if(fblivestream==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            fblivestream!!.writeToParcel(parcel, flags)
        }
        if (ytlivestream==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            ytlivestream!!.writeToParcel(parcel, flags)
        }

        // The by-id variants follow in the same custom, fb, yt order. Their reader positions
        // directly mirror the three blocks above.
        if(customlivestreamByLorlaniaId==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            customlivestreamByLorlaniaId!!.writeToParcel(parcel, flags)
        }
        if(fblivestreamByLorlaniaId==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            fblivestreamByLorlaniaId!!.writeToParcel(parcel, flags)
        }
        if (ytlivestreamByLorlaniaId==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            ytlivestreamByLorlaniaId!!.writeToParcel(parcel, flags)
        }
        // Both times are plain strings written just before the final flag. An empty endTime is
        // written as an empty string, not as null.
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // The reader tests this last flag with != 0 and swapped branches, which gives the same
        // result as the == 0 checks used for the other objects.
        if(legacyConnect==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            legacyConnect!!.writeToParcel(parcel, flags)
        }
    }

}

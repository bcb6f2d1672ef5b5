/*
 * Carries a conference room's identifiers, PINs, display name, media engine and token settings,
 * and passes them between Android components as a Parcelable. writeToParcel and createFromParcel
 * must keep the same field order: breakOutRoomId, then the ten other strings, then agoraUid, then
 * the two owner flags stored as 1 or 0.
 */
package org.galsavik.meet.conference.model

import android.os.Parcel
import android.os.Parcelable

data class CurrentRoomDetails(
    var breakOutRoomId: String? = "", var roomUrl: String="",
    var roomKey:String="",var roomId:String="",var roomPin:String="",var vPin:String="",var shareUrl:String="",
    var lorlaniaId:String="", var displayName:String="",var mediaEngine:String="agora",var agoraToken:String="",var agoraUid:Int=0,var isOwner:Boolean=false,var isCohostOwner:Boolean=false
) : Parcelable {

    /**
     * True only when all six of roomUrl, roomKey, roomId, roomPin, lorlaniaId and vPin are
     * non-empty; breakOutRoomId, shareUrl, displayName, mediaEngine and agoraToken are not
     * checked.
     */
    fun isValidRoomDetails():Boolean{
        return (roomUrl.isNotEmpty() && roomKey.isNotEmpty() && roomId.isNotEmpty()
                && roomPin.isNotEmpty() && lorlaniaId.isNotEmpty() && vPin.isNotEmpty())
    }

    /**
     * Leaves out breakOutRoomId, shareUrl, displayName, mediaEngine and both owner flags.
     */
    override fun toString(): String {
        return "RoomDetails{roomUrl=$roomUrl, roomKey=$roomKey, roomId=$roomId, roomPin=$roomPin, vPin=$vPin, lorlaniaId=$lorlaniaId, agoraToken=$agoraToken, agoraUid=$agoraUid}"
    }

    companion object CREATOR : Parcelable.Creator<CurrentRoomDetails> {
        override fun createFromParcel(parcel: Parcel): CurrentRoomDetails {
            // Reads values back in writeToParcel's order. Only breakOutRoomId may come back null;
            // every other string is asserted non-null. Any nonzero flag int reads as true.
            return CurrentRoomDetails(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()!=0,
                parcel.readInt()!=0,
            )
        }

        override fun newArray(size: Int): Array<CurrentRoomDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(breakOutRoomId)
            out.writeString(roomUrl)
            out.writeString(roomKey)
            out.writeString(roomId)
            out.writeString(roomPin)
            out.writeString(vPin)
            out.writeString(shareUrl)
            out.writeString(lorlaniaId)
            out.writeString(displayName)
            out.writeString(mediaEngine)
            out.writeString(agoraToken)
            out.writeInt(agoraUid)
            out.writeInt(if(isOwner) 1 else 0)
            out.writeInt(if(isCohostOwner) 1 else 0)
    }
}

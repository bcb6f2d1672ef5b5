package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable

import sa.b

data class BreakoutRoomDetails(
    @b("_id") var _id : String? = null,
    @b("status") var status : String? = null,
    @b("historyId") var historyId : String? = null,
   @b("userId") var userId : String? = null,
    @b("name") var name : String? = null,
    @b("roomId") var roomId : String? = null
) : Parcelable {

    /**
     * All six strings are written in constructor order and read back by position, so reordering
     * either side swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(status)
        parcel.writeString(historyId)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(roomId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreakoutRoomDetails> {
        override fun createFromParcel(parcel: Parcel): BreakoutRoomDetails {
            // The parcel has no field tags, so any new property must be appended at the same
            // position in both methods.
            return BreakoutRoomDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BreakoutRoomDetails?> {
            return arrayOfNulls(size)
        }
    }

}

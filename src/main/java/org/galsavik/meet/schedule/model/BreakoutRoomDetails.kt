/*
 * Holds one breakout room record decoded by Gson and made Parcelable so it can travel in Android
 * bundles or intents. The six nullable strings are written and read in declaration order, and
 * createFromParcel passes them to the constructor by position, so reordering either side, or
 * adding a field to only one side, silently swaps values.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BreakoutRoomDetails(
    @SerializedName("_id") var _id : String? = null,
    @SerializedName("status") var status : String? = null,
    @SerializedName("historyId") var historyId : String? = null,
   @SerializedName("userId") var userId : String? = null,
    @SerializedName("name") var name : String? = null,
    @SerializedName("roomId") var roomId : String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(status)
        parcel.writeString(historyId)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(roomId)
    }

    /**
     * No special objects such as file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreakoutRoomDetails> {
        override fun createFromParcel(parcel: Parcel): BreakoutRoomDetails {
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

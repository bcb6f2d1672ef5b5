/*
 * Pairs a required user id with an optional status string for Gson and Parcel transport.
 * writeToParcel writes userId and then status, and createFromParcel reads them back in that order.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MeetingParticipant(
    /**
     * Unique user id
     */
    @SerializedName("userId")
    val userId: String,
    /**
     * Status of participants while schedule a meeting.
     */
    @SerializedName("status")
    val status: String? = "",
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeetingParticipant> = Creator()
    }

    class Creator : Parcelable.Creator<MeetingParticipant> {
        /**
         * The !! throws if the first string slot is null. A null status is kept as null, not
         * replaced by the "" default.
         */
        override fun createFromParcel(parcel: Parcel): MeetingParticipant = MeetingParticipant(
            parcel.readString()!!,
            parcel.readString(),
        )
        override fun newArray(size: Int): Array<MeetingParticipant?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(status)
    }
}

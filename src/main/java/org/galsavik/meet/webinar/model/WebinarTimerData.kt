/*
 * Carries a timer's set time, state, meeting id and refresh and update flags, mapped from JSON by
 * Gson and passed through an Android Parcel. writeToParcel writes the three strings, then each
 * flag as a presence int and its value. Creator.createFromParcel reads them back in that same
 * order, so any new field must go at the same position in both.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WebinarTimerData(
    @field:SerializedName("setTime")
    var setTime: String? = null,
    @field:SerializedName("state")
    var state: String? = null,
    @field:SerializedName("meetingId")
    var meetingId: String? = null,
    @field:SerializedName("refresh")
    var refresh: Boolean? = false,
    @field:SerializedName("update")
    var update: Boolean? = false,
) : Parcelable {

    class Creator : Parcelable.Creator<WebinarTimerData> {
        override fun createFromParcel(parcel: Parcel): WebinarTimerData {
            // Kotlin evaluates these arguments left to right, so the reads follow the constructor
            // order: setTime, state, meetingId, refresh, update.
            return WebinarTimerData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading 0 marks a null flag; otherwise the flag value follows.
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WebinarTimerData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebinarTimerData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(setTime)
        out.writeString(state)
        out.writeString(meetingId)
        // For example, refresh = null and update = true write 0, 1, 1 after the strings.
        refresh?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        update?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }
}

/*
 * Carries two nullable flags for a custom live stream, decoded by Gson and passed through Android
 * parcels. Because null stays distinct from false in the parcel, all three states of each flag
 * survive a round trip, and the reader must consume exactly as many ints as the writer produced.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomLiveStream(
    @SerializedName("streaming") var streaming: Boolean? = false,
    @SerializedName("enabled") var enabled: Boolean? = false
) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is written as a 0/1 presence flag followed by its 0/1 value
        val streaming = this.streaming
        if (streaming == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (streaming) 1 else 0)
        }
        val enabled = this.enabled
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomLiveStream> {
        override fun createFromParcel(parcel: Parcel): CustomLiveStream {
            // Arguments are evaluated left to right, so each pair of reads follows the write
            // order; for example, the ints 1, 0, 0 give streaming = false and then enabled = null.
            return CustomLiveStream(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomLiveStream?> {
            return arrayOfNulls(size)
        }
    }

}

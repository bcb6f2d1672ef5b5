package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds nullable streaming and enabled flags, read from JSON by Gson and writable to a Parcel. It
 * uses the same two-int-per-flag layout as YtLiveStream. The CREATOR companion rebuilds an
 * instance by reading in exactly the order writeToParcel wrote. Reordering either side would
 * misread the flags.
 */
data class YtLiveStreamByLorlaNiaId(
    @SerializedName("streaming")
    var streaming: Boolean? = false,
    @SerializedName("enabled")
    var enabled: Boolean? = false
) : Parcelable {

    // Each nullable flag is written as a presence marker followed by its value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YtLiveStreamByLorlaNiaId> {
        override fun createFromParcel(parcel: Parcel): YtLiveStreamByLorlaNiaId {
            // Marker 0 yields null without reading a value; marker 1 followed by value 0 yields
            // false.
            return YtLiveStreamByLorlaNiaId(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<YtLiveStreamByLorlaNiaId?> {
            return arrayOfNulls(size)
        }
    }
}

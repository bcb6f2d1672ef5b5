/*
 * Carries two nullable flags, streaming and enabled, that Gson maps from JSON and that can be
 * written to an Android Parcel. writeToParcel puts each flag as a presence int followed by a value
 * int. The CREATOR companion reads them back in that same order: streaming first, then enabled.
 * Both sides must change together, or the flags will be swapped or misread.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class YtLiveStream(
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YtLiveStream> {
        override fun createFromParcel(parcel: Parcel): YtLiveStream {
            // A 0 marker gives null and skips the value read, so true travels as 1,1 and null as a
            // single 0.
            return YtLiveStream(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<YtLiveStream?> {
            return arrayOfNulls(size)
        }
    }
}

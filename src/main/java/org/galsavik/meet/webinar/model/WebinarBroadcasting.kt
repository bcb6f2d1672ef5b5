/*
 * Holds a broadcasting flag and status string parsed from JSON by Gson, and is made Parcelable by
 * hand. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them
 * back in that same order, so the two must change together.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WebinarBroadcasting(
    @SerializedName("broadcasting")
    var broadcasting: Boolean? = false,
    @SerializedName("status")
    var status: String? = null
): Parcelable {
    class Creator : Parcelable.Creator<WebinarBroadcasting> {
        override fun createFromParcel(parcel: Parcel): WebinarBroadcasting {
            // The first int is the presence flag, and a second int is read as the Boolean only
            // when that flag is nonzero. So true arrives as 1,1, false as 1,0 and null as a lone
            // 0.
            return WebinarBroadcasting(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<WebinarBroadcasting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebinarBroadcasting> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        val broadcasting = this.broadcasting
        if (broadcasting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (broadcasting) 1 else 0)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }
}

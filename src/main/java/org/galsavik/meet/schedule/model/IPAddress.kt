/*
 * Holds an optional string value and a hide flag from JSON, and packs them into a Parcel as a
 * string followed by an int.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class IPAddress(
    @SerializedName("value")
    var value: String? = null,

    @SerializedName("hide")
    var hide: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(value)
        // hide is written as 1 or 0, and createFromParcel turns any nonzero value into true, so
        // the pair round-trips unchanged.
        dest.writeInt(if (hide) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IPAddress> {
        override fun createFromParcel(source: android.os.Parcel): IPAddress {
            return IPAddress(
                source.readString(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IPAddress?> {
            return arrayOfNulls(size)
        }
    }
}

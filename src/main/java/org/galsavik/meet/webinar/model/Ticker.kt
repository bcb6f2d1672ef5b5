/*
 * Holds an immutable enabled flag and text from JSON via Gson, and is Parcelable so it can be
 * written to Android Parcels. A null enabled is written as a single 0 int, and a non-null one as 1
 * followed by 1 or 0.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Ticker(
    @SerializedName("enabled") val enabled: Boolean? = false,
    @SerializedName("text") val text: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Ticker> {
        override fun createFromParcel(parcel: Parcel): Ticker {
            // The order must mirror writeToParcel: the marker int, the optional value int, then
            // text.
            return Ticker(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Ticker?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            // Presence marker followed by the value, as read back in createFromParcel
            enabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(text)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

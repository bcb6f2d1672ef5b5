/*
 * Holds four optional strings that Gson maps from the JSON keys shown, and writes them into an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel both use the field order
 * public, private, extension, pin.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class H323(
    @SerializedName("public")
    var `public`: String? = null,

    @SerializedName("private")
    var `private`: String? = null,

    @SerializedName("extension")
    var extension: String? = null,

    @SerializedName("pin")
    var pin: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, and readString returns it as null, so fields that are absent stay
     * null after the round trip.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(`public`)
        dest.writeString(`private`)
        dest.writeString(extension)
        dest.writeString(pin)
    }

    companion object CREATOR : Parcelable.Creator<H323> {
        /**
         * Reads by position, so this order must match writeToParcel; swapping lines on either side
         * would exchange values without any error.
         */
        override fun createFromParcel(source: android.os.Parcel): H323 {
            return H323(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<H323?> {
            return arrayOfNulls(size)
        }
    }
}

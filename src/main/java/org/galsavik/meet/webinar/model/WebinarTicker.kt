/*
 * Holds a ticker's on/off flag and text, mapped from JSON by Gson and passed through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must handle fields in the same order: the
 * flag as a presence int followed by its value, then the text.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WebinarTicker(
    @field:SerializedName("enabled")
    var enabled: Boolean? = false,
    @field:SerializedName("text")
    var text: String? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<WebinarTicker> {
        override fun createFromParcel(parcel: Parcel): WebinarTicker {
            return WebinarTicker(
                // A leading 0 marks a null flag; otherwise the flag value follows.
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WebinarTicker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebinarTicker> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // For example, false writes 1, 0, while null writes a single 0, so the reader takes only
        // one int before the text.
        enabled?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        out.writeString(text)
    }
}

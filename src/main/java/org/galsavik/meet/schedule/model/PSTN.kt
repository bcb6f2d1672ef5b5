/*
 * Holds dial-in details (number, extension, pin) that Gson maps to JSON. Parcelable writes and
 * reads them as three nullable strings in one fixed order.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PSTN(
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("extension")
    var extension: String? = null,
    @SerializedName("pin")
    var pin: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(number)
        dest.writeString(extension)
        dest.writeString(pin)
    }

    class Creator : Parcelable.Creator<PSTN> {
        override fun createFromParcel(
            parcel: Parcel
        ): PSTN {
            // Reads must follow the write order number, extension, pin. Because all three are
            // strings, a mismatch would swap values silently.
            val number = parcel.readString()
            val extension = parcel.readString()
            val pin = parcel.readString()
            return PSTN(
                number = number,
                extension = extension,
                pin = pin
            )
        }

        override fun newArray(
            size: Int
        ): Array<PSTN?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android finds the Parcelable creator through this static field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PSTN> = Creator()
    }
}

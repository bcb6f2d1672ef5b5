/*
 * Carries an enabled flag, text and messageType read from JSON by Gson, and can be passed through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field order:
 * the nullable enabled as a marker int plus a value int, then text, then messageType.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThankYouMsg(
    @SerializedName("enabled") var enabled: Boolean? = false,
    @SerializedName("text") var text: String? = null,
    @SerializedName("messageType") var messageType: String? = null
) :Parcelable {
    companion object CREATOR : Parcelable.Creator<ThankYouMsg> {
        override fun createFromParcel(parcel: Parcel): ThankYouMsg {
            // Reads fields in the order writeToParcel wrote them; for example, the ints 1, 0 give
            // enabled = false, while a lone 0 gives null.
            return ThankYouMsg(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThankYouMsg?> {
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
            writeString(messageType)

        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

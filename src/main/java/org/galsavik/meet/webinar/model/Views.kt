/*
 * Wraps one optional showCount flag, which defaults to true, and carries it through a Parcel.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Views(
    @SerializedName("showCount")
    val showCount: Boolean? = true
) : Parcelable {
    /**
     * A null flag is written as a single 0; true is written as 1, 1 and false as 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            showCount?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Views> {
        /**
         * Reads the presence int first (0 gives null), then reads the flag int, matching the order
         * writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel) = Views(parcel.run { if (readInt() == 0) null else readInt() != 0 })
        override fun newArray(size: Int): Array<Views?> = arrayOfNulls(size)
    }
}

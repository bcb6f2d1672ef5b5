/*
 * Holds the header and body text, color, icon and dismiss values, plus a showing flag, for a
 * conference banner toast, and flattens them into an Android Parcel so the object can pass between
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package org.galsavik.meet.conference.model

import android.os.Parcel
import android.os.Parcelable

data class ConferenceBanerToast(

    var header: String = "",
    var bodyInfo: String = "",
    var infoBackground: Int = 0,
    var infoDismiss: Int = 0,
    var infoTextColor: Int = 0,

    var infoIcon: Int = 0,

    var isShowing: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the not-null assertions throw
     * if either string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(bodyInfo)
        parcel.writeInt(infoBackground)
        parcel.writeInt(infoDismiss)
        parcel.writeInt(infoTextColor)
        parcel.writeInt(infoIcon)
        parcel.writeInt(if (isShowing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConferenceBanerToast> {
        override fun createFromParcel(parcel: Parcel): ConferenceBanerToast {
            return ConferenceBanerToast(parcel)
        }

        override fun newArray(size: Int): Array<ConferenceBanerToast?> {
            return arrayOfNulls(size)
        }
    }
}

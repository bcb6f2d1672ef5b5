/*
 * Holds an optional hash and URL that Gson fills from JSON keys of the same names, and writes them
 * to an Android Parcel and rebuilds them from one.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Activation(
    @SerializedName("hash")
    val hash: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or hash and url come back
        // swapped.
        parcel.writeString(hash)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Activation> {
        override fun createFromParcel(parcel: Parcel): Activation = Activation(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Activation?> = arrayOfNulls(size)
    }
}

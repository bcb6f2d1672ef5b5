/*
 * Carries an activation hash and URL, read from JSON, and parcels them as two plain strings.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WebinarActivation(
    @SerializedName("hash")
    var hash: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The hash is written before the url, and createFromParcel reads them back by position in that
     * same order; swapping either side would silently exchange the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(hash)
            writeString(url)
        }
    }

    companion object CREATOR : Parcelable.Creator<WebinarActivation> {
        override fun createFromParcel(parcel: Parcel) =
            WebinarActivation(
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<WebinarActivation?> = arrayOfNulls(size)
    }
}

/*
 * Wraps a non-null userId mapped by Gson and writes it to Android Parcels as a single string.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("userId") val userId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // The !! throws if the parcel holds a null string, which keeps userId non-null as its
            // type requires.
            return User(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            writeString(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

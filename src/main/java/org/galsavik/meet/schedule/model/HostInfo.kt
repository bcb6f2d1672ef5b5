/*
 * Carries five nullable strings and a proStatus flag from JSON, and writes them into a Parcel by
 * hand. The field lastname is filled from the JSON key "lname". The strings are written and read
 * in constructor order, with proStatus last as an int.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class HostInfo(

    @SerializedName("_id")
    val _id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("phoneNo")
    val phoneNo: String?,

    @SerializedName("lname")
    val lastname: String?,

    @SerializedName("proStatus")
    val proStatus: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phoneNo)
        dest.writeString(lastname)
        // proStatus is stored as 1 for true and 0 for false; createFromParcel treats any nonzero
        // int as true.
        dest.writeInt(if (proStatus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HostInfo> {
        /**
         * Each read takes the next value that writeToParcel wrote, so the five readString calls
         * must stay ahead of the final readInt, in the same order.
         */
        override fun createFromParcel(source: android.os.Parcel): HostInfo {
            return HostInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HostInfo?> {
            return arrayOfNulls(size)
        }
    }
}

package org.galsavik.meet.schedule.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import serialization.JsonKey

@StabilityInferred(parameters = 1)
data class HostInfo(

    @JsonKey("_id")
    val _id: String?,

    @JsonKey("name")
    val name: String?,

    @JsonKey("email")
    val email: String?,

    @JsonKey("phoneNo")
    val phoneNo: String?,

    @JsonKey("lname")
    val lastname: String?,

    @JsonKey("proStatus")
    val proStatus: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor's parameter order, because createFromParcel reads
     * positionally. lastname goes fifth, matching the JSON key "lname".
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phoneNo)
        dest.writeString(lastname)
        // The Boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        dest.writeInt(if (proStatus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HostInfo> {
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

/*
 * Holds profile picture location fields and a modified time read from JSON, and flattens them into
 * a Parcel so Android components can pass them along.
 */
package org.galsavik.meet.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfilePicMetaData(@SerializedName(value = "baseurl") var baseurl: String? = null,
                               @SerializedName(value = "filePath") var filePath: String? = null,
                               @SerializedName(value = "path") var path: String? = null,
                               @SerializedName(value = "mOn") var profilePicModifiedTime: String? = null) : Parcelable {

    /**
     * The write order must match the argument order in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(baseurl)
        out.writeString(filePath)
        out.writeString(path)
        out.writeString(profilePicModifiedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProfilePicMetaData> {
        override fun createFromParcel(`in`: Parcel): ProfilePicMetaData {
            // Reads the four strings back in the order they were written, and null strings stay
            // null.
            return ProfilePicMetaData(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<ProfilePicMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * unparcels an instance.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePicMetaData> = Creator()
    }
}

package org.galsavik.meet.network.models

import android.os.Parcel
import android.os.Parcelable

import sa.b

data class ProfilePicMetaData(@b(value = "baseurl") var baseurl: String? = null,
                               @b(value = "filePath") var filePath: String? = null,
                               @b(value = "path") var path: String? = null,
                               @b(value = "mOn") var profilePicModifiedTime: String? = null) : Parcelable {

    /**
     * Write order must match the read order in Creator.createFromParcel; all four fields are
     * strings, so a swap mixes values silently.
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
            return ProfilePicMetaData(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<ProfilePicMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePicMetaData> = Creator()
    }
}

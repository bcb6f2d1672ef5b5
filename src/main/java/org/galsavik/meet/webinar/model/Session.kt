package org.galsavik.meet.webinar.model

import android.os.Parcel
import android.os.Parcelable

import d.ResultErrorHandler

import com.google.gson.annotations.SerializedName

data class Session(
    @SerializedName("enabled") var enabled: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = Creator()
    }

    class Creator : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            // A leading 0 marks a null value
            return Session(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Null writes a single 0. Otherwise the helper must write 1 and then the value as an int, the
     * layout createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        enabled?.let { ResultErrorHandler.writeIntAndBoolean(parcel, 1, it) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Carries a screen-share token, uid and error text, filled by Gson and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same order: token,
 * then the uid marker with its optional long, then error.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AgoraScreenShareDetails(
    @SerializedName("agoraToken") var agoraToken: String? = null,
    @SerializedName("agoraUid") var agoraUid: Long? = 0L,
    var error: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agoraToken)
        // A leading 0/1 flag marks whether the uid is present
        val uid = agoraUid
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(uid)
        }
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgoraScreenShareDetails> {
        override fun createFromParcel(parcel: Parcel): AgoraScreenShareDetails {
            // A zero marker yields a null uid without reading a long, so a uid written as null
            // comes back as null rather than 0.
            return AgoraScreenShareDetails(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AgoraScreenShareDetails?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds an SSO auth request's id, platform, auth URL and creation time read from JSON, and is
 * Parcelable so it can move between Android components.
 */
package org.galsavik.meet.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SsoAuthRequestDetails(@SerializedName("_id") var id: String? = null, @SerializedName("platform") var platform: String? = null,
                                  @SerializedName("authUrl") var authUrl: String? = null, @SerializedName("cOn") var createdOn: String? = null) : Parcelable {

    /**
     * The fields are written as id, platform, authUrl, then createdOn, and createFromParcel
     * depends on this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(platform)
        out.writeString(authUrl)
        out.writeString(createdOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SsoAuthRequestDetails> {
        override fun createFromParcel(`in`: Parcel): SsoAuthRequestDetails {
            // Each readString call consumes the next written value, so the positional arguments
            // mirror writeToParcel.
            return SsoAuthRequestDetails(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<SsoAuthRequestDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR through JvmField when it recreates instances from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SsoAuthRequestDetails> = Creator()
    }
}

/*
 * Holds an optional debug logging level from JSON and parcels it with a presence marker so that
 * null survives the round trip.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClientFeatureFlags(
    @SerializedName("debugLoggingLevel")
    val debugLoggingLevel: Int? = 0,
) : Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        // Writes 0 for null, or 1 and then the value, so a level of 3 is written as 1, 3.
        if (debugLoggingLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(debugLoggingLevel)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientFeatureFlags> {
        override fun createFromParcel(parcel: Parcel): ClientFeatureFlags {
            return ClientFeatureFlags(
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(i: Int): Array<ClientFeatureFlags?> {
            return arrayOfNulls(i)
        }
    }
}

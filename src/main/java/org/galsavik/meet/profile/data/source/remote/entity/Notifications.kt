/*
 * Carries two optional Boolean switches from JSON through an Android Parcel. Each value is written
 * as a presence int and then as 1 or 0. The Creator, available as CREATOR, reads them back in the
 * same order and turns any nonzero int into true.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notifications(
    @SerializedName("enabledOnEmail")
    val enabledOnEmail: Boolean? = false,
    @SerializedName("enabledOnSMS")
   val enabledOnSMS: Boolean? = false
): Parcelable {

    // Each nullable value is written as a presence flag followed by the value as 0 or 1.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val enabledOnEmail = this.enabledOnEmail
        if (enabledOnEmail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabledOnEmail) 1 else 0)
        }
        val enabledOnSMS = this.enabledOnSMS
        if (enabledOnSMS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabledOnSMS) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Notifications> {
        override fun createFromParcel(parcel: Parcel): Notifications {
            // Arguments are evaluated left to right, so enabledOnEmail is read first; for example,
            // the ints 1,1,0 come back as (true, null).
            return Notifications(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Notifications?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notifications> = Creator()
    }
}

/*
 * Groups four optional sections that Gson reads from the keys H323, SIP, PSTN and settings.
 * writeToParcel puts an int marker before each section (0 for null, 1 for present) and then calls
 * that section's own writeToParcel. createFromParcel reads the markers and sections back in the
 * same order. It uses the CREATOR objects of H323 and PSTN directly, and gets the creators for SIP
 * and Settings through parcelableCreator.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class LegacyConnect(
    @SerializedName("H323")
    var h323: H323? = null,
    @SerializedName("SIP")
    var sIP: SIP? = null,
    @SerializedName("PSTN")
    var pSTN: PSTN? = null,
    @SerializedName("settings")
    var settings: Settings? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The marker tells the reader whether section data follows. Without it, a null section
        // would shift every later read.
        if (h323 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The var property does not smart-cast after the null check, so the value is asserted
            // non-null here.
            h323!!.writeToParcel(dest, flags)
        }
        if (sIP == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sIP!!.writeToParcel(dest, flags)
        }
        if (pSTN == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pSTN!!.writeToParcel(dest, flags)
        }
        if (settings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            settings!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LegacyConnect> {
        override fun createFromParcel(source: android.os.Parcel): LegacyConnect {
            return LegacyConnect(
                if (source.readInt() == 0) null else H323.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<SIP>().createFromParcel(source),
                if (source.readInt() == 0) null else PSTN.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<Settings>().createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<LegacyConnect?> {
            return arrayOfNulls(size)
        }
    }
}

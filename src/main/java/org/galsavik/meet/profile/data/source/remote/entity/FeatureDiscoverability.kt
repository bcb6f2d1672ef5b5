/*
 * Carries optional discoverability metadata for recording and for virtual backgrounds. Each field
 * is parcelled as a presence marker followed by that object's own parcel data, and the fields are
 * read back in the same order they were written.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureDiscoverability(
    @SerializedName("recording")
    val recording: FeatureDiscoverabilityMetaData? = null,
    @SerializedName("virtualBg")
    val virtualBg: FeatureDiscoverabilityMetaData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order recording then virtualBg must match createFromParcel. With recording null and
     * virtualBg set, the parcel holds 0, 1 and then the virtualBg data.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        if (recording == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its own fields right after the marker, into the same
            // parcel.
            recording.writeToParcel(out, i)
        }
        if (virtualBg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            virtualBg.writeToParcel(out, i)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeatureDiscoverability> {
        override fun createFromParcel(parcel: Parcel): FeatureDiscoverability {
            // A nonzero marker delegates to the nested creator, which reads its data from the
            // current parcel position. A 0 marker leaves that field null.
            return FeatureDiscoverability(
                parcel.readInt().takeIf { it!=0 }?.run { FeatureDiscoverabilityMetaData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it!=0 }?.run { FeatureDiscoverabilityMetaData.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(i: Int): Array<FeatureDiscoverability?> {
            return arrayOfNulls(i)
        }
    }
}

/*
 * Holds two optional counts mapped from JSON by Gson and carries them through an Android Parcel.
 * Each count is written as an int flag, 1 for present or 0 for null, followed by the value only
 * when it is present. The nested Creator, exposed as CREATOR, reads back the same sequence, so the
 * write and read orders must change together.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureDiscoverabilityMetaData(
    @SerializedName("limit")
    val limit: Int? = 0,

    @SerializedName("usageCount")
   val usageCount: Int? = 0
) : Parcelable {

    // Each nullable value is written as a presence flag followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val limit = this.limit
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        val usageCount = this.usageCount
        if (usageCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(usageCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeatureDiscoverabilityMetaData> {
        override fun createFromParcel(parcel: Parcel): FeatureDiscoverabilityMetaData {
            // Kotlin evaluates arguments left to right, so limit is read before usageCount, which
            // matches the write order; for example, limit=5 and usageCount=null are stored as
            // 1,5,0.
            return FeatureDiscoverabilityMetaData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<FeatureDiscoverabilityMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureDiscoverabilityMetaData> = Creator()
    }
}

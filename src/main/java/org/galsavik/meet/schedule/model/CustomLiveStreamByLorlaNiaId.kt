/*
 * Holds a nullable streaming flag and a nullable enabled flag, filled from the matching JSON keys
 * via Gson's SerializedName and made Parcelable so it can pass between Android components.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, streaming
 * then enabled.
 */
package org.galsavik.meet.schedule.model

import org.galsavik.meet.common.extensions.ResultErrorHandler
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomLiveStreamByLorlaNiaId(
    @field:SerializedName("streaming") var streaming: Boolean? = false,
    @field:SerializedName("enabled") var enabled: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomLiveStreamByLorlaNiaId> = Creator()
    }

    class Creator : Parcelable.Creator<CustomLiveStreamByLorlaNiaId> {
        override fun createFromParcel(parcel: Parcel) = CustomLiveStreamByLorlaNiaId(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CustomLiveStreamByLorlaNiaId?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        streaming?.run { ResultErrorHandler.writeIntAndBoolean(dest, 1, this) } ?: writeInt(0)
        enabled?.run { ResultErrorHandler.writeIntAndBoolean(dest, 1, this) } ?: writeInt(0)
    }
}

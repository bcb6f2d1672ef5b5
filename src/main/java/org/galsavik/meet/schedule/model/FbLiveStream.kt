/*
 * Holds a nullable streaming flag and a nullable enabled flag, mapped from JSON by Gson and sent
 * through a Parcel, with the same field-for-field layout as CustomLiveStreamByLorlaNiaId.
 */
package org.galsavik.meet.schedule.model

import org.galsavik.meet.common.extensions.ResultErrorHandler
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FbLiveStream(
    @field:SerializedName("streaming") var streaming: Boolean? = false,
    @field:SerializedName("enabled") var enabled: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FbLiveStream> = Creator()
    }

    class Creator : Parcelable.Creator<FbLiveStream> {
        override fun createFromParcel(parcel: Parcel) = FbLiveStream(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<FbLiveStream?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each flag starts with a presence int; a null flag writes only 0, so createFromParcel
        // skips the second read and yields null rather than false.
        streaming?.run { ResultErrorHandler.writeIntAndBoolean(dest, 1, this) } ?: writeInt(0)
        enabled?.run { ResultErrorHandler.writeIntAndBoolean(dest, 1, this) } ?: writeInt(0)
    }
}

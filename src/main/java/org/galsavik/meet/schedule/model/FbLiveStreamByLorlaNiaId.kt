/*
 * Keeps the same two nullable streaming and enabled flags and the same Parcel layout as
 * FbLiveStream; the false defaults apply when the Kotlin constructor is called without those
 * arguments.
 */
package org.galsavik.meet.schedule.model

import org.galsavik.meet.common.extensions.ResultErrorHandler
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FbLiveStreamByLorlaNiaId(
    @field:SerializedName("streaming") var streaming: Boolean? = false,
    @field:SerializedName("enabled") var enabled: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FbLiveStreamByLorlaNiaId> = Creator()
    }

    class Creator : Parcelable.Creator<FbLiveStreamByLorlaNiaId> {
        /**
         * Reads the streaming pair before the enabled pair, the order writeToParcel uses; swapping
         * them would mix up the two flags.
         */
        override fun createFromParcel(parcel: Parcel) = FbLiveStreamByLorlaNiaId(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<FbLiveStreamByLorlaNiaId?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        streaming?.run { ResultErrorHandler.writeIntAndBoolean(dest, 1, this) } ?: writeInt(0)
        enabled?.run { ResultErrorHandler.writeIntAndBoolean(dest, 1, this) } ?: writeInt(0)
    }
}

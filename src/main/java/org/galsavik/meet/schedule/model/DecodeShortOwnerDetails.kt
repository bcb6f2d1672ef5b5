/*
 * Carries an owner's identity and contact strings plus a host-right flag, mapped from JSON keys by
 * Gson and made Parcelable. writeToParcel writes the six strings and then the flag, and
 * Creator.createFromParcel reads them back by position in that same order, so adding or reordering
 * a field needs matching changes in both.
 */
package org.galsavik.meet.schedule.model

import org.galsavik.meet.common.extensions.ResultErrorHandler
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DecodeShortOwnerDetails(
    @field:SerializedName("userId") var userId: String? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("lname") var lName: String? = null,
    @field:SerializedName("phoneNo") var phoneNo: String? = null,
    @field:SerializedName("email") var email: String? = null,
    @field:SerializedName("tenantId") var tenantId: String? = null,
    @field:SerializedName("isHostRight") var isHostRight: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecodeShortOwnerDetails> = Creator()
    }

    class Creator : Parcelable.Creator<DecodeShortOwnerDetails> {
        /**
         * The arguments are positional: the six readString calls fill userId through tenantId in
         * write order, and the flag is read last.
         */
        override fun createFromParcel(parcel: Parcel) = DecodeShortOwnerDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DecodeShortOwnerDetails?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(name)
        writeString(lName)
        writeString(phoneNo)
        writeString(email)
        writeString(tenantId)
        // A null flag is written as a single 0, which the reader turns back into null; a value
        // goes through writeIntAndBoolean with marker 1.
        isHostRight?.run { ResultErrorHandler.writeIntAndBoolean(dest, 1, this) } ?: writeInt(0)
    }
}

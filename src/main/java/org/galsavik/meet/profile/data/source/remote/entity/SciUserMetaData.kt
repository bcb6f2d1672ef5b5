/*
 * Holds an optional account type and an optional list of CaseDetail entries from JSON, and moves
 * them through an Android Parcel. writeToParcel writes the string, then a presence int for the
 * list, then its size and each element through CaseDetail's own writeToParcel. The Creator,
 * exposed as CREATOR, reads these back in exactly that order and rebuilds each element with
 * CaseDetail.CREATOR.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

 data class SciUserMetaData(
    @SerializedName("accountType")
   val accountType: String? = "",

   @SerializedName("caseIdsWithRoasterId")
   val caseIdsWithRoasterId: List<CaseDetail>? = listOf()
):Parcelable {

    // The list is written as a presence flag, its size, then each element.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so accountType needs no separate flag, and readString
        // returns the null again.
        parcel.writeString(accountType)
        val caseIdsWithRoasterId = this.caseIdsWithRoasterId
        if (caseIdsWithRoasterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(caseIdsWithRoasterId.size)
            for (detail in caseIdsWithRoasterId) {
                detail.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SciUserMetaData> {
        override fun createFromParcel(parcel: Parcel): SciUserMetaData {
            val accountType = parcel.readString()
            val list: ArrayList<CaseDetail>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                // This loop reads exactly size elements; an empty list is written as 1,0 and comes
                // back as an empty list rather than null.
                var i = 0
                while (i != size) {
                    list.add(CaseDetail.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return SciUserMetaData(accountType, list)
        }

        override fun newArray(size: Int): Array<SciUserMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SciUserMetaData> = Creator()
    }
}

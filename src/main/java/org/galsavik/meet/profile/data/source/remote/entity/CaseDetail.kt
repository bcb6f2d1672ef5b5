/*
 * Holds a case ID and a roaster ID read from JSON by Gson, and writes both strings to a Parcel and
 * reads them back in the same order.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CaseDetail(
    @SerializedName("caseId")
    val caseId: String,
    @SerializedName("roasterId")
    val roasterId: String,
) : Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(caseId)
        out.writeString(roasterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaseDetail> {
        /**
         * The fields are read in the order writeToParcel wrote them. The !! throws if either
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): CaseDetail {
            return CaseDetail(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(i: Int): Array<CaseDetail?> {
            return arrayOfNulls(i)
        }
    }
}

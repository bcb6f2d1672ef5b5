/*
 * Holds one video conference room record that Gson fills from JSON keys, sorts rooms by
 * case-insensitive name, treats rooms with the same id as equal, and sends rooms between Android
 * components through a Parcel. writeToParcel and Creator.createFromParcel must keep the same field
 * order, because a Parcel is read back strictly in the order it was written.
 */
package org.galsavik.meet.contacts.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import java.util.Objects
import com.google.gson.annotations.SerializedName

data class VideoConferenceRoomModel(

    @SerializedName("_id")
    var id: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("type")
    var type: String? = "",

    @SerializedName("ipaddress")
    var ipaddress: String? = "",

    @SerializedName("tenantId")
    var tenantId: String? = "",

    @SerializedName("cOn")
    var cOn: String? = "",

    @SerializedName("mOn")
    var mOn: String? = "",

    @SerializedName("__v")
    var v: Int? = 0,

    var isSelected: Boolean = false,
    var isHeader: Boolean = false,

    @SerializedName("fabId")
    var fav_id: String? = ""
) : SelectedItemModel(), Comparable<Any?> {

    /**
     * Any object that isn't a room compares as equal (0). Lowercasing with the English locale
     * keeps the order the same whatever the device language, e.g. "Alpha" sorts before "beta".
     */
    override fun compareTo(other: Any?): Int {
        if (other is VideoConferenceRoomModel) {
            return name.lowercase(Locale.ENGLISH)
                .compareTo(other.name.lowercase(Locale.ENGLISH))
        }
        return 0
    }

    /**
     * Only id counts, so two rooms with the same id but different names are equal even though
     * compareTo orders them apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // equal if references are equal
        if (other == null) return false // not equal if other is null
        // The exact class check means a subclass instance is never equal to a plain room.
        if (VideoConferenceRoomModel::class.java != other.javaClass) return false // must be same type
        val user: VideoConferenceRoomModel = other as VideoConferenceRoomModel
        return this.id == user.id // equal if IDs are equal
    }

    override fun hashCode(): Int { // ensure consistency of hashCode() with equals()
        return Objects.hash(id)
    }

    override fun toString(): String {
        return "VideoConferenceRoomModel(id=$id, name=$name, type=$type, ipaddress=$ipaddress, tenantId=$tenantId, cOn=$cOn, mOn=$mOn, v=$v, isSelected=$isSelected, isHeader=$isHeader, fav_id=$fav_id)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(ipaddress)
        parcel.writeString(tenantId)
        parcel.writeString(cOn)
        parcel.writeString(mOn)
        // presence flag followed by the value when v is set
        v?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeString(fav_id)
    }

    class Creator : Parcelable.Creator<VideoConferenceRoomModel> {
        /**
         * The first two reads use !! because id and name are non-null, so a parcel with null in
         * those slots throws.
         */
        override fun createFromParcel(parcel: Parcel): VideoConferenceRoomModel {
            return VideoConferenceRoomModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoConferenceRoomModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoConferenceRoomModel> = Creator()
    }

}

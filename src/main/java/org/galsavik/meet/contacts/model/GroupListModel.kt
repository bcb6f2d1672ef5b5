/*
 * Holds one contact group as received through Gson, with its members, owner details and image
 * metadata, and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, so both sides change
 * together. Equality and hashing use only the id, while sorting uses the title. isSelected has no
 * serialized name, so Gson maps it only if the JSON uses that exact key, but it does travel
 * through the parcel.
 */
package org.galsavik.meet.contacts.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import java.util.Objects
import org.galsavik.meet.network.models.ProfilePicMetaData
import com.google.gson.annotations.SerializedName

data class GroupListModel(
        @SerializedName("members")
        var members: MutableList<LocalSyncContacts> = mutableListOf<LocalSyncContacts>(),
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("userId")
        var userId: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("desc")
        var desc: String? = null,
        @SerializedName("avatar")
        var avatar: String? = null,
        @SerializedName("cOn")
        var createdDate: String? = null,
        @SerializedName("mOn")
        var meetingDate: String? = null,
        @SerializedName("ownerEmailId")
        var ownerEmailId: String = "",
        @SerializedName("ownerPhoneNo")
        var ownerPhoneNo: String? = "",
        @SerializedName("ownerTenantId")
        var ownerTenantId: String? = null,
        @SerializedName("ownerImageMeta")
        var ownerImageMeta: ProfilePicMetaData? = null,
        @SerializedName("fabId")
        var fav_id: String = "",
        @SerializedName("ownerName")
        var ownerName: String? = null,
        @SerializedName("ownerLName")
        var ownerLName: String? = null,
        @SerializedName("imageMeta")
        var imageMeta: ProfilePicMetaData? = null,
        var isSelected: Boolean = false

) : Parcelable, Comparable<Any> {
    /**
     * Orders groups by title, ignoring case through English lowercasing. For example, "alpha"
     * against "Beta" compares "alpha" with "beta" and gives a negative result. Any object that is
     * not a GroupListModel compares as 0, so it counts as equal for sorting.
     */
    override fun compareTo(other: Any): Int {
        return if (other is GroupListModel) {
            title.lowercase(Locale.ENGLISH)
                    .compareTo(other.title.lowercase(Locale.ENGLISH))
        } else {
            0
        }
    }

    /**
     * This replaces data-class equality: two groups with the same id are equal even when their
     * titles or members differ. That lets list lookups and removals match a refreshed copy of the
     * same group.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val models = other as GroupListModel
        return id == models.id
    }

    /**
     * Hashes only the id, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The member count goes first so the reader knows how many LocalSyncContacts records to
        // read before the strings.
        out.writeInt(members.size)
        for (contacts in members) {
            contacts.writeToParcel(out, flags)
        }
        out.writeString(id)
        out.writeString(userId)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(avatar)
        out.writeString(createdDate)
        out.writeString(meetingDate)
        out.writeString(ownerEmailId)
        out.writeString(ownerPhoneNo)
        out.writeString(ownerTenantId)
        // A presence flag precedes each nullable image meta
        if (ownerImageMeta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ownerImageMeta!!.writeToParcel(out, flags)
        }
        out.writeString(fav_id)
        out.writeString(ownerName)
        out.writeString(ownerLName)
        if (imageMeta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            imageMeta!!.writeToParcel(out, flags)
        }
        // The boolean is stored as 1 or 0, because it is written as an int.
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GroupListModel> {
        override fun createFromParcel(parcel: Parcel): GroupListModel {
            // This reads the member count written first by writeToParcel, then reads exactly that
            // many contacts.
            val length = parcel.readInt()
            val members = ArrayList<LocalSyncContacts>(length)
            for (i in 0 until length) {
                members.add(LocalSyncContacts.CREATOR.createFromParcel(parcel))
            }
            // id, userId, title, ownerEmailId and fav_id are non-null in the class. A parcel
            // written by writeToParcel therefore holds strings here, and a null would throw at the
            // !!.
            val id = parcel.readString()!!
            val userId = parcel.readString()!!
            val title = parcel.readString()!!
            val desc = parcel.readString()
            val avatar = parcel.readString()
            val createdDate = parcel.readString()
            val meetingDate = parcel.readString()
            val ownerEmailId = parcel.readString()!!
            val ownerPhoneNo = parcel.readString()
            val ownerTenantId = parcel.readString()
            // A flag of 0 means no metadata was written, so nothing more is read for this field.
            // Any other flag reads a full ProfilePicMetaData.
            val ownerImageMeta = if (parcel.readInt() == 0) {
                null
            } else {
                ProfilePicMetaData.CREATOR.createFromParcel(parcel)
            }
            val fav_id = parcel.readString()!!
            val ownerName = parcel.readString()
            val ownerLName = parcel.readString()
            val imageMeta = if (parcel.readInt() == 0) {
                null
            } else {
                ProfilePicMetaData.CREATOR.createFromParcel(parcel)
            }
            // Any nonzero int becomes true, which matches the 1 written for a selected group.
            val isSelected = parcel.readInt() != 0
            return GroupListModel(
                    members,
                    id,
                    userId,
                    title,
                    desc,
                    avatar,
                    createdDate,
                    meetingDate,
                    ownerEmailId,
                    ownerPhoneNo,
                    ownerTenantId,
                    ownerImageMeta,
                    fav_id,
                    ownerName,
                    ownerLName,
                    imageMeta,
                    isSelected
            )
        }

        override fun newArray(size: Int): Array<GroupListModel?> {
            return arrayOfNulls(size)
        }
    }
}

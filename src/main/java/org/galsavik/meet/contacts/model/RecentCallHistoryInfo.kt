/*
 * Packs one recent-call history entry, with its caller, status, member list, owner details and
 * optional nested objects, so it can be passed through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back by position in exactly
 * that order, so the two must be changed together. Each nullable nested object is preceded by an
 * int flag, and the member list by its size.
 */
package org.galsavik.meet.contacts.model

import android.os.Parcel
import android.os.Parcelable
import org.galsavik.meet.conference.model.ConferenceMember
import org.galsavik.meet.contacts.data.source.local.RecentCallStatus
import org.galsavik.meet.network.models.ProfilePicMetaData

data class RecentCallHistoryInfo(
    var id: String,
    var ownerId: String,
    var name: String,
    var imageMeta: ProfilePicMetaData?,
    var status: RecentCallStatus,
    var members: List<ConferenceMember>,
    var meetingDate: String?,
    var isMissedCall: Boolean,
    var groupId: String,
    var createdDate: String?,
    var ownerEmailId: String?,
    var ownerTenantId: String?,
    var ownerName: String?,
    var isActive: Boolean,
    var title: String?,
    var roomId: String?,
    var typeOfCall: String?,
    var ownerPhoneNo: String?,
    var localSyncContact: LocalSyncContacts?,
    var isHeaderVisible: Boolean = false,
    var conferenceMember: ConferenceMember?,
) : Parcelable {

    /**
     * Builds an instance with empty strings, null nested objects, an empty member list, INCOMING
     * status and false flags.
     */
    constructor() : this(
        id = "",
        ownerId = "",
        name = "",
        ownerName = "",
        groupId = "",
        imageMeta = null,
        members = emptyList(),
        title = "",
        roomId = "",
        ownerTenantId = "",
        localSyncContact = null,
        status = RecentCallStatus.INCOMING,
        isMissedCall = false,
        typeOfCall = "",
        isActive = false,
        meetingDate = "",
        ownerPhoneNo = "",
        ownerEmailId = "",
        createdDate = "",
        isHeaderVisible = false,
        conferenceMember = null
    )

    class Creator : Parcelable.Creator<RecentCallHistoryInfo> {
        override fun createFromParcel(parcel: Parcel): RecentCallHistoryInfo {
            // Reads values by position only, in writeToParcel's order; id, ownerId, name and
            // groupId are read with !!, so a null string in any of those slots throws
            // NullPointerException.
            return RecentCallHistoryInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ProfilePicMetaData.CREATOR.createFromParcel(parcel),
                RecentCallStatus.valueOf(parcel.readString()!!),
                mutableListOf<ConferenceMember>().apply {
                    // Reads the count written by writeToParcel and then that many members; for
                    // example, a count of 2 reads two ConferenceMember records before meetingDate.
                    repeat(parcel.readInt()) {
                        add(ConferenceMember.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LocalSyncContacts.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ConferenceMember.CREATOR.createFromParcel(parcel)
            )
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        override fun newArray(size: Int): Array<RecentCallHistoryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentCallHistoryInfo> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(ownerId)
        parcel.writeString(name)

        // Writes 1 and then the nested object, or 0 alone; the reader takes a 0 flag to mean null.
        imageMeta?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)


        // Stores the enum by name and restores it with valueOf, so the name must match an existing
        // RecentCallStatus constant when read.
        parcel.writeString(status.name)

        // The size goes first so the reader knows how many member records follow.
        parcel.writeInt(members.size)
        members.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(meetingDate)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isMissedCall) 1 else 0)
        parcel.writeString(groupId)
        parcel.writeString(createdDate)
        parcel.writeString(ownerEmailId)
        parcel.writeString(ownerTenantId)
        parcel.writeString(ownerName)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(roomId)
        parcel.writeString(typeOfCall)
        parcel.writeString(ownerPhoneNo)

        localSyncContact?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // isHeaderVisible must come before the conferenceMember flag to match the reader's order.
        parcel.writeInt(if (isHeaderVisible) 1 else 0)
        conferenceMember?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}

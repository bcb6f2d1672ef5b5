/*
 * Holds one conference history entry, filled by Gson from the JSON keys named in @SerializedName
 * and passed between Android components as a Parcelable. writeToParcel writes every field in a
 * fixed order, and Creator.createFromParcel reads them back in that same order as positional
 * constructor arguments, so the two must always change together. Nullable Int and object fields
 * are preceded by a 0/1 presence flag, and lists by their element count. Equality and hashing look
 * only at id.
 */
package org.galsavik.meet.conference.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.schedule.model.MeetingDetails
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class ConferenceHistoryModel(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("room")
    var room: String? = null,
    @SerializedName("__v")
    var v: Int? = null,
    @SerializedName("cOn")
    var createdDate: String? = null,
    @SerializedName("groupId")
    var groupId: String = "",
    @SerializedName("isActive")
    var isActive: Boolean = false,
    @SerializedName("mOn")
    var meetingDate: String? = null,
    @SerializedName("members")
    var members: List<ConferenceMember> = emptyList(),
    @SerializedName("ownerName")
    var ownerName: String = "",
    @SerializedName("ownerPhoneNo")
    var ownerPhoneNo: String = "",
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("roomUrl")
    var roomUrl: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("ownerEmailId")
    var ownerEmailId: String? = null,
    @SerializedName("ownerTenantId")
    var ownerTenantId: String? = null,
    @SerializedName("groupModified")
    var isGroupModified: Boolean = false,
    @SerializedName("manualIps")
    var manualIps: List<ManualIp> = emptyList(),
    @SerializedName("recentsName")
    var recentsName: String? = null,
    @SerializedName("isMissedCall")
    var isMissedCall: Boolean = false,
    @SerializedName("vpin")
    var vPin: String? = null,
    @SerializedName("roomPIN")
    var roomPin: String? = null,
    @SerializedName("lorlaniaId")
    var lorlaNiaId: String? = null,
    @SerializedName("meetingId")
    var meetingId: String? = null,
    @SerializedName("meetingDetails")
    var meetingDetails: MeetingDetails? = null,
    @SerializedName("imageMeta")
    val imageMeta: ProfilePicMetaData? = null,
    @SerializedName("typeOfCall")
    val typeOfCall: String? = null,
) : Parcelable {
    // Two history entries are the same when their ids match.
    override fun equals(other: Any?): Boolean {
        // The exact runtime class check returns false for null or any other type before the cast
        // below can fail.
        if (other == null || ConferenceHistoryModel::class.java != other::class.java) {
            return false
        }

        val that = other as ConferenceHistoryModel
        return id == that.id
    }

    override fun hashCode(): Int {
        // Hashes only id to stay consistent with equals; two entries with id "a" but different
        // titles collide, so a HashSet keeps only the first one added.
        return Objects.hash(id)
    }

    override fun toString(): String {
        // Fields are listed by hand, so a new property appears in logs only if it is added here
        // too.
        return "ConferenceHistoryModel(id=$id, room=$room, v=$v, createdDate=$createdDate, groupId=$groupId, isActive=$isActive, meetingDate=$meetingDate, members=$members, ownerName=$ownerName, ownerPhoneNo=$ownerPhoneNo, roomId=$roomId, roomUrl=$roomUrl, title=$title, userId=$userId, avatar=$avatar, ownerEmailId=$ownerEmailId, ownerTenantId=$ownerTenantId, isGroupModified=$isGroupModified, manualIps=$manualIps, recentsName=$recentsName, isMissedCall=$isMissedCall, vPin=$vPin, roomPin=$roomPin, lorlaNiaId=$lorlaNiaId, meetingId=$meetingId, meetingDetails=$meetingDetails, imageMeta=$imageMeta, typeOfCall=$typeOfCall)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(room)
        // Presence flag for the nullable Int: null writes 0, while 5 writes 1 then 5. The reader
        // checks the flag before reading the value.
        if (v == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(v!!)
        }
        out.writeString(createdDate)
        out.writeString(groupId)
        // Booleans are written as 1/0 ints, and the reader treats any nonzero value as true.
        out.writeInt(if (isActive == true) 1 else 0)
        out.writeString(meetingDate)
        // Count first, then each member's own payload. The reader rebuilds the list with
        // List(count) and ConferenceMember.CREATOR, so that member type's write and read must
        // match.
        out.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(out, flags)
        }
        out.writeString(ownerName)
        out.writeString(ownerPhoneNo)
        out.writeString(roomId)
        out.writeString(roomUrl)
        out.writeString(title)
        out.writeString(userId)
        out.writeString(avatar)
        out.writeString(ownerEmailId)
        out.writeString(ownerTenantId)
        out.writeInt(if (isGroupModified == true) 1 else 0)
        // Read back through the kotlinx.parcelize creator for ManualIp, so its generated format
        // has to match what ManualIp.writeToParcel emits.
        out.writeInt(manualIps.size)
        for (manualIp in manualIps) {
            manualIp.writeToParcel(out, flags)
        }
        out.writeString(recentsName)
        out.writeInt(if (isMissedCall == true) 1 else 0)
        out.writeString(vPin)
        out.writeString(roomPin)
        out.writeString(lorlaNiaId)
        out.writeString(meetingId)
        // The 0/1 flag lets the reader skip MeetingDetails.CREATOR entirely when nothing follows.
        if (meetingDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            meetingDetails!!.writeToParcel(out, flags)
        }
        if (imageMeta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            imageMeta!!.writeToParcel(out, flags)
        }
        // Last field written, matching the final readString in createFromParcel.
        out.writeString(typeOfCall)
    }

    // Returns 0 because no special objects, such as file descriptors, are flagged in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Arguments are consumed strictly in parcel order, so a single extra or missing read shifts
    // every later field into the wrong property.
    class Creator : Parcelable.Creator<ConferenceHistoryModel> {
        /**
         * Non-null String properties are read with !! and would throw if the parcel held null at
         * that position. writeToParcel only writes them from non-null properties.
         */
        override fun createFromParcel(`in`: Parcel): ConferenceHistoryModel {
            return ConferenceHistoryModel(
                `in`.readString()!!,
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readString(),
                `in`.readString()!!,
                `in`.readInt() != 0,
                `in`.readString(),
                // Lists are written as a count followed by the elements, without per-element null markers.
                List(`in`.readInt()) { ConferenceMember.CREATOR.createFromParcel(`in`) },
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0,
                List(`in`.readInt()) { parcelableCreator<ManualIp>().createFromParcel(`in`) },
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else MeetingDetails.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else ProfilePicMetaData.CREATOR.createFromParcel(`in`),
                `in`.readString()
            )
        }

        /**
         * Supplies an empty typed array of the requested size for Parcel to fill when reading
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<ConferenceHistoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConferenceHistoryModel> = Creator()
    }
}

/*
 * Holds one scheduled meeting's data and flattens it into an Android Parcel and back.
 * writeToParcel emits every property in one fixed sequence, and Creator.createFromParcel reads
 * that same sequence straight into the primary constructor, so the two methods must always change
 * together. Nullable objects and nullable Booleans are preceded by an int presence flag, and lists
 * are preceded by their size. Nested models write themselves through their own writeToParcel and
 * are rebuilt through their own CREATOR, and CREATOR in the companion exposes the Creator to the
 * platform.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import org.galsavik.meet.webinar.model.Webinar
import com.google.gson.annotations.SerializedName

/**
 * Meeting record read from JSON through the SerializedName names and passed between Android components as
 * a Parcelable. The JSON keys "type", "status", "isActive" and "addToJmtUrl" map to properties
 * with different names.
 */
data class MeetingDetails(
    @SerializedName("notificationsSend")
    var notificationsSend: NotificationsSend?,
    @SerializedName("recur")
    var recur: Boolean?,
    @SerializedName("type")
    var meetingType: String = "",
    @SerializedName("status")
    var meetingStatus: String = "",
    @SerializedName("isActive")
    var isMeetingActive: Boolean = false,
    @SerializedName("scheduleOptions")
    var scheduleOptions: String?,
    @SerializedName("participants")
    var participants: List<Participants>,
    @SerializedName("invitedParticipants")
    var invitedParticipants: List<Participants>,
    @SerializedName("cohosts")
    var cohosts: List<Participants>,
    @SerializedName("_id")
    var _id: String,
    @SerializedName("roomId")
    var roomId: String?,
    @SerializedName("roomUrl")
    var roomUrl: String?,
    @SerializedName("topic")
    var topic: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("isPinEnabled")
    var isPinEnabled: Boolean?,
    @SerializedName("startTime")
    var startTime: String?,
    @SerializedName("endTime")
    var endTime: String?,
    @SerializedName("extension")
    var extension: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("roomKey")
    var roomKey: String?,
    @SerializedName("gatewayIp")
    var gatewayIp: String?,
    @SerializedName("createdBy")
    var createdBy: String?,
    @SerializedName("modifiedBy")
    var modifiedBy: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("createdOn")
    var createdOn: String?,
    @SerializedName("modifiedOn")
    var modifiedOn: String?,
    @SerializedName("pin")
    var pin: String?,
    @SerializedName("groupId")
    var groupId: String?,
    @SerializedName("headerText")
    var headerText: String?,
    @SerializedName("__v")
    var __v: Int?,
    @SerializedName("hostInfo")
    var hostInfo: HostInfo?,
    @SerializedName("advancedOptions")
    var advancedOptions: MeetingAdvanceOptions?,
    @SerializedName("isDynamicRoom")
    var isDynamicRoom: Boolean ,
    @SerializedName("lorlaniaId")
    var lorlaniaId: String?,
    @SerializedName("repeatOptions")
    var repeatOptions: RepeatOptions?,
    @SerializedName("meetingUrl")
    var meetingUrl: String?,
    @SerializedName("addToJmtUrl")
    var addToMeetUrl: String?,
    @SerializedName("meetingId")
    var meetingId: String?,
    @SerializedName("journalId")
    var journalId: String?,
    @SerializedName("privateIp")
    var privateIp: String?,
    @SerializedName("webinar")
    var webinar: Webinar?,
    @SerializedName("isSCIOfficial")
    var isSCIOfficial: Boolean? = false,
    @SerializedName("legacyConnect")
    var legacyConnect: LegacyConnect?,
    @SerializedName("cancelType")
    var cancelType: String?,
    @SerializedName("historyIds")
    var historyIds: List<String>? = null,
    @SerializedName("isRecorded")
    var isRecorded: Boolean = false,

    @SerializedName("updatedStartTime")
    var updatedStartTime: String? = null,

    @SerializedName("updatedEndTime")
    var updatedEndTime: String? = null,
    @SerializedName("vpin")
    val vpin: String? = "",
    @SerializedName("recurringMeetingStartDate")
    var meetingStartDate: String? = "",
    @SerializedName("isOnBehalfMeeting")
    var isOnBehalfMeeting: Boolean = false,
    @SerializedName("conCurrentKey")
    var conCurrentKey: String = ""
) : Parcelable {
    // Gives every parameter a value so the class can be built with no arguments; Gson uses a
    // no-argument constructor when one exists, so keys absent from the JSON keep these values
    // instead of null. Most nullable strings start as "" while notificationsSend, hostInfo,
    // advancedOptions, repeatOptions and webinar start as null, and __v starts as 0. The arguments
    // are positional up to webinar, so adding or moving a primary-constructor parameter shifts
    // them; isSCIOfficial and everything after cancelType take their declared defaults.
    constructor() : this(
        null,
        false,
        "",
        "",
        false,
        "",
        emptyList(),
        emptyList(),
        emptyList(),
        "",
        "",
        "",
        "",
        "",
        false,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        0,
        null,
        null,
        false,
        "",
        null,
        "",
        "",
        "",
        "",
        "",
        null,
        legacyConnect = null,
        cancelType = ""
    )

    // Every write here has a matching read at the same position in createFromParcel, so adding,
    // removing or reordering one without the other shifts every later read; flags pass through
    // unchanged to nested writers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag: null writes only 0, otherwise 1 followed by the object's own fields, and
        // the reader checks this int before calling NotificationsSend.CREATOR.
        if (notificationsSend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notificationsSend?.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes one or two ints: null writes 0, true writes 1,1, false writes
        // 1,0, which keeps the three states apart.
        if (recur == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recur == true) 1 else 0)
        }
        // These two are non-null String properties, which is what the reader's !! on them relies
        // on.
        parcel.writeString(meetingType)
        parcel.writeString(meetingStatus)
        // A non-null Boolean takes a single int, 1 or 0, with no presence flag.
        parcel.writeInt((if (isMeetingActive) 1 else 0))
        parcel.writeString(scheduleOptions)
        // Each list is its size followed by that many Participants records; an empty list writes
        // just 0, and the reader's repeat loop then adds nothing.
        parcel.writeInt(participants.size)
        for (v in participants) {
            v.writeToParcel(parcel, flags)
        }
        parcel.writeInt(invitedParticipants.size)
        for (v in invitedParticipants) {
            v.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cohosts.size)
        for (v in cohosts) {
            v.writeToParcel(parcel, flags)
        }
        // _id is also read back with !!, so it must be a non-null string here.
        parcel.writeString(_id)
        parcel.writeString(roomId)
        parcel.writeString(roomUrl)
        parcel.writeString(topic)
        parcel.writeString(title)
        // Same three-state encoding as recur.
        if (isPinEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPinEnabled == true) 1 else 0)
        }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(extension)
        parcel.writeString(description)
        parcel.writeString(roomKey)
        parcel.writeString(gatewayIp)
        parcel.writeString(createdBy)
        parcel.writeString(modifiedBy)
        parcel.writeString(userId)
        parcel.writeString(url)
        parcel.writeString(createdOn)
        parcel.writeString(modifiedOn)
        parcel.writeString(pin)
        parcel.writeString(groupId)
        parcel.writeString(headerText)
        // For example __v = 3 writes 1,3 and null writes only 0; the null case is already taken by
        // the branch above.
        if (__v == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(__v ?: 0)
        }
        if (hostInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hostInfo?.writeToParcel(parcel, flags)
        }
        if (advancedOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            advancedOptions?.writeToParcel(parcel, flags)
        }
        // Non-null Boolean, one int with no flag, read back as readInt() != 0.
        parcel.writeInt(if (isDynamicRoom) 1 else 0)
        parcel.writeString(lorlaniaId)
        if (repeatOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            repeatOptions?.writeToParcel(parcel, flags)
        }
        parcel.writeString(meetingUrl)
        parcel.writeString(addToMeetUrl)
        parcel.writeString(meetingId)
        parcel.writeString(journalId)
        parcel.writeString(privateIp)
        // The nested type's CREATOR must read exactly what its writeToParcel writes, or every
        // field after this one is misread.
        if (webinar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            webinar?.writeToParcel(parcel, flags)
        }
        if (isSCIOfficial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSCIOfficial == true) 1 else 0)
        }
        if (legacyConnect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            legacyConnect?.writeToParcel(parcel, flags)
        }
        parcel.writeString(cancelType)
        // writeStringList writes -1 for a null list and createStringArrayList turns -1 back into
        // null, so a null historyIds stays distinct from an empty one.
        parcel.writeStringList(historyIds)
        parcel.writeInt(if (isRecorded) 1 else 0)

        // The last six values are read back in this order at the tail of the constructor call, and
        // conCurrentKey is read with !!.
        parcel.writeString(updatedStartTime)
        parcel.writeString(updatedEndTime)
        parcel.writeString(vpin)
        parcel.writeString(meetingStartDate)
        parcel.writeInt(if(isOnBehalfMeeting) 1 else 0)
        parcel.writeString(conCurrentKey)
    }

    // 0 declares that the parcelled content carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a MeetingDetails by reading values in writeToParcel's order and passing them
    // positionally to the primary constructor; Kotlin evaluates arguments left to right, which
    // keeps each read in step with its write.
    class Creator : Parcelable.Creator<MeetingDetails> {
        /**
         * Nullable Booleans decode with nested ifs: 0 gives null with no second read, 1 then 0
         * gives false, 1 then 1 gives true. meetingType, meetingStatus, _id and conCurrentKey use
         * !!, so a parcel holding null at those positions throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): MeetingDetails {
            return MeetingDetails(
                if (parcel.readInt() == 0) null else NotificationsSend.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) false else true,
                parcel.readString(),
                ArrayList<Participants>().apply {
                    // Reads the participants count, then that many records; a count of 2 consumes
                    // two Participants, leaving the next int as the invitedParticipants count.
                    repeat(parcel.readInt()) {
                        add(Participants.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<Participants>().apply {
                    // invitedParticipants uses the same size-prefixed layout, right after the
                    // participants records.
                    repeat(parcel.readInt()) {
                        add(Participants.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<Participants>().apply {
                    // cohosts is the last list; its records end just before the _id string.
                    repeat(parcel.readInt()) {
                        add(Participants.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else HostInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MeetingAdvanceOptions.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else RepeatOptions.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Webinar.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
                if (parcel.readInt() == 0) null else LegacyConnect.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!


            )
        }

        /**
         * Supplies an array of size empty slots for the platform to fill when it reads arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<MeetingDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeetingDetails> = Creator()
    }
}

/*
 * Carries the waiting room's join details between components as a Parcelable. Both secondary
 * constructors delegate to the primary one, and any field they do not name keeps its default. The
 * join flow negates isMicMuted and isVideoOff to get isAudioEnabled and isVideoEnabled, prefers
 * displayName and then memberName for userName, and prefers participantName and then memberName
 * for joiningName. It also stores isJoinWaitList in isWebinar and leaves baseUrl as "". The
 * add-or-transfer flow always sets transferCall to true and leaves courtRoomNumber null. The
 * parcel constructor passes its reads to the primary constructor by position, with no field names
 * or markers in the parcel. Its reads and writeToParcel must therefore stay in step entry for
 * entry.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import org.galsavik.meet.conference.model.VirtualBackgroundType
import org.galsavik.meet.libraries.audio.AudioSource

/**
 * What the waiting room needs to wait for and then join a meeting: the meeting's ids, who joins
 * and how (audio, video, share, role), and the session and court details passed on to the call.
 * WaitingRoomFragment reads it from its "waitingRoomModel" argument. The two secondary
 * constructors take the join-flow and the add-or-transfer-flow names for the same fields.
 */
data class WaitingRoomModel(
    var userId: String? = "",
    var baseUrl: String? = "",
    var hash: String? = null,
    var pin: String? = "",
    var extension: String? = "",
    var userName: String? = "",
    var meetingTopic: String? = "",
    var caseId: String? = null,
    var userRole: String? = null,
    var joiningName: String? = null,
    var courtRoomNumber: String? = null,
    var scheduledStartTime: String? = "",
    var isFromJoinMeeting: Boolean = false,
    var transferCall: Boolean = false,
    var isAudioEnabled: Boolean = false,
    var isVideoEnabled: Boolean = false,
    var isStartShare: Boolean = false,
    var isMuteOnEntry: Boolean = false,
    var isWaitToJoinHost: Boolean = false,
    var isWebinar: Boolean = false,
    var isWaitingRoom: Boolean = false,
    var isCallingFlow: Boolean = false,
    var allowVideoOnResume: Boolean = false,
    var legacyConnect: LegacyConnect? = null,
    var virtualBackgroundType: VirtualBackgroundType? = null,
    var showVirtualBg: Boolean = false,
    var audioSource: AudioSource? = null,
    var isSessionEnabled: Boolean? = false,
    var sessionParentMeetingId: String? = "",
    var lastSessionEndTime: String? = ""
) : Parcelable {

    /**
     * Join flow (meeting id / link). roomType, isAutoCall, isAdminRequest, participantName and
     * caseNo have no field of their own here.
     */
    constructor(
        userId: String?,
        roomType: String?,
        hash: String?,
        pin: String?,
        extension: String?,
        subject: String?,
        memberName: String?,
        isFromJoinMeeting: Boolean,
        isJoinWaitList: Boolean = false,
        isTransferCall: Boolean = false,
        isMicMuted: Boolean,
        isVideoOff: Boolean,
        isAutoCall: Boolean = true,
        isAdminRequest: Boolean = false,
        connectivityModel: LegacyConnect? = null,
        scheduledStartTime: String? = "",
        joinAs: String?,
        requester: String?,
        courtNo: String?,
        caseNo: String?,
        participantName: String? = null,
        displayName: String? = null,
        audioSource: AudioSource?,
        virtualBackgroundType: VirtualBackgroundType?,
        showVirtualBg: Boolean,
        isLecture: Boolean?,
        callId: String?,
        sessionEndTime: String?
    ) : this(
        userId = userId,
        hash = hash,
        pin = pin,
        extension = extension,
        userName = displayName ?: memberName,
        meetingTopic = subject,
        caseId = joinAs,
        userRole = requester,
        joiningName = participantName ?: memberName,
        courtRoomNumber = courtNo,
        scheduledStartTime = scheduledStartTime,
        isFromJoinMeeting = isFromJoinMeeting,
        transferCall = isTransferCall,
        isAudioEnabled = !isMicMuted,
        isVideoEnabled = !isVideoOff,
        isWebinar = isJoinWaitList,
        legacyConnect = connectivityModel,
        virtualBackgroundType = virtualBackgroundType,
        showVirtualBg = showVirtualBg,
        audioSource = audioSource,
        isSessionEnabled = isLecture,
        sessionParentMeetingId = callId,
        lastSessionEndTime = sessionEndTime
    )

    /**
     * Add-or-transfer flow: the call moves to this device once the host lets it in.
     */
    constructor(
        userId: String?,
        baseUrl: String?,
        hash: String?,
        extension: String?,
        fullName: String?,
        pin: String?,
        meetingTopic: String?,
        allowVideoOnResume: Boolean,
        isMicPermissionEnabled: Boolean,
        isCameraPermissionEnabled: Boolean,
        isCallingFlow: Boolean,
        isStartShare: Boolean,
        legacyConnect: LegacyConnect?,
        caseId: String?,
        userRole: String?,
        joiningName: String?,
        isSessionEnabled: Boolean?,
        sessionParentMeetingId: String?
    ) : this(
        userId = userId,
        baseUrl = baseUrl,
        hash = hash,
        pin = pin,
        extension = extension,
        userName = fullName,
        meetingTopic = meetingTopic,
        caseId = caseId,
        userRole = userRole,
        joiningName = joiningName,
        transferCall = true,
        isAudioEnabled = isMicPermissionEnabled,
        isVideoEnabled = isCameraPermissionEnabled,
        isStartShare = isStartShare,
        isCallingFlow = isCallingFlow,
        allowVideoOnResume = allowVideoOnResume,
        legacyConnect = legacyConnect,
        isSessionEnabled = isSessionEnabled,
        sessionParentMeetingId = sessionParentMeetingId
    )

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(LegacyConnect::class.java.classLoader),
        parcel.readString()?.let { VirtualBackgroundType.valueOf(it) },
        parcel.readByte() != 0.toByte(),
        parcel.readString()?.let { AudioSource.valueOf(it) },
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order has to match the primary constructor's parameter order, because the parcel
     * constructor hands its reads over positionally. Swapping two properties of the same type
     * would not fail; their values would silently trade places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Twelve strings are written here, from userId to scheduledStartTime. writeString accepts
        // null and readString gives null back, so nullable strings such as hash and caseId survive
        // as null.
        parcel.writeString(userId)
        parcel.writeString(baseUrl)
        parcel.writeString(hash)
        parcel.writeString(pin)
        parcel.writeString(extension)
        parcel.writeString(userName)
        parcel.writeString(meetingTopic)
        parcel.writeString(caseId)
        parcel.writeString(userRole)
        parcel.writeString(joiningName)
        parcel.writeString(courtRoomNumber)
        parcel.writeString(scheduledStartTime)
        // Eleven plain booleans follow as one byte each, 1 or 0. The reader treats any nonzero
        // byte as true.
        parcel.writeByte(if (isFromJoinMeeting) 1 else 0)
        parcel.writeByte(if (transferCall) 1 else 0)
        parcel.writeByte(if (isAudioEnabled) 1 else 0)
        parcel.writeByte(if (isVideoEnabled) 1 else 0)
        parcel.writeByte(if (isStartShare) 1 else 0)
        parcel.writeByte(if (isMuteOnEntry) 1 else 0)
        parcel.writeByte(if (isWaitToJoinHost) 1 else 0)
        parcel.writeByte(if (isWebinar) 1 else 0)
        parcel.writeByte(if (isWaitingRoom) 1 else 0)
        parcel.writeByte(if (isCallingFlow) 1 else 0)
        parcel.writeByte(if (allowVideoOnResume) 1 else 0)
        // If legacyConnect is null, writeParcelable records a null that readParcelable returns as
        // null. Otherwise the nested LegacyConnect writes itself, and it is read back with that
        // class's loader.
        parcel.writeParcelable(legacyConnect, flags)
        // Enums travel as their constant names and are read back with valueOf, and a null enum is
        // written as a null string. A name that matches no constant makes valueOf throw
        // IllegalArgumentException when the parcel is read.
        parcel.writeString(virtualBackgroundType?.name)
        // showVirtualBg sits between the two enum strings, so the reader reads a byte at this
        // exact point.
        parcel.writeByte(if (showVirtualBg) 1 else 0)
        parcel.writeString(audioSource?.name)
        // isSessionEnabled is a Boolean?, so writeValue is used to keep null distinct from false.
        // The reader casts readValue back to Boolean?.
        parcel.writeValue(isSessionEnabled)
        parcel.writeString(sessionParentMeetingId)
        // lastSessionEndTime is the last entry written; the parcel constructor reads it as its
        // final readString.
        parcel.writeString(lastSessionEndTime)
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * A companion object named CREATOR shows up to Java as the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<WaitingRoomModel> {
        /**
         * Delegates to the parcel constructor, which holds the field-by-field reads.
         */
        override fun createFromParcel(parcel: Parcel): WaitingRoomModel = WaitingRoomModel(parcel)

        override fun newArray(size: Int): Array<WaitingRoomModel?> = arrayOfNulls(size)
    }
}

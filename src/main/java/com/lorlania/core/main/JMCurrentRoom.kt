package com.lorlania.core.main

import com.lorlania.core.main.models.JMMeetingUser
import java.util.concurrent.ConcurrentHashMap

/**
 * Only stopScreenShare is a constructor property, so equals, hashCode, copy and toString ignore
 * every room field below. Two rooms compare equal only when their lambdas do.
 */
data class JMCurrentRoom(val stopScreenShare: (Any?) -> Unit) {
    var isCurrentUserAudioMuted = false
    var isCurrentUserVideoMuted = false
    var isCurrentUserHandRaised = false
    var isCurrentUserSharingScreen = false
    var isWhiteboardShared = false
    var isLocalUserSharedWhiteboard = false
    var isHardMuteEnabled = false
    var isSoftMuteEnabled = false
    var isWaterMarkEnabled: Boolean? = null
    var isRecording = false
    var isLiveStreamingEnabled = false
    var hasWaitingRoom = false
    var isGuestUserHost = false
    var meetingId = ""
    var meetingPin = ""
    var userDisplayName = ""
    var roomID = ""
    var webRtcAppId = ""
    var userWebRtcId = ""
    var userWebRtcToken = ""
    var userWebRtmToken = ""
    var meetingOwnerUserId = ""
    var meetingOwnerName = ""
    var meetingTitle = ""
    var historyId = ""
    var chatThreadId = ""
    var privateChatThreadId = ""
    var roomUrl = ""
    var mediaEngine = MediaEngine.JMMEDIA.value
    var waitingRoomId =""
    var guestUserId =""
    var currentParticipantType = "speaker"
    /**
     * Single puts and removes are thread-safe without extra locking. A null key or value throws.
     */
    // JMCurrentRoomKt (Java) reads the map through the JVM name of this internal getter.
    @get:JvmName("getParticipantsMap\$core_release")
    internal var participantsMap: ConcurrentHashMap<String, JMMeetingUser> = ConcurrentHashMap()
    var deviceId: String = ""
    var meetingUrl: String = ""
    var screenShareAgoraToken = ""
    var screenShareAgoraUid = ""
    var roomStatus = ""
    var isInWaitingRoom = false
    var isInRemoveFromList = false
    var chatThreadLabel: String? = null
    var isAnyOneSharedScreen = false
    var isInternetSocketEstablished = false
    var isAgoraConnectionEstablished = false

    /** The local participant's media uid. */
    fun getRtcToken(): String = userWebRtcId

    /** Socket address of the room's media server; empty when the room has none. */
    fun getWsUrl(): String = roomUrl

    /** Stores the local participant under the local media uid. */
    fun setLocalParticipant(localParticipant: JMMeetingUser) {
        participantsMap[userWebRtcId] = localParticipant
    }
}

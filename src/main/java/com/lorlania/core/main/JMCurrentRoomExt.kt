/*
 * Extension functions and properties on JMCurrentRoom, compiled into a class named
 * JMCurrentRoomExt. Each passes its receiver as the first argument to the same-named static helper
 * in JMCurrentRoomKt and returns that result unchanged. The properties have no backing field, so
 * every read calls through again and reflects the room's state at that moment. This file adds no
 * checks of its own, so getParticipantById keeps the helper's nullable result.
 */
@file:JvmName("JMCurrentRoomExt")

package com.lorlania.core.main

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.main.models.JMShareMeeting
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.network.api.participants.model.GetRoomParticipantsResponse
import com.lorlania.core.network.api.participants.model.JioParticipant
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse

/* Kotlin forms (receiver form) of the room helpers of JMCurrentRoomKt. */

fun JMCurrentRoom.clearParticipant() = JMCurrentRoomKt.clearParticipant(this)

fun JMCurrentRoom.getJMMeeting(): JMMeeting = JMCurrentRoomKt.getJMMeeting(this)

fun JMCurrentRoom.getLocalParticipant(): JMMeetingUser = JMCurrentRoomKt.getLocalParticipant(this)

val JMCurrentRoom.localParticipant: JMMeetingUser
    /**
     * Without this name the getter would compile to getLocalParticipant(JMCurrentRoom), the same
     * JVM signature as the extension function above in this file class, and the two would clash.
     */
    @JvmName("localParticipantOf") get() = JMCurrentRoomKt.getLocalParticipant(this)

fun JMCurrentRoom.getParticipantById(uid: String): JMMeetingUser? =
    JMCurrentRoomKt.getParticipantById(this, uid)

val JMCurrentRoom.remoteParticipant: List<JMMeetingUser>
    get() = JMCurrentRoomKt.getRemoteParticipant(this)

val JMCurrentRoom.roomParticipants: List<JMMeetingUser>
    get() = JMCurrentRoomKt.getRoomParticipants(this)

val JMCurrentRoom.shareDetails: JMShareMeeting
    get() = JMCurrentRoomKt.getShareDetails(this)

fun JMCurrentRoom.isHostOrCoHost(): Boolean = JMCurrentRoomKt.isHostOrCoHost(this)

fun JMCurrentRoom.lowerHandAllParticipant() = JMCurrentRoomKt.lowerHandAllParticipant(this)

fun JMCurrentRoom.removeParticipant(participantId: String) =
    JMCurrentRoomKt.removeParticipant(this, participantId)

fun JMCurrentRoom.removeRemoteParticipant(userId: String) =
    JMCurrentRoomKt.removeRemoteParticipant(this, userId)

fun JMCurrentRoom.updateCurrentRoom(response: RoomDetailsWithPinResponse) =
    JMCurrentRoomKt.updateCurrentRoom(this, response)

fun JMCurrentRoom.updateJMMediaLocalParticipant(rtcParticipant: RtcParticipant): JMMeetingUser =
    JMCurrentRoomKt.updateJMMediaLocalParticipant(this, rtcParticipant)

fun JMCurrentRoom.updateMeetingData(roomResponse: GetRoomParticipantsResponse) =
    JMCurrentRoomKt.updateMeetingData(this, roomResponse)

fun JMCurrentRoom.updateParticipant(jmMeetingUser: JMMeetingUser) =
    JMCurrentRoomKt.updateParticipant(this, jmMeetingUser)

fun JMCurrentRoom.upsertNewParticipantFromJioDB(jioParticipant: JioParticipant) =
    JMCurrentRoomKt.upsertNewParticipantFromJioDB(this, jioParticipant)

/**
 * Hands back the JMMeetingUser returned by the helper, so callers can use the upserted entry
 * directly.
 */
fun JMCurrentRoom.upsertParticipantFromRtcDB(rtcParticipant: RtcParticipant): JMMeetingUser =
    JMCurrentRoomKt.upsertParticipantFromRtcDB(this, rtcParticipant)

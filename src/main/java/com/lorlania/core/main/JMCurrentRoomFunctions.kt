/*
 * Top-level functions compiled into a class named JMCurrentRoomFunctions, so Java code can call,
 * for example, JMCurrentRoomFunctions.getJMMeeting(room). Each takes the room as its first
 * parameter and forwards it, with any other argument, unchanged to the same-named static helper of
 * JMCurrentRoomKt. It returns that result and adds no checks or state of its own. Because the file
 * class differs from JMCurrentRoomExt, these functions and the extension forms there share names
 * and JVM signatures without a clash.
 */
@file:JvmName("JMCurrentRoomFunctions")

package com.lorlania.core.main

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.main.models.JMShareMeeting
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.network.api.participants.model.GetRoomParticipantsResponse
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse

/* Kotlin forms (room as first argument) of the room helpers of JMCurrentRoomKt. */

fun clearParticipant(room: JMCurrentRoom) = JMCurrentRoomKt.clearParticipant(room)

fun getJMMeeting(room: JMCurrentRoom): JMMeeting = JMCurrentRoomKt.getJMMeeting(room)

fun getLocalParticipant(room: JMCurrentRoom): JMMeetingUser = JMCurrentRoomKt.getLocalParticipant(room)

/**
 * Returns null when the helper finds no participant with that uid; nothing here substitutes a
 * default.
 */
fun getParticipantById(room: JMCurrentRoom, uid: String): JMMeetingUser? =
    JMCurrentRoomKt.getParticipantById(room, uid)

fun getRemoteParticipant(room: JMCurrentRoom): List<JMMeetingUser> = JMCurrentRoomKt.getRemoteParticipant(room)

fun getRoomParticipants(room: JMCurrentRoom): List<JMMeetingUser> = JMCurrentRoomKt.getRoomParticipants(room)

fun getShareDetails(room: JMCurrentRoom): JMShareMeeting = JMCurrentRoomKt.getShareDetails(room)

fun isHostOrCoHost(room: JMCurrentRoom): Boolean = JMCurrentRoomKt.isHostOrCoHost(room)

fun lowerHandAllParticipant(room: JMCurrentRoom) = JMCurrentRoomKt.lowerHandAllParticipant(room)

fun removeParticipant(room: JMCurrentRoom, participantId: String) =
    JMCurrentRoomKt.removeParticipant(room, participantId)

fun updateCurrentRoom(room: JMCurrentRoom, response: RoomDetailsWithPinResponse) =
    JMCurrentRoomKt.updateCurrentRoom(room, response)

fun updateJMMediaLocalParticipant(room: JMCurrentRoom, rtcParticipant: RtcParticipant): JMMeetingUser =
    JMCurrentRoomKt.updateJMMediaLocalParticipant(room, rtcParticipant)

fun updateMeetingData(room: JMCurrentRoom, roomResponse: GetRoomParticipantsResponse) =
    JMCurrentRoomKt.updateMeetingData(room, roomResponse)

fun updateParticipant(room: JMCurrentRoom, jmMeetingUser: JMMeetingUser) =
    JMCurrentRoomKt.updateParticipant(room, jmMeetingUser)

/**
 * Returns the helper's JMMeetingUser unchanged, so callers get the entry as the helper left it.
 */
fun upsertParticipantFromRtcDB(room: JMCurrentRoom, rtcParticipant: RtcParticipant): JMMeetingUser =
    JMCurrentRoomKt.upsertParticipantFromRtcDB(room, rtcParticipant)

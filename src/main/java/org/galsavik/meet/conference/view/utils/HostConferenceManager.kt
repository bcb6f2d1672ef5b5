package org.galsavik.meet.conference.view.utils

import org.json.JSONArray

/**
 * Host-side meeting control sent over the socket: end the call for everyone, leave it, and tell
 * the user's other devices about the call.
 */
interface HostConferenceManager {

    /** Drops every other participant; with [isEndAll] they are told the host ended the meeting. */
    fun endMeetingForAll(participantUserIds: JSONArray, isEndAll: Boolean)

    /** Announces that this participant left the room. */
    fun leaveMeeting(lorlaNiaId: String, roomId: String, roomPin: String, participantId: String)

    /** Tells the user's other signed-in devices that a call started or ended here. */
    fun notifyOtherDevices(isDisconnect: Boolean)
}

/*
 * Forwards each host-control call to one SocketApiAdapter method with its arguments unchanged and
 * keeps no state, so what is actually sent, and when, is decided by the adapter.
 */
package org.galsavik.meet.conference.view.utils

import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.json.JSONArray

/**
 * HostConferenceManager over the SocketApiAdapter.
 */
class DefaultHostConferenceManager(private val socketApiAdapter: SocketApiAdapter) : HostConferenceManager {

    override fun endMeetingForAll(participantUserIds: JSONArray, isEndAll: Boolean) {
        // The participant list is handed on as the same JSONArray object.
        socketApiAdapter.callDropNonHost(participantUserIds, isEndAll)
    }

    override fun leaveMeeting(lorlaNiaId: String, roomId: String, roomPin: String, participantId: String) {
        socketApiAdapter.leaveConferenceCall(lorlaNiaId, roomId, roomPin, participantId)
    }

    override fun notifyOtherDevices(isDisconnect: Boolean) {
        socketApiAdapter.sendCallInfoToOtherLoggedInDevices(isDisconnect)
    }
}

/*
 * A suspending function object that maps a join result either to an OnRemoteUserJoinMeeting event
 * or to a remote-join error report. The event carries the current meeting and the user passed in
 * at construction.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnRemoteUserJoinMeeting
import com.lorlania.core.main.models.JMMeetingUser

internal class RemoteUserJoinAction(
    private val client: JMClient,
    private val currentMeetingUser: JMMeetingUser,
) : suspend (Result<Any>) -> Unit {
    override suspend operator fun invoke(value: Result<Any>) {
        // Only the outcome is used here, and the success payload is ignored.
        value.onSuccess {
            client.jmClientEvent
                .invokeEvent(
                    OnRemoteUserJoinMeeting(
                        client.currentRoom.getJMMeeting(),
                        currentMeetingUser,
                    ),
                )
        }.onFailure {
            client.invokeCoreSDKError(CoreSDKErrorType.FailToRemoteUserJoin, it.message)
        }
    }
}

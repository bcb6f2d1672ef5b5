/*
 * Rolls back a failed participant-type change: it restores the room's participant type to
 * previousState, switches the client role back if the target is the local participant, and raises
 * a FailToUpdateParticipantType error; a successful result is ignored.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.flow.FlowCollector

private class JMClientUpdateParticipantType(
    private val client: JMClient,
    private val previousState: String,
    private val targetParticipant: JMMeetingUser
) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        if (value.isFailure) {
            client.currentRoom.currentParticipantType = previousState
            if (targetParticipant.uid == getLocalParticipant(client.currentRoom).uid) {
                // The role flag is true only when the restored type is exactly the string
                // "speaker".
                client.switchClientRole(previousState == "speaker")
            }
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToUpdateParticipantType,
                value.exceptionOrNull()?.message
            )
        }
    }
}

/*
 * After a participant is removed successfully, this makes the local session treat that user as
 * having left, using the leave event of the room's media engine. A failed removal reports
 * FailToRemoveParticipant instead.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.mediaEngine.agora.agoraevent.UserOffline
import com.lorlania.core.mediaEngine.jmmedia.JMuserLeft
import kotlinx.coroutines.flow.FlowCollector

class RemoveParticipantCollector(
    private val client: JMClient, private val participant: JMMeetingUser
) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        if (value.isSuccess) {
            // An Agora room gets a UserOffline built from the uid converted with toInt and 1,
            // which is passed to handleRemoteUserLeave. A JMMEDIA room gets a JMuserLeft with the
            // uid and the reason "Host Removed". Any other engine value does nothing on success.
            if (client.currentRoom.mediaEngine == MediaEngine.AGORA.value) {
                val handleUserOffline =
                    UserOffline(participant.uid.toInt(), 1)
                client.handleRemoteUserLeave(handleUserOffline)
            } else if (client.currentRoom.mediaEngine == MediaEngine.JMMEDIA.value) {
                val handleJMuserLeft = JMuserLeft(participant.uid, "Host Removed")
                client.handleJMuserLeft(handleJMuserLeft)
            }
        } else {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToRemoveParticipant, value.exceptionOrNull()?.message
            )
        }
    }
}

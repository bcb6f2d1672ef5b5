/*
 * Collects the result of a make-co-host request: a failure is reported as an add/remove co-host
 * error, and success sends an RTM message about the participant with the flag set to true.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.flow.FlowCollector

internal class MakeParticipantCoHostCollector<T>(
    private val client: JMClient,
    private val remoteParticipant: JMMeetingUser
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as Result<*>
        when {
            result.isFailure -> {
                client.invokeCoreSDKError(
                    CoreSDKErrorType.FailToAddRemoveCoHost,
                    result.exceptionOrNull()?.message
                )
            }
            else -> {
                // Only the message is sent; no local room state is changed here.
                client.participantController.sendAddOrRemoveParticipantRtmMessage(
                    remoteParticipant,
                    client.currentRoom,
                    true
                )
            }
        }
    }
}

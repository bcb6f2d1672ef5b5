/*
 * Collects the result of a lower-all-hands request. A failure is reported as an SDK error. On
 * success, the change is broadcast over RTM, every hand in the room is lowered, the current user's
 * own flag is cleared and an event carries the updated meeting.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnLowerAllHandParticipant
import kotlinx.coroutines.flow.FlowCollector

internal class LowerAllParticipantHandCollector<T>(
    private val client: JMClient
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as Result<*>
        when {
            result.isFailure -> {
                client.invokeCoreSDKError(
                    CoreSDKErrorType.FailToLowerAllParticipantHand,
                    result.exceptionOrNull()?.message
                )
            }
            else -> {
                client.participantController.sendLowerAllHandsRtmMessage(client.currentRoom)
                client.currentRoom.lowerHandAllParticipant()

                // The local user's flag is cleared as a separate step after the participants are
                // lowered.
                client.currentRoom.run {
                    isCurrentUserHandRaised = false
                }

                client.jmClientEvent.invokeEvent(
                    OnLowerAllHandParticipant(
                        client.currentRoom.getJMMeeting(),
                    )
                )
            }
        }
    }
}

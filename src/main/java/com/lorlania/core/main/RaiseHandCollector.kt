/*
 * Completes a request to raise or lower the local user's hand. On failure it sets
 * isCurrentUserHandRaised back to previousHandState and reports FailToRaiseHand. On success it
 * passes the local uid and isHandRaised to participantHandEvent, then sends the hand-raise RTM
 * message for the current room.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import kotlinx.coroutines.flow.FlowCollector

class RaiseHandCollector(
    private val client: JMClient,
    private val previousHandState: Boolean,
    private val isHandRaised: Boolean
) :
    FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        if (value.isFailure) {
            // This rolls the flag back to the value given at construction. For example, a failed
            // raise with previousHandState false leaves the flag false.
            client.currentRoom.isCurrentUserHandRaised = previousHandState
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToRaiseHand, value.exceptionOrNull()?.message
            )
        } else {
            val self = getLocalParticipant(client.currentRoom)
            client.participantHandEvent(self.uid, isHandRaised)
            client.participantController.sendHandRaiseRtmMessage(isHandRaised, client.currentRoom)
        }
    }
}

/*
 * Collects the result of a request to lower one remote participant's hand. A failure is reported
 * as an SDK error. On success, the lowering is sent over RTM, the participant is updated in the
 * room and an event announces the new state.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnRemoteUserHandRaiseStatusChanged
import com.lorlania.core.main.models.JMMeetingUser
import kotlinx.coroutines.flow.FlowCollector

internal class LowerParticipantHandCollector<T>(
    private val client: JMClient,
    private val remoteParticipant: JMMeetingUser
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as Result<*>
        when {
            result.isFailure -> {
                client.invokeCoreSDKError(
                    CoreSDKErrorType.FailToLowerParticipantHand,
                    result.exceptionOrNull()?.message
                )
            }
            else -> {
                // The RTM message is sent before the local participant object is changed, using
                // the participant as it was passed in.
                client.participantController.sendLowerParticipantHandRtmMessage(
                    remoteParticipant,
                    client.currentRoom
                )

                with(remoteParticipant) {
                    // The participant's hand is stored lowered.
                    isHandRaised = false
                    // This runs before getJMMeeting is called, so the event's meeting snapshot is
                    // built after the room update.
                    client.currentRoom.updateParticipant(
                        this
                    )

                    // The event carries the lowered hand alongside the updated meeting.
                    client.jmClientEvent.invokeEvent(
                        OnRemoteUserHandRaiseStatusChanged(
                            client.currentRoom.getJMMeeting(),
                            this,
                            this.isHandRaised
                        )
                    )
                }
            }
        }
    }
}

/*
 * Reports a failed hard-mute result as a core SDK error with its message; a successful result
 * sends the hard mute RTM message for the current room.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a failed hard mute, otherwise sends the hard mute RTM message
 */
internal class HardMuteAllParticipantsCollector(
    private val client: JMClient,
    private val isForceMuted: Boolean
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value.isFailure) {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToHardMuteAllParticipantAudio,
                value.exceptionOrNull()?.message
            )
            // Returning here means no RTM message goes out after a failure.
            return
        }
        client.participantController.sendHardMuteRtmMessage(isForceMuted, client.currentRoom)
    }
}

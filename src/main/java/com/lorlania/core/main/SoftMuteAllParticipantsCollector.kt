/*
 * Handles the result of a mute-all request. A failure is reported as a soft-mute error and stops
 * there. A success sends the soft-mute message for the current room, using the isMuted value fixed
 * at construction.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import kotlinx.coroutines.flow.FlowCollector

internal class SoftMuteAllParticipantsCollector<T>(
    private val client: JMClient,
    private val isMuted: Boolean,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        if (value.isFailure) {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToSoftMuteAllParticipantAudio,
                value.exceptionOrNull()?.message,
            )
            return
        }
        client.participantController.sendSoftMuteRtmMessage(isMuted, client.currentRoom)
    }
}
